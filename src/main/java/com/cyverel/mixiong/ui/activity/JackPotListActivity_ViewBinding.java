/*
 * Finds the jackpot list screen's grid, back button and title in a root view and stores them in
 * the activity's fields. It wires the back button to the activity's no-argument `onViewClicked`.
 * `unbind` nulls those fields, detaches the listener and throws if called twice.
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

import com.cyverel.mixiong.R;

public class JackPotListActivity_ViewBinding implements Unbinder {
  private JackPotListActivity target;

  /**
   * Kept so `unbind` can detach the listener, which captures the activity.
   */
  private View titleBackView;

  @UiThread
  public JackPotListActivity_ViewBinding(JackPotListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JackPotListActivity_ViewBinding(final JackPotListActivity target, View source) {
    this.target = target;

    View view;
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "field 'mTitleBack' and method 'onViewClicked'");
    target.mTitleBack = Utils.castView(view, R.id.title_back, "field 'mTitleBack'", ImageView.class);
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the activity's handler takes no argument and serves
        // only the back button.
        target.onViewClicked();
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JackPotListActivity target = this.target;
    // A null target means `unbind` already ran. The field is cleared before anything else so a
    // repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.mTitleBack = null;
    target.mTitleTv = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
