/*
 * Wires the waive and retry buttons of the bad-network layout. The constructor finds them once in
 * DialogBuilder's mView, and each setter passes its listener to dismissThen and returns the
 * builder for chaining.
 */
package com.cyverel.mixiong.view.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

import com.cyverel.mixiong.R;

/**
 * Shown when a round's result could not be fetched: open the settings (waive) or try again.
 */
public class BadNetworkDialog {
  public static class Builder extends DialogBuilder {
    private ViewHolder mViewHolder;

    public Builder(Activity context) {
      super(context, R.layout.layout_bad_network_dialog);
      mViewHolder = new ViewHolder(mView);
    }

    public Builder btn_waive(View.OnClickListener listener) {
      dismissThen(mViewHolder.btn_waive, listener);
      return this;
    }

    public Builder btn_again(View.OnClickListener listener) {
      dismissThen(mViewHolder.btn_again, listener);
      return this;
    }

    class ViewHolder {
      Button btn_waive;
      Button btn_again;

      public ViewHolder(View mView) {
        // The layout ids carry a bad_network_ prefix that the field names leave out.
        btn_waive = (Button) mView.findViewById(R.id.bad_network_btn_waive);
        btn_again = (Button) mView.findViewById(R.id.bad_network_btn_again);
      }
    }
  }
}
