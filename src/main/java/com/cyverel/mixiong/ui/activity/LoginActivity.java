/*
 * Signs a user in either with a phone number and password or through WeChat, QQ or Huawei ID
 * authorization, then sends them onward. Clicks and the auto-login runnable call LoginPresenter.
 * The presenter answers through the LoginContract.View callbacks here. A successful login saves
 * the credentials and token with SPUtil, then asks the server for the third-party binding state
 * and the account security info. The binding answer either opens BindSocialActivity or ends the
 * flow. The uid, iconurl, accessToken, genderTemp, name and type fields are shared by every
 * third-party path and are read when onAppLogin is called.
 */
package com.cyverel.mixiong.ui.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyverel.mixiong.MXApplication;
import com.cyverel.mixiong.R;
import com.cyverel.mixiong.contracts.LoginContract;
import com.cyverel.mixiong.presenter.LoginPresenter;
import com.cyverel.mixiong.sdk.base.Response;
import com.cyverel.mixiong.sdk.base.bean.ucenter.BindedOpenUserBean;
import com.cyverel.mixiong.sdk.base.bean.usr.UserBean;
import com.cyverel.mixiong.sdk.base.bean.usr.UserInfoBean;
import com.cyverel.mixiong.ui.BaseActivity;
import com.cyverel.mixiong.utils.FormatUtil;
import com.cyverel.mixiong.utils.HMSAgentManager;
import com.cyverel.mixiong.utils.HandlerUtil;
import com.cyverel.mixiong.utils.LogUtil;
import com.cyverel.mixiong.utils.SPUtil;
import com.cyverel.mixiong.utils.ToastUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Every presenter call is null-checked, because onDestroy clears mLoginPresenter while presenter
 * or SDK callbacks may still arrive.
 */
public class LoginActivity extends BaseActivity implements LoginContract.View {
    @BindView(R.id.btn_extend_huawei)  //华为登录
    ImageView mBtnExtendHuawei;
    @BindView(R.id.btn_extend_iphone)  //手机登陆
    TextView mBtnExtendIphone;
    @BindView(R.id.btn_extend_qq)   //QQ登录
    ImageView mBtnExtendQQ;
    @BindView(R.id.btn_extend_wechat)   //微信登录
    ImageView mBtnExtendWechat;
    @BindView(R.id.et_password) //密码
    EditText mEtPassword;
    @BindView(R.id.et_user) //手机号
    EditText mEtUser;
    @BindView(R.id.title_back)  //退出按钮
    ImageView mIvBack;
    @BindView(R.id.iv_huawei_login) //华为登录
    ImageView mIvHuaWeiLogin;
    @BindView(R.id.iv_qq_login) //QQ登录
    ImageView mIvQQLogin;
    @BindView(R.id.iv_weixin_login) //微信登录
    ImageView mIvWeixinLogin;
    @BindView(R.id.login_base_view) //登录容器
    RelativeLayout mLoginBaseView;
    @BindView(R.id.login_extend_view)   //扩展容器：第三方登录
    RelativeLayout mLoginExtendView;
    @BindView(R.id.tb_login_icon_eye)   //密码可见性切换按钮
    ToggleButton mTbLoginIconEye;
    @BindView(R.id.test)
    Button mTest;
    @BindView(R.id.tv_forget_password)  //忘记密码脚标
    TextView mTvForgetPassword;
    @BindView(R.id.tv_register)
    TextView mTvRegister;
    @BindView(R.id.btn_login)
    Button mBtnLogin;
    @BindView(R.id.title_tv)
    TextView mTvTitle;

    /**
     * ButterKnife routes clicks from each listed id to onViewClicked. A view acts only if its id
     * is both in this list and matched by a case in the switch.
     */
    @OnClick({
            R.id.title_back,
            R.id.btn_login,
            R.id.tv_forget_password,
            R.id.tv_register,
            R.id.iv_weixin_login,
            R.id.iv_qq_login,
            R.id.test,
            R.id.btn_extend_iphone,
            R.id.iv_huawei_login,
            R.id.btn_extend_huawei,
            R.id.btn_extend_wechat,
            R.id.btn_extend_qq
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:    //登录
                // The checks run in order and only the first failure shows a toast. Because the
                // text is trimmed, a phone field of "  " with an empty password shows the
                // phone-empty toast, not the password one.
                if (TextUtils.isEmpty(mEtUser.getText().toString().trim())) {  //判断手机号是否为空
                    ToastUtil.getToast().toast(getString(R.string.phone_num_can_not_null));
                } else if (TextUtils.isEmpty(mEtPassword.getText().toString().trim())) {   //判断密码是否为空
                    ToastUtil.getToast().toast(getString(R.string.pw_can_not_null));
                } else if (!FormatUtil.isPhone(mEtUser.getText().toString().trim())) {   //判断手机号格式是否正确
                    ToastUtil.getToast().toast(getString(R.string.please_input_phone_num));
                } else {
                    // The button stays disabled until onResponse or onError enables it again, so
                    // no second password login can start from here meanwhile.
                    mBtnLogin.setEnabled(false);
                    login();
                }
                break;
            case R.id.tv_forget_password: //忘记密码
                Intent forgetPwIntent = new Intent(this, ForgetPwActivity.class);
                // The result comes back to onActivityResult under CODE_FORGET, which copies any
                // returned user into the phone field.
                startActivityForResult(forgetPwIntent, CODE_FORGET);
                break;
            case R.id.test:
                break;
            case R.id.tv_register:  //注册
                Intent registerIntent = new Intent(this, RegisterActivity.class);
                // type 为1, 在注册界面为账号密码注册
                // type 为0, 在注册界面为输入验证码
                registerIntent.putExtra("type", 1);
                // The result comes back under CODE_REGISTER. If both user and password come back,
                // they are filled in and login() runs without further taps.
                startActivityForResult(registerIntent, CODE_REGISTER);
                break;
            case R.id.btn_extend_wechat:  //微信登录
                authorization(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.btn_extend_qq:        //QQ登录
                authorization(SHARE_MEDIA.QQ);
                break;
            case R.id.btn_extend_iphone:
                // Swaps from the third-party panel to the phone/password panel, the reverse of the
                // state initView sets up.
                mLoginExtendView.setVisibility(View.GONE);
                mLoginBaseView.setVisibility(View.VISIBLE);
                break;
            case R.id.title_back:   //退出
                finish();
                break;
            case R.id.iv_weixin_login:  //微信登录
                authorization(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.iv_qq_login:  //QQ登录
                authorization(SHARE_MEDIA.QQ);
                break;
            case R.id.btn_extend_huawei:    //华为登录
            case R.id.iv_huawei_login:  //华为登录
                // On retCode 0 with a non-null result, the Huawei values go into the same shared
                // fields that the WeChat/QQ path fills. Any other result is only logged: no toast
                // is shown and no view state changes.
                HMSAgentManager.signIn(new HMSAgentManager.OnSignInHandler() {
                    @Override
                    public void onResult(int retCode, HMSAgentManager.OnSignInHuaweiId signInHuaweiId) {
                        if (retCode == 0 && signInHuaweiId != null) {
                            LogUtil.i(TAG, "========= huawei 登录成功=========");
                            uid = signInHuaweiId.uid;
                            iconurl = signInHuaweiId.iconurl;
                            accessToken = signInHuaweiId.accessToken;
                            genderTemp = signInHuaweiId.genderTemp;
                            name = signInHuaweiId.name;
                            type = signInHuaweiId.type;
                            if (null != mLoginPresenter) {
                                // Channel builds call the overload that takes the extra "huawei"
                                // argument. Other builds call the shorter one. The authorization
                                // callback makes the same choice.
                                if (MXApplication.INSTANCE().isHuaWeiChannel) {
                                    mLoginPresenter.onAppLogin(uid, iconurl, accessToken, genderTemp, name, "huawei", type, SPUtil.getString("device_token"));
                                } else {
                                    mLoginPresenter.onAppLogin(uid, iconurl, accessToken, genderTemp, name, type, SPUtil.getString("device_token"));
                                }

                            }
                        } else {
                            LogUtil.i(TAG, "登录---error: " + retCode);
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    private static final String TAG = "LoginActivity";
    private LoginPresenter mLoginPresenter;
    /**
     * Posted from onAttachedToWindow when a token is stored. It re-enables the login button and
     * re-reads the token at run time, so a token cleared after posting causes no token login.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            if (mBtnLogin != null) {
                mBtnLogin.setEnabled(true);
            }
            if (!TextUtils.isEmpty(SPUtil.getString("access_token")) && mLoginPresenter != null) {
                mLoginPresenter.onTokenLogin(SPUtil.getString("access_token"), SPUtil.getString("device_token"));
            }
        }
    };

    @Override
    protected void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);

        // The first screen shows the third-party panel. The phone/password panel appears only
        // through the phone link or when a stored token triggers auto-login.
        mLoginExtendView.setVisibility(View.VISIBLE);
        mLoginBaseView.setVisibility(View.GONE);
        mBtnExtendIphone.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // Prefills the values that loginSuccess saved on the last successful login and puts the
        // phone cursor after its last character.
        mEtUser.setText(SPUtil.getString("user"));
        mEtPassword.setText(SPUtil.getString("password"));
        mEtUser.setSelection(mEtUser.getText().length());
        initHuaWeiChannel();

        // Checked shows the password as plain text; unchecked masks it. Each branch then moves the
        // cursor back to the end of the password.
        mTbLoginIconEye.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                LogUtil.i(TAG, "onCheckedChanged: isChecked = " + isChecked);
                if (isChecked) {
                    //显示密码明文
                    mEtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mEtPassword.setSelection(mEtPassword.getText().length());
                } else {
                    //隐藏密码
                    mEtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mEtPassword.setSelection(mEtPassword.getText().length());
                }
            }
        });
    }

    private void initHuaWeiChannel() {
        boolean isHuaWeiChannel = MXApplication.INSTANCE().isHuaWeiChannel;
    }

    /**
     * Filled by the Huawei callback or the authorization onComplete and read when onAppLogin is
     * built. Nothing resets them between attempts. If a later platform returns no gender,
     * genderTemp keeps the earlier value, or 1 on the first attempt.
     */
    private String uid;
    private String iconurl;
    private String accessToken;
    private int genderTemp = 1;
    private int type = 1;
    private String name;

    /**
     * All four request codes differ, so onActivityResult can tell which child activity returned.
     * Code 4 marks the return from BindSocialActivity.
     */
    private static final int RESULT_TYPE_BINDSOCIAL = 4;
    public static final int CODE_REGISTER_AND_BIND = 2;
    public static final int CODE_REGISTER = 1;
    public static final int CODE_FORGET = 3;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.i(TAG, "onActivityResult: requestCode = " + requestCode);

        // The social SDK gets the result first so it can finish its own authorization flow. Any
        // exception it throws is logged and swallowed, so the request-code switch below still
        // runs.
        if (data != null) {
            try {
                UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

            } catch (Exception e) {
                LogUtil.i(TAG, "onActivityResult: e = " + e.toString());
            }
        }

        // Branches on requestCode only. The resultCode set by the child activity is not checked.
        switch (requestCode) {
            case CODE_REGISTER: //注册返回
            case CODE_REGISTER_AND_BIND:
                // Auto-login happens only when both user and password come back non-empty. A
                // return with just a user leaves the fields unchanged.
                if (null != data && !TextUtils.isEmpty(data.getStringExtra("user")) && !TextUtils.isEmpty(data.getStringExtra("password"))) {
                    mEtUser.setText(data.getStringExtra("user"));
                    mEtPassword.setText(data.getStringExtra("password"));
                    //自动登录
                    login();
                }
                break;
            case CODE_FORGET:   //忘记密码返回
                if (null != data && !TextUtils.isEmpty(data.getStringExtra("user"))) {
                    mEtUser.setText(data.getStringExtra("user"));
                }
                break;
            case RESULT_TYPE_BINDSOCIAL:
                // Same routing as the is_binded == 1 branch of onResponseGetBindedOpenUser. Coming
                // back from the bind screen ends the flow whatever the bind outcome was.
                if (isNeedToMainActivity2) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("need_show_elementadd", true);
                    JumpActivity(MainActivity2.class, true, bundle);
                } else {
                    // Hands REQUESTCODE_LOGIN to the caller as the result code, then closes the
                    // login screen.
                    setResult(REQUESTCODE_LOGIN);
                    finish();
                }
                break;
            default:
                break;
        }

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Views are already bound here because the presenter calls back into them.
        mLoginPresenter = new LoginPresenter(this);
        mTvTitle.setText("登录米熊");
    }

    private boolean isNeedToMainActivity2 = false;

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Log.i(TAG, "onAttachedToWindow: in");
        // The caller's need_to_MainActivity2 extra decides whether finishing opens MainActivity2
        // or returns to the caller. Without extras it stays false.
        if (null != getIntent() && null != getIntent().getExtras()) {
            isNeedToMainActivity2 = getIntent().getExtras().getBoolean("need_to_MainActivity2", false);
        }
        Log.i(TAG, "onAttachedToWindow: isNeedToMainActivity2 = " + isNeedToMainActivity2);

        // A stored token means an earlier login: the phone panel is shown, the button is disabled
        // and a token login is queued.
        if (!TextUtils.isEmpty(SPUtil.getString("access_token"))) {
            mLoginExtendView.setVisibility(View.GONE);
            mLoginBaseView.setVisibility(View.VISIBLE);
            if (mBtnLogin != null) {
                mBtnLogin.setEnabled(false);
            }
            // Removing first keeps a repeated attach from queuing the runnable twice. A delay of 0
            // runs it on a later pass of the UI loop, not inline.
            HandlerUtil.removeRunnable(mRunnable);
            HandlerUtil.runOnUIDelay(mRunnable, 0);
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
    public void onError(Throwable e) {
        // Only re-enables the login button; the user sees no message.
        LogUtil.i(TAG, "onError: e = " + e);
        if (mBtnLogin != null) {
            mBtnLogin.setEnabled(true);
        }
    }

    /**
     * Nothing happens when the returned access token is empty. Otherwise the SPUtil writes run on
     * the io scheduler, and the two follow-up queries start on the main thread only after they
     * finish. So the token is stored before onResponseGetBindedOpenUser checks it.
     */
    private void loginSuccess(final Response<UserBean> response) {
        if (!TextUtils.isEmpty(response.getData().getAccess_token())) {
            Observable.just("").map(new Func1<String, String>() {
                @Override
                public String call(String s) {
                    SPUtil.setString("user", mEtUser.getText().toString().trim());
                    SPUtil.setString("password", mEtPassword.getText().toString().trim());
                    SPUtil.setString("access_token", response.getData().getAccess_token());
                    SPUtil.setString("user_id", String.valueOf(response.getData().getUser_id()));
                    SPUtil.setString("nick_name", response.getData().getNick_name());
                    SPUtil.setString("avatar", response.getData().getAvatar());
                    return s;
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {
                @Override
                public void call(String s) {
                    //查询第三方账号绑定状态及账户安全信息
                    if (null != mLoginPresenter) {
                        mLoginPresenter.onGetBindedOpenUser(response.getData().getAccess_token());
                        mLoginPresenter.baseSecurityInfo(response.getData().getAccess_token());
                    }
                }
            });
        }
    }

    @Override
    public void onResponse(Response<UserBean> response) {
        LogUtil.i(TAG, "onResponse: ");
        if (null != response) {
            LogUtil.i(TAG, "onResponse: response = " + response.toString());
            // Status 10001 is the success code in every response handler here. Any other status
            // shows the server's chn_info text.
            if (response.getStatus() == 10001) {
                if (null != response.getData()) {
                    loginSuccess(response);
                }
            } else {
                ToastUtil.getToast().toast(response.getChn_info());
            }
        }
        // Runs for every outcome, including a null response, so the button works again even though
        // a success only continues through the bind-state query.
        mBtnLogin.setEnabled(true);

    }

    @Override
    public void onResponseAppLogin(Response<UserBean> response) {
        LogUtil.i(TAG, "onResponseAppLogin: ");
        if (null != response) {
            LogUtil.i(TAG, "onResponseAppLogin: response = " + response.toString());
            // Handles token-less third-party logins from the Huawei and authorization paths.
            // Unlike onResponse, it never touches the login button.
            switch (response.getStatus()) {
                case 10001:
                    if (null != response.getData()) {
                        loginSuccess(response);
                    }
                    break;
                case 40015:  //需要绑定手机号
                    LogUtil.i(TAG, "onResponseAppLogin: 40015");
                    if (null != response.getData()) {
                        LogUtil.i(TAG, "onResponseAppLogin: null != response.getData()");
                        // Opens registration in verification-code mode (type 0) so the third-party
                        // account can be tied to a phone number. Its result arrives as
                        // CODE_REGISTER_AND_BIND, which is handled like CODE_REGISTER and
                        // auto-logs in.
                        Intent intent = new Intent(this, RegisterActivity.class);
                        // type 为1, 在注册界面为账号密码注册
                        // type 为0, 在注册界面为输入验证码
                        intent.putExtra("type", 0);
                        // Both ids arrive as strings and are parsed to int here. A non-numeric
                        // value throws NumberFormatException from this callback.
                        intent.putExtra("user_id", Integer.parseInt(response.getUser_id()));
                        intent.putExtra("open_user_id", Integer.parseInt(response.getOpen_user_id()));
                        startActivityForResult(intent, CODE_REGISTER_AND_BIND);
                        LogUtil.i(TAG, "onResponseAppLogin: ");
                    }
                    break;
                default:
                    ToastUtil.getToast().toast(response.getChn_info());
                    break;
            }
        }
    }

    @Override
    public void onResponseBindOpenUser(Response response) {
        LogUtil.i(TAG, "onResponseBindOpenUser: ");
        if (null != response) {
            LogUtil.i(TAG, "onResponseBindOpenUser: response = " + response.toString());
            // After a successful bind, login() runs again with whatever is in the phone and
            // password fields.
            if (response.getStatus() == 10001) {
                login();
            } else {
                ToastUtil.getToast().toast(response.getChn_info());
            }
        }
    }

    @Override
    public void onResponseGetBindedOpenUser(Response<BindedOpenUserBean> response) {
        if (null != response) {
            LogUtil.i(TAG, "onResponseGetBindedOpenUser: response = " + response.toString());
            // instanceof is also false for null data, so a missing payload shows the server
            // message and stops here.
            if (!(response.getData() instanceof BindedOpenUserBean)) {
                ToastUtil.getToast().toast(response.getChn_info());
                return;
            }
            BindedOpenUserBean bindedOpenUserBean = response.getData();
            // is_binded 0 opens BindSocialActivity with the current credentials and stored token,
            // and its return is routed under RESULT_TYPE_BINDSOCIAL. Value 1 finishes the login
            // flow. Any other value does nothing and leaves the screen open.
            switch (bindedOpenUserBean.getIs_binded()) {
                case 0: //跳转到绑定第三方Activity
                    if (!TextUtils.isEmpty(SPUtil.getString("access_token"))) {
                        Intent intent = new Intent(this, BindSocialActivity.class);
                        intent.putExtra("user", mEtUser.getText().toString().trim());
                        intent.putExtra("password", mEtPassword.getText().toString().trim());
                        intent.putExtra("access_token", SPUtil.getString("access_token"));
                        startActivityForResult(intent, RESULT_TYPE_BINDSOCIAL);
                    } else {
                        ToastUtil.getToast().toast("mAccessToken == null");
                    }
                    break;
                case 1:
                    if (isNeedToMainActivity2) {
                        Bundle bundle = new Bundle();
                        // Tells MainActivity2 to show its element-add view; the true argument is
                        // passed through to JumpActivity.
                        bundle.putBoolean("need_show_elementadd", true);
                        JumpActivity(MainActivity2.class, true, bundle);
                    } else {
                        setResult(REQUESTCODE_LOGIN);
                        finish();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onResponseSecurityInfo(Response<UserInfoBean> response) {
        LogUtil.i(TAG, "onResponseSecurityInfo: start");
        // Stores the user type, channel sign and Huawei-pay display flag only when the data is a
        // UserInfoBean; null data writes nothing.
        if (null != response && response.getData() instanceof UserInfoBean) {
            LogUtil.i(TAG, "onResponseSecurityInfo: response = " + response.toString());
            SPUtil.setInt("user_type", response.getData().getType());
            SPUtil.setString("channel_sign", response.getData().getChannel_sign());
            SPUtil.setInt("pay_channel", response.getData().getDisplay_huawei_pay());
        }
        LogUtil.i(TAG, "onResponseSecurityInfo: end SPUtil.getString(Parameter.TYPE) = "
                + SPUtil.getString("type")
                + ", SPUtil.getString(Parameter.CHANNEL_SIGN) = "
                + SPUtil.getString("channel_sign"));
    }

    private void login() {
        if (null != mLoginPresenter) {
            // Sends the trimmed fields and the stored device token. No checks run here, so logins
            // started from onActivityResult or onResponseBindOpenUser skip the empty and format
            // checks in onViewClicked.
            mLoginPresenter.onStart(mEtUser.getText().toString().trim(), mEtPassword.getText().toString().trim(), SPUtil.getString("device_token"));
        }
    }

    /**
     * Raw gender string from the authorization map. It is only used to derive genderTemp.
     */
    private String gender;


    private void authorization(SHARE_MEDIA share_media) {
        // The config is applied before every request, so user info is fetched with a fresh
        // authorization.
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(this).setShareConfig(config);
        boolean isInstall = UMShareAPI.get(this).isInstall(this, share_media);

        // When the client app is missing, a toast is shown only for WeChat and QQ, and no
        // authorization starts.
        if (!isInstall) {
            if (share_media == SHARE_MEDIA.WEIXIN) {
                ToastUtil.getToast().toast("请先安装 微信");
            } else if (share_media == SHARE_MEDIA.QQ) {
                ToastUtil.getToast().toast("请先安装 QQ");
            }
            return;
        }
        UMShareAPI.get(this).getPlatformInfo(this, share_media, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                LogUtil.d(TAG, "onStart 授权开始" + " " + share_media);
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                LogUtil.d(TAG, "onComplete 授权完成");
                for (String s : map.keySet()) {
                    LogUtil.i(TAG, "onComplete: key = " + s);
                }

                // Reads values by key, so a missing key gives null. The uid sent to the server is
                // the platform unionid, not a per-app id.
                accessToken = map.get("accessToken");
                name = map.get("name");
                gender = map.get("gender");
                iconurl = map.get("iconurl");
                uid = map.get("unionid");   //第三方平台返回的 unionid

                // "女" maps to 2 and any other non-empty value to 1. For example, "男" gives 1. An
                // empty or missing gender leaves genderTemp as it was.
                if (!TextUtils.isEmpty(gender)) {
                    if (gender.equals("女")) {
                        genderTemp = 2;
                    } else {
                        genderTemp = 1;
                    }
                }
                // QQ sends type 3 and WeChat type 1. Any other platform keeps the previous type.
                if (share_media == SHARE_MEDIA.QQ) {
                    type = 3;
                } else if (share_media == SHARE_MEDIA.WEIXIN) {
                    type = 1;
                }

                if (null != mLoginPresenter) {
                    // 如果是华为渠道服
                    if (MXApplication.INSTANCE().isHuaWeiChannel) {
                        mLoginPresenter.onAppLogin(uid, iconurl, accessToken, genderTemp, name, "huawei", type, SPUtil.getString("device_token"));
                    } else {
                        mLoginPresenter.onAppLogin(uid, iconurl, accessToken, genderTemp, name, type, SPUtil.getString("device_token"));
                    }
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                LogUtil.d(TAG, "onError " + "share_media.toString() = " + share_media.toString() + ", i = " + i + ", throwable = " + throwable.toString());
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                LogUtil.d(TAG, "onCancel share_media.toString() = " + share_media.toString() + ", i = " + i);
            }
        });
    }


    @Override
    protected void onDestroy() {
        // Closes the presenter and clears the reference, so pending callbacks that check for null
        // skip presenter calls. The social SDK instance for this activity is then released.
        super.onDestroy();
        if (null != mLoginPresenter) {
            mLoginPresenter.onDestory();
            mLoginPresenter = null;
        }

        UMShareAPI.get(this).release();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }
}
