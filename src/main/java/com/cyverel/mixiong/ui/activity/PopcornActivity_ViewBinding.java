/*
 * Links PopcornActivity's fields to the views of its layout through ButterKnife and routes clicks
 * on the back, prize, actor-player, share and record views to onViewClicked. The constructor looks
 * up each view by id and casts it to the field's type. It keeps the clickable views so that unbind
 * can later detach their listeners and null every field. One instance binds one target, and unbind
 * may run only once.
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

public class PopcornActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null here means the binding has been released.
   */
  private PopcornActivity target;

  /**
   * These clickable views are held only so that unbind can remove their listeners.
   */
  private View viewBack;
  private View viewShare;
  private View viewNavPrize;
  private View viewPlayerActor;
  private View viewRecord;

  @UiThread
  public PopcornActivity_ViewBinding(PopcornActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PopcornActivity_ViewBinding(final PopcornActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description if the layout lacks this id, so layout
    // ids and field names must stay in step.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    viewBack = view;
    // DebouncingOnClickListener suppresses rapid repeated taps, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_people_num, "field 'mTvPeopleNum'", TextView.class);
    // mLine is declared as a plain View, so it needs no cast.
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
    target.mTvCashNum = Utils.findRequiredViewAsType(source, R.id.tv_cash_num, "field 'mTvCashNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_nav_prize, "field 'mIvNavPrize' and method 'onViewClicked'");
    target.mIvNavPrize = Utils.castView(view, R.id.iv_nav_prize, "field 'mIvNavPrize'", ImageView.class);
    viewNavPrize = view;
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
    viewPlayerActor = view;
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
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLayoutLookNormal = Utils.findRequiredViewAsType(source, R.id.layout_look_normal, "field 'mLayoutLookNormal'", RelativeLayout.class);
    target.mWv = Utils.findRequiredViewAsType(source, R.id.wv, "field 'mWv'", WebView.class);
    // iv_record has no field in the activity; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.iv_record, "method 'onViewClicked'");
    viewRecord = view;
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
    PopcornActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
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

    // Listeners are detached so the views stop holding the anonymous listeners, which reference
    // the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewNavPrize.setOnClickListener(null);
    viewNavPrize = null;
    viewPlayerActor.setOnClickListener(null);
    viewPlayerActor = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewRecord.setOnClickListener(null);
    viewRecord = null;
  }
}
