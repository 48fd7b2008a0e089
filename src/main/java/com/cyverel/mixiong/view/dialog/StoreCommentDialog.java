/*
 * Builds the store rating prompt on DialogBuilder. The constructor finds its two buttons.
 * brutalRefusal and sendBroadcastButton each wire one button so that it dismisses the dialog and
 * then calls the caller's listener, and each returns the builder so the calls chain before show().
 */
package com.cyverel.mixiong.view.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

import com.cyverel.mixiong.R;

/**
 * Asks the user to rate the app in a store: refuse, or go (sendBroadcastButton).
 */
public class StoreCommentDialog {
  public static class Builder extends DialogBuilder {
    private ViewHolder mViewHolder;

    public Builder(Activity context) {
      super(context, R.layout.layout_store_comment_dialog);
      mViewHolder = new ViewHolder(mView);
    }

    public Builder brutalRefusal(View.OnClickListener listener) {
      dismissThen(mViewHolder.btn_refuse, listener);
      return this;
    }

    /**
     * A button whose setter is never called gets no click listener. Since DialogBuilder makes the
     * dialog non-cancelable, a back press won't close it either.
     */
    public Builder sendBroadcastButton(View.OnClickListener listener) {
      dismissThen(mViewHolder.btn_go, listener);
      return this;
    }

    class ViewHolder {
      Button btn_refuse;
      Button btn_go;

      public ViewHolder(View mView) {
        btn_refuse = (Button) mView.findViewById(R.id.store_comment_btn_refuse);
        btn_go = (Button) mView.findViewById(R.id.store_comment_btn_go);
      }
    }
  }
}
