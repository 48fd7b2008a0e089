/*
 * Runs the phone registration screen, which registers either through onRegisterBind, using the
 * user and open-user ids from the intent, or through onRegister, as chosen by the "type" extra.
 * The confirm button validates the phone, code and password fields in a fixed order before calling
 * RegisterPresenter, and results arrive through the RegisterContract.View callbacks.
 * onResponseRegister either hands the phone and password back to the caller, or for TYPE_BIND
 * looks up the third-party binding status and may open BindSocialActivity, whose result is then
 * passed back too. A Timer drives a one-second countdown on the get-code button and is cancelled
 * on destroy.
 */
package com.cyverel.mixiong.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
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
import com.cyverel.mixiong.contracts.RegisterContract;
import com.cyverel.mixiong.presenter.RegisterPresenter;
import com.cyverel.mixiong.sdk.base.Response;
import com.cyverel.mixiong.sdk.base.bean.ucenter.BindedOpenUserBean;
import com.cyverel.mixiong.sdk.base.bean.usr.UserBean;
import com.cyverel.mixiong.ui.BaseActivity;
import com.cyverel.mixiong.utils.FormatUtil;
import com.cyverel.mixiong.utils.HandlerUtil;
import com.cyverel.mixiong.utils.SPUtil;
import com.cyverel.mixiong.utils.ToastUtil;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 注册 绑定
 */
public class RegisterActivity extends BaseActivity implements RegisterContract.View {
    private static final String TAG = "RegisterActivity";
    /**
     * Default when the "type" extra is absent; with this value confirm goes through registerBind,
     * and a successful reply returns straight to the caller.
     */
    public static final int TYPE_UNBIND = 0;//未绑定
    /**
     * With this value confirm goes through register, and a successful reply triggers the
     * binding-status lookup.
     */
    public static final int TYPE_BIND = 1;//绑定
    @BindView(R.id.title_back)
    ImageView mTitleBack;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.title_right)
    TextView mTitleRight;
    @BindView(R.id.title)
    RelativeLayout mTitle;
    @BindView(R.id.et_user)
    EditText mEtUser;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.invite_et)
    EditText inviteEt;
    @BindView(R.id.tb_login_icon_eye)
    ToggleButton mTbLoginIconEye;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.tv_get_code)
    TextView mTvGetCode;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;
    @BindView(R.id.et_password_again)
    EditText mEtPasswordAgain;
    @BindView(R.id.tb_login_icon_eye_again)
    ToggleButton mTbLoginIconEyeAgain;
    /**
     * startCountDown creates this field and mTimerTask; cancelTimer clears both, so a null pair
     * means no countdown is running.
     */
    private Timer mTimer;
    private TimerTask mTimerTask;
    private int mType;//0-未绑定，1-绑定
    /**
     * Defaults to 0 when the extra is missing; only registerBind sends it, as it does mOpenUserId.
     */
    private int mUserId;//用户id
    private int mOpenUserId;//第三方绑定账号用户id
    private RegisterPresenter mRegisterPresenter;
    /**
     * Filled from the register reply's data, and must be non-empty before BindSocialActivity is
     * opened.
     */
    private String mAccessToken;//登陆授权access_token
    /**
     * Request code for BindSocialActivity; onActivityResult matches on it.
     */
    private static final int RESULT_TYPE_BINDSOCIAL = 3;//第三方注册绑定的请求码


    @Override
    protected void initView(Bundle savedInstanceState) {
        // Binding must come first because initToggleBtn and the title update use the bound views.
        ButterKnife.bind(this);
        initToggleBtn();
        if (getIntent() != null) {
            mType = getIntent().getIntExtra("type", TYPE_UNBIND);//是否是注册绑定
            mUserId = getIntent().getIntExtra("user_id", 0);
            mOpenUserId = getIntent().getIntExtra("open_user_id", 0);
        }
        // Any type other than TYPE_UNBIND, not only TYPE_BIND, gets the register title.
        if (mType == TYPE_UNBIND) {
            mTitleTv.setText(getString(R.string.bind_phone));
        } else {
            mTitleTv.setText(getString(R.string.register));
        }
    }

    /**
     * 显示密码
     */
    private void initToggleBtn() {
        // Checked shows the password as plain text and unchecked masks it. In both cases the
        // selection moves to the end, so the cursor does not jump when the transformation changes.
        mTbLoginIconEye.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mEtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mEtPassword.setSelection(mEtPassword.getText().length());
                } else {
                    mEtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mEtPassword.setSelection(mEtPassword.getText().length());
                }
            }
        });
        // Same behaviour for the confirmation field; each toggle controls only its own field.
        mTbLoginIconEyeAgain.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mEtPasswordAgain.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mEtPasswordAgain.setSelection(mEtPasswordAgain.getText().length());
                } else {
                    mEtPasswordAgain.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mEtPasswordAgain.setSelection(mEtPasswordAgain.getText().length());
                }
            }
        });
    }

    /**
     * 获取验证码，开始倒计时
     */
    private void startCountDown() {
        // Cancelling first means a second call restarts the countdown instead of running two
        // timers.
        cancelTimer();
        mTimer = new Timer();
        mTimerTask = new TimerTask() {
            // count belongs to the task and is only decremented inside the runnable passed to
            // HandlerUtil.runOnUI, alongside the text update.
            int count = 60; //倒计时60秒.

            @Override
            public void run() {
                HandlerUtil.runOnUI(new Runnable() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void run() {
                        // Skips the update once mTvGetCode has been cleared to null, while the
                        // timer may still fire.
                        if (mTvGetCode != null) {
                            // Starting from 60, the label shows 60s down to 0s over 61 ticks, one
                            // per second. The 62nd tick re-enables the button, about 61 seconds
                            // after the tap.
                            if (count >= 0) {
                                mTvGetCode.setText(count-- + "s");
                            } else {
                                //倒计时完成
                                mTvGetCode.setEnabled(true);
                                mTvGetCode.setText(getString(R.string.get_verification_code));
                                // Stops the timer from inside its own tick; cancelTimer copes with
                                // fields that are already null.
                                cancelTimer();
                            }
                        }
                    }
                });
            }
        };
        // With no initial delay, the first label appears at once, then every 1000 ms on the
        // Timer's own thread.
        mTimer.schedule(mTimerTask, 0, 1000);
    }

    /**
     * 取消计时器
     */
    private void cancelTimer() {
        // Each field is cancelled and cleared only if present, so a repeated call, such as
        // onDestroy after the countdown ended, does nothing.
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // mRegisterPresenter stays null until this runs, and getCode, register and registerBind
        // use it without a check.
        mRegisterPresenter = new RegisterPresenter(this);
    }

    @OnClick({R.id.title_back, R.id.tv_get_code, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_get_code://获取验证码
                getCode();
                break;
            case R.id.btn_confirm:
                // The checks run in this order and stop at the first failure: empty phone, empty
                // password, empty code, phone format, validity of both passwords, then equality.
                // The confirmation field has no empty check of its own and is caught by the
                // validity or equality step.
                if (TextUtils.isEmpty(mEtUser.getText().toString().trim())) {
                    ToastUtil.getToast().toast(getString(R.string.phone_num_can_not_null));
                } else if (TextUtils.isEmpty(mEtPassword.getText().toString().trim())) {
                    ToastUtil.getToast().toast(getString(R.string.pw_can_not_null));
                } else if (TextUtils.isEmpty(mEtCode.getText().toString().trim())) {
                    ToastUtil.getToast().toast(getString(R.string.code_can_not_null));
                } else if (!FormatUtil.isPhone(mEtUser.getText().toString().trim())) {
                    ToastUtil.getToast().toast(getString(R.string.please_input_phone_num));
                } else if (!(FormatUtil.isPwdValid(mEtPassword.getText().toString().trim())
                        && FormatUtil.isPwdValid(mEtPasswordAgain.getText().toString().trim()))) {
                    ToastUtil.getToast().toast(getString(R.string.pw_can_not_right));
                } else if (!mEtPassword.getText().toString().equals(mEtPasswordAgain.getText().toString())) {
                    ToastUtil.getToast().toast(getString(R.string.pw_not_agreement));
                } else {
                    // A type other than TYPE_UNBIND or TYPE_BIND passes validation and then sends
                    // nothing.
                    switch (mType) {
                        case TYPE_UNBIND:
                            registerBind();
                            break;
                        case TYPE_BIND:
                            register();
                            break;
                    }
                }
                break;
        }
    }


    private void getCode() {
        Log.i(TAG, "getCode: ");
        if (FormatUtil.isPhone(mEtUser.getText().toString().trim())) {
            // The button is disabled before the request goes out and is re-enabled only when the
            // countdown ends, which blocks repeat requests through it.
            mTvGetCode.setEnabled(false);
            startCountDown();
            // 网络请求获取验证码
            mRegisterPresenter.onSendSms(mEtUser.getText().toString().trim());
        } else {
            // An invalid phone shows the prompt and leaves the button enabled with no countdown.
            ToastUtil.getToast().toast(getString(R.string.please_input_phone_num));
        }
    }

    private void register() {
        Log.i(TAG, "register: "+ "MXApplication.INSTANCE().isHuaWeiChannel = " + MXApplication.INSTANCE().isHuaWeiChannel);

        // Sends the trimmed phone, password, code and invite text together with
        // MXApplication.getChannel() and the device_token stored in SPUtil.
        mRegisterPresenter.onRegister(mEtUser.getText().toString().trim(), mEtPassword.getText().toString().trim(),
                mEtPassword.getText().toString().trim(), mEtCode.getText().toString().trim(), inviteEt.getText().toString().trim(), MXApplication.getChannel(),
                SPUtil.getString("device_token"),2);
    }

    private void registerBind() {
        Log.i(TAG, "registerBind: "+ "MXApplication.INSTANCE().isHuaWeiChannel = " + MXApplication.INSTANCE().isHuaWeiChannel);

        // Takes the same inputs as register plus the constant 1 and the user and open-user ids
        // from the intent, which are 0 if those extras were absent.
        mRegisterPresenter.onRegisterBind(mEtUser.getText().toString().trim(), mEtPassword.getText().toString().trim(),
                mEtPassword.getText().toString().trim(), mEtCode.getText().toString().trim(), inviteEt.getText().toString().trim(), MXApplication
                        .getChannel(), 1, mUserId, mOpenUserId,SPUtil.getString("device_token"),2);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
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

    }

    @Override
    public void onResponseRegister(Response<UserBean> response) {
        Log.i(TAG, "onResponseRegister: ");
        if (null != response) {
            Log.i(TAG, "onResponseRegister: response = " + response.toString());
            Log.i(TAG, "onResponseRegister: mType = " + mType);
            ToastUtil.getToast().toast(response.getChn_info());
            // getData() is read before the status check, and only when the response carries data.
            if (response.getData() instanceof UserBean) {
                mAccessToken = response.getData().getAccess_token();
            }
            // 10001 is the only status treated as success; any other status shows chn_info and
            // keeps the screen open.
            if (response.getStatus() != 10001) {
                ToastUtil.getToast().toast(response.getChn_info());
            } else {
                switch (mType) {
                    // For TYPE_UNBIND, the phone, password and access token go back to the caller
                    // as a RESULT_OK result, and the screen closes.
                    case TYPE_UNBIND: //status == 10001 带账号返回登陆页
                        ToastUtil.getToast().toast(getString(R.string.register_success));
                        Intent mIntent = new Intent(this, LoginActivity.class);
                        mIntent.putExtra("user", mEtUser.getText().toString().trim());
                        mIntent.putExtra("password", mEtPassword.getText().toString().trim());
                        mIntent.putExtra("access_token", response.getData().getAccess_token());
                        setResult(RESULT_OK, mIntent);
                        finish();
                        break;
                    case TYPE_BIND: //status == 10001 查询第三方绑定状态
                        ToastUtil.getToast().toast(getString(R.string.register_success));
                        // The token saved above drives the binding-status lookup; its callback,
                        // onResponseGetBindedOpenUser, needs mAccessToken to be non-empty.
                        mRegisterPresenter.onGetBindedOpenUser(mAccessToken);
                        break;
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i(TAG, "onActivityResult: requestCode = " + requestCode);
        // Only the BindSocialActivity request code is handled, and resultCode and data are
        // ignored. Even a cancelled bind therefore returns RESULT_OK with the phone and password
        // to this screen's caller, and unlike the direct path no access_token is passed.
        switch (requestCode) {
            case RESULT_TYPE_BINDSOCIAL:
                Intent mIntent = new Intent(this, LoginActivity.class);
                mIntent.putExtra("user", mEtUser.getText().toString().trim());
                mIntent.putExtra("password", mEtPassword.getText().toString().trim());
                setResult(RESULT_OK, mIntent);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onResponseSendSms(Response response) {
        if (null != response) {
            Log.i(TAG, "onResponseSendSms: response = " + response.toString());
            ToastUtil.getToast().toast(response.getChn_info());
        }
    }

    @Override
    public void onResponseGetBindedOpenUser(Response<BindedOpenUserBean> response) {
        if (null != response) {
            Log.i(TAG, "onResponseGetBindedOpenUser: response = " + response.toString());
            ToastUtil.getToast().toast(response.getChn_info());
            // The instanceof test also rejects null data, so a reply without data ends after the
            // toast.
            if (!(response.getData() instanceof BindedOpenUserBean)) {
                return;
            }
            // Only is_binded 0 leads anywhere; any other value leaves the screen as it is.
            switch (response.getData().getIs_binded()) {
                case 0://0 需要绑定
                    // mAccessToken is set only by a register reply that carried UserBean data, so
                    // an empty token shows a toast instead of opening BindSocialActivity.
                    if (!TextUtils.isEmpty(mAccessToken)) {
                        Intent mIntent = new Intent(this, BindSocialActivity.class);
                        mIntent.putExtra("user", mEtUser.getText().toString().trim());
                        mIntent.putExtra("password", mEtPassword.getText().toString().trim());
                        mIntent.putExtra("access_token", mAccessToken);
                        // Started for a result so onActivityResult can forward the outcome to this
                        // screen's caller.
                        startActivityForResult(mIntent, RESULT_TYPE_BINDSOCIAL);
                    } else {
                        ToastUtil.getToast().toast("mAccessToken == null");
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so the timer thread does not keep posting updates after the screen
        // is gone.
        cancelTimer();
    }
}
