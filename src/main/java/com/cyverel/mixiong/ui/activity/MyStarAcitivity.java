/*
 * Shows the user's star balance, passed in as the MyStar extra, above a list of star log entries.
 * initView binds views and attaches MyStarAdapter, and initData shows the title and balance and
 * creates the presenter. onResume reloads the log every time the screen resumes, so it needs the
 * presenter from initData and refreshes the list after a return from the record screen.
 * onResponseStarlog hands the data to the adapter.
 */
package com.cyverel.mixiong.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyverel.mixiong.R;
import com.cyverel.mixiong.contracts.MyStarContract;
import com.cyverel.mixiong.presenter.MyStarPresenter;
import com.cyverel.mixiong.sdk.base.Response;
import com.cyverel.mixiong.sdk.base.bean.ucenter.StarLogBean;
import com.cyverel.mixiong.ui.BaseActivity;
import com.cyverel.mixiong.ui.adapter.MyStarAdapter;
import com.cyverel.mixiong.utils.SPUtil;

import java.util.ArrayList;

public class MyStarAcitivity extends BaseActivity implements MyStarContract.View {
    private static final String TAG = "MyStarAcitivity";
    @BindView(R.id.title_back)
    ImageView mTitleBack;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.title_right)
    TextView mTitleRight;
    @BindView(R.id.title)
    RelativeLayout mTitle;
    @BindView(R.id.tv_my_star_balance)
    TextView mTvMyStarBalance;
    @BindView(R.id.lv_my_star)
    ListView mLvMyStar;
    @BindView(R.id.btn_my_start_record)
    TextView mBtnMyStartRecord;
    private Context mContext;
    /**
     * The balance text is taken as given from the intent and stays null when no extras arrive.
     */
    private String mMyStar;
    private MyStarPresenter mMyStarPresenter;
    private ArrayList<StarLogBean> mStarLogBeans = new ArrayList<>();
    private MyStarAdapter mMyStarAdapter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        if (getIntent() != null && getIntent().getExtras() != null) {
            mMyStar = getIntent().getExtras().getString("MyStar");
        }
        mContext = this;
        mMyStarAdapter = new MyStarAdapter(mContext);
        mLvMyStar.setAdapter(mMyStarAdapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTitleTv.setText("我的星尘");
        mTvMyStarBalance.setText(mMyStar);
        mMyStarPresenter = new MyStarPresenter(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i(TAG, "onResume: ");
        // Requests the log with arguments 1 and 3, sorted by sr.add_time descending so the newest
        // entries are asked for first.
        mMyStarPresenter.StarLog(SPUtil.getString("access_token"),  1, 3, "sr.add_time", "DESC");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_star;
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

    /**
     * A null response is ignored. Otherwise the returned list replaces the held one and is passed
     * to the adapter's own notifyDataSetChanged overload.
     */
    @Override
    public void onResponseStarlog(Response<ArrayList<StarLogBean>> response) {
        if(response != null){
            mStarLogBeans = response.getData();
            mMyStarAdapter.notifyDataSetChanged(mStarLogBeans);
        }

    }

    @OnClick({R.id.title_back, R.id.btn_my_start_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.btn_my_start_record:
                // Opens the full star record screen. This page stays on the back stack, and
                // onResume reloads the log on return.
                JumpActivity(MyStarRecordActivity.class,false);
                break;
        }
    }
}
