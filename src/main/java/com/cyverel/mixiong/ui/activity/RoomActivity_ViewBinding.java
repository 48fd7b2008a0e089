/*
 * Binds a RoomActivity's views and clicks, then later unbinds them. The two-argument constructor
 * looks up each required view under source by id, casts it to the type of the activity field and
 * stores it there. Thirteen of the views also get a DebouncingOnClickListener that forwards to
 * target.onViewClicked, and this object keeps its own reference to each of them. unbind() clears
 * the activity's fields, removes every listener and drops the kept views, so it is meant to run
 * once after construction; a second call throws.
 */
package com.cyverel.mixiong.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyverel.mixiong.R;
import com.cyverel.mixiong.view.DmTextView;
import com.tencent.rtmp.ui.TXCloudVideoView;

import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * Implementing Unbinder lets the activity hold this object by that interface alone and release
 * every binding with a single unbind() call.
 */
public class RoomActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which sets it to null; that null is also the marker
   * unbind() checks to reject a second call.
   */
  private RoomActivity target;

  /**
   * Each of these fields holds a view that got a click listener, so unbind() can still detach the
   * listener after the activity's own fields are set to null.
   */
  private View ivBackView;

  private View layoutPlayerActorView;

  private View ivNavPrizeView;

  private View ivMatchView;

  private View ivShareView;

  private View ivGiftView;

  private View ivRecordView;

  private View layoutGrabView;

  private View ivSendView;

  private View btnGrabView;

  private View tvMaintainExitView;

  private View bgMusicBtnView;

  /**
   * Only the listener is bound for iv_share2 and no activity field is set, so this field is the
   * sole reference used to detach its listener later.
   */
  private View ivShare2View;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set; otherwise the first required lookup fails and the constructor throws.
   */
  @UiThread
  public RoomActivity_ViewBinding(RoomActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoomActivity_ViewBinding(final RoomActivity target, View source) {
    this.target = target;

    // Reused scratch variable for every view that needs both a field and a listener, since that
    // same instance must be cast, kept and given a listener.
    View view;
    // findRequiredViewAsType finds and casts in one step; a missing id or a mismatched class
    // throws at once instead of leaving a null field to fail later.
    target.mLayoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'mLayoutTop'", FrameLayout.class);
    target.mLayoutTopNormal = Utils.findRequiredViewAsType(source, R.id.layout_top_normal, "field 'mLayoutTopNormal'", RelativeLayout.class);
    // The view is first found as a plain View, then cast separately, because the uncast instance
    // is also stored below and receives the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // Butter Knife's debouncing listener shares one enabled flag across all such listeners and
    // re-enables it via a task posted to the main thread. For example, two taps delivered before
    // that task runs trigger onViewClicked only once, even when they land on two different bound
    // views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor calls the same method, so onViewClicked has to branch
        // on v's id to tell which view was clicked.
        target.onViewClicked(v);
      }
    });
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_player_actor, "field 'mLayoutPlayerActor' and method 'onViewClicked'");
    target.mLayoutPlayerActor = Utils.castView(view, R.id.layout_player_actor, "field 'mLayoutPlayerActor'", FrameLayout.class);
    layoutPlayerActorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLayoutHeadPlayer = Utils.findRequiredViewAsType(source, R.id.layout_head_player, "field 'mLayoutHeadPlayer'", FrameLayout.class);
    target.mTvPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_people_num, "field 'mTvPeopleNum'", TextView.class);
    // Stored as a plain View with no cast, so the layout may use any view class for this id.
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
    target.mTvCashNum = Utils.findRequiredViewAsType(source, R.id.tv_cash_num, "field 'mTvCashNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_nav_prize, "field 'mIvNavPrize' and method 'onViewClicked'");
    target.mIvNavPrize = Utils.castView(view, R.id.iv_nav_prize, "field 'mIvNavPrize'", ImageView.class);
    ivNavPrizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Cast only to ViewGroup, so any layout container type in the XML satisfies this field.
    target.mLayoutNavPrizeFrame = Utils.findRequiredViewAsType(source, R.id.layout_nav_prize_frame, "field 'mLayoutNavPrizeFrame'", ViewGroup.class);
    target.mLayoutTopMatch = Utils.findRequiredViewAsType(source, R.id.layout_top_match, "field 'mLayoutTopMatch'", RelativeLayout.class);
    target.mTvPortNum = Utils.findRequiredViewAsType(source, R.id.tv_port_num, "field 'mTvPortNum'", TextView.class);
    target.mTvPortStar = Utils.findRequiredViewAsType(source, R.id.tv_port_star, "field 'mTvPortStar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_match, "field 'mIvMatch' and method 'onViewClicked'");
    target.mIvMatch = Utils.castView(view, R.id.iv_match, "field 'mIvMatch'", ImageView.class);
    ivMatchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLayoutLookNormal = Utils.findRequiredViewAsType(source, R.id.layout_look_normal, "field 'mLayoutLookNormal'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'mIvShare' and method 'onViewClicked'");
    target.mIvShare = Utils.castView(view, R.id.iv_share, "field 'mIvShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gift, "field 'mIvGift' and method 'onViewClicked'");
    target.mIvGift = Utils.castView(view, R.id.iv_gift, "field 'mIvGift'", ImageView.class);
    ivGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The layout must declare this id with the DmTextView class or a subclass of it; a plain
    // TextView would make the cast fail.
    target.mTvStarGame = Utils.findRequiredViewAsType(source, R.id.tv_star_game, "field 'mTvStarGame'", DmTextView.class);
    target.mLayoutLookBody = Utils.findRequiredViewAsType(source, R.id.layout_look_body, "field 'mLayoutLookBody'", RelativeLayout.class);
    target.mTvDeviceStateLook = Utils.findRequiredViewAsType(source, R.id.tv_device_state_look, "field 'mTvDeviceStateLook'", TextView.class);
    target.mTvNetwork = Utils.findRequiredViewAsType(source, R.id.tv_network, "field 'mTvNetwork'", TextView.class);
    target.mIvNetwork = Utils.findRequiredViewAsType(source, R.id.iv_network, "field 'mIvNetwork'", ImageView.class);
    target.mPbNetwork = Utils.findRequiredViewAsType(source, R.id.pb_network, "field 'mPbNetwork'", ProgressBar.class);
    target.mLayoutLookMatch = Utils.findRequiredViewAsType(source, R.id.layout_look_match, "field 'mLayoutLookMatch'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_record, "field 'mIvRecord' and method 'onViewClicked'");
    target.mIvRecord = Utils.castView(view, R.id.iv_record, "field 'mIvRecord'", ImageView.class);
    ivRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLayoutMatchTip = Utils.findRequiredViewAsType(source, R.id.layout_tv_match_tip, "field 'mLayoutMatchTip'", RelativeLayout.class);
    target.mTvMatchTip = Utils.findRequiredViewAsType(source, R.id.tv_match_tip, "field 'mTvMatchTip'", TextView.class);
    target.mTvMatchTipTime = Utils.findRequiredViewAsType(source, R.id.tv_match_tip_time, "field 'mTvMatchTipTime'", TextView.class);
    target.mLayoutGrabBody = Utils.findRequiredViewAsType(source, R.id.layout_grab_body, "field 'mLayoutGrabBody'", RelativeLayout.class);
    target.mTvDeviceStateGrab = Utils.findRequiredViewAsType(source, R.id.tv_device_state_grab, "field 'mTvDeviceStateGrab'", TextView.class);
    target.mLayoutCountDown = Utils.findRequiredViewAsType(source, R.id.layout_count_down, "field 'mLayoutCountDown'", RelativeLayout.class);
    // The cast requires the layout to use DanmakuView for this id; binding here only sets the
    // field and does not start or configure the widget.
    target.mDanmakuView = Utils.findRequiredViewAsType(source, R.id.danmakuview, "field 'mDanmakuView'", DanmakuView.class);
    target.mTvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'mTvCountDown'", TextView.class);
    // Only the RecyclerView reference is stored; any adapter or layout manager must be set up by
    // the activity after binding.
    target.mRvChat = Utils.findRequiredViewAsType(source, R.id.rv_chat, "field 'mRvChat'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.layout_grab, "field 'mLayoutGrab' and method 'onViewClicked'");
    target.mLayoutGrab = Utils.castView(view, R.id.layout_grab, "field 'mLayoutGrab'", FrameLayout.class);
    layoutGrabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'mEtInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_send, "field 'mIvSend' and method 'onViewClicked'");
    target.mIvSend = Utils.castView(view, R.id.iv_send, "field 'mIvSend'", ImageView.class);
    ivSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLayoutInput = Utils.findRequiredViewAsType(source, R.id.layout_input, "field 'mLayoutInput'", FrameLayout.class);
    target.mLayoutLookBottom = Utils.findRequiredViewAsType(source, R.id.layout_look_bottom, "field 'mLayoutLookBottom'", RelativeLayout.class);
    target.mBtnGrabLeft = Utils.findRequiredViewAsType(source, R.id.btn_grab_left, "field 'mBtnGrabLeft'", ImageView.class);
    target.mBtnGrabTop = Utils.findRequiredViewAsType(source, R.id.btn_grab_top, "field 'mBtnGrabTop'", ImageView.class);
    target.mBtnGrabRight = Utils.findRequiredViewAsType(source, R.id.btn_grab_right, "field 'mBtnGrabRight'", ImageView.class);
    target.mBtnGrabBottom = Utils.findRequiredViewAsType(source, R.id.btn_grab_bottom, "field 'mBtnGrabBottom'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_grab, "field 'mBtnGrab' and method 'onViewClicked'");
    target.mBtnGrab = Utils.castView(view, R.id.btn_grab, "field 'mBtnGrab'", ImageView.class);
    btnGrabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvLogNo = Utils.findRequiredViewAsType(source, R.id.tv_log_no, "field 'mTvLogNo'", TextView.class);
    target.mLayoutGrabBottom = Utils.findRequiredViewAsType(source, R.id.layout_grab_bottom, "field 'mLayoutGrabBottom'", RelativeLayout.class);
    target.mTvCoinEach = Utils.findRequiredViewAsType(source, R.id.tv_coin_each, "field 'mTvCoinEach'", TextView.class);
    // The player surface is bound like any other view; whatever playback setup it needs is left to
    // the activity.
    target.mPlayerLayout = Utils.findRequiredViewAsType(source, R.id.player_layout, "field 'mPlayerLayout'", TXCloudVideoView.class);
    target.mTvMaintain = Utils.findRequiredViewAsType(source, R.id.tv_maintain, "field 'mTvMaintain'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_maintain_exit, "field 'mTvMaintainExit' and method 'onViewClicked'");
    target.mTvMaintainExit = Utils.castView(view, R.id.tv_maintain_exit, "field 'mTvMaintainExit'", TextView.class);
    tvMaintainExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLayoutMaintain = Utils.findRequiredViewAsType(source, R.id.layout_maintain, "field 'mLayoutMaintain'", RelativeLayout.class);
    target.mLayoutProtection = Utils.findRequiredViewAsType(source, R.id.layout_protection, "field 'mLayoutProtection'", RelativeLayout.class);
    target.mTvProtection = Utils.findRequiredViewAsType(source, R.id.tv_protection, "field 'mTvProtection'", TextView.class);
    target.mTvProtectionTime = Utils.findRequiredViewAsType(source, R.id.tv_protection_time, "field 'mTvProtectionTime'", TextView.class);
    target.mLayoutProtectionCur = Utils.findRequiredViewAsType(source, R.id.layout_protection_cur, "field 'mLayoutProtectionCur'", RelativeLayout.class);
    target.mTvProtectionCur = Utils.findRequiredViewAsType(source, R.id.tv_protection_cur, "field 'mTvProtectionCur'", TextView.class);
    target.mTvProtectionCurTime = Utils.findRequiredViewAsType(source, R.id.tv_protection_cur_time, "field 'mTvProtectionCurTime'", TextView.class);
    // Unlike the other fields, bgMusicBtn has no m prefix; the description string and the unbind()
    // step both use that exact name.
    view = Utils.findRequiredView(source, R.id.bg_music_btn, "field 'bgMusicBtn' and method 'onViewClicked'");
    target.bgMusicBtn = Utils.castView(view, R.id.bg_music_btn, "field 'bgMusicBtn'", ImageView.class);
    bgMusicBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The description names only the method, so a missing iv_share2 reports a missing click target
    // rather than a missing field.
    view = Utils.findRequiredView(source, R.id.iv_share2, "method 'onViewClicked'");
    ivShare2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local before clearing the field lets the rest of the method use it
    // while the object already counts as unbound.
    RoomActivity target = this.target;
    // A repeated call finds target null and throws instead of calling setOnClickListener on the
    // already-cleared view fields below, which would raise a NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so even if a later step threw, a repeated call would still be
    // rejected by the check above.
    this.target = null;

    // Setting each field to null drops the activity's references to the view tree; any activity
    // code that touches these fields after unbind() will get a NullPointerException.
    target.mLayoutTop = null;
    target.mLayoutTopNormal = null;
    target.mIvBack = null;
    target.mIvHead = null;
    target.mLayoutPlayerActor = null;
    target.mLayoutHeadPlayer = null;
    target.mTvPeopleNum = null;
    target.mLine = null;
    target.mTvCashNum = null;
    target.mIvNavPrize = null;
    target.mLayoutNavPrizeFrame = null;
    target.mLayoutTopMatch = null;
    target.mTvPortNum = null;
    target.mTvPortStar = null;
    target.mIvMatch = null;
    target.mLayoutLookNormal = null;
    target.mIvShare = null;
    target.mIvGift = null;
    target.mTvStarGame = null;
    target.mLayoutLookBody = null;
    target.mTvDeviceStateLook = null;
    target.mTvNetwork = null;
    target.mIvNetwork = null;
    target.mPbNetwork = null;
    target.mLayoutLookMatch = null;
    target.mIvRecord = null;
    target.mLayoutMatchTip = null;
    target.mTvMatchTip = null;
    target.mTvMatchTipTime = null;
    target.mLayoutGrabBody = null;
    target.mTvDeviceStateGrab = null;
    target.mLayoutCountDown = null;
    target.mDanmakuView = null;
    target.mTvCountDown = null;
    target.mRvChat = null;
    target.mLayoutGrab = null;
    target.mEtInput = null;
    target.mIvSend = null;
    target.mLayoutInput = null;
    target.mLayoutLookBottom = null;
    target.mBtnGrabLeft = null;
    target.mBtnGrabTop = null;
    target.mBtnGrabRight = null;
    target.mBtnGrabBottom = null;
    target.mBtnGrab = null;
    target.mTvLogNo = null;
    target.mLayoutGrabBottom = null;
    target.mTvCoinEach = null;
    target.mPlayerLayout = null;
    target.mTvMaintain = null;
    target.mTvMaintainExit = null;
    target.mLayoutMaintain = null;
    target.mLayoutProtection = null;
    target.mTvProtection = null;
    target.mTvProtectionTime = null;
    target.mLayoutProtectionCur = null;
    target.mTvProtectionCur = null;
    target.mTvProtectionCurTime = null;
    target.bgMusicBtn = null;

    // Listeners are removed through this object's own view references, because the matching
    // activity fields were set to null above. Removing each listener also drops that anonymous
    // listener's reference to the activity, which each one holds so it can call onViewClicked.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    layoutPlayerActorView.setOnClickListener(null);
    layoutPlayerActorView = null;
    ivNavPrizeView.setOnClickListener(null);
    ivNavPrizeView = null;
    ivMatchView.setOnClickListener(null);
    ivMatchView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    ivGiftView.setOnClickListener(null);
    ivGiftView = null;
    ivRecordView.setOnClickListener(null);
    ivRecordView = null;
    layoutGrabView.setOnClickListener(null);
    layoutGrabView = null;
    ivSendView.setOnClickListener(null);
    ivSendView = null;
    btnGrabView.setOnClickListener(null);
    btnGrabView = null;
    tvMaintainExitView.setOnClickListener(null);
    tvMaintainExitView = null;
    bgMusicBtnView.setOnClickListener(null);
    bgMusicBtnView = null;
    // iv_share2 has no activity field, so this is the only place its listener and reference are
    // released.
    ivShare2View.setOnClickListener(null);
    ivShare2View = null;
  }
}
