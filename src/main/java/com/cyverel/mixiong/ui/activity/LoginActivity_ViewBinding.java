/*
 * Looks up the login screen's views under a root view, stores eighteen of them in the
 * LoginActivity's fields, and sends clicks on twelve of them to the activity's single
 * onViewClicked method. The constructor does all of this in one pass. Each clickable view is also
 * kept in a private field of this binding, so unbind can later detach its listener without another
 * lookup. unbind may be called only once; after it, the activity's view fields are null again.
 */
package com.cyverel.mixiong.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyverel.mixiong.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the binding as cleared and makes a
   * second unbind throw.
   */
  private LoginActivity target;

  /**
   * These twelve fields each hold one clickable view exactly as it was found in the constructor,
   * and unbind reads them to remove the listeners.
   */
  private View view2131689851;

  private View view2131689801;

  private View view2131689802;

  private View view2131689804;

  private View view2131689805;

  private View view2131689806;

  private View view2131689807;

  private View view2131689803;

  private View view2131689810;

  private View view2131689811;

  private View view2131689812;

  private View view2131689813;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's window can be
    // found. The layout must already be set on the activity, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The untyped lookup is used here because the same view is both cast into the activity field
    // and kept for the listener. The quoted text only appears in the error message if the lookup
    // fails.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.title_back, "field 'mIvBack'", ImageView.class);
    // Kept so that unbind can clear this listener later.
    view2131689851 = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread re-enables
    // clicks after the previous one, so a fast double tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every listener passes only the clicked view, so onViewClicked has nothing but that view
        // to tell the controls apart.
        target.onViewClicked(clickedView);
      }
    });
    // These four views get no listener, so there is no private field for them, and unbind only
    // nulls them on the activity.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTvTitle'", TextView.class);
    target.mEtUser = Utils.findRequiredViewAsType(source, R.id.et_user, "field 'mEtUser'", EditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
    target.mTbLoginIconEye = Utils.findRequiredViewAsType(source, R.id.tb_login_icon_eye, "field 'mTbLoginIconEye'", ToggleButton.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onViewClicked'");
    target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", Button.class);
    view2131689801 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'mTvForgetPassword' and method 'onViewClicked'");
    target.mTvForgetPassword = Utils.castView(view, R.id.tv_forget_password, "field 'mTvForgetPassword'", TextView.class);
    view2131689802 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'mTvRegister' and method 'onViewClicked'");
    target.mTvRegister = Utils.castView(view, R.id.tv_register, "field 'mTvRegister'", TextView.class);
    view2131689804 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_huawei_login, "field 'mIvHuaWeiLogin' and method 'onViewClicked'");
    target.mIvHuaWeiLogin = Utils.castView(view, R.id.iv_huawei_login, "field 'mIvHuaWeiLogin'", ImageView.class);
    view2131689805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_weixin_login, "field 'mIvWeixinLogin' and method 'onViewClicked'");
    target.mIvWeixinLogin = Utils.castView(view, R.id.iv_weixin_login, "field 'mIvWeixinLogin'", ImageView.class);
    view2131689806 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qq_login, "field 'mIvQQLogin' and method 'onViewClicked'");
    target.mIvQQLogin = Utils.castView(view, R.id.iv_qq_login, "field 'mIvQQLogin'", ImageView.class);
    view2131689807 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.test, "field 'mTest' and method 'onViewClicked'");
    target.mTest = Utils.castView(view, R.id.test, "field 'mTest'", Button.class);
    view2131689803 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Both containers must be RelativeLayout in the layout. They are plain fields with no click
    // handling.
    target.mLoginExtendView = Utils.findRequiredViewAsType(source, R.id.login_extend_view, "field 'mLoginExtendView'", RelativeLayout.class);
    target.mLoginBaseView = Utils.findRequiredViewAsType(source, R.id.login_base_view, "field 'mLoginBaseView'", RelativeLayout.class);
    // Of the four extend controls that follow, three are cast to ImageView and the last to
    // TextView. castView throws if the layout uses a different class for any of them.
    view = Utils.findRequiredView(source, R.id.btn_extend_huawei, "field 'mBtnExtendHuawei' and method 'onViewClicked'");
    target.mBtnExtendHuawei = Utils.castView(view, R.id.btn_extend_huawei, "field 'mBtnExtendHuawei'", ImageView.class);
    view2131689810 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_extend_wechat, "field 'mBtnExtendWechat' and method 'onViewClicked'");
    target.mBtnExtendWechat = Utils.castView(view, R.id.btn_extend_wechat, "field 'mBtnExtendWechat'", ImageView.class);
    view2131689811 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_extend_qq, "field 'mBtnExtendQQ' and method 'onViewClicked'");
    target.mBtnExtendQQ = Utils.castView(view, R.id.btn_extend_qq, "field 'mBtnExtendQQ'", ImageView.class);
    view2131689812 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_extend_iphone, "field 'mBtnExtendIphone' and method 'onViewClicked'");
    target.mBtnExtendIphone = Utils.castView(view, R.id.btn_extend_iphone, "field 'mBtnExtendIphone'", TextView.class);
    view2131689813 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is nulled. The activity's fields can still
    // be cleared below, while any later call sees null and throws.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the views, even if the activity
    // object itself lives on.
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mEtUser = null;
    target.mEtPassword = null;
    target.mTbLoginIconEye = null;
    target.mBtnLogin = null;
    target.mTvForgetPassword = null;
    target.mTvRegister = null;
    target.mIvHuaWeiLogin = null;
    target.mIvWeixinLogin = null;
    target.mIvQQLogin = null;
    target.mTest = null;
    target.mLoginExtendView = null;
    target.mLoginBaseView = null;
    target.mBtnExtendHuawei = null;
    target.mBtnExtendWechat = null;
    target.mBtnExtendQQ = null;
    target.mBtnExtendIphone = null;

    // Each anonymous listener holds the final target, so a view that outlived the binding with its
    // listener still attached would keep the activity reachable. Removing the listener and then
    // nulling the stored view breaks both links.
    view2131689851.setOnClickListener(null);
    view2131689851 = null;
    view2131689801.setOnClickListener(null);
    view2131689801 = null;
    view2131689802.setOnClickListener(null);
    view2131689802 = null;
    view2131689804.setOnClickListener(null);
    view2131689804 = null;
    view2131689805.setOnClickListener(null);
    view2131689805 = null;
    view2131689806.setOnClickListener(null);
    view2131689806 = null;
    view2131689807.setOnClickListener(null);
    view2131689807 = null;
    view2131689803.setOnClickListener(null);
    view2131689803 = null;
    view2131689810.setOnClickListener(null);
    view2131689810 = null;
    view2131689811.setOnClickListener(null);
    view2131689811 = null;
    view2131689812.setOnClickListener(null);
    view2131689812 = null;
    view2131689813.setOnClickListener(null);
    view2131689813 = null;
  }
}
