/*
 * Connects the annotated view fields of MyMixMoneyAcitivity to views found under a root view.
 * Clicks on title_back and btn_my_mix_money_record are sent to the same onViewClicked(View).
 * unbind clears the fields and both listeners, and it may run only once.
 */
package com.cyverel.mixiong.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyverel.mixiong.R;

public class MyMixMoneyAcitivity_ViewBinding implements Unbinder {
  private MyMixMoneyAcitivity target;

  private View view2131689851;

  private View view2131689848;

  @UiThread
  public MyMixMoneyAcitivity_ViewBinding(MyMixMoneyAcitivity target) {
    // With no root given, the window's decor view is searched, so ids anywhere in the screen can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMixMoneyAcitivity_ViewBinding(final MyMixMoneyAcitivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing. The description names both the field and the
    // click method it serves.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'mTitleBack' and method 'onViewClicked'");
    target.mTitleBack = Utils.castView(view, R.id.title_back, "field 'mTitleBack'", ImageView.class);
    // The view is stored so unbind can remove its click listener.
    view2131689851 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, because onViewClicked picks its action by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mTitleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'mTitleRight'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", RelativeLayout.class);
    target.mTvMyMixmeoneyBalance = Utils.findRequiredViewAsType(source, R.id.tv_my_mixmeoney_balance, "field 'mTvMyMixmeoneyBalance'", TextView.class);
    target.mLvMyMixMoney = Utils.findRequiredViewAsType(source, R.id.lv_my_mix_money, "field 'mLvMyMixMoney'", ListView.class);
    // The record button is found and cast like the back view. Its listener also calls
    // onViewClicked with the clicked view.
    view = Utils.findRequiredView(source, R.id.btn_my_mix_money_record, "field 'mBtnMyMixMoneyRecord' and method 'onViewClicked'");
    target.mBtnMyMixMoneyRecord = Utils.castView(view, R.id.btn_my_mix_money_record, "field 'mBtnMyMixMoneyRecord'", TextView.class);
    // Kept for unbind, just like the back view.
    view2131689848 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMixMoneyAcitivity target = this.target;
    // Clearing target makes a second unbind fail with this exception instead of repeating the
    // teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBack = null;
    target.mTitleTv = null;
    target.mTitleRight = null;
    target.mTitle = null;
    target.mTvMyMixmeoneyBalance = null;
    target.mLvMyMixMoney = null;
    target.mBtnMyMixMoneyRecord = null;

    // Each stored view drops its listener, so neither view keeps the activity reachable after
    // unbind.
    view2131689851.setOnClickListener(null);
    view2131689851 = null;
    view2131689848.setOnClickListener(null);
    view2131689848 = null;
  }
}
