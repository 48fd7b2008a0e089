/*
 * Binds the views of MyBlockchainProfitActivity to its fields by resource id and routes clicks on
 * the back button to its no-argument onViewClicked. The constructor fills all eight view fields
 * and keeps the back button in view2131689851. unbind, allowed once, nulls those fields and
 * detaches that single listener.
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

public class MyBlockchainProfitActivity_ViewBinding implements Unbinder {
  private MyBlockchainProfitActivity target;

  private View view2131689851;

  /**
   * Searches the decor view, so the activity's content view must be set before this runs.
   */
  @UiThread
  public MyBlockchainProfitActivity_ViewBinding(MyBlockchainProfitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBlockchainProfitActivity_ViewBinding(final MyBlockchainProfitActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'mTitleBack' and method 'onViewClicked'");
    target.mTitleBack = Utils.castView(view, R.id.title_back, "field 'mTitleBack'", ImageView.class);
    view2131689851 = view;
    // Ignores rapid repeat taps and calls onViewClicked() without the view, matching the target
    // method, which takes no argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mTitleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'mTitleRight'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", RelativeLayout.class);
    target.mTvBlockchainMyElement = Utils.findRequiredViewAsType(source, R.id.tv_blockchain_my_element, "field 'mTvBlockchainMyElement'", TextView.class);
    target.mLvMyBlockchainProfit = Utils.findRequiredViewAsType(source, R.id.lv_my_blockchain_profit, "field 'mLvMyBlockchainProfit'", ListView.class);
    // Bound as SmartRefreshLayout, the type the activity needs for its refresh, load-more and
    // no-more-data calls.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.lv_blockchain_profit_refreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mIvBgMyElement = Utils.findRequiredViewAsType(source, R.id.bg_my_element, "field 'mIvBgMyElement'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    MyBlockchainProfitActivity target = this.target;
    // Throws on a second call, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBack = null;
    target.mTitleTv = null;
    target.mTitleRight = null;
    target.mTitle = null;
    target.mTvBlockchainMyElement = null;
    target.mLvMyBlockchainProfit = null;
    target.mSmartRefreshLayout = null;
    target.mIvBgMyElement = null;

    // Detaching removes the listener's reference to the activity.
    view2131689851.setOnClickListener(null);
    view2131689851 = null;
  }
}
