package com.cyverel.mixiong.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.LayoutRes;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.cyverel.mixiong.utils.DialogUtils;

/**
 * What the one-layout dialog builders share: a dialog of the layout that starts non-cancelable (a
 * back press is ignored) and takes the display's full pixel width and height.
 */
public abstract class DialogBuilder {
  protected final Dialog mDialog;
  protected final View mView;

  protected DialogBuilder(Context context, @LayoutRes int layout) {
    mDialog = new Dialog(context, DialogUtils.getStyle());
    mView = LayoutInflater.from(context).inflate(layout, null);
    mDialog.setContentView(mView);
    mDialog.setCancelable(false);
    DisplayMetrics dm = new DisplayMetrics();
    ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
            .getMetrics(dm);
    WindowManager.LayoutParams params = mDialog.getWindow()
            .getAttributes();
    params.width = dm.widthPixels;
    params.height = dm.heightPixels;
    mDialog.getWindow()
            .setAttributes(params);
  }

  /**
   * The button dismisses the dialog first and then runs the listener. A null listener only
   * dismisses.
   */
  protected void dismissThen(View button, final View.OnClickListener listener) {
    button.setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        mDialog.dismiss();
        if (listener != null) {
          listener.onClick(v);
        }
      }
    });
  }

  public void show() {
    try {
      mDialog.show();
    } catch (Exception e) {
    }
  }

  public void dismiss() {
    try {
      mDialog.dismiss();
    } catch (Exception e) {
    }
  }
}
