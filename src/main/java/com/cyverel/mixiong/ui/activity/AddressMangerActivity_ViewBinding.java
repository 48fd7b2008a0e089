/*
 * Binds AddressMangerActivity's views to its fields and routes clicks on the back icon and the
 * new-address button to onViewClicked. The constructor looks up each view under the given root,
 * the window's decor view by default. unbind clears the fields and listeners and may run only
 * once.
 */
package com.cyverel.mixiong.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cyverel.mixiong.R;

public class AddressMangerActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private AddressMangerActivity target;

  /**
   * Kept so unbind can detach the click listener from the back view.
   */
  private View viewTitleBack;

  private View viewBtnNewAddress;

  @UiThread
  public AddressMangerActivity_ViewBinding(AddressMangerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressMangerActivity_ViewBinding(final AddressMangerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'mTitleBack' and method 'onViewClicked'");
    target.mTitleBack = Utils.castView(view, R.id.title_back, "field 'mTitleBack'", ImageView.class);
    viewTitleBack = view;
    // The debouncing listener suppresses repeated clicks fired in quick succession before
    // forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mTitleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'mTitleRight'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", RelativeLayout.class);
    target.mLvAdressManager = Utils.findRequiredViewAsType(source, R.id.lv_adress_manager, "field 'mLvAdressManager'", SwipeMenuListView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_new_address, "field 'mBtnNewAddress' and method 'onViewClicked'");
    target.mBtnNewAddress = Utils.castView(view, R.id.btn_new_address, "field 'mBtnNewAddress'", Button.class);
    viewBtnNewAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.noDataTv = Utils.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressMangerActivity target = this.target;
    // A second call throws because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBack = null;
    target.mTitleTv = null;
    target.mTitleRight = null;
    target.mTitle = null;
    target.mLvAdressManager = null;
    target.mRefreshLayout = null;
    target.mBtnNewAddress = null;
    target.noDataTv = null;

    // Listeners are removed so the views no longer hold references back into the activity.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewBtnNewAddress.setOnClickListener(null);
    viewBtnNewAddress = null;
  }
}
