/*
 * Connects MatchRecordActivity's annotated fields to views found under a root view, and routes the
 * back button's clicks to onViewClicked through a debouncing listener. The constructor fills every
 * field at once; unbind clears them and the listener and may be called only once.
 */
package com.cyverel.mixiong.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyverel.mixiong.R;

public class MatchRecordActivity_ViewBinding implements Unbinder {
  private MatchRecordActivity target;

  private View viewTitleBack;

  @UiThread
  public MatchRecordActivity_ViewBinding(MatchRecordActivity target) {
    // Uses the window's decor view as the root, so each id is looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MatchRecordActivity_ViewBinding(final MatchRecordActivity target, View source) {
    this.target = target;

    View view;
    // The description strings go into the error raised when a required view is missing or has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'mTitleBack' and method 'onViewClicked'");
    target.mTitleBack = Utils.castView(view, R.id.title_back, "field 'mTitleBack'", ImageView.class);
    // Kept so unbind can detach the click listener later.
    viewTitleBack = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mTitleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'mTitleRight'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", RelativeLayout.class);
    target.mTabs = Utils.findRequiredViewAsType(source, android.R.id.tabs, "field 'mTabs'", TabWidget.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.mTab1 = Utils.findRequiredViewAsType(source, R.id.tab1, "field 'mTab1'", TextView.class);
    target.mTab2 = Utils.findRequiredViewAsType(source, R.id.tab2, "field 'mTab2'", TextView.class);
    target.mTabcontent = Utils.findRequiredViewAsType(source, android.R.id.tabcontent, "field 'mTabcontent'", FrameLayout.class);
    target.mTabhost = Utils.findRequiredViewAsType(source, android.R.id.tabhost, "field 'mTabhost'", TabHost.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchRecordActivity target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBack = null;
    target.mTitleTv = null;
    target.mTitleRight = null;
    target.mTitle = null;
    target.mTabs = null;
    target.mViewpager = null;
    target.mTab1 = null;
    target.mTab2 = null;
    target.mTabcontent = null;
    target.mTabhost = null;

    // Detaching the listener drops its hold on the activity, which it reaches through the final
    // target parameter.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
  }
}
