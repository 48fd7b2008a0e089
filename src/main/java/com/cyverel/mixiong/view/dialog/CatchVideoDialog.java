/*
 * Builds the catch video notice on DialogBuilder. Its only button is wired in the constructor, so
 * the builder needs no setter before show().
 */
package com.cyverel.mixiong.view.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

import com.cyverel.mixiong.R;

/**
 * Catch video notice with a close button.
 */
public class CatchVideoDialog {
  public static class Builder extends DialogBuilder {
    private ViewHolder mViewHolder;

    public Builder(Activity context) {
      super(context, R.layout.layout_catch_video_dialog);
      mViewHolder = new ViewHolder(mView);
      // A null listener means the close button only dismisses the dialog.
      dismissThen(mViewHolder.btnClose, null);
    }

    class ViewHolder {
      Button btnClose;

      public ViewHolder(View mView) {
        btnClose = (Button) mView.findViewById(R.id.catch_video_btn_close);
      }
    }
  }
}
