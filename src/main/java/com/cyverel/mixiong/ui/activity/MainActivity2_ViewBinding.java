/*
 * Looks up MainActivity2's views under a root view, assigns twelve of them to the activity's
 * fields, and sends clicks on five views to the activity's onViewClicked. Only one of those five
 * clickable views is also stored on the activity. The other four are kept only in this binding's
 * private fields, so unbind can detach their listeners. unbind clears both the activity fields and
 * the listeners, and it may run only once.
 */
package com.cyverel.mixiong.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cyverel.mixiong.R;
import com.cyverel.mixiong.view.SlidingTabLayout;
import com.youth.banner.Banner;

import ru.noties.scrollable.ScrollableLayout;

public class MainActivity2_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind; the null check in unbind relies on this.
   */
  private MainActivity2 target;

  /**
   * These hold the five clickable views for unbind, in the same order the listeners are attached.
   */
  private View view2131689816;

  private View view2131689817;

  private View view2131689818;

  private View view2131689820;

  private View view2131689822;

  @UiThread
  public MainActivity2_ViewBinding(MainActivity2 target) {
    // Searches the whole window through the decor view, so the content layout must already be set,
    // or a required lookup throws IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity2_ViewBinding(final MainActivity2 target, View source) {
    // The order below matters only for failure: the first missing or mistyped view throws, and
    // views after it are not bound.
    this.target = target;

    View view;
    target.mainBanner = Utils.findRequiredViewAsType(source, R.id.main_banner, "field 'mainBanner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.iv_home_nav_gift, "field 'mIvHomeNavGift' and method 'onViewClicked'");
    target.mIvHomeNavGift = Utils.castView(view, R.id.iv_home_nav_gift, "field 'mIvHomeNavGift'", ImageView.class);
    view2131689816 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mVideo = Utils.findRequiredViewAsType(source, R.id.video, "field 'mVideo'", FrameLayout.class);
    target.mVideoAnnoBanner = Utils.findRequiredViewAsType(source, R.id.video_anno_viewpager, "field 'mVideoAnnoBanner'", ViewPager.class);
    target.mIvHomeImgFocus = Utils.findRequiredViewAsType(source, R.id.iv_home_img_focus, "field 'mIvHomeImgFocus'", ImageView.class);
    // mLine is taken as a plain View with no cast, so any view class with this id is accepted.
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
    target.mTvGrabSuccessNum = Utils.findRequiredViewAsType(source, R.id.tv_grab_success_num, "field 'mTvGrabSuccessNum'", TextView.class);
    target.mTvPrizeNum = Utils.findRequiredViewAsType(source, R.id.tv_prize_num, "field 'mTvPrizeNum'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mScrollableLayout = Utils.findRequiredViewAsType(source, R.id.scrollable_layout, "field 'mScrollableLayout'", ScrollableLayout.class);
    // Only a listener is wanted for this id, so the view is neither cast nor assigned to the
    // activity. The description names just the method, for use in the error message.
    view = Utils.findRequiredView(source, R.id.iv_home_icon_write, "method 'onViewClicked'");
    view2131689817 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // As with the other listeners, onViewClicked receives only the clicked view and must tell
        // these five apart by it.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_extension_reward, "method 'onViewClicked'");
    view2131689818 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_my_mixboom, "method 'onViewClicked'");
    view2131689820 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home_icon_star, "method 'onViewClicked'");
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
    MainActivity2 target = this.target;
    // A second call finds the target already null and throws. The local copy lets the fields below
    // be cleared after the binding's own reference is dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the activity's hold on every bound view, including those without listeners.
    target.mainBanner = null;
    target.mIvHomeNavGift = null;
    target.mRefreshLayout = null;
    target.mVideo = null;
    target.mVideoAnnoBanner = null;
    target.mIvHomeImgFocus = null;
    target.mLine = null;
    target.mTvGrabSuccessNum = null;
    target.mTvPrizeNum = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mScrollableLayout = null;

    // Detaching each listener removes the view's reference to the activity that the anonymous
    // class captured; the view fields are then nulled.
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
