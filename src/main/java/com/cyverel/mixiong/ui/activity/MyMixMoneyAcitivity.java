/*
 * Shows the user's coin balance and a short preview of the coin log, and opens
 * MyMixMoneyRecordActivity for the full record list. The MyMixMonenyPresenter is created in
 * initData. onResume uses it each time the screen becomes visible to request the first three log
 * entries and the user info. The answers arrive in onResponseCoinlog and onResponseUserInfo, which
 * fill the list and the balance text.
 */
package com.cyverel.mixiong.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyverel.mixiong.R;
import com.cyverel.mixiong.contracts.MyMixMoneyContract;
import com.cyverel.mixiong.presenter.MyMixMonenyPresenter;
import com.cyverel.mixiong.sdk.base.Response;
import com.cyverel.mixiong.sdk.base.bean.ucenter.CoinLogBean;
import com.cyverel.mixiong.sdk.base.bean.usr.UserInfoBean;
import com.cyverel.mixiong.ui.BaseActivity;
import com.cyverel.mixiong.ui.adapter.MyMixMonenyAdapter;
import com.cyverel.mixiong.utils.SPUtil;

import java.util.ArrayList;

public class MyMixMoneyAcitivity extends BaseActivity implements MyMixMoneyContract.View {
    @BindView(R.id.title_back)
    ImageView mTitleBack;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.title_right)
    TextView mTitleRight;
    @BindView(R.id.title)
    RelativeLayout mTitle;
    @BindView(R.id.tv_my_mixmeoney_balance)
    TextView mTvMyMixmeoneyBalance;
    @BindView(R.id.lv_my_mix_money)
    ListView mLvMyMixMoney;
    @BindView(R.id.btn_my_mix_money_record)
    TextView mBtnMyMixMoneyRecord;
    private Context mContext;

    //我的米豆适配器
    private MyMixMonenyAdapter mMyMixMonenyAdapter;
    //米豆数据集合
    private ArrayList<CoinLogBean> mCoinLogBean = new ArrayList<>();
    //米豆记录持有者
    private MyMixMonenyPresenter mMyMixMonenyPresenter;

    //米豆余额
    private String mMyMixmoney;

    /**
     * Binds the views and attaches the adapter. The list stays empty until onResponseCoinlog
     * supplies rows.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        //绑定ButterKnife
        ButterKnife.bind(this);
        mContext = this;
        //初始化适配器
        mMyMixMonenyAdapter = new MyMixMonenyAdapter(mContext);
        mLvMyMixMoney.setAdapter(mMyMixMonenyAdapter);

    }


    /**
     * Only the presenter is created here. Requests are left to onResume, so the balance and log
     * are fetched again every time this screen returns to the foreground, for example after
     * leaving the record screen.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        //初始化标题
        mTitleTv.setText("我的米豆");


        //初始化数据持有者
        mMyMixMonenyPresenter = new MyMixMonenyPresenter(this);

    }

    //点击事件
    @OnClick({R.id.title_back, R.id.btn_my_mix_money_record})
    public void onViewClicked(View view) {
        // Both clickable views share this handler, so the clicked view's id selects the action.
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.btn_my_mix_money_record:
                //查看米豆记录
                JumpActivity(MyMixMoneyRecordActivity.class,false);
                break;
        }
    }

    @Override
    public void onShowLoading() {
        loading(true);
    }

    @Override
    public void onHideLoading() {
        //关闭加载框
        loading(false);
    }

    /**
     * Errors change nothing, so the balance and the list keep whatever they showed before.
     */
    @Override
    public void onError(Throwable e) {
    }

    //我的米豆余额
    @Override
    public void onResponseUserInfo(Response<UserInfoBean> response) {
        // The balance is updated only when the response holds user data, and the coin count string
        // is shown as received.
        if (response != null && response.getData() != null && response.getData() instanceof UserInfoBean) {
            mMyMixmoney = response.getData().getCoin_num();
            mTvMyMixmeoneyBalance.setText(mMyMixmoney);
        }
    }

    //填充我的米豆列表
    @Override
    public void onResponseCoinlog(Response<ArrayList<CoinLogBean>> response) {
        // Any non-null response replaces the adapter's rows with its data, so the list shows only
        // the latest three entries.
        if (response != null) {
            mCoinLogBean = response.getData();
            mMyMixMonenyAdapter.notifyDataSetChanged(mCoinLogBean);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_mix_money;
    }

    //页面刷新事件
    @Override
    public void onResume() {
        super.onResume();

        // Requests are skipped when no access_token is stored. The "" default turns a missing
        // value into an empty string. Page 1 with size 3 and cl.add_time DESC asks for the three
        // newest entries.
        if(!SPUtil.getString("access_token","").isEmpty()){
            //米豆记录
            mMyMixMonenyPresenter.coinLog(SPUtil.getString("access_token"), 1, 3,
                    "cl.add_time",
                    "DESC");
            //用户信息
            mMyMixMonenyPresenter.userInfo(SPUtil.getString("access_token"));
        }

    }
}
