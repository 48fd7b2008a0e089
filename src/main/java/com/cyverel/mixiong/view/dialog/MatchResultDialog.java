/*
 * Builds a full-screen result dialog for a finished match showing a title, a coin amount and the
 * names and scores of the top three places. Each row is colored gray or red by a type the caller
 * chooses. The constructor inflates the layout and creates the Dialog, after which chained setters
 * write directly into the views held by ViewHolder. setType switches between a normal display and
 * a waiting display whose coin line shows a calculating message until the caller sets the real
 * amount. The confirm button runs the caller's listener and then dismisses, and show, dismiss and
 * isShow swallow window exceptions.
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

/**
 * 比赛结束,返回结果信息弹窗
 */
public class MatchResultDialog {

  /**
   * Keeps the Dialog it creates; create hands back that same instance, and setters called
   * afterward still change the shown views.
   */
  public static class Builder {
    private Dialog mDialog;
    private View mView;
    private ViewHolder mViewHolder;
    private boolean hasPos = false;
    private boolean hasNeg = false;
    private Context mContext;
    /**
     * Starts as TYPE_NORMAL and changes only through setType, which also toggles the waiting text.
     */
    private int type = TYPE_NORMAL;//默认正常显示
    /**
     * Any value other than this one selects the second color in setFirst, setSecond and setThird,
     * so only 0 yields gray.
     */
    public static final int MATCHTEXTCOLOR_GRAY = 0;//灰色
    public static final int MATCHTEXTCOLOR_RED = 1;//红色

    public static final int TYPE_NORMAL = 0;//弹出框正常显示
    public static final int TYPE_C_RESULT = 1;//用作C赛事的结果显示

    public Builder(Activity context) {
      mContext = context;
      initView();
    }

    /**
     * Shows the confirm button and replaces any earlier handler; with a null listener the click
     * only dismisses.
     */
    public Builder btnSure(final View.OnClickListener listener) {

      mViewHolder.mBtn_sure.setVisibility(View.VISIBLE);

      hasPos = true;

      mViewHolder.mBtn_sure.setOnClickListener(new View.OnClickListener() {
        public void onClick(View v) {
          if (listener != null) {
            listener.onClick(v);
          }
          // Dismissal follows the listener, so a listener that throws leaves the dialog open.
          mDialog.dismiss();
        }
      });
      return this;
    }

    /**
     * With TYPE_C_RESULT the coin line is overwritten with the calculating text and the waiting
     * view is shown. Any other value hides the waiting view but leaves the coin text as it was.
     * Call setCoin after setType, or the calculating text replaces the amount.
     */
    public Builder setType(int type) {
      this.type = type;

      if (type == TYPE_C_RESULT) {
        this.setCalculationResult("结果计算中");
        mViewHolder.mTvPleaseWaiting.setVisibility(View.VISIBLE);
      } else {
        mViewHolder.mTvPleaseWaiting.setVisibility(View.GONE);
      }

      return this;
    }

    public Builder setTitle(CharSequence text) {
      mViewHolder.mTitle.setText(text);
      return this;
    }

    /**
     * Appends the unit suffix, so "50" becomes "50米豆"; a null text becomes "null米豆" through string
     * concatenation.
     */
    public Builder setCoin(CharSequence text) {
      mViewHolder.mCoin.setText(text + "米豆");
      return this;
    }

    /**
     * Writes into the same view as setCoin without the suffix, so whichever of the two runs last
     * wins.
     */
    public Builder setCalculationResult(CharSequence text) {
      mViewHolder.mCoin.setText(text);
      return this;
    }

    /**
     * Passing 0 (MATCHTEXTCOLOR_GRAY) colors both name and score with mb_666666; 1, or any other
     * number such as 7, uses mb_eb4435.
     */
    public Builder setFirst(CharSequence name, CharSequence star, int matchTextColorType) {
      mViewHolder.mFirstName.setText(name);
      mViewHolder.mFirstStar.setText(star);
      mViewHolder.mFirstName.setTextColor(matchTextColorType
              == MATCHTEXTCOLOR_GRAY ? mContext.getResources().getColor(R.color.mb_666666) : mContext
              .getResources().getColor(R.color.mb_eb4435));
      mViewHolder.mFirstStar.setTextColor(matchTextColorType
              == MATCHTEXTCOLOR_GRAY ? mContext.getResources().getColor(R.color.mb_666666) : mContext
              .getResources().getColor(R.color.mb_eb4435));
      return this;
    }

    /**
     * Uses the same color rule as setFirst, applied to the second-place row.
     */
    public Builder setSecond(CharSequence name, CharSequence star, int matchTextColorType) {
      mViewHolder.mSecondName.setText(name);
      mViewHolder.mSecondStar.setText(star);
      mViewHolder.mSecondName.setTextColor(matchTextColorType
              == MATCHTEXTCOLOR_GRAY ? mContext.getResources().getColor(R.color.mb_666666) : mContext
              .getResources().getColor(R.color.mb_eb4435));
      mViewHolder.mSecondStar.setTextColor(matchTextColorType
              == MATCHTEXTCOLOR_GRAY ? mContext.getResources().getColor(R.color.mb_666666) : mContext
              .getResources().getColor(R.color.mb_eb4435));
      return this;
    }

    /**
     * Uses the same color rule again, for the third-place row.
     */
    public Builder setThird(CharSequence name, CharSequence star, int matchTextColorType) {
      mViewHolder.mThirdName.setText(name);
      mViewHolder.mThirdStar.setText(star);
      mViewHolder.mThirdName.setTextColor(matchTextColorType
              == MATCHTEXTCOLOR_GRAY ? mContext.getResources().getColor(R.color.mb_666666) : mContext
              .getResources().getColor(R.color.mb_eb4435));
      mViewHolder.mThirdStar.setTextColor(matchTextColorType
              == MATCHTEXTCOLOR_GRAY ? mContext.getResources().getColor(R.color.mb_666666) : mContext
              .getResources().getColor(R.color.mb_eb4435));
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
     * Called only from the constructor, so setters can rely on mDialog and mViewHolder being set.
     * It sizes the window to the default display's full pixel width and height and turns off
     * back-press cancellation.
     */
    private void initView() {
      mDialog = new Dialog(mContext, DialogUtils.getStyle());
      mView = LayoutInflater.from(mContext)
              .inflate(R.layout.layout_match_result_dialog, null);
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
     * Finds every view once by id from the inflated root; an id absent from the layout leaves its
     * field null, and the setter that uses it would throw a NullPointerException.
     */
    class ViewHolder {
      TextView mTitle;//标题
      TextView mCoin;//获得米豆数量
      TextView mFirstName;//第一名名字
      TextView mSecondName;//第二名名字
      TextView mThirdName;//第三名名字
      TextView mFirstStar;//第一名得分
      TextView mSecondStar;//第二名得分
      TextView mThirdStar;//第三名得分

      TextView mTvPleaseWaiting;//请稍等...计算结果返回

      Button mBtn_sure;
      FrameLayout vgLayout;

      public ViewHolder(View mView) {
        mTitle = (TextView) mView.findViewById(R.id.tv_match_result_title);
        mCoin = (TextView) mView.findViewById(R.id.tv_match_result_coin);
        mFirstName = (TextView) mView.findViewById(R.id.tv_match_result_first_name);
        mSecondName = (TextView) mView.findViewById(R.id.tv_match_result_second_name);
        mThirdName = (TextView) mView.findViewById(R.id.tv_match_result_third_name);
        mFirstStar = (TextView) mView.findViewById(R.id.tv_match_result_first_star);
        mSecondStar = (TextView) mView.findViewById(R.id.tv_match_result_second_star);
        mThirdStar = (TextView) mView.findViewById(R.id.tv_match_result_third_star);
        mTvPleaseWaiting = (TextView) mView.findViewById(R.id.tv_please_waiting);
        mBtn_sure = (Button) mView.findViewById(R.id.btn_match_result_sure);
        vgLayout = (FrameLayout) mView.findViewById(R.id.dialog_layout);

      }
    }
  }
}
