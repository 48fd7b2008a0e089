/*
 * Lets the user pick or type a top-up amount, shows the coins it buys, and passes the amount,
 * coins, balance and payment-channel flags to PayMentActivity. The presenter fills the screen
 * through three callbacks: the deal list feeds the grid adapter, the payment display sets the two
 * channel flags, and user info sets the balance text. A tapped grid item and typed input both end
 * up in the amount field, whose text watcher works out the coin count. payByClick and payCount
 * carry the tapped item's coins into that watcher, so it shows the package's own coin count rather
 * than a computed one.
 */
package com.cyverel.mixiong.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyverel.mixiong.R;
import com.cyverel.mixiong.contracts.PaySelectContract;
import com.cyverel.mixiong.presenter.PaySelectPresenter;
import com.cyverel.mixiong.sdk.base.Response;
import com.cyverel.mixiong.sdk.base.bean.coin.DealAllBean;
import com.cyverel.mixiong.sdk.base.bean.coin.DealBean;
import com.cyverel.mixiong.sdk.base.bean.other.PaySelectBean;
import com.cyverel.mixiong.sdk.base.bean.services.PaymentDiaplay;
import com.cyverel.mixiong.sdk.base.bean.usr.UserInfoBean;
import com.cyverel.mixiong.sdk.utils.Utils;
import com.cyverel.mixiong.ui.BaseActivity;
import com.cyverel.mixiong.ui.adapter.PaySelectAdapter;
import com.cyverel.mixiong.utils.SPUtil;
import com.cyverel.mixiong.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class PaySelectActivity extends BaseActivity implements PaySelectContract.View {
    @BindView(R.id.title_back)
    ImageView mTitleBack;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.title_right)
    TextView mTitleRight;
    @BindView(R.id.title)
    RelativeLayout mTitle;
    @BindView(R.id.tv_pay_select_balance)
    TextView mTvPaySelectBalance;
    @BindView(R.id.tv_pay_moneny)
    EditText mTvPayMoneny;
    @BindView(R.id.tv_pay_mix)
    TextView mTvPayMix;
    @BindView(R.id.play_btn_next)
    Button mPlayBtnNext;
    @BindView(R.id.rv_pay_select)
    RecyclerView mRv;
    @BindView(R.id.pay_msg_layout)
    LinearLayout payMsgLayout;
    @BindView(R.id.pay_msg_tv)
    TextView payMsgTv;
    private PaySelectPresenter mPaySelectPresenter;
    /**
     * Balance text from the last user-info response; empty until one arrives, and passed on
     * unchanged as "MyCash".
     */
    private String mCash = "";
    private PaySelectAdapter mPaySelectAdapter;
    /**
     * Set only just before a tapped item writes the amount field, so the next non-empty text
     * change shows payCount and then clears both.
     */
    private boolean payByClick;
    private long payCount;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_select;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        mTvPayMoneny.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text shows 0 coins instead of being parsed.
                if (!s.toString().isEmpty()) {
                    // A setText from the grid runs this watcher synchronously, so the flag tells
                    // that write apart from typing.
                    if (payByClick) {
                        payByClick = false;
                        mTvPayMix.setText(String.valueOf(payCount));
                        payCount = 0;
                    } else {
                        // Typed amounts use the flat rate in getCoins.
                        int coins = getCoins(Utils.str2Double(s.toString()));
                        mTvPayMix.setText(String.valueOf(coins));
                    }
                } else {
                    mTvPayMix.setText("0");
                }
            }
        });
        // Limits typed amounts to one digit after the separator.
        mTvPayMoneny.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(1)});
        initRv();
    }

    private void initRv() {
        mPaySelectAdapter = new PaySelectAdapter();
        mPaySelectAdapter.setOnItemListener(new PaySelectAdapter.OnItemListener() {
            @Override
            public void onItemClick(View view, int position) {

            }

            @Override
            public void onFocusChange(View view, int position) {
                // Each item view carries its PaySelectBean under R.id.data; the flag and coin
                // count must be set before setText, because setText fires the watcher.
                PaySelectBean tag = (PaySelectBean) view.getTag(R.id.data);
                payByClick = true;
                payCount = tag.getCoin();
                mTvPayMoneny.setText(String.valueOf(tag.getPay()));
            }
        });
        // Three items per row.
        mRv.setLayoutManager(new GridLayoutManager(this, 3));
        mRv.setAdapter(mPaySelectAdapter);
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        mPaySelectPresenter = new PaySelectPresenter(this);
        mTvPaySelectBalance.setText(mCash);
        mTitleTv.setText("充值");

        // Both requests answer through onResponsePaymentDiaplay and onResponseDealinfo; the deal
        // request sends the stored token without the empty check that onResume applies.
        mPaySelectPresenter.getPaymentDiaplay();
        mPaySelectPresenter.getDealinfo(SPUtil.getString("access_token"));
    }

    /**
     * Set from the payment display response; both stay false if it never arrives or a channel is
     * absent, and are forwarded to PayMentActivity.
     */
    private boolean isAliPaymentSDK;
    private boolean isWetchatPaymentSDK;

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the balance on every resume when a token is stored; relies on the presenter
        // created in initData.
        if (!TextUtils.isEmpty(SPUtil.getString("access_token")))
            mPaySelectPresenter.userInfo(SPUtil.getString("access_token"));
    }

    @OnClick({R.id.title_back, R.id.play_btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.play_btn_next:
                // An empty field and a value that Utils.str2Double reads as 0 get the same
                // message.
                if (mTvPayMoneny.getText().toString().isEmpty()) {
                    ToastUtil.getToast().toast("充值金额必须大于0");
                } else if (Utils.str2Double(mTvPayMoneny.getText().toString()) == 0) {
                    ToastUtil.getToast().toast("充值金额必须大于0");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putDouble("pay_count", Utils.str2Double(mTvPayMoneny.getText().toString()));
                    // The coin count is read back from the displayed text, so it is whatever the
                    // watcher last wrote.
                    bundle.putLong("coin_count", Utils.str2Long(mTvPayMix.getText().toString()));
                    bundle.putCharSequence("MyCash", mCash);
                    bundle.putBoolean("isAliPaymentSDK", isAliPaymentSDK);
                    bundle.putBoolean("isWetchatPaymentSDK", isWetchatPaymentSDK);
                    JumpActivity(PayMentActivity.class, false, bundle);
                }
                break;
        }
    }


    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onResponseUserInfo(Response<UserInfoBean> response) {
        if (response != null && response.getData() != null) {
            // A missing rmb value leaves the balance blank instead of null.
            mCash = TextUtils.isEmpty(response.getData().getRmb()) ? "" : response.getData().getRmb();
            mTvPaySelectBalance.setText(mCash);
        }
    }

    @Override
    public void onResponsePaymentDiaplay(Response<PaymentDiaplay> response) {
        if (response != null && response.getData() != null) {
            if (response.getData().getAlipay() != null)
                isAliPaymentSDK = response.getData().getAlipay().getType().equals("2");
            if (response.getData().getWechat() != null)
                isWetchatPaymentSDK = response.getData().getWechat().getType().equals("2");
        }
    }

    @Override
    public void onResponseDealinfo(Response<DealAllBean> response) {
        // A null response, null data or an empty list each show the same can_not_deal message and
        // leave the grid as it was.
        if (response == null) {
            ToastUtil.getToast().toast(R.string.can_not_deal, Toast.LENGTH_LONG);
            return;
        }

        DealAllBean data = response.getData();
        if (data == null) {
            ToastUtil.getToast().toast(R.string.can_not_deal, Toast.LENGTH_LONG);
            return;
        }

        List<DealBean> list = data.getList();
        if (list == null || list.size() == 0) {
            ToastUtil.getToast().toast(R.string.can_not_deal, Toast.LENGTH_LONG);
            return;
        }

        String content = data.getContent();
        // The message area is hidden when content is empty; otherwise only its text is set and its
        // visibility is left as it is.
        if (content == null || content.length() == 0) {
            payMsgLayout.setVisibility(View.GONE);
        } else {
            payMsgTv.setText(content);
        }

        ArrayList<PaySelectBean> beans = new ArrayList<>();
        for (DealBean bean : list) {
            PaySelectBean paySelectBean = new PaySelectBean();
            paySelectBean.setId(bean.getId());
            // Coins come from the deal's bean string and the price from its money string.
            paySelectBean.setCoin(Utils.str2Long(bean.getBean()));
            paySelectBean.setGive(Utils.str2Double(bean.getMoney()));
            paySelectBean.setPay(Utils.str2Double(bean.getMoney()));

            beans.add(paySelectBean);
        }
        // Replaces the adapter's data with the converted list.
        mPaySelectAdapter.notifyDataSetChanged(beans);
    }

    @Override
    public void onDealinfoError(Throwable e) {
        ToastUtil.getToast().toast(R.string.can_not_deal, Toast.LENGTH_LONG);
    }

    /**
     * Ten coins per unit of money, with the cast dropping any fraction; for example 12.5 gives
     * 125.
     */
    public int getCoins(double countMoney) {
        return (int) (countMoney * 10);
    }

    /**
     * Rejects edits that would add a second separator or push more than decimalDigits characters
     * after the first one.
     */
    class DecimalDigitsInputFilter implements InputFilter {
        private final int decimalDigits;

        public DecimalDigitsInputFilter(int decimalDigits) {
            this.decimalDigits = decimalDigits;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Finds the first '.' or ',' in the current text, before the edit is applied.
            int dot = -1;
            int len = dest.length();
            for (int i = 0; i < len; i++) {
                char c = dest.charAt(i);
                if (c == '.' || c == ',') {
                    dot = i;
                    break;
                }
            }
            if (dot >= 0) {
                // protects against many dots
                if (source.equals(".") || source.equals(",")) {
                    return "";
                }
                // if the text is entered before the dot
                if (dend <= dot) {
                    // Edits ending at or before the separator touch only the integer part and are
                    // allowed.
                    return null;
                }
                // Counts characters from the separator to the end of the current text. With
                // decimalDigits 1, "12." (len 3, dot 2) gives 1 and the edit is allowed, while
                // "12.5" (len 4) gives 2 and the edit is rejected.
                if (len - dot > decimalDigits) {
                    return "";
                }
            }
            return null;
        }
    }
}
