/*
 * Binds MyStarAcitivity's fields to views found under a root view. Clicks on the back icon and the
 * record button go to target.onViewClicked, and unbind clears the fields and both listeners.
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

/**
 * Holds the activity and the two clickable views until unbind.
 */
public class MyStarAcitivity_ViewBinding implements Unbinder {
  private MyStarAcitivity target;

  /**
   * Kept only so that unbind can remove this view's click listener, like the field below.
   */
  private View view2131689851;

  private View view2131689864;

  /**
   * Uses the activity's decor view as the root, so the content view must be set before this runs.
   */
  @UiThread
  public MyStarAcitivity_ViewBinding(MyStarAcitivity acitivity) {
    this(acitivity, acitivity.getWindow().getDecorView());
  }

  @UiThread
  public MyStarAcitivity_ViewBinding(final MyStarAcitivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at bind time if the id is missing from the layout, and the
    // description string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'mTitleBack' and method 'onViewClicked'");
    target.mTitleBack = Utils.castView(view, R.id.title_back, "field 'mTitleBack'", ImageView.class);
    view2131689851 = view;
    // The debouncing listener ignores repeat clicks until the main thread re-enables clicking, so
    // one tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType looks up and casts together, so a view of the wrong type fails during
    // binding.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mTitleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'mTitleRight'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", RelativeLayout.class);
    target.mTvMyStarBalance = Utils.findRequiredViewAsType(source, R.id.tv_my_star_balance, "field 'mTvMyStarBalance'", TextView.class);
    target.mLvMyStar = Utils.findRequiredViewAsType(source, R.id.lv_my_star, "field 'mLvMyStar'", ListView.class);
    view = Utils.findRequiredView(source, R.id.btn_my_start_record, "field 'mBtnMyStartRecord' and method 'onViewClicked'");
    target.mBtnMyStartRecord = Utils.castView(view, R.id.btn_my_start_record, "field 'mBtnMyStartRecord'", TextView.class);
    view2131689864 = view;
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
    MyStarAcitivity target = this.target;
    // Calling unbind a second time throws, because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds its views.
    target.mTitleBack = null;
    target.mTitleTv = null;
    target.mTitleRight = null;
    target.mTitle = null;
    target.mTvMyStarBalance = null;
    target.mLvMyStar = null;
    target.mBtnMyStartRecord = null;

    // The listeners capture target, so removing them releases the views' references to the
    // activity.
    view2131689851.setOnClickListener(null);
    view2131689851 = null;
    view2131689864.setOnClickListener(null);
    view2131689864 = null;
  }
}
