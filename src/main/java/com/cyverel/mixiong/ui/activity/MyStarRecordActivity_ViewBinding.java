/*
 * Binds MyStarRecordActivity's layout views into its fields by id and routes taps on the back
 * arrow to onViewClicked. unbind clears those fields and removes the listener. It is built once
 * against a root view and can be unbound only once.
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

public class MyStarRecordActivity_ViewBinding implements Unbinder {
  private MyStarRecordActivity target;

  /**
   * The back-arrow view is kept here so unbind can detach its listener after the activity's fields
   * are cleared.
   */
  private View mTitleBackView;

  @UiThread
  public MyStarRecordActivity_ViewBinding(MyStarRecordActivity target) {
    // With no root given, lookups start from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyStarRecordActivity_ViewBinding(final MyStarRecordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no such id. The description text names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'mTitleBack' and method 'onViewClicked'");
    target.mTitleBack = Utils.castView(view, R.id.title_back, "field 'mTitleBack'", ImageView.class);
    mTitleBackView = view;
    // The debouncing listener drops a second tap that follows too soon after the first, so
    // onViewClicked, and with it finish, runs once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mTitleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'mTitleRight'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", RelativeLayout.class);
    target.mLvMyStartRecord = Utils.findRequiredViewAsType(source, R.id.lv_my_start_record, "field 'mLvMyStartRecord'", ListView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.lv_my_start_refreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.noDataTv = Utils.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyStarRecordActivity target = this.target;
    // A second unbind is rejected, because target was cleared to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBack = null;
    target.mTitleTv = null;
    target.mTitleRight = null;
    target.mTitle = null;
    target.mLvMyStartRecord = null;
    target.mSmartRefreshLayout = null;
    target.noDataTv = null;

    // Removing the listener stops a tap after unbind from reaching the activity.
    mTitleBackView.setOnClickListener(null);
    mTitleBackView = null;
  }
}
