/*
 * Looks up AddressEditActivity's views by id when constructed and releases them in unbind. The
 * one-argument constructor uses the window's decor view as the root, so the layout must already be
 * set when it runs. The two clickable views share one listener, and onViewClicked tells them apart
 * by view id. unbind clears every field and listener, and it throws if it is called a second time.
 */
package com.cyverel.mixiong.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyverel.mixiong.R;

/**
 * Binds the AddressEditActivity layout; title_back and btn_address_save go to onViewClicked.
 */
public class AddressEditActivity_ViewBinding implements Unbinder {
  private AddressEditActivity target;

  private View mTitleBackView;

  private View mSaveView;

  @UiThread
  public AddressEditActivity_ViewBinding(AddressEditActivity target) {
    // getDecorView is the whole window, so every id below must exist in the content layout already
    // set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressEditActivity_ViewBinding(final AddressEditActivity target, View source) {
    this.target = target;
    // One DebouncingOnClickListener serves both clickable views, so a tap on one blocks a quick
    // second tap on either until the main thread has moved on.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    // findRequiredView throws IllegalStateException when the id is missing, and the description
    // string goes into that error's message.
    mTitleBackView = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    mTitleBackView.setOnClickListener(click);
    mSaveView = Utils.findRequiredView(source, R.id.btn_address_save, "method 'onViewClicked'");
    mSaveView.setOnClickListener(click);
    // findRequiredViewAsType also casts the view, so a layout element of another type fails here
    // rather than later in the activity.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_address_name, "field 'mEtName'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_address_phone, "field 'mEtPhone'", EditText.class);
    target.mEtProvince = Utils.findRequiredViewAsType(source, R.id.et_address_province, "field 'mEtProvince'", EditText.class);
    target.mEtCity = Utils.findRequiredViewAsType(source, R.id.et_address_city, "field 'mEtCity'", EditText.class);
    target.mEtArea = Utils.findRequiredViewAsType(source, R.id.et_address_area, "field 'mEtArea'", EditText.class);
    target.mEtDetail = Utils.findRequiredViewAsType(source, R.id.et_address_detail, "field 'mEtDetail'", EditText.class);
    target.mCbDefault = Utils.findRequiredViewAsType(source, R.id.cb_address_default, "field 'mCbDefault'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressEditActivity target = this.target;
    // A null target means unbind already ran, and a second call fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mEtName = null;
    target.mEtPhone = null;
    target.mEtProvince = null;
    target.mEtCity = null;
    target.mEtArea = null;
    target.mEtDetail = null;
    target.mCbDefault = null;

    // The listeners are cleared because the anonymous click listener holds the activity, which
    // would otherwise stay reachable through the views.
    mTitleBackView.setOnClickListener(null);
    mTitleBackView = null;
    mSaveView.setOnClickListener(null);
    mSaveView = null;
  }
}
