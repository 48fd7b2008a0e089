/*
 * Shows a share screen whose icons each pick a share target. A tap goes through onViewClicked to
 * toShare, which needs a stored access_token (otherwise JumpToLoginActivity), checks that the
 * matching client app is installed, asks SharePresenter to report the share, then builds a
 * web-link share and hands it to the Umeng ShareAction. The presenter answers through
 * onResponseShareDevice, while the share outcome arrives on mUMShareListener. onActivityResult
 * forwards results to UMShareAPI and onDestroy releases it, so the share SDK's use is tied to this
 * activity's lifetime.
 */
package com.cyverel.mixiong.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyverel.mixiong.R;
import com.cyverel.mixiong.contracts.ShareContract;
import com.cyverel.mixiong.presenter.SharePresenter;
import com.cyverel.mixiong.sdk.base.Response;
import com.cyverel.mixiong.ui.BaseActivity;
import com.cyverel.mixiong.utils.SPUtil;
import com.cyverel.mixiong.utils.ToastUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareActivity extends BaseActivity implements ShareContract.View {


    private static final String TAG = ShareActivity.class.getSimpleName();

    @BindView(R.id.iv_share)
    ImageView mIvShare;
    @BindView(R.id.title_back)
    ImageView mTitleBack;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.title_right)
    TextView mTitleRight;
    @BindView(R.id.iv_share_qq)
    ImageView mIvShareQq;
    @BindView(R.id.iv_share_qzone)
    ImageView mIvShareQzone;
    @BindView(R.id.iv_share_wechat)
    ImageView mIvShareWechat;
    @BindView(R.id.iv_share_wechattimeline)
    ImageView mIvShareWechattimeline;
    @BindView(R.id.iv_share_sina)
    ImageView mIvShareSina;
    @BindView(R.id.layout_share_iv)
    LinearLayout mLayoutShareIv;
    private SharePresenter mSharePresenter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Binding must come first: the @BindView fields, mTitleTv included, stay null until
        // ButterKnife.bind runs.
        ButterKnife.bind(this);
        mTitleTv.setText(getString(R.string.share));
        // The presenter is created here because toShare calls it on every share tap, and taps can
        // only arrive after the view is built.
        mSharePresenter = new SharePresenter(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is also handed to the share SDK, so it can process results for
        // screens it launched from this activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_share;
    }

    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }

    @OnClick({R.id.title_back, R.id.iv_share_qq, R.id.iv_share_qzone, R.id.iv_share_wechat, R.id.iv_share_wechattimeline, R.id.iv_share_sina})
    public void onViewClicked(View view) {
        // Back closes the screen, and the four QQ/QZONE/WEIXIN/WEIXIN_CIRCLE icons go to toShare.
        // The Weibo icon only shows a not-yet-available toast and never starts a share.
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.iv_share_qq:
                toShare(SHARE_MEDIA.QQ);
                break;
            case R.id.iv_share_qzone:
                toShare(SHARE_MEDIA.QZONE);
                break;
            case R.id.iv_share_wechat:
                toShare(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.iv_share_wechattimeline:
                toShare(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.iv_share_sina:
                ToastUtil.getToast().toast("抱歉，微博分享暂未开放，敬请期待！");
                break;
        }
    }

    /**
     * Stops at the first failed check: with no access_token the user is sent to login, and a
     * missing client app gives a toast. WEIXIN and WEIXIN_CIRCLE are both checked against the
     * WEIXIN client, and QQ and QZONE both against the QQ client, because each check passes that
     * one constant.
     */
    private void toShare(SHARE_MEDIA shareMedia) {

        if (TextUtils.isEmpty(SPUtil.getString("access_token"))) {
            JumpToLoginActivity();
            return;
        }

        if (shareMedia == SHARE_MEDIA.WEIXIN || shareMedia == SHARE_MEDIA.WEIXIN_CIRCLE) {
            if (!UMShareAPI.get(this).isInstall(ShareActivity.this, SHARE_MEDIA.WEIXIN)) {
                ToastUtil.getToast().toast("请先安装 微信");
                return;
            }
        } else if (shareMedia == SHARE_MEDIA.QQ || shareMedia == SHARE_MEDIA.QZONE) {
            if (!UMShareAPI.get(this).isInstall(ShareActivity.this, SHARE_MEDIA.QQ)) {
                ToastUtil.getToast().toast("请先安装 QQ");
                return;
            }
        } else if (shareMedia == SHARE_MEDIA.SINA) {
            if (!UMShareAPI.get(this).isInstall(ShareActivity.this, SHARE_MEDIA.SINA)) {
                ToastUtil.getToast().toast("请先安装 新浪微博");
                return;
            }
        }


        //点击分享按钮，请求服务端api
        mSharePresenter.setShareDevice(SPUtil.getString("access_token"), SPUtil.getString("device_token"), 2);
        // setShareDevice is requested before the share itself starts, so the server call goes out
        // even if the share is later cancelled or fails in mUMShareListener.
        Log.i(TAG, "toShare: setShareDevice requested");

        // channelName comes from the stored channel_sign, or is "mixboom" when none is stored. For
        // example, channel_sign "abc" and user_id "42" give a query of
        // "?channelName=abc&inviteId=42&device_id=6&actor_id=2".
        String shareUrl = "";
        if (!TextUtils.isEmpty(SPUtil.getString("channel_sign"))) {
            shareUrl = "http://m.mall.example/game/fri_index?" + "channelName=" + SPUtil.getString("channel_sign");
        } else {
            shareUrl = "http://m.mall.example/game/fri_index?" + "channelName=mixboom";
        }
        // With no stored user_id the inviteId parameter is left out. The query stays well formed
        // because channelName always opens it.
        if (!TextUtils.isEmpty(SPUtil.getString("user_id"))) {
            shareUrl += "&inviteId=" + SPUtil.getString("user_id");
        }
        shareUrl += "&device_id=6&actor_id=2";

        Log.i(TAG, "toShare: shareUrl = " + shareUrl);
        //网络链接分享
        UMWeb umWeb = new UMWeb(shareUrl);
        umWeb.setTitle("我在抓娃娃PK赛赢足金金条，领币开抓米熊抓抓");
        umWeb.setDescription("爆率超高，各路大神都在直播骚操作，懂的来");
        UMImage umImage = new UMImage(this, "http://images.mall.example/upload/image/20180301/thumb.jpg");
        umWeb.setThumb(umImage);
        // The platform chosen by the tapped icon decides where the link is shared. Results come
        // back on mUMShareListener, not as a return value.
        new ShareAction(ShareActivity.this)
                .setPlatform(shareMedia)
                .withMedia(umWeb)
                .setCallback(mUMShareListener)
                .share();

    }


    /**
     * Only failures reach the user: onError toasts the throwable's message, and start, success and
     * cancel do nothing.
     */
    private UMShareListener mUMShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            //分享开始的回调
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            //分享成功的回调
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            //分享失败的回调
            ToastUtil.getToast().toast(throwable.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            //分享取消的回调
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share SDK's hold on this activity after the normal teardown.
        UMShareAPI.get(this).release();
    }

    @Override
    public void onResponseShareDevice(Response response) {
        Log.i(TAG, "onResponseShareDevice: response = " + response.toString());
        ToastUtil.getToast().toast(response.getChn_info());
    }
}
