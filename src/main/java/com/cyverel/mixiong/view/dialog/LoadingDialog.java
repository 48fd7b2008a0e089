/*
 * Provides a Dialog subclass that shows a progress image with optional text. The static create
 * factory sets the content, looks up the views, and configures cancel behavior, a centered window
 * and light dimming. The progress image's frame animation starts whenever the window focus
 * changes. show and dismiss are overridden to be idempotent and to swallow window exceptions.
 */
package com.cyverel.mixiong.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyverel.mixiong.R;

public class LoadingDialog extends Dialog {
  /**
   * Null until create runs; both setText overloads check it, so on a directly constructed dialog
   * they do nothing.
   */
  private TextView mProgressText = null;
  private View mContentView = null;

  public LoadingDialog(Context context, int theme) {
    super(context, theme);
  }

  public LoadingDialog(Context context) {
    this(context, R.style.loading_dialog);

  }

  /**
   * Always makes the text visible, even for an empty string resource, unlike the String overload.
   */
  public void setText(int resId) {
    if (mProgressText != null) {
      mProgressText.setText(resId);
      mProgressText.setVisibility(View.VISIBLE);
    }
  }

  public void setText(String text) {
    if (mProgressText != null) {
      // A null or empty string hides the text view with GONE, leaving the progress image alone.
      if (text == null || text.length() == 0) {
        mProgressText.setVisibility(View.GONE);
      } else {
        mProgressText.setText(text);
        mProgressText.setVisibility(View.VISIBLE);
      }
    }
  }

  public void setBackgroundResource(int resId) {
    mContentView.setBackgroundResource(resId);
  }

  public void setBackgroundColor(int co) {
    mContentView.setBackgroundColor(co);
  }

  /**
   * Runs on every focus change, so start is called again each time; the image background must be
   * an AnimationDrawable, or the cast throws ClassCastException.
   */
  @Override
  public void onWindowFocusChanged(boolean hasFocus) {

    ImageView mProgress = (ImageView) findViewById(R.id.progress);
    if (mProgress == null) {
      return;
    }
    AnimationDrawable buildAnimation = (AnimationDrawable) mProgress.getBackground();
    buildAnimation.start();

  }

  public static LoadingDialog create(Context context, CharSequence text, boolean progress,
                                     boolean cancelable, int bgResId, DialogInterface.OnCancelListener cancelListener) {
    LoadingDialog dialog = new LoadingDialog(context, R.style.loading_dialog);
    dialog.setTitle("");
    dialog.setContentView(R.layout.view_loading);
    dialog.mContentView = dialog.findViewById(R.id.all);
    // Only a positive id replaces the image background; the two-argument create passes -1, which
    // keeps the layout's own drawable.
    if (bgResId > 0) {
      ImageView mProgress = (ImageView) dialog.findViewById(R.id.progress);
      mProgress.setBackgroundResource(bgResId);
    }
    dialog.mProgressText = (TextView) dialog.findViewById(R.id.progress_text);
    if (text == null || text.length() == 0) {
      dialog.mProgressText.setVisibility(View.GONE);
    } else {
      dialog.mProgressText.setText(text);
      dialog.mProgressText.setVisibility(View.VISIBLE);
    }
    // The progress flag controls only whether a touch outside cancels, while cancelable separately
    // controls the back key.
    dialog.setCanceledOnTouchOutside(progress);
    dialog.setCancelable(cancelable);
    dialog.setOnCancelListener(cancelListener);
    dialog.getWindow()
            .getAttributes().gravity = Gravity.CENTER;

    WindowManager.LayoutParams lp = dialog.getWindow()
            .getAttributes();
    // Dim amount runs from 0 (none) to 1 (fully dark); 0.2 leaves the screen behind mostly
    // visible.
    lp.dimAmount = 0.2f;
    dialog.getWindow()
            .setAttributes(lp);


    return dialog;
  }

  /**
   * Gives no outside-touch cancel, back-key cancel, the layout's default image and no cancel
   * listener.
   */
  public static LoadingDialog create(Context context, CharSequence text) {
    return create(context, text, false, true, -1, null);
  }

  @Override
  public void dismiss() {
    // The isShowing check makes repeated dismiss calls harmless, and the catch drops errors such
    // as a window already detached.
    if (isShowing()) {
      try {
        super.dismiss();
      } catch (Exception e) {
      }
    }
  }

  @Override
  public void show() {
    if (!isShowing()) {
      try {
        super.show();
      } catch (Exception e) {
      }
    }
  }
}
