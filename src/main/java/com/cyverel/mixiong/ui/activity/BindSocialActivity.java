/*
 * Links a WeChat, QQ or Huawei account to the account whose access token arrives in the intent
 * extras. WeChat and QQ go through UMShareAPI.getPlatformInfo, whose onComplete map fills the
 * shared profile fields. Huawei goes through HMSAgentManager.signIn, whose result object fills the
 * same fields. Both paths send those fields with the token to the presenter's onBindOpenUser.
 * onResponseBindOpenUser finishes with RESULT_OK on status 10001 or shows the server message on
 * 41040.
 */
package com.cyverel.mixiong.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyverel.mixiong.R;
import com.cyverel.mixiong.contracts.BindSocialContract;
import com.cyverel.mixiong.presenter.BindSocialPresenter;
import com.cyverel.mixiong.sdk.base.Response;
import com.cyverel.mixiong.ui.BaseActivity;
import com.cyverel.mixiong.utils.HMSAgentManager;
import com.cyverel.mixiong.utils.LogUtil;
import com.cyverel.mixiong.utils.ToastUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Iterator;
import java.util.Map;

/**
 * 绑定第三方账号
 */

public class BindSocialActivity extends BaseActivity implements BindSocialContract.View {
  private static final String TAG = "BindSocialActivity";
  @BindView(R.id.title_back)
  ImageView mTitleBack;
  @BindView(R.id.title_tv)
  TextView mTitleTv;
  @BindView(R.id.title_right)
  TextView mTitleRight;
  @BindView(R.id.title)
  RelativeLayout mTitle;
  @BindView(R.id.btn_bind_wx)
  Button mBtnBindWx;
  @BindView(R.id.btn_bind_qq)
  Button mBtnBindQq;
  @BindView(R.id.btn_bind_huawei)
  Button mBtnBindHuaWei;
  @BindView(R.id.tv_bind_tip)
  TextView mTvBindTip;
  @BindView(R.id.tv_bind_not_bind)
  TextView mTvBindNotBind;
  private String mPassword;
  private String mUser;
  /**
   * The app's own token from the intent, distinct from accessToken, which is the third-party
   * credential. Both go to onBindOpenUser.
   */
  private String mAccessToken;
  //第三方登录的相关信息
  private int genderTemp = 1;//值为1时是男性，2是女性
  private String uid;
  private String iconurl;
  private String accessToken;//第三方授权凭证
  private String name;//昵称
  private int type = 1;//1是微信   3是QQ
  private BindSocialPresenter mBindSocialPresenter;
  /**
   * Raw gender text from the social map, converted into genderTemp before sending.
   */
  private String gender;

  @Override
  protected void initView(Bundle savedInstanceState) {
    ButterKnife.bind(this);
    mTitleTv.setText(getString(R.string.bind_social_account));
    initHuaWeiChannel();
    initIntent();
  }

  private void initIntent() {
    if (getIntent() != null) {
      mUser = getIntent().getStringExtra("user");
      mPassword = getIntent().getStringExtra("password");
      mAccessToken = getIntent().getStringExtra("access_token");
    }
  }


  @Override
  protected void initData(Bundle savedInstanceState) {
    // Every bind path uses this presenter, which is created here rather than in initView.
    mBindSocialPresenter = new BindSocialPresenter(this);
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_bind_social;
  }

  @Override
  public void onError(Throwable e) {
    Log.e(TAG, "onError: ", e);
    ToastUtil.getToast().toast("网络错误，请稍后重试！");
  }

  @OnClick({R.id.title_back, R.id.btn_bind_wx, R.id.btn_bind_qq, R.id.btn_bind_huawei,R.id.tv_bind_not_bind})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.title_back:
        finish();
        break;
      case R.id.btn_bind_wx:
        authorization(SHARE_MEDIA.WEIXIN);
        break;
      case R.id.btn_bind_qq:
        authorization(SHARE_MEDIA.QQ);
        break;
      case R.id.btn_bind_huawei:
        HMSAgentManager.signIn(new HMSAgentManager.OnSignInHandler() {
          @Override
          public void onResult(int status, HMSAgentManager.OnSignInHuaweiId onSignInHuaweiId) {
            // Status 0 with a non-null result counts as a successful sign-in, and any other
            // outcome is only logged.
            if (status == 0 && onSignInHuaweiId != null) {
              LogUtil.i(TAG, "========= huawei 登录成功=========");
              uid = onSignInHuaweiId.uid;
              iconurl = onSignInHuaweiId.iconurl;
              accessToken = onSignInHuaweiId.accessToken;
              genderTemp = onSignInHuaweiId.genderTemp;
              name = onSignInHuaweiId.name;
              // The Huawei result supplies its own type, so the WeChat/QQ values in the type
              // comment do not apply on this path.
              type = onSignInHuaweiId.type;
              mBindSocialPresenter.onBindOpenUser(mAccessToken, uid, iconurl, accessToken, genderTemp, name, type);
            } else {
              LogUtil.i(TAG, "登录---error: " + status);
            }
          }
        });
        break;
      // Leaves without binding and without setting a result.
      case R.id.tv_bind_not_bind:
        finish();
        break;
    }
  }

  @Override
  public void onShowLoading() {
    loading(true);
  }

  @Override
  public void onHideLoading() {
    loading(false);
  }

  @Override
  public void onResponseBindOpenUser(Response response) {
    if (response != null) {
      Log.i(TAG, "onResponseBindOpenUser: response = " + response.toString());
      // 41040 shows the server's message and keeps the screen open, and statuses other than 41040
      // and 10001 are ignored.
      if (response.getStatus() == 41040) {
        ToastUtil.getToast().toast(response.getChn_info());
      } else if (response.getStatus() == 10001) {
        // RESULT_OK tells the caller binding succeeded. The Intent's target class does not route
        // the result.
        setResult(Activity.RESULT_OK, new Intent(BindSocialActivity.this, RegisterActivity.class));
        finish();
      }
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Hands the result to UMShareAPI so the WeChat or QQ authorization can deliver its callback to
    // the listener in authorization.
    UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
  }

  //授权后获取用户信息
  private void authorization(SHARE_MEDIA share) {
    //  获取相关授权信息
    UMShareConfig config = new UMShareConfig();
    // Requests authorization as part of fetching user info, so onComplete's map carries the token
    // and profile fields.
    config.isNeedAuthOnGetUserInfo(true);
    UMShareAPI.get(this).setShareConfig(config);
    UMShareAPI.get(this).getPlatformInfo(this, share, new UMAuthListener() {
      @Override
      public void onStart(SHARE_MEDIA platform) {
        Log.d(TAG, "onStart 授权开始 " + platform);

      }

      @Override
      public void onComplete(SHARE_MEDIA platform, int i, Map<String, String> map) {
        Log.d(TAG, "onComplete 授权完成");
        // Logs only the key names the platform returned, not their values.
        Iterator<String> iter = map.keySet().iterator();
        while (iter.hasNext()) {
          String key = iter.next();
          Log.i(TAG, "onComplete: key = " + key);
        }
        accessToken = map.get("accessToken");//第三方授权凭证
        name = map.get("name");//昵称
        gender = map.get("gender");//性别
        iconurl = map.get("iconurl");
        uid = map.get("unionid");//unionid 作为用户唯一标识
        // "女" gives 2 and any other non-empty value gives 1. A missing or empty gender keeps the
        // previous genderTemp, initially 1.
        if (!TextUtils.isEmpty(gender)) {
          if (gender.equals("女")) {
            genderTemp = 2;
          } else {
            genderTemp = 1;
          }
        }

        if (share == SHARE_MEDIA.QQ) {
          type = 3;
        } else if (share == SHARE_MEDIA.WEIXIN) {
          type = 1;
        }
        Log.i(TAG, "onComplete: uid = " + uid + ", iconurl = " + iconurl
            + ", genderTemp = " + genderTemp + ", name = " + name + ", type = "
            + type);


        // Sends the app token first, then the third-party fields, the same order used by the
        // Huawei path.
        mBindSocialPresenter.onBindOpenUser(mAccessToken, uid, iconurl, accessToken, genderTemp, name, type);
      }

      @Override
      public void onError(SHARE_MEDIA platform, int i, Throwable throwable) {
        // Failure and cancel are only logged, and no bind request is made.
        Log.d(TAG, "onError 授权失败");
      }

      @Override
      public void onCancel(SHARE_MEDIA platform, int i) {
        Log.d(TAG, "onCancel 授权取消");
      }
    });
  }

  private void initHuaWeiChannel() {
  }

}
