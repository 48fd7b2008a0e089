/*
 * Test screen that puts a ScrollFadeView of icons over the player container, finds an
 * ElasticBallView, and offers button handlers for a sample login request and a popup. Playback
 * starts in initData and in every onResume, and stops in every onPause. Both steps do nothing
 * while mVodPlayer is null.
 */
package com.cyverel.mixiong.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.cyverel.mixiong.R;
import com.cyverel.mixiong.player.VodPlayer;
import com.cyverel.mixiong.sdk.base.Response;
import com.cyverel.mixiong.sdk.base.bean.usr.UserBean;
import com.cyverel.mixiong.sdk.retrofit.AbsSubscriber;
import com.cyverel.mixiong.sdk.retrofit.ResponseFunc1;
import com.cyverel.mixiong.sdk.retrofit.RetrofitFactory;
import com.cyverel.mixiong.ui.BaseActivity;
import com.cyverel.mixiong.utils.LogUtil;
import com.cyverel.mixiong.utils.SPUtil;
import com.cyverel.mixiong.utils.SoundEffectUtil;
import com.cyverel.mixiong.view.ElasticBallView;
import com.cyverel.mixiong.view.ScrollFadeView;
import com.cyverel.mixiong.view.popupwindow.ElementAddPopupWindow;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TestActivity extends BaseActivity {
    private ScrollFadeView mScrollFadeView;
    private FrameLayout mLayoutPlayerActor;
    private ElasticBallView mElasticBallView;
    private VodPlayer mVodPlayer;
    private static final String TAG = TestActivity.class.getSimpleName();

    @Override
    public int getLayoutId() {
        return R.layout.activity_test;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The container must be found before initScrollFadeView, which receives it.
        mLayoutPlayerActor = (FrameLayout) findViewById(R.id.layout_player_actor);
        initScrollFadeView();
        mElasticBallView = (ElasticBallView) findViewById(R.id.ebv);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
          startPlayer();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so playback starts again after the screen comes back from a pause.
        startPlayer();
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopPlayer();
    }

    private void startPlayer() {
        String testUrl = "http://al2-hls.live.huajiao.com/live_huajiao_v2/_LC_AL2_non_12013872715222883001656952_OX/index.m3u8";
        // With no player object, the start is skipped.
        if (mVodPlayer != null) {
            mVodPlayer.startPlay(testUrl); // URL 设置成自己的播放地址
        }
    }

    private void stopPlayer() {
        if (mVodPlayer != null) {
            mVodPlayer.stopPlay();
        }
    }

    private void initScrollFadeView() {
        // Three entries of the same icon. ScrollFadeView receives them with the container and a
        // size taken from the x300 and y150 dimensions as pixel offsets.
        ArrayList<Integer> iconResIds = new ArrayList<>();
        //头部
        iconResIds.add(R.mipmap.icon_element_add);
        iconResIds.add(R.mipmap.icon_element_add);
        iconResIds.add(R.mipmap.icon_element_add);
        mScrollFadeView = new ScrollFadeView(this, iconResIds
                , mLayoutPlayerActor, getResources().getDimensionPixelOffset(R.dimen.x300), getResources().getDimensionPixelOffset(R.dimen.y150));
    }

    private PopupWindow popWindow;
    private SoundEffectUtil mSoundEffectUtil = new SoundEffectUtil();
    private String mToken = "";
    private String mVCode = "";

    private void initPopWindow() {
        LayoutInflater inflater = getLayoutInflater();
        View pop_layout = inflater.inflate(R.layout.dialog_comment, null);

        // The popup is anchored to the player container and shown at once.
        ElementAddPopupWindow elementAddPopupWindow = new ElementAddPopupWindow(mLayoutPlayerActor);
        elementAddPopupWindow.show();
    }

    public void acOnClick(View view) {
        Log.i(TAG, "acOnClick: mWebSocket.close()");
    }

    public void siOnClick(View view) {
        // Passes the clicked view to the ball view's stopElastic.
        mElasticBallView.stopElastic(view);
    }

    public void loginOnClick(View view) {
        // Sends a fixed test login. The request runs on an RxJava io thread, ResponseFunc1 maps
        // the reply, and the subscriber receives it on the Android main thread.
        RetrofitFactory.getGeneralApi().login("10000000000", "PASSWORD_PLACEHOLDER", 0, SPUtil.getString("device_token"), 2)
                .map(new ResponseFunc1<UserBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbsSubscriber<Response<UserBean>>() {
                    @Override
                    public void completed() {
                        LogUtil.i(TAG, "completed");
                    }

                    @Override
                    public void error(Throwable e) {
                        // Failures are only logged, with both the message and toString.
                        LogUtil.e(TAG, "error: " + "e.getMessage() = " + e.getMessage() + ", e.toString() = " + e.toString());
                    }

                    @Override
                    public void next(Response<UserBean> userBeanResponse) {
                        LogUtil.i(TAG, "next userBeanResponse = " + userBeanResponse.toString());
                    }
                });
    }
}
