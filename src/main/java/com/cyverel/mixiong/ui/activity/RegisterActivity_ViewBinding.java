/*
 * Finds the registration screen's title bar, input fields, password toggles and action buttons
 * under a root view and assigns them to RegisterActivity's fields. Clicks on the back button,
 * get-code text and confirm button are routed to onViewClicked together with the clicked view.
 * unbind clears every field and listener, and a second call throws.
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

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * cleared.
   */
  private RegisterActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners, each of which holds
   * target until then.
   */
  private View view7f0900f0;

  private View view7f09043b;

  private View view7f090036;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Searches from the window's decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with a message naming the field and method when the id is missing
    // from the layout, rather than leaving a null.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'mTitleBack' and method 'onViewClicked'");
    target.mTitleBack = Utils.castView(view, R.id.title_back, "field 'mTitleBack'", ImageView.class);
    view7f0900f0 = view;
    // All three listeners pass the clicked view along, and onViewClicked tells them apart by id;
    // DebouncingOnClickListener collapses rapid repeated taps into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mTitleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'mTitleRight'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", RelativeLayout.class);
    target.mEtUser = Utils.findRequiredViewAsType(source, R.id.et_user, "field 'mEtUser'", EditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
    target.inviteEt = Utils.findRequiredViewAsType(source, R.id.invite_et, "field 'inviteEt'", EditText.class);
    target.mTbLoginIconEye = Utils.findRequiredViewAsType(source, R.id.tb_login_icon_eye, "field 'mTbLoginIconEye'", ToggleButton.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'mTvGetCode' and method 'onViewClicked'");
    target.mTvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'mTvGetCode'", TextView.class);
    view7f09043b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onViewClicked'");
    target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
    view7f090036 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtPasswordAgain = Utils.findRequiredViewAsType(source, R.id.et_password_again, "field 'mEtPasswordAgain'", EditText.class);
    target.mTbLoginIconEyeAgain = Utils.findRequiredViewAsType(source, R.id.tb_login_icon_eye_again, "field 'mTbLoginIconEyeAgain'", ToggleButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // Copying target to a local before clearing the field lets the rest of unbind clear the
    // activity's fields, while a repeated call fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBack = null;
    target.mTitleTv = null;
    target.mTitleRight = null;
    target.mTitle = null;
    target.mEtUser = null;
    target.mEtPassword = null;
    target.inviteEt = null;
    target.mTbLoginIconEye = null;
    target.mEtCode = null;
    target.mTvGetCode = null;
    target.mBtnConfirm = null;
    target.mEtPasswordAgain = null;
    target.mTbLoginIconEyeAgain = null;

    // Removing the listeners drops the anonymous classes' references to target, so the views no
    // longer keep the activity alive.
    view7f0900f0.setOnClickListener(null);
    view7f0900f0 = null;
    view7f09043b.setOnClickListener(null);
    view7f09043b = null;
    view7f090036.setOnClickListener(null);
    view7f090036 = null;
  }
}
