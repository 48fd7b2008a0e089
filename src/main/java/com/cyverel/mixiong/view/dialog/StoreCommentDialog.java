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
 * Asks the user to rate the app in a store: refuse, or go (sendBroadcastButton).
 */
public class StoreCommentDialog {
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
    public Builder brutalRefusal(final View.OnClickListener listener) {
      mViewHolder.btn_refuse.setOnClickListener(new View.OnClickListener() {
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
    public Builder sendBroadcastButton(final View.OnClickListener listener) {
      mViewHolder.btn_go.setOnClickListener(new View.OnClickListener() {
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
              .inflate(R.layout.layout_store_comment_dialog, null);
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
      Button btn_refuse;
      Button btn_go;

      public ViewHolder(View mView) {
        btn_refuse = (Button) mView.findViewById(R.id.store_comment_btn_refuse);
        btn_go = (Button) mView.findViewById(R.id.store_comment_btn_go);
      }
    }
  }
}
