/*
 * Looks up the record screen's views from a root view, stores each one in a field of
 * MyMixMoneyRecordActivity, and makes the back icon call the activity's no-argument
 * onViewClicked(). Each lookup uses Butter Knife's Utils, which throws IllegalStateException if
 * the id is absent or the view has a different type, so every view bound here must exist in the
 * layout. unbind() undoes the binding once: it nulls the activity's fields and detaches the click
 * listener, and a second call throws.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cyverel.mixiong.R;

public class MyMixMoneyRecordActivity_ViewBinding implements Unbinder {
  /**
   * Set when the binding is created and cleared by unbind(); null here means the bindings are
   * already released.
   */
  private MyMixMoneyRecordActivity target;

  /**
   * Kept only so unbind() can remove the click listener it attached.
   */
  private View titleBackView;

  @UiThread
  public MyMixMoneyRecordActivity_ViewBinding(MyMixMoneyRecordActivity target) {
    // With no root given, the search starts at the window's decor view, so the activity's content
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMixMoneyRecordActivity_ViewBinding(final MyMixMoneyRecordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'mTitleBack' and method 'onViewClicked'");
    target.mTitleBack = Utils.castView(view, R.id.title_back, "field 'mTitleBack'", ImageView.class);
    titleBackView = view;
    // The debouncing listener drops further clicks until the main thread re-enables it, so a quick
    // double tap runs onViewClicked() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mTitleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'mTitleRight'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", RelativeLayout.class);
    target.mLvMyMixMoneyRecord = Utils.findRequiredViewAsType(source, R.id.lv_my_mix_money_record, "field 'mLvMyMixMoneyRecord'", ListView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.lv_my_mix_money_refreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.noDataTv = Utils.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMixMoneyRecordActivity target = this.target;
    // The guard makes unbind() single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBack = null;
    target.mTitleTv = null;
    target.mTitleRight = null;
    target.mTitle = null;
    target.mLvMyMixMoneyRecord = null;
    target.mSmartRefreshLayout = null;
    target.noDataTv = null;

    // Detaching the listener drops the anonymous class's reference to the activity, which the view
    // would otherwise keep.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
