/*
 * Connects MyPrizeSpecificationSelectionActivity to its layout by storing each required view in
 * the matching field and routing clicks from the back icon and the next button to
 * onViewClicked(View). Both clicks reach the same method, which switches on the view id to choose
 * between closing the screen and acting on the selected spec. Each lookup throws if the id is
 * missing or the view has the wrong type, so the layout must contain every view listed here,
 * including the TagFlowLayout. unbind() may be called once: it nulls every field, removes both
 * listeners and marks the binding cleared.
 */
package com.cyverel.mixiong.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyverel.mixiong.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class MyPrizeSpecificationSelectionActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); a null value makes any later unbind() throw.
   */
  private MyPrizeSpecificationSelectionActivity target;

  /**
   * The two clickable views are kept so their listeners can be removed in unbind().
   */
  private View titleBackView;

  private View selectionBtnNextView;

  @UiThread
  public MyPrizeSpecificationSelectionActivity_ViewBinding(
      MyPrizeSpecificationSelectionActivity target) {
    // The decor view is the search root, so setContentView must have run before this binding is
    // created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPrizeSpecificationSelectionActivity_ViewBinding(
      final MyPrizeSpecificationSelectionActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'mTitleBack' and method 'onViewClicked'");
    target.mTitleBack = Utils.castView(view, R.id.title_back, "field 'mTitleBack'", ImageView.class);
    titleBackView = view;
    // Passes the clicked view so onViewClicked can switch on R.id.title_back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mTitleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'mTitleRight'", TextView.class);
    target.mSelectionImg = Utils.findRequiredViewAsType(source, R.id.selection_img, "field 'mSelectionImg'", ImageView.class);
    target.mSelectionPrizeInfo = Utils.findRequiredViewAsType(source, R.id.selection_prize_info, "field 'mSelectionPrizeInfo'", LinearLayout.class);
    target.mSelectionSpecification = Utils.findRequiredViewAsType(source, R.id.selection_specification, "field 'mSelectionSpecification'", TextView.class);
    target.mSelectionFlowlayout = Utils.findRequiredViewAsType(source, R.id.selection_flowlayout, "field 'mSelectionFlowlayout'", TagFlowLayout.class);
    // The next button is found as a plain view first so the same object can take both the field
    // cast and the listener.
    view = Utils.findRequiredView(source, R.id.selection_btn_next, "field 'mSelectionBtnNext' and method 'onViewClicked'");
    target.mSelectionBtnNext = Utils.castView(view, R.id.selection_btn_next, "field 'mSelectionBtnNext'", Button.class);
    selectionBtnNextView = view;
    // Debouncing drops repeat taps until the main thread re-enables clicks, so a double tap cannot
    // open MyPrizeSureActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSelectionName = Utils.findRequiredViewAsType(source, R.id.selection_name, "field 'mSelectionName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPrizeSpecificationSelectionActivity target = this.target;
    // The check runs before anything is cleared, so a repeated call fails without touching the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBack = null;
    target.mTitleTv = null;
    target.mTitleRight = null;
    target.mSelectionImg = null;
    target.mSelectionPrizeInfo = null;
    target.mSelectionSpecification = null;
    target.mSelectionFlowlayout = null;
    target.mSelectionBtnNext = null;
    target.mSelectionName = null;

    // Listeners are removed last, after the fields are nulled, which works because the views are
    // still held by this object's own fields.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    selectionBtnNextView.setOnClickListener(null);
    selectionBtnNextView = null;
  }
}
