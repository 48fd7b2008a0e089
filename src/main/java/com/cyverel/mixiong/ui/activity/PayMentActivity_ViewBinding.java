/*
 * Binds PayMentActivity's layout views into its 19 fields by id and routes taps on six views to
 * the activity's single onViewClicked(View): back arrow, balance toggle, the two payment-channel
 * rows, the next button and the payment_huawei row. Because one handler serves all six, it must
 * tell them apart by the view it is passed. unbind nulls every field and detaches all six
 * listeners, and it can run only once.
 */
package com.cyverel.mixiong.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyverel.mixiong.R;

public class PayMentActivity_ViewBinding implements Unbinder {
  private PayMentActivity target;

  /**
   * Each of these six references holds one clickable view, so unbind can remove its listener after
   * the activity's field is cleared.
   */
  private View mTitleBackView;

  private View mIsPaymentBalanceTrueView;

  private View mPaymentWetchatView;

  private View mPaymentBaoView;

  private View mPlayBtnNextView;

  private View mPaymentHuaweiView;

  @UiThread
  public PayMentActivity_ViewBinding(PayMentActivity target) {
    // The one-argument form searches from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayMentActivity_ViewBinding(final PayMentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and its message names the field and method
    // bound to it.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'mTitleBack' and method 'onViewClicked'");
    target.mTitleBack = Utils.castView(view, R.id.title_back, "field 'mTitleBack'", ImageView.class);
    mTitleBackView = view;
    // Each debouncing listener passes the tapped view on, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mTitleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'mTitleRight'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", RelativeLayout.class);
    target.mPlaymentBuyMixMoneny = Utils.findRequiredViewAsType(source, R.id.playment_buy_mix_moneny, "field 'mPlaymentBuyMixMoneny'", TextView.class);
    target.mPlaymentBuyMoneny = Utils.findRequiredViewAsType(source, R.id.playment_buy_moneny, "field 'mPlaymentBuyMoneny'", TextView.class);
    target.mPlaymentMixMonenyBalance = Utils.findRequiredViewAsType(source, R.id.playment_mix_moneny_balance, "field 'mPlaymentMixMonenyBalance'", TextView.class);
    // payment_balance_true and payment_balance_false are bound here as plain layouts with no
    // listener. The tappable one is the separate id is_payment_balance_true below.
    target.mPaymentBalanceTrue = Utils.findRequiredViewAsType(source, R.id.payment_balance_true, "field 'mPaymentBalanceTrue'", RelativeLayout.class);
    target.mPaymentBalanceFalse = Utils.findRequiredViewAsType(source, R.id.payment_balance_false, "field 'mPaymentBalanceFalse'", RelativeLayout.class);
    // A distinct id from payment_balance_true above; only this one receives taps.
    view = Utils.findRequiredView(source, R.id.is_payment_balance_true, "field 'mIsPaymentBalanceTrue' and method 'onViewClicked'");
    target.mIsPaymentBalanceTrue = Utils.castView(view, R.id.is_payment_balance_true, "field 'mIsPaymentBalanceTrue'", RelativeLayout.class);
    mIsPaymentBalanceTrueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.payment_wetchat, "field 'mPaymentWetchat' and method 'onViewClicked'");
    target.mPaymentWetchat = Utils.castView(view, R.id.payment_wetchat, "field 'mPaymentWetchat'", RelativeLayout.class);
    mPaymentWetchatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.payment_bao, "field 'mPaymentBao' and method 'onViewClicked'");
    target.mPaymentBao = Utils.castView(view, R.id.payment_bao, "field 'mPaymentBao'", RelativeLayout.class);
    mPaymentBaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.play_btn_next, "field 'mPlayBtnNext' and method 'onViewClicked'");
    target.mPlayBtnNext = Utils.castView(view, R.id.play_btn_next, "field 'mPlayBtnNext'", TextView.class);
    mPlayBtnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id payment_state is bound to the field mPaymentLayout; the field name does not follow
    // the id.
    target.mPaymentLayout = Utils.findRequiredViewAsType(source, R.id.payment_state, "field 'mPaymentLayout'", LinearLayout.class);
    target.mPlayment_need_moneny = Utils.findRequiredViewAsType(source, R.id.playment_need_moneny, "field 'mPlayment_need_moneny'", TextView.class);
    // The id payment_state_huawei is bound to mPaymentLayoutHeiwei.
    target.mPaymentLayoutHeiwei = Utils.findRequiredViewAsType(source, R.id.payment_state_huawei, "field 'mPaymentLayoutHeiwei'", LinearLayout.class);
    // This is the sixth and last clickable view, with its own listener reference so unbind can
    // detach it.
    view = Utils.findRequiredView(source, R.id.payment_huawei, "field 'mPayment_huawei' and method 'onViewClicked'");
    target.mPayment_huawei = Utils.castView(view, R.id.payment_huawei, "field 'mPayment_huawei'", RelativeLayout.class);
    mPaymentHuaweiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two selection marks are display-only; they have no listener.
    target.mPaymentBaoSelect = Utils.findRequiredViewAsType(source, R.id.payment_bao_select, "field 'mPaymentBaoSelect'", ImageView.class);
    target.mPaymentWetchatSelect = Utils.findRequiredViewAsType(source, R.id.payment_wetchat_select, "field 'mPaymentWetchatSelect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayMentActivity target = this.target;
    // target is null only after a previous unbind, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBack = null;
    target.mTitleTv = null;
    target.mTitleRight = null;
    target.mTitle = null;
    target.mPlaymentBuyMixMoneny = null;
    target.mPlaymentBuyMoneny = null;
    target.mPlaymentMixMonenyBalance = null;
    target.mPaymentBalanceTrue = null;
    target.mPaymentBalanceFalse = null;
    target.mIsPaymentBalanceTrue = null;
    target.mPaymentWetchat = null;
    target.mPaymentBao = null;
    target.mPlayBtnNext = null;
    target.mPaymentLayout = null;
    target.mPlayment_need_moneny = null;
    target.mPaymentLayoutHeiwei = null;
    target.mPayment_huawei = null;
    target.mPaymentBaoSelect = null;
    target.mPaymentWetchatSelect = null;

    // Listeners are removed after the fields are cleared, so a late tap cannot reach onViewClicked
    // after unbind.
    mTitleBackView.setOnClickListener(null);
    mTitleBackView = null;
    mIsPaymentBalanceTrueView.setOnClickListener(null);
    mIsPaymentBalanceTrueView = null;
    mPaymentWetchatView.setOnClickListener(null);
    mPaymentWetchatView = null;
    mPaymentBaoView.setOnClickListener(null);
    mPaymentBaoView = null;
    mPlayBtnNextView.setOnClickListener(null);
    mPlayBtnNextView = null;
    mPaymentHuaweiView.setOnClickListener(null);
    mPaymentHuaweiView = null;
  }
}
