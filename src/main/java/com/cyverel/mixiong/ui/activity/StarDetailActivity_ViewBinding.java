/*
 * Connects StarDetailActivity's view fields to the views in its layout and sends clicks on the
 * back icon and the exchange button to the activity's onViewClicked. The constructor looks up
 * every view once and keeps the two clickable ones in fields so unbind can later detach their
 * listeners. unbind may run only once per binding, and afterwards the activity's bound fields are
 * null.
 */
package com.cyverel.mixiong.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyverel.mixiong.R;
import com.cyverel.mixiong.view.NumberPickerView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class StarDetailActivity_ViewBinding implements Unbinder {
  private StarDetailActivity target;

  /**
   * Holds the back icon only so unbind can remove its click listener; view2131689947 does the same
   * for the exchange button.
   */
  private View view2131689851;

  private View view2131689947;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  @UiThread
  public StarDetailActivity_ViewBinding(StarDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StarDetailActivity_ViewBinding(final StarDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws at once if the id is absent under source; the description string
    // only feeds that error message.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'mTitleBack' and method 'onViewClicked'");
    target.mTitleBack = Utils.castView(view, R.id.title_back, "field 'mTitleBack'", ImageView.class);
    view2131689851 = view;
    // The debouncing listener lets a click through, then ignores clicks on every debounced view
    // until a posted reset runs on the main thread, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and a type check together; a view of another class
    // throws an IllegalStateException that names the field.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mIv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'mIv'", ImageView.class);
    target.mTvExchangeStar = Utils.findRequiredViewAsType(source, R.id.tv_exchange_star, "field 'mTvExchangeStar'", TextView.class);
    target.mTvStarTitle = Utils.findRequiredViewAsType(source, R.id.tv_star_title, "field 'mTvStarTitle'", TextView.class);
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'mFlowLayout'", TagFlowLayout.class);
    target.mViewNumpicker = Utils.findRequiredViewAsType(source, R.id.view_numpicker, "field 'mViewNumpicker'", NumberPickerView.class);
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebview'", WebView.class);
    view = Utils.findRequiredView(source, R.id.tv_exchange, "field 'mTvExchange' and method 'onViewClicked'");
    target.mTvExchange = Utils.castView(view, R.id.tv_exchange, "field 'mTvExchange'", TextView.class);
    view2131689947 = view;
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
    StarDetailActivity target = this.target;
    // After the first call target is null, so a second call throws here instead of writing into a
    // released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBack = null;
    target.mTitleTv = null;
    target.mIv = null;
    target.mTvExchangeStar = null;
    target.mTvStarTitle = null;
    target.mFlowLayout = null;
    target.mViewNumpicker = null;
    target.mWebview = null;
    target.mTvExchange = null;

    // Listeners are cleared through the stored views because the activity's own fields were nulled
    // just above.
    view2131689851.setOnClickListener(null);
    view2131689851 = null;
    view2131689947.setOnClickListener(null);
    view2131689947 = null;
  }
}
