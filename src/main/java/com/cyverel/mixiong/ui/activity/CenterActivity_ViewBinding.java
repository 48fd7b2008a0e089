/*
 * Binds the views of a CenterActivity layout to the activity's fields, sends clicks on most of
 * them to the activity's single onViewClicked method, and undoes all of this on unbind. The
 * constructor looks up each required view under a root view (by default the window's decor view),
 * assigns it to the target's field, and attaches a debouncing click listener where one is wanted.
 * It also keeps its own reference to every view that got a listener, so unbind can later detach
 * those listeners even after the target's fields are nulled. Lookups and casts go through
 * ButterKnife's Utils, which throw with the quoted description when a view is missing or has the
 * wrong type. unbind may run once per binding; a second call throws.
 */
package com.cyverel.mixiong.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyverel.mixiong.R;
import com.cyverel.mixiong.view.CircleImageView;

/**
 * Holds the bound activity and each view that received a listener, so that one instance can
 * release exactly one binding of one target.
 */
public class CenterActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the binding as already
   * cleared, which makes a repeat unbind throw.
   */
  private CenterActivity target;

  /**
   * Each private view field below keeps one view that was given a click listener, so unbind can
   * reach it without going through the activity's fields.
   */
  private View view2131689678;

  private View view2131689679;

  private View view2131689683;

  private View view2131689684;

  private View view2131689685;

  private View view2131689686;

  private View view2131689689;

  private View view2131689690;

  private View view2131689691;

  private View view2131689692;

  private View view2131689693;

  private View view2131689695;

  private View view2131689697;

  private View view2131689706;

  private View view2131689707;

  private View view2131689709;

  private View view2131689710;

  private View view2131689682;

  private View view2131689701;

  private View view2131689699;

  /**
   * Holds server_protocol_rl, which has no field on the activity; this is the only reference
   * unbind can use to detach its listener.
   */
  private View view2131689702;

  /**
   * Holds meaning_policy_rl, which, like the view above, is bound only for clicks and has no field
   * on the target.
   */
  private View view2131689704;

  /**
   * Uses the activity's decor view as the search root, so every id is looked up across the whole
   * window; the activity's content must already be set, or the first required lookup throws.
   */
  @UiThread
  public CenterActivity_ViewBinding(CenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root view that contains all the listed ids; each id is found, cast to the field's
   * declared type and assigned in order, and the first missing or mistyped view aborts the
   * constructor with an exception.
   */
  @UiThread
  public CenterActivity_ViewBinding(final CenterActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the assignment inside the findRequiredView call keeps the
    // uncast View, so it can be stored in a private field and given a listener in the same step.
    View view;
    // For example, btn_center_back is found under source, castView checks that it is an ImageView
    // and assigns it to mBtnCenterBack; if the view were, say, a TextView, the cast would fail
    // with a message naming field 'mBtnCenterBack'.
    target.mBtnCenterBack = Utils.castView(view = Utils.findRequiredView(source, R.id.btn_center_back, "field 'mBtnCenterBack' and method 'onViewClicked'"), R.id.btn_center_back, "field 'mBtnCenterBack'", ImageView.class);
    view2131689678 = view;
    // The debouncing listener ignores further clicks for a short moment after one is handled, so a
    // quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every listener in this constructor forwards to this same method with the clicked view,
        // so onViewClicked is the only place where the buttons are told apart.
        target.onViewClicked(clickedView);
      }
    });
    target.mBtnCenterManagerAddress = Utils.castView(view = Utils.findRequiredView(source, R.id.btn_center_manager_address, "field 'mBtnCenterManagerAddress' and method 'onViewClicked'"), R.id.btn_center_manager_address, "field 'mBtnCenterManagerAddress'", LinearLayout.class);
    view2131689679 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Display-only views such as the photo are found and cast in one call; they get no listener
    // and no private field, so unbind only nulls them on the target.
    target.mIvCenterMyPhoto = Utils.findRequiredViewAsType(source, R.id.iv_center_my_photo, "field 'mIvCenterMyPhoto'", CircleImageView.class);
    // The name field is bound as an EditText. Its confirm button, mBtn_sure_name, is bound further
    // down, separately from the change-name button that follows.
    target.mEtCenterMyName = Utils.findRequiredViewAsType(source, R.id.et_center_my_name, "field 'mEtCenterMyName'", EditText.class);
    target.mBtnCenterChangeName = Utils.castView(view = Utils.findRequiredView(source, R.id.btn_center_change_name, "field 'mBtnCenterChangeName' and method 'onViewClicked'"), R.id.btn_center_change_name, "field 'mBtnCenterChangeName'", ImageButton.class);
    view2131689683 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mBtnCenterMyPrize = Utils.castView(view = Utils.findRequiredView(source, R.id.btn_center_my_prize, "field 'mBtnCenterMyPrize' and method 'onViewClicked'"), R.id.btn_center_my_prize, "field 'mBtnCenterMyPrize'", TextView.class);
    view2131689684 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mBtnCenterStarPrize = Utils.castView(view = Utils.findRequiredView(source, R.id.btn_center_star_prize, "field 'mBtnCenterStarPrize' and method 'onViewClicked'"), R.id.btn_center_star_prize, "field 'mBtnCenterStarPrize'", TextView.class);
    view2131689685 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mBtnCenterUntreated = Utils.castView(view = Utils.findRequiredView(source, R.id.btn_center_untreated, "field 'mBtnCenterUntreated' and method 'onViewClicked'"), R.id.btn_center_untreated, "field 'mBtnCenterUntreated'", LinearLayout.class);
    view2131689686 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mBtnCenterUndelivery = Utils.castView(view = Utils.findRequiredView(source, R.id.btn_center_undelivery, "field 'mBtnCenterUndelivery' and method 'onViewClicked'"), R.id.btn_center_undelivery, "field 'mBtnCenterUndelivery'", LinearLayout.class);
    view2131689689 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mBtnCenterDelivery = Utils.castView(view = Utils.findRequiredView(source, R.id.btn_center_delivery, "field 'mBtnCenterDelivery' and method 'onViewClicked'"), R.id.btn_center_delivery, "field 'mBtnCenterDelivery'", LinearLayout.class);
    view2131689690 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mBtnCenterExchange = Utils.castView(view = Utils.findRequiredView(source, R.id.btn_center_exchange, "field 'mBtnCenterExchange' and method 'onViewClicked'"), R.id.btn_center_exchange, "field 'mBtnCenterExchange'", LinearLayout.class);
    view2131689691 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mBtnCenterExceptional = Utils.castView(view = Utils.findRequiredView(source, R.id.btn_center_exceptional, "field 'mBtnCenterExceptional' and method 'onViewClicked'"), R.id.btn_center_exceptional, "field 'mBtnCenterExceptional'", LinearLayout.class);
    view2131689692 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The cash amount text is bound for display, and the row around it, bound next, is what reacts
    // to clicks; the mixmoney, star and blockchain rows below follow the same text-then-row
    // pattern.
    target.mTvCenterMyCash = Utils.findRequiredViewAsType(source, R.id.tv_center_my_cash, "field 'mTvCenterMyCash'", TextView.class);
    target.mBtnCenterMyCash = Utils.castView(view = Utils.findRequiredView(source, R.id.btn_center_my_cash, "field 'mBtnCenterMyCash' and method 'onViewClicked'"), R.id.btn_center_my_cash, "field 'mBtnCenterMyCash'", RelativeLayout.class);
    view2131689693 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvCenterMyMixmoney = Utils.findRequiredViewAsType(source, R.id.tv_center_my_mixmoney, "field 'mTvCenterMyMixmoney'", TextView.class);
    target.mBtnCenterMyMixmoney = Utils.castView(view = Utils.findRequiredView(source, R.id.btn_center_my_mixmoney, "field 'mBtnCenterMyMixmoney' and method 'onViewClicked'"), R.id.btn_center_my_mixmoney, "field 'mBtnCenterMyMixmoney'", RelativeLayout.class);
    view2131689695 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvCenterMyStar = Utils.findRequiredViewAsType(source, R.id.tv_center_my_star, "field 'mTvCenterMyStar'", TextView.class);
    target.mBtnCenterMyStar = Utils.castView(view = Utils.findRequiredView(source, R.id.btn_center_my_star, "field 'mBtnCenterMyStar' and method 'onViewClicked'"), R.id.btn_center_my_star, "field 'mBtnCenterMyStar'", RelativeLayout.class);
    view2131689697 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mBtnCenterAboutMixboom = Utils.castView(view = Utils.findRequiredView(source, R.id.btn_center_about_mixboom, "field 'mBtnCenterAboutMixboom' and method 'onViewClicked'"), R.id.btn_center_about_mixboom, "field 'mBtnCenterAboutMixboom'", RelativeLayout.class);
    view2131689706 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mBtnCenterExitAcount = Utils.castView(view = Utils.findRequiredView(source, R.id.btn_center_exit_acount, "field 'mBtnCenterExitAcount' and method 'onViewClicked'"), R.id.btn_center_exit_acount, "field 'mBtnCenterExitAcount'", RelativeLayout.class);
    view2131689707 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mBtnCenterHome = Utils.castView(view = Utils.findRequiredView(source, R.id.btn_center_home, "field 'mBtnCenterHome' and method 'onViewClicked'"), R.id.btn_center_home, "field 'mBtnCenterHome'", Button.class);
    view2131689709 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mBtnCenterCharge = Utils.castView(view = Utils.findRequiredView(source, R.id.btn_center_charge, "field 'mBtnCenterCharge' and method 'onViewClicked'"), R.id.btn_center_charge, "field 'mBtnCenterCharge'", Button.class);
    view2131689710 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The frame layout is only assigned to the target and gets no listener.
    target.mFrame_layout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'mFrame_layout'", FrameLayout.class);
    target.mBtn_sure_name = Utils.castView(view = Utils.findRequiredView(source, R.id.btn_sure_name, "field 'mBtn_sure_name' and method 'onViewClicked'"), R.id.btn_sure_name, "field 'mBtn_sure_name'", Button.class);
    view2131689682 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mBtnCenterProplem = Utils.castView(view = Utils.findRequiredView(source, R.id.btn_center_proplem, "field 'mBtnCenterProplem' and method 'onViewClicked'"), R.id.btn_center_proplem, "field 'mBtnCenterProplem'", RelativeLayout.class);
    view2131689701 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The prize count is bound for display only.
    target.mPrizeCount = Utils.findRequiredViewAsType(source, R.id.prize_count, "field 'mPrizeCount'", TextView.class);
    target.mTvCenterMyBlockchain = Utils.findRequiredViewAsType(source, R.id.tv_center_my_blockchain, "field 'mTvCenterMyBlockchain'", TextView.class);
    target.mBtnCenterMyBlockchain = Utils.castView(view = Utils.findRequiredView(source, R.id.btn_center_my_blockchain, "field 'mBtnCenterMyBlockchain' and method 'onViewClicked'"), R.id.btn_center_my_blockchain, "field 'mBtnCenterMyBlockchain'", RelativeLayout.class);
    view2131689699 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // This view has no field on the activity; it is found only to attach a click listener, so the
    // error description for a missing view mentions just the method.
    view = Utils.findRequiredView(source, R.id.server_protocol_rl, "method 'onViewClicked'");
    view2131689702 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Bound for clicks only, like server_protocol_rl, and kept solely in view2131689704.
    view = Utils.findRequiredView(source, R.id.meaning_policy_rl, "method 'onViewClicked'");
    view2131689704 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Reverses the constructor: it clears the target's fields, then detaches every listener and
   * forgets the stored views. It may be called once per binding.
   */
  @Override
  @CallSuper
  public void unbind() {
    CenterActivity target = this.target;
    // A second call finds target already null and throws instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the rest of the work, so the binding counts as cleared from this
    // point on; the local copy is still used to null the activity's fields.
    this.target = null;

        // After these assignments the activity's view fields are null, so any code in the activity
        // that reads them after unbind gets a NullPointerException.
        target.mBtnCenterBack = null;
        target.mBtnCenterManagerAddress = null;
        target.mIvCenterMyPhoto = null;
        target.mEtCenterMyName = null;
        target.mBtnCenterChangeName = null;
        target.mBtnCenterMyPrize = null;
        target.mBtnCenterStarPrize = null;
        target.mBtnCenterUntreated = null;
        target.mBtnCenterUndelivery = null;
        target.mBtnCenterDelivery = null;
        target.mBtnCenterExchange = null;
        target.mBtnCenterExceptional = null;
        target.mTvCenterMyCash = null;
        target.mBtnCenterMyCash = null;
        target.mTvCenterMyMixmoney = null;
        target.mBtnCenterMyMixmoney = null;
        target.mTvCenterMyStar = null;
        target.mBtnCenterMyStar = null;
        target.mBtnCenterAboutMixboom = null;
        target.mBtnCenterExitAcount = null;
        target.mBtnCenterHome = null;
        target.mBtnCenterCharge = null;
        target.mFrame_layout = null;
        target.mBtn_sure_name = null;
        target.mBtnCenterProplem = null;
        target.mPrizeCount = null;
        target.mTvCenterMyBlockchain = null;
        target.mBtnCenterMyBlockchain = null;

    // Each listener captured the activity, so removing it breaks the chain from view to listener
    // to activity; the private field is then nulled so this binding no longer holds the view
    // either.
    view2131689678.setOnClickListener(null);
    view2131689678 = null;
    view2131689679.setOnClickListener(null);
    view2131689679 = null;
    view2131689683.setOnClickListener(null);
    view2131689683 = null;
    view2131689684.setOnClickListener(null);
    view2131689684 = null;
    view2131689685.setOnClickListener(null);
    view2131689685 = null;
    view2131689686.setOnClickListener(null);
    view2131689686 = null;
    view2131689689.setOnClickListener(null);
    view2131689689 = null;
    view2131689690.setOnClickListener(null);
    view2131689690 = null;
    view2131689691.setOnClickListener(null);
    view2131689691 = null;
    view2131689692.setOnClickListener(null);
    view2131689692 = null;
    view2131689693.setOnClickListener(null);
    view2131689693 = null;
    view2131689695.setOnClickListener(null);
    view2131689695 = null;
    view2131689697.setOnClickListener(null);
    view2131689697 = null;
    view2131689706.setOnClickListener(null);
    view2131689706 = null;
    view2131689707.setOnClickListener(null);
    view2131689707 = null;
    view2131689709.setOnClickListener(null);
    view2131689709 = null;
    view2131689710.setOnClickListener(null);
    view2131689710 = null;
    view2131689682.setOnClickListener(null);
    view2131689682 = null;
    view2131689701.setOnClickListener(null);
    view2131689701 = null;
    view2131689699.setOnClickListener(null);
    view2131689699 = null;
    // The two click-only views are released here. Without these fields their listeners would stay
    // attached, since the activity has no field for them.
    view2131689702.setOnClickListener(null);
    view2131689702 = null;
    view2131689704.setOnClickListener(null);
    view2131689704 = null;
  }
}
