package com.cyverel.mixiong.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.cyverel.mixiong.R;
import com.cyverel.mixiong.utils.DialogUtils;

/**
 * Win dialog of a match room: the caller's text (rank and share of the pool) and an OK button.
 */
public class CatchMatchDialog {
  public static class Builder {
    private Dialog mDialog;
    private View mView;
    private ViewHolder mViewHolder;
    private Context mContext;

    public Builder(Activity context) {
      mContext = context;
      initView();
    }

    public Builder setContent(CharSequence text) {
      mViewHolder.tv_content.setText(text);
      return this;
    }

    /**
     * The dialog is dismissed first and then the listener runs. A null listener only dismisses.
     */
    public Builder btnSure(final View.OnClickListener listener) {
      mViewHolder.btnSure.setOnClickListener(new View.OnClickListener() {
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
              .inflate(R.layout.layout_catch_match_dialog, null);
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
      TextView tv_content;
      Button btnSure;

      public ViewHolder(View mView) {
        tv_content = (TextView) mView.findViewById(R.id.catch_match_tv_content);
        btnSure = (Button) mView.findViewById(R.id.catch_match_btn_sure);
      }
    }
  }
}
