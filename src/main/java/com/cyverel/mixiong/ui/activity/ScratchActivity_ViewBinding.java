/*
 * Connects ScratchActivity's @BindView fields to views found under a root view, and routes clicks
 * on the back, prize, share and actor-window views to onViewClicked. The constructor fills every
 * field in one pass and fails on any missing id. unbind reverses this by nulling the activity's
 * fields and detaching the four click listeners. It may be called only once per binding.
 */
package com.cyverel.mixiong.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyverel.mixiong.R;
import com.cyverel.mixiong.view.CircleImageView;

public class ScratchActivity_ViewBinding implements Unbinder {
  private ScratchActivity target;

  /**
   * Keeps the four click-bound views separately so unbind can still detach their listeners after
   * it has nulled the activity's own fields.
   */
  private View ivBackView;
  private View ivNavPrizeView;
  private View layoutPlayerActorView;
  private View ivShareView;

  @UiThread
  public ScratchActivity_ViewBinding(ScratchActivity target) {
    // Uses the window's decor view as the search root, so it only finds the layout after the
    // activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScratchActivity_ViewBinding(final ScratchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The description string names the field and the
    // method, which identifies the binding in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener collapses rapid repeated taps before forwarding to onViewClicked.
    // The same wrapper is used for all four clickable views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // For views without click handlers, the lookup and the typed cast happen in one call, which
    // fails if the view has a different type.
    target.mTvPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_people_num, "field 'mTvPeopleNum'", TextView.class);
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
    target.mTvCashNum = Utils.findRequiredViewAsType(source, R.id.tv_cash_num, "field 'mTvCashNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_nav_prize, "field 'mIvNavPrize' and method 'onViewClicked'");
    target.mIvNavPrize = Utils.castView(view, R.id.iv_nav_prize, "field 'mIvNavPrize'", ImageView.class);
    ivNavPrizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLayoutNavPrizeFrame = Utils.findRequiredViewAsType(source, R.id.layout_nav_prize_frame, "field 'mLayoutNavPrizeFrame'", RelativeLayout.class);
    target.mLayoutTopNormal = Utils.findRequiredViewAsType(source, R.id.layout_top_normal, "field 'mLayoutTopNormal'", RelativeLayout.class);
    target.mTvPortNum = Utils.findRequiredViewAsType(source, R.id.tv_port_num, "field 'mTvPortNum'", TextView.class);
    target.mTvPortStar = Utils.findRequiredViewAsType(source, R.id.tv_port_star, "field 'mTvPortStar'", TextView.class);
    target.mIvMatch = Utils.findRequiredViewAsType(source, R.id.iv_match, "field 'mIvMatch'", ImageView.class);
    target.mLayoutTopMatch = Utils.findRequiredViewAsType(source, R.id.layout_top_match, "field 'mLayoutTopMatch'", RelativeLayout.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_player_actor, "field 'mLayoutPlayerActor' and method 'onViewClicked'");
    target.mLayoutPlayerActor = Utils.castView(view, R.id.layout_player_actor, "field 'mLayoutPlayerActor'", FrameLayout.class);
    layoutPlayerActorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLayoutHeadPlayer = Utils.findRequiredViewAsType(source, R.id.layout_head_player, "field 'mLayoutHeadPlayer'", FrameLayout.class);
    target.mLayoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'mLayoutTop'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'mIvShare' and method 'onViewClicked'");
    target.mIvShare = Utils.castView(view, R.id.iv_share, "field 'mIvShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLayoutLookNormal = Utils.findRequiredViewAsType(source, R.id.layout_look_normal, "field 'mLayoutLookNormal'", RelativeLayout.class);
    target.mWv = Utils.findRequiredViewAsType(source, R.id.wv, "field 'mWv'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScratchActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws here instead of touching the
    // activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvPeopleNum = null;
    target.mLine = null;
    target.mTvCashNum = null;
    target.mIvNavPrize = null;
    target.mLayoutNavPrizeFrame = null;
    target.mLayoutTopNormal = null;
    target.mTvPortNum = null;
    target.mTvPortStar = null;
    target.mIvMatch = null;
    target.mLayoutTopMatch = null;
    target.mIvHead = null;
    target.mLayoutPlayerActor = null;
    target.mLayoutHeadPlayer = null;
    target.mLayoutTop = null;
    target.mIvShare = null;
    target.mLayoutLookNormal = null;
    target.mWv = null;

    // Removing the listeners drops the anonymous handlers that reference the activity, so the
    // views no longer point back to it.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivNavPrizeView.setOnClickListener(null);
    ivNavPrizeView = null;
    layoutPlayerActorView.setOnClickListener(null);
    layoutPlayerActorView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
  }
}
