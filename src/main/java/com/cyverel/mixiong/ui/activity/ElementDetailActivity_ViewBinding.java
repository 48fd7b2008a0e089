/*
 * Looks up the title and the rank RecyclerView by id and routes title_back to onViewClicked.
 * mTvElementInfo is left alone, because the activity creates it in code. unbind nulls both fields,
 * detaches the listener and throws if it runs twice.
 */
package com.cyverel.mixiong.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyverel.mixiong.R;

/**
 * Binds activity_element_info for ElementDetailActivity and, through ButterKnife's superclass
 * lookup, for ElementExploitActivity.
 */
public class ElementDetailActivity_ViewBinding implements Unbinder {
  private ElementDetailActivity target;

  private View mTitleBackView;

  @UiThread
  public ElementDetailActivity_ViewBinding(ElementDetailActivity target) {
    // The decor view is the lookup root, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ElementDetailActivity_ViewBinding(final ElementDetailActivity target, View source) {
    this.target = target;
    mTitleBackView = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    // title_back is the only clickable view, so it gets its own debouncing listener rather than a
    // shared one.
    mTitleBackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mRvElementRank = Utils.findRequiredViewAsType(source, R.id.rv_element_rank, "field 'mRvElementRank'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ElementDetailActivity target = this.target;
    // A cleared target means an earlier unbind, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mRvElementRank = null;

    // Detaching the listener drops the reference to the activity that the anonymous listener
    // holds.
    mTitleBackView.setOnClickListener(null);
    mTitleBackView = null;
  }
}
