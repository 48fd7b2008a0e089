/*
 * Binds PaySecceceActivity's back arrow, title views, the two count text views and the confirm
 * button into its fields by id. Taps on the back arrow and the confirm button both go to the
 * single onViewClicked(View), which switches on the view's id. unbind nulls the fields and
 * detaches both listeners, and it can run only once per binding.
 */
package com.cyverel.mixiong.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyverel.mixiong.R;

public class PaySecceceActivity_ViewBinding implements Unbinder {
  private PaySecceceActivity target;

  /**
   * These two references hold the tappable views so unbind can remove their listeners after the
   * activity's fields are cleared.
   */
  private View mTitleBackView;

  private View mBtnSureView;

  @UiThread
  public PaySecceceActivity_ViewBinding(PaySecceceActivity target) {
    // Without an explicit root, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaySecceceActivity_ViewBinding(final PaySecceceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, and the description text ends up in
    // that error message.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'mTitleBack' and method 'onViewClicked'");
    target.mTitleBack = Utils.castView(view, R.id.title_back, "field 'mTitleBack'", ImageView.class);
    mTitleBackView = view;
    // The debouncing listener ignores a second tap that comes too soon after the first. It
    // forwards the tapped view so onViewClicked can pick the branch by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mTitleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'mTitleRight'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", RelativeLayout.class);
    target.mPaySecceceCurrentCount = Utils.findRequiredViewAsType(source, R.id.pay_seccece_current_count, "field 'mPaySecceceCurrentCount'", TextView.class);
    target.mPaySecceceThisTime = Utils.findRequiredViewAsType(source, R.id.pay_seccece_this_time, "field 'mPaySecceceThisTime'", TextView.class);
    // The confirm button is bound like the back arrow. Its label and behaviour are set later by
    // the activity according to the red packet flag.
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'mBtnSure' and method 'onViewClicked'");
    target.mBtnSure = Utils.castView(view, R.id.btn_sure, "field 'mBtnSure'", Button.class);
    mBtnSureView = view;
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
    PaySecceceActivity target = this.target;
    // target is null only after an earlier unbind, so a second call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBack = null;
    target.mTitleTv = null;
    target.mTitleRight = null;
    target.mTitle = null;
    target.mPaySecceceCurrentCount = null;
    target.mPaySecceceThisTime = null;
    target.mBtnSure = null;

    // Detaching both listeners stops taps after unbind from calling back into a finished activity.
    mTitleBackView.setOnClickListener(null);
    mTitleBackView = null;
    mBtnSureView.setOnClickListener(null);
    mBtnSureView = null;
  }
}
