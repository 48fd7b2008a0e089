/*
 * Builds a full-screen, non-cancelable dialog that reports a shortfall, with a balance line, a
 * required-payment line, a recharge image button and a close button. The constructor inflates the
 * layout, creates the Dialog and wires the close button to dismiss. Chained setters then fill in
 * the text and attach the recharge handler before show. The recharge handler closes the dialog
 * before running the caller's listener.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyverel.mixiong.R;
import com.cyverel.mixiong.utils.DialogUtils;

public class MixmonenyDeficiencyDialog {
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
     * Only true has an effect: it hides the balance row with INVISIBLE, which keeps its space in
     * the layout. false does not make a hidden row visible again.
     */
    public Builder setDeficiency_ll_balance(boolean hidden) {
      if (hidden) {
        mViewHolder.Deficiency_ll_balance.setVisibility(View.INVISIBLE);
      }
      return this;
    }

    /**
     * The recharge control is an ImageView made clickable by the listener. The handler replaces
     * any earlier one, and a null listener just closes the dialog.
     */
    public Builder setDeficiency_btn_recharge(final View.OnClickListener listener) {

      mViewHolder.deficiency_btn_recharge.setVisibility(View.VISIBLE);
      hasPos = true;

      mViewHolder.deficiency_btn_recharge.setOnClickListener(new View.OnClickListener() {
        public void onClick(View v) {
          // Dismissing first means the dialog is already closed when the listener runs, so a
          // screen or dialog the listener opens does not stack on top of this one.
          mDialog.dismiss();
          if (listener != null) {
            listener.onClick(v);
          }
        }
      });
      return this;
    }


    public Builder setCancelable(boolean bool) {
      mDialog.setCancelable(bool);
      return this;
    }

    public Builder setCanceledOnTouchOutside(boolean bool) {
      mDialog.setCanceledOnTouchOutside(bool);
      return this;
    }

    /**
     * Text is shown exactly as given, so any unit or formatting must be in the argument.
     */
    public Builder setDeficiency_tv_balance_text(CharSequence text){
      mViewHolder.Deficiency_tv_balance.setText(text);
      return this;
    }

    public Builder setDeficiency_tv_payment_text(CharSequence text){
      mViewHolder.Deficiency_tv_payment.setText(text);
      return this;
    }

    public Dialog create() {
      return mDialog;
    }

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
     * Called only from the constructor, so setters can use mViewHolder directly. The window takes
     * the default display's full pixel size, for example 720 by 1280 on such a screen, and
     * cancellation stays off until setCancelable(true).
     */
    private void initView() {
      mDialog = new Dialog( mContext,DialogUtils.getStyle());
      mView = LayoutInflater.from(mContext)
              .inflate(R.layout.layout_mix_money_dialog, null);
      mViewHolder = new ViewHolder(mView);
      mDialog.setContentView(mView);
      mDialog.setCancelable(false);
      DisplayMetrics dm = new DisplayMetrics();
      ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
              .getMetrics(dm);
      WindowManager.LayoutParams params = mDialog.getWindow()
              .getAttributes();
      params.width = (int) (dm.widthPixels * 1);
      params.height = (int) (dm.heightPixels * 1);
      mDialog.getWindow()
              .setAttributes(params);
      // The close button goes through the builder's own dismiss, which checks for a null dialog
      // and swallows exceptions, rather than calling mDialog.dismiss directly.
      mViewHolder.Deficiency_btn_close.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          dismiss();
        }
      });
    }

    /**
     * Each field is looked up once by layout id; the recharge control is held as an ImageView,
     * while the close control is a Button.
     */
    class ViewHolder {
      ImageView deficiency_btn_recharge;
      Button Deficiency_btn_close;
      TextView Deficiency_tv_balance;//   米豆余额
      TextView Deficiency_tv_payment;//  需要花费
      FrameLayout vgLayout;
      LinearLayout Deficiency_ll_balance;//显示余额布局

      public ViewHolder(View mView) {
        deficiency_btn_recharge = (ImageView) mView.findViewById(R.id.Deficiency_btn_recharge);
        Deficiency_btn_close = (Button) mView.findViewById(R.id.Deficiency_btn_close);
        Deficiency_tv_balance = (TextView) mView.findViewById(R.id.Deficiency_tv_balance);
        Deficiency_tv_payment = (TextView) mView.findViewById(R.id.Deficiency_tv_payment);
        vgLayout = (FrameLayout) mView.findViewById(R.id.dialog_layout);
        Deficiency_ll_balance = (LinearLayout) mView.findViewById(R.id.Deficiency_ll_balance);
      }
    }
  }
}
