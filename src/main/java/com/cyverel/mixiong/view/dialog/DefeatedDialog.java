/*
 * Builds a full-screen defeat dialog from an inflated layout, with a waive button, a try-again
 * button and several text fields. The constructor inflates the layout and creates the Dialog at
 * once, so every setter writes straight into live views through the ViewHolder and can run in any
 * order after construction. Each button setter shows its button and wires a handler that runs the
 * caller's listener first and then dismisses. show, dismiss and isShow guard against a null dialog
 * and swallow exceptions from the window.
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
import android.widget.TextView;

import com.cyverel.mixiong.R;
import com.cyverel.mixiong.utils.DialogUtils;

public class DefeatedDialog {
  /**
   * Holds the one Dialog it creates; create returns that same instance, so setters called after
   * create still change what is shown.
   */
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
     * Makes the waive button visible and replaces any earlier click handler; a null listener is
     * allowed, and the click then only dismisses.
     */
    public Builder btn_waive(final View.OnClickListener listener) {

      mViewHolder.btn_waive.setVisibility(View.VISIBLE);
      hasPos = true;

      mViewHolder.btn_waive.setOnClickListener(new View.OnClickListener() {
        public void onClick(View v) {
          if (listener != null) {
            listener.onClick(v);
          }
          // Dismissal comes after the caller's listener, so the listener still sees the dialog
          // showing; if the listener throws, the dialog stays open.
          mDialog.dismiss();
        }
      });
      return this;
    }
    /**
     * Only changes the label and does not make the button visible, so pair it with btn_again.
     */
    public Builder set_again_text(CharSequence text) {
      mViewHolder.btn_again.setText(text);
      return this;
    }
    public Builder btn_again(final View.OnClickListener listener) {

      mViewHolder.btn_again.setVisibility(View.VISIBLE);

      hasPos = true;

      mViewHolder.btn_again.setOnClickListener(new View.OnClickListener() {
        public void onClick(View v) {
          if (listener != null) {
            listener.onClick(v);
          }
          mDialog.dismiss();
        }
      });
      return this;
    }

    public Builder setTv_one(CharSequence text) {
      mViewHolder.tv_one.setText(text);
      return this;
    }
    public Builder setTv_balance(CharSequence text) {
      mViewHolder.tv_balance.setText(text);
      return this;
    }

    public Builder setTv_announcement_title(CharSequence text) {
      mViewHolder.tv_announcement_title.setText(text);
      return this;
    }
    public Builder setTv_announcement_title2(CharSequence text) {
      mViewHolder.tv_announcement_title2.setText(text);
      return this;
    }

    /**
     * Overrides the non-cancelable default that initView sets.
     */
    public Builder setCancelable(boolean bool) {
      mDialog.setCancelable(bool);
      return this;
    }

    public Builder setCanceledOnTouchOutside(boolean bool) {
      mDialog.setCanceledOnTouchOutside(bool);
      return this;
    }

    /**
     * 米币余额可见
     */
    public Builder setCoinEnableVisible(boolean visible) {
      // false uses GONE rather than INVISIBLE, so the text takes no space and the surrounding
      // views close the gap.
      if (visible) {
        mViewHolder.tv_you_coin_enable.setVisibility(View.VISIBLE);
      } else {
        mViewHolder.tv_you_coin_enable.setVisibility(View.GONE);
      }
      return this;
    }

    public Dialog create() {
      return mDialog;
    }

    /**
     * Returns false when there is no dialog or when isShowing throws, so callers need no try block
     * of their own.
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

    /**
     * Exceptions from show, such as a window token that is no longer valid, are dropped silently.
     */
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
     * Runs once from the constructor, before any setter, which is why setters use mDialog and
     * mViewHolder without null checks. The window takes the default display's full pixel size, so
     * a 1080 by 2340 screen gives a 1080 by 2340 window.
     */
    private void initView() {
      mDialog = new Dialog(mContext, DialogUtils.getStyle());
      mView = LayoutInflater.from(mContext).inflate(R.layout.layout_defeated_dialog, null);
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
     * Looks up each view once by id, so setters avoid repeated findViewById; an id missing from
     * the layout leaves its field null, and the setter that uses it would throw.
     */
    class ViewHolder {
      Button btn_waive;
      Button btn_again;
      TextView tv_one;
      TextView tv_announcement_title;
      TextView tv_announcement_title2;
      TextView tv_balance;
      TextView tv_you_coin_enable;
      FrameLayout vgLayout;

      public ViewHolder(View mView) {
        btn_waive = (Button) mView.findViewById(R.id.defeated_btn_waive);
        btn_again = (Button) mView.findViewById(R.id.defeated_btn_again);
        tv_one = (TextView) mView.findViewById(R.id.defeated_tv_one);
        tv_announcement_title = (TextView) mView.findViewById(R.id.tv_announcement_title);
        tv_announcement_title2 = (TextView) mView.findViewById(R.id.tv_announcement_title2);
        tv_balance = (TextView) mView.findViewById(R.id.defeated_tv_balance);
        tv_you_coin_enable = (TextView) mView.findViewById(R.id.tv_you_coin_enable);
        vgLayout = (FrameLayout) mView.findViewById(R.id.dialog_layout);

      }
    }
  }
}
