/*
 * Connects a CoinActivity instance to its layout. The constructors look up each required child
 * view by resource id, cast it to the declared widget type and store it in the activity's fields.
 * Eight of these views also get debounced click listeners, and every one of them calls the
 * activity's single onViewClicked(View) method. The clickable views are kept in this object's own
 * fields so that unbind can later detach those listeners. The expected order is construction once
 * the activity's content is in place, then one unbind call when the views are no longer used;
 * unbind clears every field it filled and refuses to run a second time.
 */
package com.cyverel.mixiong.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyverel.mixiong.R;
import com.cyverel.mixiong.view.CircleImageView;
import com.cyverel.mixiong.view.DmTextView;
import com.tencent.rtmp.ui.TXCloudVideoView;

import master.flame.danmaku.ui.widget.DanmakuView;

public class CoinActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is non-null from construction until unbind, which sets it to null
   * and then uses that null as the sign that bindings were already cleared.
   */
  private CoinActivity target;

  /**
   * Each of the eight view fields that follow holds one clickable view so unbind can remove its
   * listener. They are set in the constructor and cleared by unbind.
   */
  private View view2131689726;

  private View view2131689735;

  private View view2131689744;

  private View view2131689747;

  private View view2131689748;

  private View view2131689768;

  private View view2131689752;

  private View view2131689753;

  /**
   * Searches the whole window through its decor view, which is the root of the activity window. It
   * must therefore be called after the activity has set its content view; otherwise the first
   * required lookup throws because the ids are not yet present.
   */
  @UiThread
  public CoinActivity_ViewBinding(CoinActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Does the real binding work. The source can be any view whose subtree contains all the ids
   * below, and the call must run on the main thread, as the annotation marks.
   */
  @UiThread
  public CoinActivity_ViewBinding(final CoinActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws IllegalStateException, with the quoted field text in
    // the message, when the id is absent or the view is not of the given class. Lookups run in
    // order, so a failure partway leaves the earlier activity fields already assigned.
    target.mGridVideoViewContainer = Utils.findRequiredViewAsType(source, R.id.grid_video_view_container, "field 'mGridVideoViewContainer'", LinearLayout.class);
    target.mPlayerLayout = Utils.findRequiredViewAsType(source, R.id.player_layout, "field 'mPlayerLayout'", TXCloudVideoView.class);
    target.mDanmakuview = Utils.findRequiredViewAsType(source, R.id.danmakuview, "field 'mDanmakuview'", DanmakuView.class);
    target.mTvStarGame = Utils.findRequiredViewAsType(source, R.id.tv_star_game, "field 'mTvStarGame'", DmTextView.class);
    target.mTvDeviceStateLook = Utils.findRequiredViewAsType(source, R.id.tv_device_state_look, "field 'mTvDeviceStateLook'", TextView.class);
    target.mLayoutLookBody = Utils.findRequiredViewAsType(source, R.id.layout_look_body, "field 'mLayoutLookBody'", RelativeLayout.class);
    target.mTvNetwork = Utils.findRequiredViewAsType(source, R.id.tv_network, "field 'mTvNetwork'", TextView.class);
    target.mIvNetwork = Utils.findRequiredViewAsType(source, R.id.iv_network, "field 'mIvNetwork'", ImageView.class);
    target.mPbNetwork = Utils.findRequiredViewAsType(source, R.id.pb_network, "field 'mPbNetwork'", ProgressBar.class);
    target.mTvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'mTvCountDown'", TextView.class);
    target.mLayoutCountDown = Utils.findRequiredViewAsType(source, R.id.layout_count_down, "field 'mLayoutCountDown'", LinearLayout.class);
    target.mTvDeviceStateGrab = Utils.findRequiredViewAsType(source, R.id.tv_device_state_grab, "field 'mTvDeviceStateGrab'", DmTextView.class);
    target.mLayoutGrabBody = Utils.findRequiredViewAsType(source, R.id.layout_grab_body, "field 'mLayoutGrabBody'", RelativeLayout.class);
    // Views that also take clicks are fetched in two steps. findRequiredView gets the plain View,
    // and its error text names both the field and the onViewClicked method; castView then checks
    // the type for the field. The same local variable is reused for every such pair.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    // Kept here so unbind can still reach the view after it has cleared target.mIvBack.
    view2131689726 = view;
    // The debouncing listener drops a click that arrives before the main thread has run again
    // after the previous accepted click. Its enabled flag is shared by all such listeners, so two
    // different buttons tapped within the same frame yield only one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The anonymous class captures target, so the view holds a reference to the activity until
        // unbind clears the listener. All eight listeners call this same method, which has to tell
        // the buttons apart by the id of v.
        target.onViewClicked(v);
      }
    });
    target.mTvPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_people_num, "field 'mTvPeopleNum'", TextView.class);
    target.mTvCashNum = Utils.findRequiredViewAsType(source, R.id.tv_cash_num, "field 'mTvCashNum'", TextView.class);
    target.mTvGamesNumber = Utils.findRequiredViewAsType(source, R.id.tv_games_number, "field 'mTvGamesNumber'", TextView.class);
    target.mTvGamesNumberTag = Utils.findRequiredViewAsType(source, R.id.tv_games_number_tag, "field 'mTvGamesNumberTag'", TextView.class);
    target.mLayoutNavPrizeFrame = Utils.findRequiredViewAsType(source, R.id.layout_nav_prize_frame, "field 'mLayoutNavPrizeFrame'", ImageView.class);
    target.mLayoutTopNormal = Utils.findRequiredViewAsType(source, R.id.layout_top_normal, "field 'mLayoutTopNormal'", RelativeLayout.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", CircleImageView.class);
    // Same two-step pattern as the back button. Clicks on this frame layout also go to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.layout_player_actor, "field 'mLayoutPlayerActor' and method 'onViewClicked'");
    target.mLayoutPlayerActor = Utils.castView(view, R.id.layout_player_actor, "field 'mLayoutPlayerActor'", FrameLayout.class);
    view2131689735 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLayoutHeadPlayer = Utils.findRequiredViewAsType(source, R.id.layout_head_player, "field 'mLayoutHeadPlayer'", FrameLayout.class);
    target.mLayoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'mLayoutTop'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'mIvShare' and method 'onViewClicked'");
    target.mIvShare = Utils.castView(view, R.id.iv_share, "field 'mIvShare'", ImageView.class);
    view2131689744 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvShareIcon = Utils.findRequiredViewAsType(source, R.id.iv_share_icon, "field 'mIvShareIcon'", ImageView.class);
    target.mRvChat = Utils.findRequiredViewAsType(source, R.id.rv_chat, "field 'mRvChat'", RecyclerView.class);
    // Both image buttons bound next get the same listener setup as above and differ only by id.
    view = Utils.findRequiredView(source, R.id.btn_look_shape, "field 'mBtnLookShape' and method 'onViewClicked'");
    target.mBtnLookShape = Utils.castView(view, R.id.btn_look_shape, "field 'mBtnLookShape'", ImageView.class);
    view2131689747 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_look_game, "field 'mBtnLookGame' and method 'onViewClicked'");
    target.mBtnLookGame = Utils.castView(view, R.id.btn_look_game, "field 'mBtnLookGame'", ImageView.class);
    view2131689748 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvLookNo = Utils.findRequiredViewAsType(source, R.id.tv_look_no, "field 'mTvLookNo'", TextView.class);
    target.mTvLookOnece = Utils.findRequiredViewAsType(source, R.id.tv_look_onece, "field 'mTvLookOnece'", TextView.class);
    target.mEtInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'mEtInput'", EditText.class);
    // mEtInput is found just before this button, so both fields are already set by the time any
    // click on it can arrive.
    view = Utils.findRequiredView(source, R.id.iv_send, "field 'mIvSend' and method 'onViewClicked'");
    target.mIvSend = Utils.castView(view, R.id.iv_send, "field 'mIvSend'", ImageView.class);
    view2131689768 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLayoutInput = Utils.findRequiredViewAsType(source, R.id.layout_input, "field 'mLayoutInput'", FrameLayout.class);
    target.mLayoutLookBottom = Utils.findRequiredViewAsType(source, R.id.layout_look_bottom, "field 'mLayoutLookBottom'", RelativeLayout.class);
    // These are the last two clickable views. Unbind releases the view fields in declaration order
    // rather than binding order, which does not matter because each release is independent.
    view = Utils.findRequiredView(source, R.id.btn_grab_shape, "field 'mBtnGrabShape' and method 'onViewClicked'");
    target.mBtnGrabShape = Utils.castView(view, R.id.btn_grab_shape, "field 'mBtnGrabShape'", ImageView.class);
    view2131689752 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_grab_coinnow, "field 'mBtnGrabCoinnow' and method 'onViewClicked'");
    target.mBtnGrabCoinnow = Utils.castView(view, R.id.btn_grab_coinnow, "field 'mBtnGrabCoinnow'", ImageView.class);
    view2131689753 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Plain lookups resume for the log, protection, maintenance, gaming-head and timing views.
    // None of them receives a listener, so unbind only nulls their fields.
    target.mTvLogNo = Utils.findRequiredViewAsType(source, R.id.tv_log_no, "field 'mTvLogNo'", TextView.class);
    target.mTvLogOnece = Utils.findRequiredViewAsType(source, R.id.tv_log_onece, "field 'mTvLogOnece'", TextView.class);
    target.mTvLogTowce = Utils.findRequiredViewAsType(source, R.id.tv_log_towce, "field 'mTvLogTowce'", TextView.class);
    target.mLayoutGrabBottom = Utils.findRequiredViewAsType(source, R.id.layout_grab_bottom, "field 'mLayoutGrabBottom'", RelativeLayout.class);
    target.mTvProtection = Utils.findRequiredViewAsType(source, R.id.tv_protection, "field 'mTvProtection'", TextView.class);
    target.mTvProtectionTime = Utils.findRequiredViewAsType(source, R.id.tv_protection_time, "field 'mTvProtectionTime'", TextView.class);
    target.mLayoutProtection = Utils.findRequiredViewAsType(source, R.id.layout_protection, "field 'mLayoutProtection'", RelativeLayout.class);
    target.mTvProtectionCur = Utils.findRequiredViewAsType(source, R.id.tv_protection_cur, "field 'mTvProtectionCur'", TextView.class);
    target.mTvProtectionCurTime = Utils.findRequiredViewAsType(source, R.id.tv_protection_cur_time, "field 'mTvProtectionCurTime'", TextView.class);
    target.mLayoutProtectionCur = Utils.findRequiredViewAsType(source, R.id.layout_protection_cur, "field 'mLayoutProtectionCur'", RelativeLayout.class);
    target.mTvMaintain = Utils.findRequiredViewAsType(source, R.id.tv_maintain, "field 'mTvMaintain'", TextView.class);
    target.mTvMaintainExit = Utils.findRequiredViewAsType(source, R.id.tv_maintain_exit, "field 'mTvMaintainExit'", TextView.class);
    target.mLayoutMaintain = Utils.findRequiredViewAsType(source, R.id.layout_maintain, "field 'mLayoutMaintain'", RelativeLayout.class);
    target.mHeadGamingLayout = Utils.findRequiredViewAsType(source, R.id.head_gaming_layout, "field 'mHeadGamingLayout'", LinearLayout.class);
    target.mHeadGamingCimg = Utils.findRequiredViewAsType(source, R.id.head_gaming_cimg, "field 'mHeadGamingCimg'", CircleImageView.class);
    target.mHeadGamingTv = Utils.findRequiredViewAsType(source, R.id.head_gaming_tv, "field 'mHeadGamingTv'", TextView.class);
    target.mCoinGamingLayout = Utils.findRequiredViewAsType(source, R.id.coin_gaming_layout, "field 'mCoinGamingLayout'", LinearLayout.class);
    target.mCoinGamingTv = Utils.findRequiredViewAsType(source, R.id.coin_gaming_tv, "field 'mCoinGamingTv'", TextView.class);
    target.mTimingLayout = Utils.findRequiredViewAsType(source, R.id.timing_layout, "field 'mTimingLayout'", RelativeLayout.class);
    target.mTvTiming = Utils.findRequiredViewAsType(source, R.id.tv_timing, "field 'mTvTiming'", TextView.class);
    // This is the final lookup, so reaching the end of the constructor means all required views
    // were found with matching types.
    target.mBgScrollview = Utils.findRequiredViewAsType(source, R.id.bg_scrollview, "field 'mBgScrollview'", ScrollView.class);
  }

  /**
   * Subclasses that override this must call super, as CallSuper marks. Otherwise the activity
   * fields and listeners set here stay in place.
   */
  @Override
  @CallSuper
  public void unbind() {
    CoinActivity target = this.target;
    // A second call throws instead of silently succeeding, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the check above fails on any later call even if a later
    // step throws.
    this.target = null;

    // Nulls every activity field that the constructor assigned, so the activity no longer points
    // at the old views after unbind.
    target.mGridVideoViewContainer = null;
    target.mPlayerLayout = null;
    target.mDanmakuview = null;
    target.mTvStarGame = null;
    target.mTvDeviceStateLook = null;
    target.mLayoutLookBody = null;
    target.mTvNetwork = null;
    target.mIvNetwork = null;
    target.mPbNetwork = null;
    target.mTvCountDown = null;
    target.mLayoutCountDown = null;
    target.mTvDeviceStateGrab = null;
    target.mLayoutGrabBody = null;
    target.mIvBack = null;
    target.mTvPeopleNum = null;
    target.mTvCashNum = null;
    target.mTvGamesNumber = null;
    target.mTvGamesNumberTag = null;
    target.mLayoutNavPrizeFrame = null;
    target.mLayoutTopNormal = null;
    target.mIvHead = null;
    target.mLayoutPlayerActor = null;
    target.mLayoutHeadPlayer = null;
    target.mLayoutTop = null;
    target.mIvShare = null;
    target.mIvShareIcon = null;
    target.mRvChat = null;
    target.mBtnLookShape = null;
    target.mBtnLookGame = null;
    target.mTvLookNo = null;
    target.mTvLookOnece = null;
    target.mEtInput = null;
    target.mIvSend = null;
    target.mLayoutInput = null;
    target.mLayoutLookBottom = null;
    target.mBtnGrabShape = null;
    target.mBtnGrabCoinnow = null;
    target.mTvLogNo = null;
    target.mTvLogOnece = null;
    target.mTvLogTowce = null;
    target.mLayoutGrabBottom = null;
    target.mTvProtection = null;
    target.mTvProtectionTime = null;
    target.mLayoutProtection = null;
    target.mTvProtectionCur = null;
    target.mTvProtectionCurTime = null;
    target.mLayoutProtectionCur = null;
    target.mTvMaintain = null;
    target.mTvMaintainExit = null;
    target.mLayoutMaintain = null;
    target.mHeadGamingLayout = null;
    target.mHeadGamingCimg = null;
    target.mHeadGamingTv = null;
    target.mCoinGamingLayout = null;
    target.mCoinGamingTv = null;
    target.mTimingLayout = null;
    target.mTvTiming = null;
    target.mBgScrollview = null;

    // Removing each listener drops the anonymous class from the view, and with it the captured
    // activity reference. The view field is then nulled so this binding holds no view either.
    view2131689726.setOnClickListener(null);
    view2131689726 = null;
    view2131689735.setOnClickListener(null);
    view2131689735 = null;
    view2131689744.setOnClickListener(null);
    view2131689744 = null;
    view2131689747.setOnClickListener(null);
    view2131689747 = null;
    view2131689748.setOnClickListener(null);
    view2131689748 = null;
    view2131689768.setOnClickListener(null);
    view2131689768 = null;
    view2131689752.setOnClickListener(null);
    view2131689752 = null;
    view2131689753.setOnClickListener(null);
    view2131689753 = null;
  }
}
