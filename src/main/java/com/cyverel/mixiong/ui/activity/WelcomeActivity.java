/*
 * Splash screen that shows the version name, then either shows a consent dialog or waits on a
 * timer before moving on. initView decides which: while the "hide_showed" preference is false the
 * dialog is shown. Only the dialog's agree button stores that flag and starts the timer; declining
 * finishes the activity. The timer task calls jumpToNextPage, which picks the next activity by
 * whether an "access_token" is stored. The dialog text has two clickable spans that open web
 * pages, and onDestroy cancels the timer and dismisses the dialog.
 */
package com.cyverel.mixiong.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.TextAppearanceSpan;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyverel.mixiong.MXApplication;
import com.cyverel.mixiong.R;
import com.cyverel.mixiong.ui.BaseActivity;
import com.cyverel.mixiong.utils.SPUtil;
import com.cyverel.mixiong.utils.VersionUtil;
import com.cyverel.mixiong.view.FullScreenVideoView;

import java.util.Timer;
import java.util.TimerTask;

public class WelcomeActivity extends BaseActivity {

    private static final String TAG = WelcomeActivity.class.getSimpleName();
    /**
     * Timer and task for the delayed jump. timer() replaces both and cancelTimer() cancels them
     * together, so at most one jump is pending.
     */
    private Timer mTimer;
    private TimerTask mTimerTask;
    private int mPlayProgress;
    private String mVideoPath;
    /**
     * Page opened by the first clickable span in the consent text; the constant below is opened by
     * the second span.
     */
    private final String serverProtocolUrl = "http://www.vendor.example/%E6%9C%8D%E5%8A%A1%E5%8D%8F%E8%AE%AE.html";
    private final String meaningPolicyUrl = "http://www.vendor.example/%E9%9A%90%E7%A7%81%E6%94%BF%E7%AD%96.html";
    /**
     * Kept as a field so showHideInfo can replace a visible dialog and onDestroy can dismiss it.
     */
    private Dialog hideinfoDialog;

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void initData(Bundle bundle) {

    }

    @BindView(R.id.video_view)
    FullScreenVideoView mVideoView;

    @Override
    protected void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setVersionText();
        // Defaults to false, so on a first launch, or after the user declined, the consent dialog
        // appears instead of the timed jump.
        boolean showedHide = SPUtil.getBoolean("hide_showed", false);
        if (!showedHide) {
            showHideInfo();
        } else {
            timer();
        }
    }

    private void timer() {
        // Cancelling first means a second call to timer() drops the earlier pending jump instead
        // of scheduling another.
        cancelTimer();
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                jumpToNextPage();
                // The task cancels the timer right after its first run, so the 1000 ms repeat
                // period never fires. The only jump happens 2000 ms after scheduling.
                cancelTimer();
            }
        };
        mTimer = new Timer();
        mTimer.schedule(mTimerTask, 2000, 1000);
    }

    /**
     * Routes by the stored token. A non-empty token goes to LoginActivity with
     * need_to_MainActivity2 set to true. A null or empty one opens MainActivity2 directly.
     */
    private void jumpToNextPage() {
        String accessToken = SPUtil.getString("access_token");
        if (!TextUtils.isEmpty(accessToken)) { // 已经登陆
            Bundle bundle = new Bundle();
            bundle.putBoolean("need_to_MainActivity2", true);
            JumpActivity(LoginActivity.class, true, bundle);

        } else {
            JumpActivity(MainActivity2.class, true);
        }

    }

    /**
     * The null checks let this run before timer() was ever called, as onDestroy may do. Cancelling
     * an already cancelled Timer or TimerTask has no further effect.
     */
    private void cancelTimer() {
        if (mTimerTask != null) {
            mTimerTask.cancel();
        }
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    @BindView(R.id.tv_version)
    TextView mTvVersion;

    private void setVersionText() {
        String verName = VersionUtil.getVerName(this);
        // A version name of 1.2.0, for example, is shown as "v 1.2.0".
        mTvVersion.setText("v " + verName);
    }

    private void playVideo() {
        // Addresses a resource in this package by its numeric id through an android.resource URI.
        mVideoPath = "android.resource://" + this.getPackageName() + "/2131230728";
        mVideoView.setVideoURI(Uri.parse(mVideoPath));
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                mediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                    @Override
                    public boolean onInfo(MediaPlayer mediaPlayer, int i, int i1) {
                        return i == 3;
                    }
                });
            }
        });
        // When playback ends, and on a touch of the video below, the video is paused and the same
        // token check as jumpToNextPage chooses the next activity.
        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                if (mVideoView != null) {
                    mVideoView.pause();
                }
                String accessToken = SPUtil.getString("access_token");

                if (!TextUtils.isEmpty(accessToken)) { // 已经登陆
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("need_to_MainActivity2", true);
                    JumpActivity(LoginActivity.class, true, bundle);

                } else {
                    JumpActivity(MainActivity2.class, true);
                }


            }
        });

        mVideoView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mVideoView != null) {
                    mVideoView.pause();
                }
                String accessToken = SPUtil.getString("access_token");
                if (!TextUtils.isEmpty(accessToken)) { // 已经登陆
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("need_to_MainActivity2", true);
                    JumpActivity(LoginActivity.class, true, bundle);
                } else {
                    JumpActivity(MainActivity2.class, true);
                }
                return false;
            }
        });
        mVideoView.start();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();

    }


    /**
     * Any dialog already showing is dismissed before a new one is built, so repeated calls leave a
     * single dialog on screen.
     */
    private void showHideInfo() {
        if (hideinfoDialog != null && hideinfoDialog.isShowing()) {
            hideinfoDialog.dismiss();
            hideinfoDialog = null;
        }
        hideinfoDialog = new Dialog(this, R.style.hotDramaChooseDialogStyle);
        hideinfoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        hideinfoDialog.setContentView(R.layout.dialog_hideinfo_layout);
        TextView hide_info_jump_tv = (TextView) hideinfoDialog.findViewById(R.id.hide_info_jump_tv);
        TextView not_agree_tv = (TextView) hideinfoDialog.findViewById(R.id.not_agree_tv);
        TextView agree_tv = (TextView) hideinfoDialog.findViewById(R.id.agree_tv);
        setAgreement(hide_info_jump_tv);
        not_agree_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Declining does not store hide_showed, so the dialog is shown again on the next
                // launch.
                hideinfoDialog.dismiss();
                finish();
            }
        });
        agree_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Storing the flag before starting the timer makes later launches skip the dialog
                // and go straight to the timed jump.
                SPUtil.setBoolean("hide_showed", true);
                hideinfoDialog.dismiss();
                timer();
            }
        });
        Window window = hideinfoDialog.getWindow();
        // The CENTER gravity assigned to the same window attributes below overwrites this value,
        // so the dialog ends up centred.
        window.setGravity(Gravity.RIGHT);
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        WindowManager.LayoutParams wl = window.getAttributes();
        // The width is 90% of the screen width, truncated to an int: a 1080 px screen gives 972
        // px.
        wl.width = (int) (MXApplication.getmScreenCalculator().getScreenWidth() * 0.9);

        wl.gravity = Gravity.CENTER;
        window.setAttributes(wl);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Back presses and outside taps cannot close the dialog; only the two buttons do.
        hideinfoDialog.setCancelable(false);
        if (hideinfoDialog != null && !hideinfoDialog.isShowing()) {
            hideinfoDialog.show();
        }


    }

    private void setAgreement(TextView txtAgreement) {
        // LinkMovementMethod delivers taps on the ClickableSpans below to their onClick. Without
        // it the spans are drawn but do not react.
        txtAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        String html = this.getString(R.string.hideinfo_jump);
        ColorStateList mRedColorStateList = ColorStateList.valueOf(getResources().getColor(R.color.mb_f64a37));
        // The ranges 9–17 and 18–26 are fixed character offsets into the hideinfo_jump string, 8
        // characters each. If that text changes, these offsets have to move with it, or the colour
        // and clicks land on the wrong words.
        SpannableStringBuilder builder = new SpannableStringBuilder(html);
        /** 《服务协议》使用mRedColorStateList */
        builder.setSpan(new TextAppearanceSpan(null, 0, dip2px(this, 14), mRedColorStateList, null), 9, 17,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        // Opens WebViewActivity with a title and the service protocol page in the bundle. The
        // second span below does the same with the policy page.
        builder.setSpan(new WelcomeActivity.Clickable(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("title", "服务协议");
                bundle.putString("url", serverProtocolUrl);
                JumpActivity(WebViewActivity.class, false, bundle);
            }
        }), 9, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        /** 《隐私政策》使用mRedColorStateList */
        builder.setSpan(new TextAppearanceSpan(null, 0, dip2px(this, 14), mRedColorStateList, null), 18, 26,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        builder.setSpan(new WelcomeActivity.Clickable(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("title", "隐私政策");
                bundle.putString("url", meaningPolicyUrl);
                JumpActivity(WebViewActivity.class, false, bundle);
            }
        }), 18, 26, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        txtAgreement.setText(builder);
    }

    /**
     * Multiplies dp by the display density and adds 0.5 before the int cast, which rounds to the
     * nearest value. For example, 14 dp at density 2.75 gives 38.5 + 0.5 = 39.0, so 39 px.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Wraps a View.OnClickListener as a ClickableSpan so a span tap runs ordinary listener code.
     */
    class Clickable extends ClickableSpan implements View.OnClickListener {
        private final View.OnClickListener mListener;

        public Clickable(View.OnClickListener listener) {
            mListener = listener;
        }

        @Override
        public void onClick(View widget) {
            mListener.onClick(widget);
        }

        /**
         * The superclass is not called, so the default link colour is never applied and the red
         * from the TextAppearanceSpan over the same range stays visible.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);// 去除超链接的下划线
        }
    }

    @Override
    protected void onDestroy() {
        if (mVideoView != null) {
            mPlayProgress = 0;
            mVideoView.pause();
            mVideoView = null;
        }
        // Cancelling here stops a pending jump from starting another activity after this one is
        // destroyed.
        cancelTimer();
        // A still-visible dialog is dismissed so its window does not outlive the activity.
        if (hideinfoDialog != null && hideinfoDialog.isShowing()) {
            hideinfoDialog.dismiss();
        }
        super.onDestroy();
    }
}
