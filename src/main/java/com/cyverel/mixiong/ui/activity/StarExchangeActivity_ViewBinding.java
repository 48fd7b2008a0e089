/*
 * Connects StarExchangeActivity's fields to the views of its layout and sends clicks on the back
 * icon, the pay text and both address layouts to the activity's onViewClicked, which switches on
 * the view id. The constructor resolves every view once and keeps the four clickable ones in
 * fields. unbind clears the activity's fields and those four listeners, and may be called only
 * once.
 */
package com.cyverel.mixiong.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyverel.mixiong.R;

public class StarExchangeActivity_ViewBinding implements Unbinder {
  private StarExchangeActivity target;

  /**
   * Each of these four fields holds one clickable view so unbind can detach its listener after the
   * activity's fields are cleared.
   */
  private View view2131689851;

  private View view2131689959;

  private View view2131689964;

  private View view2131689957;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set.
   */
  @UiThread
  public StarExchangeActivity_ViewBinding(StarExchangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StarExchangeActivity_ViewBinding(final StarExchangeActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws at once with this description instead of leaving a null field to fail
    // later.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'mTitleBack' and method 'onViewClicked'");
    target.mTitleBack = Utils.castView(view, R.id.title_back, "field 'mTitleBack'", ImageView.class);
    view2131689851 = view;
    // DebouncingOnClickListener lets a click through, then ignores clicks on every debounced view
    // until a posted reset runs on the main thread, so a fast double tap on pay submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    // findRequiredViewAsType combines the lookup and a type check; a view of another class throws
    // an IllegalStateException naming the field.
    target.mIv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'mIv'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'mTvSpec'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
    target.mTvConsigneeName = Utils.findRequiredViewAsType(source, R.id.tv_consignee_name, "field 'mTvConsigneeName'", TextView.class);
    target.mTvConsigneeDefault = Utils.findRequiredViewAsType(source, R.id.tv_consignee_default, "field 'mTvConsigneeDefault'", TextView.class);
    target.mTvConsigneePhone = Utils.findRequiredViewAsType(source, R.id.tv_myprize_phone, "field 'mTvConsigneePhone'", TextView.class);
    target.mTvConsigneeAddress = Utils.findRequiredViewAsType(source, R.id.tv_myprize_address, "field 'mTvConsigneeAddress'", TextView.class);
    target.mBtnConsigneeEdit = Utils.findRequiredViewAsType(source, R.id.btn_myprize_edit, "field 'mBtnConsigneeEdit'", ImageView.class);
    target.mTvCopeWith = Utils.findRequiredViewAsType(source, R.id.tv_cope_with, "field 'mTvCopeWith'", TextView.class);
    // The pay text and both address layouts are bound like the back icon: looked up, cast, kept
    // for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'mTvPay' and method 'onViewClicked'");
    target.mTvPay = Utils.castView(view, R.id.tv_pay, "field 'mTvPay'", TextView.class);
    view2131689964 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both address layouts are clickable containers; the activity makes one visible and hides the
    // other depending on whether an address is known.
    view = Utils.findRequiredView(source, R.id.layout_address, "field 'mLayoutAddress' and method 'onViewClicked'");
    target.mLayoutAddress = Utils.castView(view, R.id.layout_address, "field 'mLayoutAddress'", RelativeLayout.class);
    view2131689959 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_add_address, "field 'mLayoutAddAddress' and method 'onViewClicked'");
    target.mLayoutAddAddress = Utils.castView(view, R.id.layout_add_address, "field 'mLayoutAddAddress'", RelativeLayout.class);
    view2131689957 = view;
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
    StarExchangeActivity target = this.target;
    // After the first call target is null, so a repeat call throws rather than writing into a
    // released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views of this layout.
    target.mTitleBack = null;
    target.mTitleTv = null;
    target.mIv = null;
    target.mTvName = null;
    target.mTvSpec = null;
    target.mTvCount = null;
    target.mTvTotal = null;
    target.mTvConsigneeName = null;
    target.mTvConsigneeDefault = null;
    target.mTvConsigneePhone = null;
    target.mTvConsigneeAddress = null;
    target.mBtnConsigneeEdit = null;
    target.mTvCopeWith = null;
    target.mTvPay = null;
    target.mLayoutAddress = null;
    target.mLayoutAddAddress = null;

    // Listeners are removed through the stored views because the matching activity fields were
    // already set to null above.
    view2131689851.setOnClickListener(null);
    view2131689851 = null;
    view2131689964.setOnClickListener(null);
    view2131689964 = null;
    view2131689959.setOnClickListener(null);
    view2131689959 = null;
    view2131689957.setOnClickListener(null);
    view2131689957 = null;
  }
}
