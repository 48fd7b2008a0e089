/*
 * Binds the activity's view fields and click handlers to a layout and undoes that binding. The
 * constructor finds each required view by id in the source view, casts it, and assigns it to the
 * activity's package-private fields. The back and next views also get debounced click listeners
 * that call onViewClicked. unbind clears those fields and listeners and may run only once.
 */
package com.cyverel.mixiong.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyverel.mixiong.R;

public class PaySelectActivity_ViewBinding implements Unbinder {
  private PaySelectActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View titleBackView;

  private View playBtnNextView;

  @UiThread
  public PaySelectActivity_ViewBinding(PaySelectActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaySelectActivity_ViewBinding(final PaySelectActivity target, View source) {
    this.target = target;

    View view;
    // title_back is both the mTitleBack field and a click source, so it is found once, cast, and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'mTitleBack' and method 'onViewClicked'");
    target.mTitleBack = Utils.castView(view, R.id.title_back, "field 'mTitleBack'", ImageView.class);
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mTitleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'mTitleRight'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", RelativeLayout.class);
    target.mTvPaySelectBalance = Utils.findRequiredViewAsType(source, R.id.tv_pay_select_balance, "field 'mTvPaySelectBalance'", TextView.class);
    target.mTvPayMoneny = Utils.findRequiredViewAsType(source, R.id.tv_pay_moneny, "field 'mTvPayMoneny'", EditText.class);
    target.mTvPayMix = Utils.findRequiredViewAsType(source, R.id.tv_pay_mix, "field 'mTvPayMix'", TextView.class);
    // The next button is handled the same way as title_back and feeds the same onViewClicked
    // switch.
    view = Utils.findRequiredView(source, R.id.play_btn_next, "field 'mPlayBtnNext' and method 'onViewClicked'");
    target.mPlayBtnNext = Utils.castView(view, R.id.play_btn_next, "field 'mPlayBtnNext'", Button.class);
    playBtnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv_pay_select, "field 'mRv'", RecyclerView.class);
    target.payMsgLayout = Utils.findRequiredViewAsType(source, R.id.pay_msg_layout, "field 'payMsgLayout'", LinearLayout.class);
    target.payMsgTv = Utils.findRequiredViewAsType(source, R.id.pay_msg_tv, "field 'payMsgTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaySelectActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing target first makes any later unbind call fail at the check above.
    this.target = null;

    target.mTitleBack = null;
    target.mTitleTv = null;
    target.mTitleRight = null;
    target.mTitle = null;
    target.mTvPaySelectBalance = null;
    target.mTvPayMoneny = null;
    target.mTvPayMix = null;
    target.mPlayBtnNext = null;
    target.mRv = null;
    target.payMsgLayout = null;
    target.payMsgTv = null;

    // Removing the listeners drops their references to the activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    playBtnNextView.setOnClickListener(null);
    playBtnNextView = null;
  }
}
