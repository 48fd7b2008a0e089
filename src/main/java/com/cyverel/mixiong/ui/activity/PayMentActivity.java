/*
 * Reads the amount, coin count, cash balance and SDK flags from the extras, then shows either the
 * Huawei layout or the WeChat/Alipay one according to the stored pay_channel. Clicks change two
 * pieces of state, isMerge and mPayWay, which needMoney, showNeedMoney and pay all read. pay()
 * places one of four order kinds, each carrying the full amount and the merge flag. All four order
 * callbacks lead into onOrder, so the later steps are the same whichever channel was used.
 */
package com.cyverel.mixiong.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyverel.mixiong.R;
import com.cyverel.mixiong.contracts.PaymentContract;
import com.cyverel.mixiong.presenter.PaymentPresenter;
import com.cyverel.mixiong.sdk.base.Response;
import com.cyverel.mixiong.sdk.base.bean.pmt.PayMentorderStatus;
import com.cyverel.mixiong.sdk.base.bean.pmt.PaycoinBean;
import com.cyverel.mixiong.sdk.base.bean.pmt.PaycoinBeanAli;
import com.cyverel.mixiong.sdk.base.bean.pmt.PaycoinviaallchannelBean;
import com.cyverel.mixiong.sdk.utils.Utils;
import com.cyverel.mixiong.ui.BaseActivity;
import com.cyverel.mixiong.utils.SPUtil;
import com.cyverel.mixiong.utils.ToastUtil;

/**
 * Pays the amount chosen in PaySelectActivity: cash balance (is_merge) and/or WeChat, Alipay or
 * Huawei. Every order is followed by an order status query; a paid order opens
 * PaySecceceActivity. No payment app is linked here, so a channel order stays unpaid and the
 * status query reports it.
 */
public class PayMentActivity extends BaseActivity implements PaymentContract.View {
    /**
     * platform values of pmt/paycoinnew; 4 is Huawei (see PaymentPresenter.payCoinHuawei).
     */
    private static final int PAY_WECHAT = 1;
    private static final int PAY_ALI = 2;
    private static final int PAY_HUAWEI = 4;
    /**
     * app_type: Android, as device_type everywhere else.
     */
    private static final int APP_TYPE = 2;

    @BindView(R.id.title_back)
    ImageView mTitleBack;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.title_right)
    TextView mTitleRight;
    @BindView(R.id.title)
    RelativeLayout mTitle;
    @BindView(R.id.playment_buy_mix_moneny)
    TextView mPlaymentBuyMixMoneny;
    @BindView(R.id.playment_buy_moneny)
    TextView mPlaymentBuyMoneny;
    @BindView(R.id.playment_mix_moneny_balance)
    TextView mPlaymentMixMonenyBalance;
    @BindView(R.id.payment_balance_true)
    RelativeLayout mPaymentBalanceTrue;
    @BindView(R.id.payment_balance_false)
    RelativeLayout mPaymentBalanceFalse;
    @BindView(R.id.is_payment_balance_true)
    RelativeLayout mIsPaymentBalanceTrue;
    @BindView(R.id.payment_wetchat)
    RelativeLayout mPaymentWetchat;
    @BindView(R.id.payment_bao)
    RelativeLayout mPaymentBao;
    @BindView(R.id.play_btn_next)
    TextView mPlayBtnNext;
    @BindView(R.id.payment_state)
    LinearLayout mPaymentLayout;
    @BindView(R.id.playment_need_moneny)
    TextView mPlayment_need_moneny;
    @BindView(R.id.payment_state_huawei)
    LinearLayout mPaymentLayoutHeiwei;
    @BindView(R.id.payment_huawei)
    RelativeLayout mPayment_huawei;
    @BindView(R.id.payment_bao_select)
    ImageView mPaymentBaoSelect;
    @BindView(R.id.payment_wetchat_select)
    ImageView mPaymentWetchatSelect;

    private PaymentPresenter mPaymentPresenter;
    /**
     * The pay_count extra is shown with a ¥ sign; without extras it stays 0.
     */
    private double mPayCount;
    /**
     * The cash balance is parsed with str2Double, so text that does not parse reads as 0, and that
     * hides the balance option.
     */
    private double mCash;
    /**
     * When a channel's SDK flag is false, pay() uses the all-channel order for that channel
     * instead of its own order.
     */
    private boolean isAliPaymentSDK;
    private boolean isWetchatPaymentSDK;
    /**
     * Starts false and is flipped only by the balance row, so the balance is never merged unless
     * the user asks.
     */
    private boolean isMerge;
    /**
     * Holds one of the PAY_ constants, set only through selectPayWay.
     */
    private int mPayWay;

    @Override
    public int getLayoutId() {
        return R.layout.activity_payment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        mTitleTv.setText("支付");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mPayCount = bundle.getDouble("pay_count");
            mPlaymentBuyMixMoneny.setText(bundle.getLong("coin_count") + "米豆");
            mCash = Utils.str2Double(String.valueOf(bundle.getCharSequence("MyCash", "")));
            isAliPaymentSDK = bundle.getBoolean("isAliPaymentSDK");
            isWetchatPaymentSDK = bundle.getBoolean("isWetchatPaymentSDK");
        }
        mPlaymentBuyMoneny.setText("¥" + mPayCount);
        mPlaymentMixMonenyBalance.setText("¥" + mCash);
        // The balance row can only be chosen when there is some balance.
        mPaymentBalanceTrue.setVisibility(mCash > 0 ? View.VISIBLE : View.GONE);
        // With a cash balance of 0 or less, the non-selectable row is shown in place of the
        // selectable one.
        mPaymentBalanceFalse.setVisibility(mCash > 0 ? View.GONE : View.VISIBLE);
        // pay_channel is display_huawei_pay of ucenter/basesecurityinfo.
        boolean huawei = SPUtil.getInt("pay_channel") == 1;
        mPaymentLayoutHeiwei.setVisibility(huawei ? View.VISIBLE : View.GONE);
        mPaymentLayout.setVisibility(huawei ? View.GONE : View.VISIBLE);
        // The preselected way matches the visible layout: Huawei when its layout shows, WeChat
        // otherwise.
        selectPayWay(huawei ? PAY_HUAWEI : PAY_WECHAT);
        showNeedMoney();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mPaymentPresenter = new PaymentPresenter(this);
    }

    @OnClick({R.id.title_back, R.id.is_payment_balance_true, R.id.payment_wetchat, R.id.payment_bao, R.id.payment_huawei, R.id.play_btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.is_payment_balance_true:
                // Each tap flips the merge flag, and showNeedMoney then brings the checkbox and
                // the amount due up to date.
                isMerge = !isMerge;
                showNeedMoney();
                break;
            case R.id.payment_wetchat:
                selectPayWay(PAY_WECHAT);
                break;
            case R.id.payment_bao:
                selectPayWay(PAY_ALI);
                break;
            case R.id.payment_huawei:
                selectPayWay(PAY_HUAWEI);
                break;
            case R.id.play_btn_next:
                pay();
                break;
        }
    }

    private void selectPayWay(int payWay) {
        mPayWay = payWay;
        // Huawei has no tick of its own here, so choosing it hides both the WeChat and the Alipay
        // ticks.
        mPaymentWetchatSelect.setVisibility(payWay == PAY_WECHAT ? View.VISIBLE : View.INVISIBLE);
        mPaymentBaoSelect.setVisibility(payWay == PAY_ALI ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * With the balance merged in only the rest is paid through a channel.
     */
    private double needMoney() {
        // For example, with a pay count of 30 and a cash balance of 12 the amount due is 18. With
        // a cash balance of 50 it is max(-20, 0) = 0, which sends pay() to the all-channel order.
        return isMerge ? Math.max(mPayCount - mCash, 0) : mPayCount;
    }

    private void showNeedMoney() {
        ((CheckBox) mIsPaymentBalanceTrue.getChildAt(0)).setChecked(isMerge);
        // The amount due is a double joined into text, so 18 is shown as "¥18.0".
        mPlayment_need_moneny.setText("¥" + needMoney());
    }

    private void pay() {
        String token = SPUtil.getString("access_token");
        int merge = isMerge ? 1 : 0;
        // Because && binds tighter than ||, the test is: nothing left to pay, or WeChat without
        // its SDK, or Alipay without its SDK. Huawei never meets the SDK checks, so it reaches its
        // own branch unless the balance covers everything.
        if (needMoney() <= 0 || mPayWay == PAY_WECHAT && !isWetchatPaymentSDK || mPayWay == PAY_ALI && !isAliPaymentSDK) {
            // Balance only, or a channel without SDK payment: the all-channel order.
            mPaymentPresenter.payCoinViaAllChannel(token, mPayCount, merge, APP_TYPE, getPackageName());
        } else if (mPayWay == PAY_HUAWEI) {
            // Every branch sends the full mPayCount, not needMoney(), together with the merge
            // flag.
            mPaymentPresenter.payCoinHuawei(token, mPayCount, merge, APP_TYPE, getPackageName());
        } else if (mPayWay == PAY_ALI) {
            // PAY_ALI goes in as the platform argument, and the WeChat branch passes PAY_WECHAT in
            // the same place.
            mPaymentPresenter.payCoinAliPay(token, mPayCount, merge, APP_TYPE, PAY_ALI, getPackageName());
        } else {
            mPaymentPresenter.payCoinWechatPay(token, mPayCount, merge, APP_TYPE, PAY_WECHAT, getPackageName());
        }
    }

    /**
     * An order was placed: its top-level order_id is asked for its status. There is no payment
     * app to hand the order to, so a channel order is still unpaid when asked.
     */
    private void onOrder(Response response) {
        if (response == null) {
            return;
        }
        // A failed order shows its message, and no status query follows.
        if (response.getStatus() == 10001) {
            // The order_id is read from the top-level Response, not from the typed data, which is
            // why one method can serve all four order kinds.
            mPaymentPresenter.getPayMentorderStatus(SPUtil.getString("access_token"), response.getOrder_id());
        } else {
            ToastUtil.getToast().toast(response.getChn_info());
        }
    }

    @Override
    public void onResponse(Response<PaycoinviaallchannelBean> paycoinviaallchannelBeanResponse) {
        onOrder(paycoinviaallchannelBeanResponse);
    }

    @Override
    public void onResponseHuaweiPay(Response<PaycoinBean> paycoinBeanResponse) {
        onOrder(paycoinBeanResponse);
    }

    @Override
    public void onResponsePayCoinAliPay(Response<PaycoinBeanAli> paycoinBeanAliResponse) {
        onOrder(paycoinBeanAliResponse);
    }

    @Override
    public void onResponsePayCoinWechatPay(Response<PaycoinBean> paycoinBeanResponse) {
        onOrder(paycoinBeanResponse);
    }

    @Override
    public void onResponsePaymentorderstatus(Response<PayMentorderStatus> paymentorderstatus) {
        // A null status response is dropped silently, and the payment screen stays open.
        if (paymentorderstatus == null) {
            return;
        }
        if (paymentorderstatus.getStatus() == 10001) {
            Intent intent = new Intent(this, PaySecceceActivity.class);
            // The status data is handed on unchanged under the key "PayMentorderStatus".
            intent.putExtra("PayMentorderStatus", paymentorderstatus.getData());
            startActivity(intent);
            // The payment screen finishes once the success screen starts, so going back does not
            // return to it.
            finish();
        } else {
            ToastUtil.getToast().toast(paymentorderstatus.getChn_info());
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
        // Every error from any request gets the same fixed message, and no detail is logged here.
        ToastUtil.getToast().toast("支付失败，请稍后再试");
    }
}
