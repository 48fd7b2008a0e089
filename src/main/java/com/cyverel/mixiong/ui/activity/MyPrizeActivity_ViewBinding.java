/*
 * Binds the prize screen's title bar, action labels, tab strip, tab pages and pager into fields of
 * MyPrizeActivity, and routes clicks from the back icon and the right title text to
 * onViewClicked(View). Both listeners pass the clicked view, so the activity tells the two buttons
 * apart by view id. The tab strip and tab content are found by the framework ids android.R.id.tabs
 * and android.R.id.tabcontent, which is the layout a TabHost expects, while the rest use the app's
 * R ids. Each required lookup throws if the id is missing or the type does not match. unbind()
 * nulls every bound field and removes both listeners, and it may run only once.
 */
package com.cyverel.mixiong.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TabWidget;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyverel.mixiong.R;

public class MyPrizeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which uses it as the "still bound" flag.
   */
  private MyPrizeActivity target;

  /**
   * Both clickable views are kept as fields because unbind() must clear their listeners after the
   * activity's fields are already nulled.
   */
  private View titleBackView;

  private View titleRightView;

  @UiThread
  public MyPrizeActivity_ViewBinding(MyPrizeActivity target) {
    // Uses the decor view as the lookup root, which covers the whole content view set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPrizeActivity_ViewBinding(final MyPrizeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'mTitleBack' and method 'onViewClicked'");
    target.mTitleBack = Utils.castView(view, R.id.title_back, "field 'mTitleBack'", ImageView.class);
    titleBackView = view;
    // Same handler as the right title view; the view argument carries the id the activity switches
    // on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    // Reuses the local view variable; its previous value is already saved in titleBackView.
    view = Utils.findRequiredView(source, R.id.title_right, "field 'mTitleRight' and method 'onViewClicked'");
    target.mTitleRight = Utils.castView(view, R.id.title_right, "field 'mTitleRight'", TextView.class);
    titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The view with id share_iv is cast to TextView, so the layout element under that id must be a
    // TextView or a subclass of it.
    target.shareTv = Utils.findRequiredViewAsType(source, R.id.share_iv, "field 'shareTv'", TextView.class);
    target.giveOkTv = Utils.findRequiredViewAsType(source, R.id.give_ok_tv, "field 'giveOkTv'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", RelativeLayout.class);
    // Framework id, so the layout must declare this TabWidget with android:id="@android:id/tabs".
    target.mTabs = Utils.findRequiredViewAsType(source, android.R.id.tabs, "field 'mTabs'", TabWidget.class);
    target.mMyPrizeViewpager = Utils.findRequiredViewAsType(source, R.id.my_prize_viewpager, "field 'mMyPrizeViewpager'", ViewPager.class);
    target.mTab1 = Utils.findRequiredViewAsType(source, R.id.tab1, "field 'mTab1'", TextView.class);
    target.mTab2 = Utils.findRequiredViewAsType(source, R.id.tab2, "field 'mTab2'", TextView.class);
    target.mTab3 = Utils.findRequiredViewAsType(source, R.id.tab3, "field 'mTab3'", TextView.class);
    target.mTab4 = Utils.findRequiredViewAsType(source, R.id.tab4, "field 'mTab4'", TextView.class);
    target.mTab5 = Utils.findRequiredViewAsType(source, R.id.tab5, "field 'mTab5'", TextView.class);
    target.mTabcontent = Utils.findRequiredViewAsType(source, android.R.id.tabcontent, "field 'mTabcontent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPrizeActivity target = this.target;
    // Throwing here rather than returning makes a double unbind visible instead of silently
    // ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBack = null;
    target.mTitleTv = null;
    target.mTitleRight = null;
    target.shareTv = null;
    target.giveOkTv = null;
    target.mTitle = null;
    target.mTabs = null;
    target.mMyPrizeViewpager = null;
    target.mTab1 = null;
    target.mTab2 = null;
    target.mTab3 = null;
    target.mTab4 = null;
    target.mTab5 = null;
    target.mTabcontent = null;

    // Both listeners are cleared so neither view keeps the activity reachable after unbinding.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    titleRightView.setOnClickListener(null);
    titleRightView = null;
  }
}
