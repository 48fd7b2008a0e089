/*
 * Connects the annotated view fields of MyCashRecordActivity to views found under a root view. It
 * routes clicks on title_back to onViewClicked. unbind undoes both, once only.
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

public class MyCashRecordActivity_ViewBinding implements Unbinder {
  private MyCashRecordActivity target;

  private View view2131689851;

  @UiThread
  public MyCashRecordActivity_ViewBinding(MyCashRecordActivity target) {
    // With no root given, the activity window's decor view is used, so every id is looked up in
    // the whole screen.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCashRecordActivity_ViewBinding(final MyCashRecordActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing, and the text names the field and method in
    // the error.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'mTitleBack' and method 'onViewClicked'");
    target.mTitleBack = Utils.castView(view, R.id.title_back, "field 'mTitleBack'", ImageView.class);
    // The back view is kept so unbind can detach its click listener later.
    view2131689851 = view;
    // The debouncing listener ignores repeat taps in quick succession, so one burst of taps calls
    // finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mTitleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'mTitleRight'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", RelativeLayout.class);
    target.mLvMyCashRecord = Utils.findRequiredViewAsType(source, R.id.lv_my_cash_record, "field 'mLvMyCashRecord'", ListView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.lv_my_cash_refreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.noDataTv = Utils.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCashRecordActivity target = this.target;
    // A second unbind throws, because target was cleared to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBack = null;
    target.mTitleTv = null;
    target.mTitleRight = null;
    target.mTitle = null;
    target.mLvMyCashRecord = null;
    target.mSmartRefreshLayout = null;
    target.noDataTv = null;

    // Removing the listener stops the view from keeping a reference to the activity through the
    // anonymous listener.
    view2131689851.setOnClickListener(null);
    view2131689851 = null;
  }
}
