/*
 * Builds the match-win dialog on DialogBuilder. The constructor inflates the layout and looks up
 * the text and the OK button once. setContent fills the text, and btnSure makes the OK button
 * dismiss the dialog before it calls the caller's listener. Both setters return the builder, so
 * calls chain before show().
 */
package com.cyverel.mixiong.view.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cyverel.mixiong.R;

/**
 * Win dialog of a match room: the caller's text (rank and share of the pool) and an OK button.
 */
public class CatchMatchDialog {
  public static class Builder extends DialogBuilder {
    private ViewHolder mViewHolder;

    public Builder(Activity context) {
      super(context, R.layout.layout_catch_match_dialog);
      // mView is set by the super constructor, so the holder can only be made after it has run.
      mViewHolder = new ViewHolder(mView);
    }

    public Builder setContent(CharSequence text) {
      mViewHolder.tv_content.setText(text);
      return this;
    }

    public Builder btnSure(View.OnClickListener listener) {
      dismissThen(mViewHolder.btnSure, listener);
      return this;
    }

    class ViewHolder {
      TextView tv_content;
      Button btnSure;

      public ViewHolder(View mView) {
        tv_content = (TextView) mView.findViewById(R.id.catch_match_tv_content);
        btnSure = (Button) mView.findViewById(R.id.catch_match_btn_sure);
      }
    }
  }
}
