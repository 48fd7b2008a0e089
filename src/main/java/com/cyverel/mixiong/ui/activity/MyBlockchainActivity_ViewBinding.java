/*
 * Wires the views of a MyBlockchainActivity to its fields and clicks, then undoes that wiring. The
 * constructor looks up each required view by resource id under a root view, casts it to the
 * field's declared type and stores it on the target. Five clickable views also get a
 * DebouncingOnClickListener that forwards to target.onViewClicked(View), and they are kept in
 * private fields so unbind can reach them later. unbind may run only once after construction: it
 * nulls every bound field on the target, detaches the five listeners and drops its own references.
 */
package com.cyverel.mixiong.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyverel.mixiong.R;
import com.cyverel.mixiong.view.ElasticBallView;
import com.cyverel.mixiong.view.NumberRunningTextView;
import com.cyverel.mixiong.view.SlidingTabLayout;

import ru.noties.scrollable.ScrollableLayout;

public class MyBlockchainActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private MyBlockchainActivity target;

  /**
   * Held only so unbind can clear the click listener attached to it; the same holds for the four
   * View fields below.
   */
  private View view2131689851;

  private View view2131689830;

  private View view2131689831;

  private View view2131689835;

  private View view2131689836;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set, or the required lookups throw.
   */
  @UiThread
  public MyBlockchainActivity_ViewBinding(MyBlockchainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBlockchainActivity_ViewBinding(final MyBlockchainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if title_back is absent from the layout; the string only names the
    // field and method in that error message.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'mTitleBack' and method 'onViewClicked'");
    target.mTitleBack = Utils.castView(view, R.id.title_back, "field 'mTitleBack'", ImageView.class);
    view2131689851 = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a fast double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners pass the clicked view, so onViewClicked must tell them apart by its
        // id.
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType finds and casts in one step; a view of another class at this id makes
    // it throw instead of storing a wrong object.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mTitleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'mTitleRight'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", RelativeLayout.class);
    target.mTvBlockchainCount = Utils.findRequiredViewAsType(source, R.id.tv_blockchain_count, "field 'mTvBlockchainCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_blockchain_hisctory_record, "field 'mBtnBlockchainHisctoryRecord' and method 'onViewClicked'");
    target.mBtnBlockchainHisctoryRecord = Utils.castView(view, R.id.btn_blockchain_hisctory_record, "field 'mBtnBlockchainHisctoryRecord'", TextView.class);
    view2131689830 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_blockchain_file, "field 'mBtnBlockchainFile' and method 'onViewClicked'");
    target.mBtnBlockchainFile = Utils.castView(view, R.id.btn_blockchain_file, "field 'mBtnBlockchainFile'", RelativeLayout.class);
    view2131689831 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Typed as NumberRunningTextView, so the layout must use that class at
    // tv_blockchain_my_element or the cast fails.
    target.mTvBlockchainMyElement = Utils.findRequiredViewAsType(source, R.id.tv_blockchain_my_element, "field 'mTvBlockchainMyElement'", NumberRunningTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_blockchain_create, "field 'mTvBlockchainCreate' and method 'onViewClicked'");
    target.mTvBlockchainCreate = Utils.castView(view, R.id.tv_blockchain_create, "field 'mTvBlockchainCreate'", RelativeLayout.class);
    view2131689835 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_blockchain_profit, "field 'mBtnBlockchainProfit' and method 'onViewClicked'");
    target.mBtnBlockchainProfit = Utils.castView(view, R.id.btn_blockchain_profit, "field 'mBtnBlockchainProfit'", RelativeLayout.class);
    view2131689836 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvBlockchainProfit = Utils.findRequiredViewAsType(source, R.id.tv_blockchain_profit, "field 'mTvBlockchainProfit'", TextView.class);
    target.mIvBgMyElement = Utils.findRequiredViewAsType(source, R.id.bg_my_element, "field 'mIvBgMyElement'", ImageView.class);
    // The tabs, pager and scrollable container are only bound here; any linking between them is
    // left to the activity.
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mScrollableLayout = Utils.findRequiredViewAsType(source, R.id.scrollable_layout, "field 'mScrollableLayout'", ScrollableLayout.class);
    target.mElasticBallView = Utils.findRequiredViewAsType(source, R.id.ebv, "field 'mElasticBallView'", ElasticBallView.class);
  }

  /**
   * A second call throws IllegalStateException because target is already null by then.
   */
  @CallSuper
  @Override
  public void unbind() {
    MyBlockchainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any activity code that still reads these fields gets null, so unbind belongs at
    // teardown.
    target.mTitleBack = null;
    target.mTitleTv = null;
    target.mTitleRight = null;
    target.mTitle = null;
    target.mTvBlockchainCount = null;
    target.mBtnBlockchainHisctoryRecord = null;
    target.mBtnBlockchainFile = null;
    target.mTvBlockchainMyElement = null;
    target.mTvBlockchainCreate = null;
    target.mBtnBlockchainProfit = null;
    target.mTvBlockchainProfit = null;
    target.mIvBgMyElement = null;
    target.mTabs = null;
    target.mViewPager = null;
    target.mScrollableLayout = null;
    target.mElasticBallView = null;

    // Setting the listener to null detaches the anonymous listener, which holds a reference to the
    // target activity.
    view2131689851.setOnClickListener(null);
    view2131689851 = null;
    view2131689830.setOnClickListener(null);
    view2131689830 = null;
    view2131689831.setOnClickListener(null);
    view2131689831 = null;
    view2131689835.setOnClickListener(null);
    view2131689835 = null;
    view2131689836.setOnClickListener(null);
    view2131689836 = null;
  }
}
