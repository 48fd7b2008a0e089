package com.cyverel.mixiong.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.cyverel.mixiong.R;
import com.cyverel.mixiong.utils.DialogUtils;

/**
 * Shown when a round's result could not be fetched: open the settings (waive) or try again.
 */
public class BadNetworkDialog {
  public static class Builder {
    private Dialog mDialog;
    private View mView;
    private ViewHolder mViewHolder;
    private Context mContext;

    public Builder(Activity context) {
      mContext = context;
      initView();
    }

    /**
     * The dialog is dismissed first and then the listener runs. A null listener only dismisses.
     */
    public Builder btn_waive(final View.OnClickListener listener) {
      mViewHolder.btn_waive.setOnClickListener(new View.OnClickListener() {
        public void onClick(View v) {
          mDialog.dismiss();
          if (listener != null) {
            listener.onClick(v);
          }
        }
      });
      return this;
    }

    /**
     * The dialog is dismissed first and then the listener runs. A null listener only dismisses.
     */
    public Builder btn_again(final View.OnClickListener listener) {
      mViewHolder.btn_again.setOnClickListener(new View.OnClickListener() {
        public void onClick(View v) {
          mDialog.dismiss();
          if (listener != null) {
            listener.onClick(v);
          }
        }
      });
      return this;
    }

    public void show() {
      if (mDialog != null) {
        try {
          mDialog.show();
        } catch (Exception e) {
        }
      }
    }

    public void dismiss() {
      if (mDialog != null) {
        try {
          mDialog.dismiss();
        } catch (Exception e) {
        }
      }
    }

    /**
     * Starts non-cancelable, so a back press is ignored.
     */
    private void initView() {
      mDialog = new Dialog(mContext, DialogUtils.getStyle());
      mView = LayoutInflater.from(mContext)
              .inflate(R.layout.layout_bad_network_dialog, null);
      mViewHolder = new ViewHolder(mView);
      mDialog.setContentView(mView);
      mDialog.setCancelable(false);
      DisplayMetrics dm = new DisplayMetrics();
      ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
              .getMetrics(dm);
      // The window takes the display's full pixel width and height.
      WindowManager.LayoutParams params = mDialog.getWindow()
              .getAttributes();
      params.width = dm.widthPixels;
      params.height = dm.heightPixels;
      mDialog.getWindow()
              .setAttributes(params);
    }

    class ViewHolder {
      Button btn_waive;
      Button btn_again;

      public ViewHolder(View mView) {
        btn_waive = (Button) mView.findViewById(R.id.bad_network_btn_waive);
        btn_again = (Button) mView.findViewById(R.id.bad_network_btn_again);
      }
    }
  }
}
