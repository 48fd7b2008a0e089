/*
 * Shows a full-screen, non-cancelable notice dialog with a single OK button. The constructor
 * inflates the layout and creates the Dialog, and chained setters adjust it before show. Unlike
 * the defeat dialog's buttons, the OK handler dismisses first and then calls the caller's
 * listener.
 */
package com.cyverel.mixiong.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;

import com.cyverel.mixiong.R;
import com.cyverel.mixiong.utils.DialogUtils;

public class DeviceRestDialog {
  public static class Builder {
    private Dialog mDialog;
    private View mView;
    private ViewHolder mViewHolder;
    private boolean hasPos = false;
    private boolean hasNeg = false;
    private Context mContext;

    public Builder(Activity context) {
      mContext = context;
      initView();
    }

    /**
     * Shows the OK button and installs its handler; a null listener gives a plain close button.
     */
    public Builder btnOk(final View.OnClickListener listener) {

      mViewHolder.btnOk.setVisibility(View.VISIBLE);

      hasPos = true;

      mViewHolder.btnOk.setOnClickListener(new View.OnClickListener() {
        public void onClick(View v) {
          // Dismissing before the listener means the dialog closes even if the listener throws,
          // and any dialog the listener opens appears after this one is gone.
          mDialog.dismiss();
          if (listener != null) {
            listener.onClick(v);
          }
        }
      });
      return this;
    }

    /**
     * Lets callers allow back-press cancellation, which initView turns off.
     */
    public Builder setCancelable(boolean bool) {
      mDialog.setCancelable(bool);
      return this;
    }

    public Builder setCanceledOnTouchOutside(boolean bool) {
      mDialog.setCanceledOnTouchOutside(bool);
      return this;
    }

    public Dialog create() {
      return mDialog;
    }

    /**
     * Gives false when no dialog exists or when the isShowing query throws.
     */
    public boolean isShow() {
      if (mDialog != null) {
        try {
          return mDialog.isShowing();
        } catch (Exception e) {
          return false;
        }
      }
      return false;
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
     * Called only from the constructor. It sizes the window to the default display's full pixel
     * width and height and disables cancellation, so unless setCancelable(true) is called, the OK
     * button is the only built-in way to close.
     */
    private void initView() {
      mDialog = new Dialog(mContext, DialogUtils.getStyle());
      mView = LayoutInflater.from(mContext)
              .inflate(R.layout.layout_device_rest_dialog, null);
      mViewHolder = new ViewHolder(mView);
      mDialog.setContentView(mView);
      mDialog.setCancelable(false);
      DisplayMetrics dm = new DisplayMetrics();
      ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
              .getMetrics(dm);
      WindowManager.LayoutParams params = mDialog.getWindow()
              .getAttributes();
      params.width = dm.widthPixels * 1;
      params.height = dm.heightPixels * 1;
      mDialog.getWindow()
              .setAttributes(params);
    }

    /**
     * Caches the OK button and the root frame, found by id in the inflated layout.
     */
    class ViewHolder {
      Button btnOk;
      FrameLayout vgLayout;

      public ViewHolder(View mView) {
        btnOk = (Button) mView.findViewById(R.id.btn_announcement_ok);
        vgLayout = (FrameLayout) mView.findViewById(R.id.dialog_layout);

      }
    }
  }
}
