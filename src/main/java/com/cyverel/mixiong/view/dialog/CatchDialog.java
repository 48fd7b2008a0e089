/*
 * Wires the three buttons of the win layout: send to me, broadcast then send, and back. The
 * constructor gives DialogBuilder the layout id and finds the buttons in its mView once. Each
 * setter passes its listener to dismissThen and returns the builder, so calls can be chained.
 */
package com.cyverel.mixiong.view.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

import com.cyverel.mixiong.R;

/**
 * Win dialog of a doll machine round: send the prize to me, broadcast then send, or keep it
 * for now (back).
 */
public class CatchDialog {
  public static class Builder extends DialogBuilder {
    private ViewHolder mViewHolder;

    public Builder(Activity context) {
      super(context, R.layout.layout_catch_dialog);
      mViewHolder = new ViewHolder(mView);
    }

    public Builder sendMeButton(View.OnClickListener listener) {
      dismissThen(mViewHolder.btn_send_me, listener);
      return this;
    }

    public Builder sendBroadcastButton(View.OnClickListener listener) {
      dismissThen(mViewHolder.btn_send_broadcast, listener);
      return this;
    }

    public Builder backButton(View.OnClickListener listener) {
      dismissThen(mViewHolder.btn_back, listener);
      return this;
    }

    /**
     * Holds the three buttons found by their catch_ prefixed ids; an id missing from the layout
     * leaves its field null.
     */
    class ViewHolder {
      Button btn_send_me;
      Button btn_send_broadcast;
      Button btn_back;

      public ViewHolder(View mView) {
        btn_send_me = (Button) mView.findViewById(R.id.catch_btn_send_me);
        btn_send_broadcast = (Button) mView.findViewById(R.id.catch_btn_send_broadcast);
        btn_back = (Button) mView.findViewById(R.id.catch_btn_back);
      }
    }
  }
}
