/*
 * Finds the goods-detail screen's views in a root view and stores them in the activity's fields,
 * wiring the back button and the grab button to the activity's click handler. The single-argument
 * constructor uses the window's decor view as the root, so the layout must already be set when it
 * runs. `unbind` reverses the work: it nulls every field and detaches both click listeners. It
 * works once per binding, and a second call throws because the target reference is already gone.
 */
package com.cyverel.mixiong.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyverel.mixiong.R;
import com.cyverel.mixiong.view.FScrollView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until `unbind` clears it, and a null value here is what marks the bindings
   * as already cleared.
   */
  private GoodsDetailActivity target;

  /**
   * Kept only so `unbind` can remove the back button's click listener, which captures the
   * activity.
   */
  private View titleBackView;

  /**
   * Kept only so `unbind` can remove the grab button's click listener.
   */
  private View tvGrabView;

  @UiThread
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    // The decor view contains the whole window, so every id below is searched in the full inflated
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description text is what ButterKnife puts in the exception it throws when the id is not
    // found, so a missing view fails here with the field named.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'mTitleBack' and method 'onViewClicked'");
    target.mTitleBack = Utils.castView(view, R.id.title_back, "field 'mTitleBack'", ImageView.class);
    titleBackView = view;
    // The debouncing listener drops rapid repeat taps, and `doClick` passes the view through so
    // one `onViewClicked(View)` can tell the back and grab buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // `findRequiredViewAsType` does the lookup and the cast in one step, and it throws if the view
    // is absent or of another type.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mIvGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'mIvGoods'", ImageView.class);
    target.mTvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'mTvGoodsTitle'", TextView.class);
    target.mTvEachMbNum = Utils.findRequiredViewAsType(source, R.id.tv_each_mb_num, "field 'mTvEachMbNum'", TextView.class);
    target.mTvEachMb = Utils.findRequiredViewAsType(source, R.id.tv_each_mb, "field 'mTvEachMb'", TextView.class);
    target.mTvExchangeStar = Utils.findRequiredViewAsType(source, R.id.tv_exchange_star, "field 'mTvExchangeStar'", TextView.class);
    target.mLayoutEachMbNum = Utils.findRequiredViewAsType(source, R.id.layout_each_mb_num, "field 'mLayoutEachMbNum'", LinearLayout.class);
    target.mLayoutChangeStar = Utils.findRequiredViewAsType(source, R.id.layout_change_star, "field 'mLayoutChangeStar'", LinearLayout.class);
    target.mTvUserMbNum = Utils.findRequiredViewAsType(source, R.id.tv_user_mb_num, "field 'mTvUserMbNum'", TextView.class);
    target.mTvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'mTvSpec'", TextView.class);
    target.mRvSpec = Utils.findRequiredViewAsType(source, R.id.rv_spec, "field 'mRvSpec'", RecyclerView.class);
    target.mWv = Utils.findRequiredViewAsType(source, R.id.wv, "field 'mWv'", WebView.class);
    // Handled like the back button: it is looked up as a plain View first so the same instance can
    // be both cast into a field and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_grab, "field 'mTvGrab' and method 'onViewClicked'");
    target.mTvGrab = Utils.castView(view, R.id.tv_grab, "field 'mTvGrab'", TextView.class);
    tvGrabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'mFlowLayout'", TagFlowLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'mScrollView'", FScrollView.class);
    target.mLayoutSpec = Utils.findRequiredViewAsType(source, R.id.layout_spec, "field 'mLayoutSpec'", ViewGroup.class);
    target.mLayoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'mLayoutTop'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local first lets the field be cleared at once, so any reentrant or later call
    // hits the guard below.
    GoodsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBack = null;
    target.mTitleTv = null;
    target.mIvGoods = null;
    target.mTvGoodsTitle = null;
    target.mTvEachMbNum = null;
    target.mTvEachMb = null;
    target.mTvExchangeStar = null;
    target.mLayoutEachMbNum = null;
    target.mLayoutChangeStar = null;
    target.mTvUserMbNum = null;
    target.mTvSpec = null;
    target.mRvSpec = null;
    target.mWv = null;
    target.mTvGrab = null;
    target.mFlowLayout = null;
    target.mScrollView = null;
    target.mLayoutSpec = null;
    target.mLayoutTop = null;

    // Removing the listeners drops the anonymous classes' reference to the activity held by the
    // still-living views.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    tvGrabView.setOnClickListener(null);
    tvGrabView = null;
  }
}
