/*
 * Wraps the two-button reward prompt. The constructor hands the layout id to DialogBuilder and
 * finds both buttons in its mView. Each setter attaches its listener through dismissThen and
 * returns the builder for chaining.
 */
package com.cyverel.mixiong.view.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

import com.cyverel.mixiong.R;

/**
 * Asks whether the prize just won is given to the streamer (broadcast, then sent).
 */
public class AreRewardDialog {
  public static class Builder extends DialogBuilder {
    private ViewHolder mViewHolder;

    public Builder(Activity context) {
      super(context, R.layout.layout_are_reward_dialog);
      mViewHolder = new ViewHolder(mView);
    }

    public Builder arereward_btn_no(View.OnClickListener listener) {
      dismissThen(mViewHolder.arereward_btn_no, listener);
      return this;
    }

    public Builder arereward_btn_ok(View.OnClickListener listener) {
      dismissThen(mViewHolder.arereward_btn_ok, listener);
      return this;
    }

    class ViewHolder {
      Button arereward_btn_no;
      Button arereward_btn_ok;

      /**
       * The casts to Button require these ids to name buttons in the layout.
       */
      public ViewHolder(View mView) {
        arereward_btn_no = (Button) mView.findViewById(R.id.arereward_btn_no);
        arereward_btn_ok = (Button) mView.findViewById(R.id.arereward_btn_ok);
      }
    }
  }
}
