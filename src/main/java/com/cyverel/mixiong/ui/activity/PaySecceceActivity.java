/*
 * Payment result screen that reads a PayMentorderStatus from the launching intent. If its
 * gift_coin is above zero, the confirm button becomes a red packet draw. It also asks
 * CenterPresenter for the user's info and shows the returned coin count. Confirm either closes the
 * screen or opens RedPacketDialog. That dialog's button opens OpenRedPacketDialog with the coin
 * amount, and its button clears PaySelectActivity through PageManager and jumps to
 * MyMixMoneyAcitivity.
 */
package com.cyverel.mixiong.ui.activity;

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
import com.cyverel.mixiong.contracts.CenterContract;
import com.cyverel.mixiong.presenter.CenterPresenter;
import com.cyverel.mixiong.sdk.base.Response;
import com.cyverel.mixiong.sdk.base.bean.pmt.PayMentorderStatus;
import com.cyverel.mixiong.sdk.base.bean.usr.UserInfoBean;
import com.cyverel.mixiong.ui.BaseActivity;
import com.cyverel.mixiong.utils.PageManager;
import com.cyverel.mixiong.utils.SPUtil;
import com.cyverel.mixiong.view.dialog.OpenRedPacketDialog;
import com.cyverel.mixiong.view.dialog.RedPacketDialog;

public class PaySecceceActivity extends BaseActivity implements CenterContract.View {
    private static final String TAG = "PaySecceceActivity";
    @BindView(R.id.title_back)
    ImageView mTitleBack;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.title_right)
    TextView mTitleRight;
    @BindView(R.id.pay_seccece_current_count)
    TextView mPaySecceceCurrentCount;
    @BindView(R.id.pay_seccece_this_time)
    TextView mPaySecceceThisTime;
    @BindView(R.id.btn_sure)
    Button mBtnSure;
    @BindView(R.id.title)
    RelativeLayout mTitle;

    CenterPresenter mCenterPresenter;

    //Model
    private PayMentorderStatus mPayMentorderStatus = new PayMentorderStatus();

    /**
     * 0 means confirm just closes the screen; 1 means it opens the red packet dialog. It is set
     * only in initView.
     */
    private int isRed = 0;// 是否有抽红包机会

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_seceece;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        mTitleTv.setText("支付成功");

        if (getIntent().getExtras() != null) {
            // The instanceof test guards the cast below; a missing extra fails it and leaves the
            // default instance in place.
            if (getIntent().getExtras().getSerializable("PayMentorderStatus") instanceof PayMentorderStatus) {
                mPayMentorderStatus = (PayMentorderStatus) getIntent().getSerializableExtra("PayMentorderStatus");
            }
        }

        // The empty check keeps Double.valueOf from seeing an empty string. Any other non-numeric
        // text still makes it throw NumberFormatException. For example, "0.5" switches on the red
        // packet, while "0" leaves confirm closing the screen.
        if (!TextUtils.isEmpty(mPayMentorderStatus.getGift_coin())) {
            if (Double.valueOf(mPayMentorderStatus.getGift_coin()) > 0) {
                mBtnSure.setText("抽红包");
                isRed = 1;
            }
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mCenterPresenter = new CenterPresenter(this);
        // The reply arrives in onResponseUserInfo, which fills in the current coin count.
        mCenterPresenter.userInfo(SPUtil.getString("access_token"));
    }

    /**
     * One handler serves both ids; the switch on view.getId() tells them apart.
     */
    @OnClick({R.id.title_back, R.id.btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.btn_sure:
                if (isRed == 0) {
                    finish();
                } else {
                    showRedPacketDialog(mPayMentorderStatus.getGift_coin());
                }
                break;
        }
    }

    @Override
    public void onError(Throwable e) {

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
    public void onResponseUserInfo(Response<UserInfoBean> response) {
        if (response != null && response.getData() != null) {
            Log.e(TAG, response.getData().toString());
            // Only a non-empty coin count replaces the text the layout started with.
            if (!response.getData().getCoin_num().isEmpty()) {
                mPaySecceceCurrentCount.setText(response.getData().getCoin_num());
            }
        }
    }

    /**
     * CenterContract.View requires these callbacks; this screen acts only on the user info reply.
     */
    @Override
    public void onResponseCountOrders(Response response) {

    }

    @Override
    public void onResponseSetNickname(Response response) {

    }

    @Override
    public void onResponseMyelement(Response response) {

    }

    /**
     * coin is final so the button listener can capture it and pass it to the second dialog.
     */
    public void showRedPacketDialog(final String coin) {
        RedPacketDialog.Builder chooseCashDialogBuilder = new RedPacketDialog.Builder(PaySecceceActivity.this);
        chooseCashDialogBuilder.btnSure(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOpenRedPackectDialog(coin);
            }
        })
                .create()
                .show();
    }

    public void showOpenRedPackectDialog(String coin) {
        OpenRedPacketDialog.Builder chooseCashDialogBuilder = new OpenRedPacketDialog.Builder(PaySecceceActivity.this);
        chooseCashDialogBuilder
                .setCoin(coin)
                .btnSure(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // PaySelectActivity is cleared through PageManager before the jump to
                        // MyMixMoneyAcitivity.
                        PageManager.clearPage(PaySelectActivity.class);
                        JumpActivity(MyMixMoneyAcitivity.class, true);
                    }
                })
                .create()
                .show();
    }
}
