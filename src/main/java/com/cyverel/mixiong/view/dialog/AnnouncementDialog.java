/*
 * Builds the announcement dialog on top of DialogBuilder. The constructor passes the layout id to
 * the superclass and looks up the views once from its mView. The setters fill in the title and
 * body, and btnOk wires the OK button through dismissThen. Every setter returns the builder for
 * chaining.
 */
package com.cyverel.mixiong.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cyverel.mixiong.R;

/**
 * Announcement notice: a title, a scrollable text and an OK button.
 */
public class AnnouncementDialog {
  public static class Builder extends DialogBuilder {
    private ViewHolder mViewHolder;

    public Builder(Activity context) {
      super(context, R.layout.layout_announcement_dialog);
      mViewHolder = new ViewHolder(mView);
    }

    public Builder setTitle(CharSequence text) {
      mViewHolder.tv_announcement_title.setText(text);
      return this;
    }

    public Builder setContent(CharSequence text) {
      mViewHolder.tv_announcement_content.setText(text);
      return this;
    }

    public Builder btnOk(View.OnClickListener listener) {
      dismissThen(mViewHolder.btnOk, listener);
      return this;
    }

    /**
     * Returns the superclass's mDialog as it is, since nothing here builds or shows it.
     */
    public Dialog create() {
      return mDialog;
    }

    /**
     * Looks each view up by id once; an id missing from the layout leaves its field null.
     */
    class ViewHolder {
      TextView tv_announcement_title;
      TextView tv_announcement_content;
      Button btnOk;

      public ViewHolder(View mView) {
        tv_announcement_title = (TextView) mView.findViewById(R.id.tv_announcement_title);
        tv_announcement_content = (TextView) mView.findViewById(R.id.tv_announcement_content);
        btnOk = (Button) mView.findViewById(R.id.btn_announcement_ok);
      }
    }
  }
}
