/*
 * Binds MyPrizeSureActivity's fields to views found under a root view. Clicks on the back icon,
 * address card, add-address row and next button all go to target.onViewClicked, and unbind clears
 * the fields and those click listeners.
 */
package com.cyverel.mixiong.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyverel.mixiong.R;

/**
 * Holds the activity and the four clickable views between binding and unbind.
 */
public class MyPrizeSureActivity_ViewBinding implements Unbinder {
  private MyPrizeSureActivity target;

  /**
   * These four fields keep the clickable views only so that unbind can remove their listeners.
   */
  private View view2131689851;

  private View view2131689879;

  private View view2131689884;

  private View view2131689886;

  /**
   * Uses the activity's decor view as the root, so the content view must already be set when this
   * is called.
   */
  @UiThread
  public MyPrizeSureActivity_ViewBinding(MyPrizeSureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPrizeSureActivity_ViewBinding(final MyPrizeSureActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at bind time if the id is absent from the layout, and its description
    // string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'mTitleBack' and method 'onViewClicked'");
    target.mTitleBack = Utils.castView(view, R.id.title_back, "field 'mTitleBack'", ImageView.class);
    view2131689851 = view;
    // A ButterKnife DebouncingOnClickListener ignores further clicks until the main thread
    // re-enables clicking, so a fast double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType looks up and casts in one call, so a layout view of the wrong type
    // fails here rather than at first use.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mMyPrizeImg = Utils.findRequiredViewAsType(source, R.id.my_prize_img, "field 'mMyPrizeImg'", ImageView.class);
    target.mMyPrizeProductName = Utils.findRequiredViewAsType(source, R.id.my_prize_product_name, "field 'mMyPrizeProductName'", TextView.class);
    target.mMyPrizeSpcName = Utils.findRequiredViewAsType(source, R.id.my_prize_spc_name, "field 'mMyPrizeSpcName'", TextView.class);
    target.mTvConsigneePhone = Utils.findRequiredViewAsType(source, R.id.tv_myprize_phone, "field 'mTvConsigneePhone'", TextView.class);
    target.mTvConsigneeAddress = Utils.findRequiredViewAsType(source, R.id.tv_myprize_address, "field 'mTvConsigneeAddress'", TextView.class);
    target.mBtnConsigneeEdit = Utils.findRequiredViewAsType(source, R.id.btn_myprize_edit, "field 'mBtnConsigneeEdit'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.address_item, "field 'mAddressItem' and method 'onViewClicked'");
    target.mAddressItem = Utils.castView(view, R.id.address_item, "field 'mAddressItem'", RelativeLayout.class);
    view2131689879 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_new, "field 'mAddressNew' and method 'onViewClicked'");
    target.mAddressNew = Utils.castView(view, R.id.address_new, "field 'mAddressNew'", LinearLayout.class);
    view2131689884 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure_btn_next, "field 'mSureBtnNext' and method 'onViewClicked'");
    target.mSureBtnNext = Utils.castView(view, R.id.sure_btn_next, "field 'mSureBtnNext'", Button.class);
    view2131689886 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two receiver views are bound last but are used only by setAddress, which runs after
    // binding.
    target.mItem_recever_default = Utils.findRequiredViewAsType(source, R.id.item_recever_default, "field 'mItem_recever_default'", TextView.class);
    target.mItem_recever_name = Utils.findRequiredViewAsType(source, R.id.item_recever_name, "field 'mItem_recever_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPrizeSureActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds views after unbinding.
    target.mTitleBack = null;
    target.mTitleTv = null;
    target.mMyPrizeImg = null;
    target.mMyPrizeProductName = null;
    target.mMyPrizeSpcName = null;
    target.mTvConsigneePhone = null;
    target.mTvConsigneeAddress = null;
    target.mBtnConsigneeEdit = null;
    target.mAddressItem = null;
    target.mAddressNew = null;
    target.mSureBtnNext = null;
    target.mItem_recever_default = null;
    target.mItem_recever_name = null;

    // Each anonymous listener captures target, so removing the listeners drops the views'
    // references to the activity.
    view2131689851.setOnClickListener(null);
    view2131689851 = null;
    view2131689879.setOnClickListener(null);
    view2131689879 = null;
    view2131689884.setOnClickListener(null);
    view2131689884 = null;
    view2131689886.setOnClickListener(null);
    view2131689886 = null;
  }
}
