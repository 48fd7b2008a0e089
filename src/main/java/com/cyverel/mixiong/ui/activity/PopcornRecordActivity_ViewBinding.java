/*
 * Finds the record screen's title back button, title text, SmartRefreshLayout and RecyclerView
 * under a root view and stores them in the PopcornRecordActivity's fields. It also wires the back
 * button to onViewClicked. unbind reverses this and may be called only once.
 */
package com.cyverel.mixiong.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cyverel.mixiong.R;

public class PopcornRecordActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; clearing it is what makes a second unbind throw.
   */
  private PopcornRecordActivity target;

  /**
   * The back button, kept so unbind can detach its click listener.
   */
  private View view7f0900f0;

  @UiThread
  public PopcornRecordActivity_ViewBinding(PopcornRecordActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PopcornRecordActivity_ViewBinding(final PopcornRecordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'mTitleBack' and method 'onViewClicked'");
    target.mTitleBack = Utils.castView(view, R.id.title_back, "field 'mTitleBack'", ImageView.class);
    view7f0900f0 = view;
    // DebouncingOnClickListener collapses rapid repeated taps into a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopcornRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBack = null;
    target.mTitleTv = null;
    target.mSmartRefreshLayout = null;
    target.mRv = null;

    // Dropping the listener releases the anonymous class's reference to target.
    view7f0900f0.setOnClickListener(null);
    view7f0900f0 = null;
  }
}
