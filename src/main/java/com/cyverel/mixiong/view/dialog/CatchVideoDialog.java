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
 * Catch video notice with a close button.
 */
public class CatchVideoDialog {
  public static class Builder {
    private Dialog mDialog;
    private View mView;
    private ViewHolder mViewHolder;
    private Context mContext;

    public Builder(Activity context) {
      mContext = context;
      initView();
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
     * Starts non-cancelable, so a back press is ignored; the close button dismisses.
     */
    private void initView() {
      mDialog = new Dialog(mContext, DialogUtils.getStyle());
      mView = LayoutInflater.from(mContext)
              .inflate(R.layout.layout_catch_video_dialog, null);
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
      mViewHolder.btnClose.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          dismiss();
        }
      });
    }

    class ViewHolder {
      Button btnClose;

      public ViewHolder(View mView) {
        btnClose = (Button) mView.findViewById(R.id.catch_video_btn_close);
      }
    }
  }
}
