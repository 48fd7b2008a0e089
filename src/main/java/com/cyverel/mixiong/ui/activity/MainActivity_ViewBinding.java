/*
 * Looks up MainActivity's views under a root view, assigns eleven of them to the activity's
 * fields, and wires five of those to the activity's onViewClicked. Each clickable view is stored
 * both on the activity and in a private field here, so unbind can detach the listeners. The five
 * clickable ids are the same ones MainActivity2's binding requires, but here each is cast to a
 * concrete class. unbind may be called only once.
 */
package com.cyverel.mixiong.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cyverel.mixiong.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, which uses the null value to reject a second call.
   */
  private MainActivity target;

  /**
   * One private field per clickable view, read only by unbind to remove its listener.
   */
  private View view2131689816;

  private View view2131689817;

  private View view2131689818;

  private View view2131689820;

  private View view2131689822;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as root, so setContentView must already have run, or the first
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    // The target must be set before the listeners are created, although each listener captures the
    // final parameter rather than this field.
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_home_nav_gift, "field 'mIvHomeNavGift' and method 'onViewClicked'");
    target.mIvHomeNavGift = Utils.castView(view, R.id.iv_home_nav_gift, "field 'mIvHomeNavGift'", ImageView.class);
    view2131689816 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mLayoutBar = Utils.findRequiredViewAsType(source, R.id.layout_bar, "field 'mLayoutBar'", RelativeLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // Unlike MainActivity2's binding, this id is cast to ImageView, so the layout here must use an
    // ImageView or castView throws.
    view = Utils.findRequiredView(source, R.id.iv_home_icon_write, "field 'mIvHomeIconWrite' and method 'onViewClicked'");
    target.mIvHomeIconWrite = Utils.castView(view, R.id.iv_home_icon_write, "field 'mIvHomeIconWrite'", ImageView.class);
    view2131689817 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvExtensionReward = Utils.findRequiredViewAsType(source, R.id.tv_extension_reward, "field 'mTvExtensionReward'", TextView.class);
    // Both clickable containers must be LinearLayout in this layout. Their clicks go to the same
    // onViewClicked as the icons.
    view = Utils.findRequiredView(source, R.id.layout_extension_reward, "field 'mLayoutExtensionReward' and method 'onViewClicked'");
    target.mLayoutExtensionReward = Utils.castView(view, R.id.layout_extension_reward, "field 'mLayoutExtensionReward'", LinearLayout.class);
    view2131689818 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvMyMixboom = Utils.findRequiredViewAsType(source, R.id.tv_my_mixboom, "field 'mTvMyMixboom'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_my_mixboom, "field 'mLayoutMyMixboom' and method 'onViewClicked'");
    target.mLayoutMyMixboom = Utils.castView(view, R.id.layout_my_mixboom, "field 'mLayoutMyMixboom'", LinearLayout.class);
    view2131689820 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // mLayoutBottom is looked up but gets no listener, so unbind only nulls it on the activity.
    target.mLayoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'mLayoutBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_home_icon_star, "field 'mIvHomeIconStar' and method 'onViewClicked'");
    target.mIvHomeIconStar = Utils.castView(view, R.id.iv_home_icon_star, "field 'mIvHomeIconStar'", ImageView.class);
    view2131689822 = view;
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
    MainActivity target = this.target;
    // The local copy is taken before the field is cleared. The activity's fields can still be
    // nulled, and a repeated call throws instead of touching already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to all eleven views, so they can be collected even if the
    // activity object is still referenced.
    target.mIvHomeNavGift = null;
    target.mLayoutBar = null;
    target.mRv = null;
    target.mRefreshLayout = null;
    target.mIvHomeIconWrite = null;
    target.mTvExtensionReward = null;
    target.mLayoutExtensionReward = null;
    target.mTvMyMixboom = null;
    target.mLayoutMyMixboom = null;
    target.mLayoutBottom = null;
    target.mIvHomeIconStar = null;

    // Each listener captured the activity, so clearing it on every stored view keeps a surviving
    // view from holding the activity. The stored view is then released.
    view2131689816.setOnClickListener(null);
    view2131689816 = null;
    view2131689817.setOnClickListener(null);
    view2131689817 = null;
    view2131689818.setOnClickListener(null);
    view2131689818 = null;
    view2131689820.setOnClickListener(null);
    view2131689820 = null;
    view2131689822.setOnClickListener(null);
    view2131689822 = null;
  }
}
