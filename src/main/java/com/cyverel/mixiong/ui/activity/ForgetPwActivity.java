/*
 * Runs the password-reset screen: the user enters a phone number, a new password twice and an SMS
 * code. initView binds the views and wires the show/hide toggles, and initData creates the
 * presenter. Clicks are validated here and then passed to the presenter, which reports back
 * through onResponseSendSms and onResponseFindPassword. Requesting a code also starts a one-second
 * Timer countdown that keeps the code label disabled until it runs out. A successful reset returns
 * the phone number to the calling activity.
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

import com.cyverel.mixiong.R;
import com.cyverel.mixiong.contracts.ForgetPwContract;
import com.cyverel.mixiong.presenter.ForgetPwPresenter;
import com.cyverel.mixiong.sdk.base.Response;
import com.cyverel.mixiong.ui.BaseActivity;
import com.cyverel.mixiong.utils.FormatUtil;
import com.cyverel.mixiong.utils.HandlerUtil;
import com.cyverel.mixiong.utils.ToastUtil;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 忘记密码/修改密码
 * 验证码
 */
public class ForgetPwActivity extends BaseActivity implements ForgetPwContract.View {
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
    @BindView(R.id.tb_login_icon_eye)
    ToggleButton mTbLoginIconEye;
    @BindView(R.id.et_password_again)
    EditText mEtPasswordAgain;
    @BindView(R.id.tb_login_icon_eye_again)
    ToggleButton mTbLoginIconEyeAgain;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.tv_get_code)
    TextView mTvGetCode;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;

    private static final String TAG = ForgetPwActivity.class.getSimpleName();
    /**
     * Created in initData; getCode and findPassword call it, so both rely on initData having run
     * before any click.
     */
    private ForgetPwPresenter mForgetPwPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_pw;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Every @BindView field stays null until this call, so it has to come before setting the
        // title and the toggle listeners.
        ButterKnife.bind(this);
        mTitleTv.setText(getString(R.string.forget_password));
        initToggleBtn();
    }

    /**
     * 密码明文或密文展示
     */
    private void initToggleBtn() {
        // Each toggle controls only its own field: checked shows the characters and unchecked
        // masks them. In both cases the caret is then put back at the end of the text, so typing
        // continues after the last character.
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

    // -----------------验证码倒计时----------------------------
    private Timer mTimer;
    /**
     * Together with mTimer, this holds the countdown that is currently running; both are null when
     * no countdown is active, and cancelTimer restores that state.
     */
    private TimerTask mTimerTask;

    /**
     * 验证码倒计时
     */
    private void startCountDown() {
        // Stops any earlier countdown first, so two tasks never update the same label at the same
        // time.
        cancelTimer();
        mTimer = new Timer();
        mTimerTask = new TimerTask() {
            // The counter belongs to this task instance. Each tick shows the value and then
            // decrements it, so the label reads 60s, 59s, … 0s, and the 62nd tick re-enables the
            // label.
            int count = 60;

            @Override
            public void run() {
                // TimerTask.run executes on the Timer's own thread, so the label changes are
                // handed as a Runnable to HandlerUtil.runOnUI instead of touching the view here.
                HandlerUtil.runOnUI(new Runnable() {
                    @Override
                    @SuppressLint("SetTextI18n")
                    public void run() {
                        // After the view bindings are cleared, mTvGetCode is null, so a tick that
                        // arrives late does nothing.
                        if (mTvGetCode != null) {
                            if (count >= 0) {
                                mTvGetCode.setText(String.valueOf(count--) + "s");
                            } else {
                                mTvGetCode.setEnabled(true);
                                mTvGetCode.setText(getString(R.string.get_verification_code));
                                // When the countdown reaches its end it cancels itself, so the
                                // label is restored only once.
                                cancelTimer();
                            }
                        }
                    }
                });
            }
        };
        // No initial delay and a 1000 ms period: the first tick runs at once, then once per
        // second.
        mTimer.schedule(mTimerTask, 0, 1000);
    }

    /**
     * 取消计时器
     */
    private void cancelTimer() {
        // Each part is cancelled only if present and then nulled, so calling this repeatedly from
        // startCountDown and onDestroy is harmless.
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
        mForgetPwPresenter = new ForgetPwPresenter(this);
    }

    @Override
    public void onError(Throwable e) {
    }

    @OnClick({R.id.title_back, R.id.tv_get_code, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_get_code:
                getCode();
                break;
            case R.id.btn_confirm:
                // The checks run in this order: phone empty, password empty, code empty, phone
                // format, then password validity and then a match. Only the first failing check is
                // shown as a toast.
                if (TextUtils.isEmpty(mEtUser.getText().toString().trim())) {
                    ToastUtil.getToast().toast(getString(R.string.phone_num_can_not_null));
                } else if (TextUtils.isEmpty(mEtPassword.getText().toString().trim())) {
                    ToastUtil.getToast().toast(getString(R.string.pw_can_not_null));
                } else if (TextUtils.isEmpty(mEtCode.getText().toString().trim())) {
                    ToastUtil.getToast().toast(getString(R.string.code_can_not_null));
                } else if (!FormatUtil.isPhone(mEtUser.getText().toString().trim())) {
                    ToastUtil.getToast().toast(getString(R.string.please_input_phone_num));
                } else {
                    if (FormatUtil.isPwdValid(mEtPassword.getText().toString().trim()) && FormatUtil.isPwdValid(mEtPasswordAgain.getText().toString().trim())) {
                        // Both fields have already passed FormatUtil.isPwdValid; they must also be
                        // equal character for character before the reset request is sent.
                        if (!mEtPassword.getText().toString().equals(mEtPasswordAgain.getText().toString())) {
                            ToastUtil.getToast().toast(getString(R.string.pw_not_agreement));
                        } else {
                            findPassword();
                        }
                    } else {
                        ToastUtil.getToast().toast(getString(R.string.pw_can_not_right));
                    }
                }
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void getCode() {
        Log.i(TAG, "getCode: ");
        // The label is disabled and the countdown started before the SMS request goes out.
        // Whatever the response, the label comes back only when the countdown ends.
        if (FormatUtil.isPhone(mEtUser.getText().toString().trim())) {
            // 获取验证码之后，进入倒计时，60秒之后重新开启
            mTvGetCode.setEnabled(false);
            startCountDown();
            mForgetPwPresenter.onSendSms(mEtUser.getText().toString().trim());
        } else {
            ToastUtil.getToast().toast(getString(R.string.please_input_phone_num));
        }
    }

    /**
     * 修改密码
     */
    private void findPassword() {
        Log.i(TAG, "findPassword: ");
        // Sends trimmed values to the presenter; its answer arrives in onResponseFindPassword.
        mForgetPwPresenter.onFindPassword(mEtUser.getText().toString().trim(),
                mEtPassword.getText().toString().trim(),
                mEtPassword.getText().toString().trim(),
                mEtCode.getText().toString().trim());
    }

    @Override
    public void onShowLoading() {
        Log.i(TAG, "onShowLoading: ");
        // The onShowLoading and onHideLoading callbacks map directly onto BaseActivity.loading,
        // which shows or hides the loading state.
        loading(true);
    }

    @Override
    public void onHideLoading() {
        Log.i(TAG, "onHideLoading: ");
        loading(false);
    }

    @Override
    public void onResponseFindPassword(Response response) {
        Log.i(TAG, "onResponseFindPassword: ");
        // A null response is ignored, with no toast and no navigation.
        if (response != null) {
            Log.i(TAG, "onResponseFindPassword: response = " + response.getStatus() + ", response.getChn_info() = " + response.getChn_info() + ", response.getInfo() = " + response.getInfo());
            // Status 10001 is the only value treated as success. Any other status shows the
            // response's getChn_info text and leaves the screen open.
            if (response.getStatus() != 10001) {
                ToastUtil.getToast().toast(response.getChn_info());
            } else {
                ToastUtil.getToast().toast(getString(R.string.pw_modify_success));
                // Returns RESULT_OK to the starting activity, with the trimmed phone number under
                // the "user" key.
                Intent intent = new Intent(this, LoginActivity.class);
                intent.putExtra("user", mEtUser.getText().toString().trim());
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    @Override
    public void onResponseSendSms(Response response) {
        // The message is shown whether or not sending succeeded; the countdown is not affected by
        // it.
        if (response != null) {
            Log.i(TAG, "onResponseSendSms: response = " + response.toString());
            ToastUtil.getToast().toast(response.getChn_info());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the Timer so it does not keep posting label updates after the activity is
        // destroyed.
        cancelTimer();
    }
}
