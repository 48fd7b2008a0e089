/*
 * Shows the cash balance passed in the launching intent and a short list of cash log entries, with
 * a button that opens MyCashRecordActivity. initView reads the balance extra and attaches the
 * adapter, initData shows the balance and creates the presenter, and onResume asks the presenter
 * for log entries. onResume uses the presenter that initData creates, so initData must run first;
 * the list is requested again each time the screen resumes. Each response from the presenter
 * replaces the adapter's data.
 */
package com.cyverel.mixiong.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyverel.mixiong.R;
import com.cyverel.mixiong.contracts.MyCashContract;
import com.cyverel.mixiong.presenter.MyCashPresenter;
import com.cyverel.mixiong.sdk.base.Response;
import com.cyverel.mixiong.sdk.base.bean.ucenter.CashLogBean;
import com.cyverel.mixiong.ui.BaseActivity;
import com.cyverel.mixiong.ui.adapter.MyCashAdapter;
import com.cyverel.mixiong.utils.SPUtil;

import java.util.ArrayList;

public class MyCashAcitivity extends BaseActivity implements MyCashContract.View {


    @BindView(R.id.title_back)
    ImageView mTitleBack;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.title_right)
    TextView mTitleRight;
    @BindView(R.id.title)
    RelativeLayout mTitle;
    @BindView(R.id.tv_my_cash_balance)
    TextView mTvMyCashBalance;
    @BindView(R.id.lv_my_cash)
    ListView mLvMyCash;
    @BindView(R.id.btn_my_cash_record)
    TextView mBtnMyCashRecord;
    private Context mContext;
    public String myCash;
    private MyCashAdapter myCashAdapter;
    private MyCashPresenter mMyCashPresenter;
    private ArrayList<CashLogBean> mCashLogBeans = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return  R.layout.activity_my_cash;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        mContext = this;
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            // The empty default keeps the balance text as laid out when the extra is absent.
            myCash = intent.getExtras().getString("MyCash", "");
        }

        myCashAdapter = new MyCashAdapter(mContext);
        mLvMyCash.setAdapter(myCashAdapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTitleTv.setText("我的现金");
        if (!TextUtils.isEmpty(myCash))
            mTvMyCashBalance.setText(myCash);
        mMyCashPresenter = new MyCashPresenter(this);

    }

    @Override
    public void onResume() {
        super.onResume();

        // Requests page 1 with 3 rows, newest first by cl.add_time; no token check is made before
        // the request.
        mMyCashPresenter.cashLog(SPUtil.getString("access_token"), 1, 3, "cl.add_time", "DESC");
    }

    @Override
    public void onShowLoading() {
        loading(true);
    }

    @Override
    public void onHideLoading() {
        loading(false);
    }

    /**
     * Errors are ignored, so the list keeps its previous contents.
     */
    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onResponseCashlog(Response<ArrayList<CashLogBean>> data) {
        // Only a null response is skipped; a null payload is still handed to the adapter.
        if (data != null) {
            mCashLogBeans = data.getData();
            myCashAdapter.notifyDataSetChanged(mCashLogBeans);
        }
    }

    /**
     * Both ids share this handler, which branches on the clicked view's id.
     */
    @OnClick({R.id.title_back, R.id.btn_my_cash_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.btn_my_cash_record:
                JumpActivity(MyCashRecordActivity.class,false);
                break;
        }
    }
}
