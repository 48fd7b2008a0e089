/*
 * Binds the seven view fields of MyCashAcitivity by resource id and sends clicks on the back
 * button and the record button to onViewClicked(View). Both clickable views are kept in fields so
 * unbind can remove their listeners. unbind may run once; it nulls the bound fields on the
 * activity and detaches both listeners.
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

import com.cyverel.mixiong.R;

public class MyCashAcitivity_ViewBinding implements Unbinder {
  private MyCashAcitivity target;

  private View view2131689851;

  private View view2131689843;

  /**
   * Searches the decor view, so the activity's layout must be set before this runs.
   */
  @UiThread
  public MyCashAcitivity_ViewBinding(MyCashAcitivity acitivity) {
    this(acitivity, acitivity.getWindow().getDecorView());
  }

  @UiThread
  public MyCashAcitivity_ViewBinding(final MyCashAcitivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'mTitleBack' and method 'onViewClicked'");
    target.mTitleBack = Utils.castView(view, R.id.title_back, "field 'mTitleBack'", ImageView.class);
    view2131689851 = view;
    // Both listeners pass the clicked view, and onViewClicked switches on its id to finish or to
    // open the record screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mTitleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'mTitleRight'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", RelativeLayout.class);
    target.mTvMyCashBalance = Utils.findRequiredViewAsType(source, R.id.tv_my_cash_balance, "field 'mTvMyCashBalance'", TextView.class);
    target.mLvMyCash = Utils.findRequiredViewAsType(source, R.id.lv_my_cash, "field 'mLvMyCash'", ListView.class);
    // findRequiredView throws if btn_my_cash_record is absent from the layout, naming the field
    // and method in the message.
    view = Utils.findRequiredView(source, R.id.btn_my_cash_record, "field 'mBtnMyCashRecord' and method 'onViewClicked'");
    target.mBtnMyCashRecord = Utils.castView(view, R.id.btn_my_cash_record, "field 'mBtnMyCashRecord'", TextView.class);
    view2131689843 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    MyCashAcitivity target = this.target;
    // Throws on a second call, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBack = null;
    target.mTitleTv = null;
    target.mTitleRight = null;
    target.mTitle = null;
    target.mTvMyCashBalance = null;
    target.mLvMyCash = null;
    target.mBtnMyCashRecord = null;

    // Detaching both listeners removes their references to the activity.
    view2131689851.setOnClickListener(null);
    view2131689851 = null;
    view2131689843.setOnClickListener(null);
    view2131689843 = null;
  }
}
