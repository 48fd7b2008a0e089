/*
 * Connects a FragmentsComposeActivity's view fields to views found in its layout and wires a
 * debounced click on the back button. unbind() undoes all of it. The one-argument constructor
 * searches the window's decor view, and the two-argument constructor does the lookups, so every id
 * it asks for must be present in source or the Utils lookup throws. Each binding can be unbound
 * once, because target is cleared on the first call.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cyverel.mixiong.R;

public class FragmentsComposeActivity_ViewBinding implements Unbinder {
  private FragmentsComposeActivity target;

  /**
   * Keeps the back-button view so unbind can detach its listener even after the activity's field
   * has been nulled.
   */
  private View viewe54;

  @UiThread
  public FragmentsComposeActivity_ViewBinding(FragmentsComposeActivity target) {
    // The decor view is the root of the whole window, so ids are searched across the full activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FragmentsComposeActivity_ViewBinding(final FragmentsComposeActivity target,
          View source) {
    this.target = target;

    View view = Utils.findRequiredView(source, R.id.title_back, "field 'mTitleBack' and method 'onViewClicked'");
    target.mTitleBack = Utils.castView(view, R.id.title_back, "field 'mTitleBack'", ImageView.class);
    viewe54 = view;
    // The debouncing listener drops clicks that arrive in quick succession, so onViewClicked runs
    // once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mTitleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'mTitleRight'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", RelativeLayout.class);
    target.mListview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListview'", ListView.class);
    target.mSmartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'mSmartrefreshlayout'", SmartRefreshLayout.class);
    target.mFragments_notings = Utils.findRequiredViewAsType(source, R.id.fragments_nothing, "field 'mFragments_notings'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentsComposeActivity target = this.target;
    // Clearing target before the field resets makes a second unbind call fail fast here instead of
    // nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBack = null;
    target.mTitleTv = null;
    target.mTitleRight = null;
    target.mTitle = null;
    target.mListview = null;
    target.mSmartrefreshlayout = null;
    target.mFragments_notings = null;

    // Detaching the listener drops the anonymous listener's reference to the activity held through
    // the captured target.
    viewe54.setOnClickListener(null);
    viewe54 = null;
  }
}
