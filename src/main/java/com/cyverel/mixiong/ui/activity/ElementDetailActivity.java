/*
 * Builds a RecyclerView whose ElementRankAdapter carries a TextView header inflated in code, then
 * issues two requests for the same token and day. Both requests run through the generic load,
 * which works on an io thread, delivers on the main thread and routes by the data's type. An
 * ElemenTrank refreshes the adapter, and any other non-null data is formatted by showData into the
 * header text. Each answer updates its own part of the screen, so the two can arrive in either
 * order.
 */
package com.cyverel.mixiong.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyverel.mixiong.R;
import com.cyverel.mixiong.sdk.base.Response;
import com.cyverel.mixiong.sdk.element.ElemenTrank;
import com.cyverel.mixiong.sdk.element.ElementDetail;
import com.cyverel.mixiong.sdk.retrofit.AbsSubscriber;
import com.cyverel.mixiong.sdk.retrofit.RetrofitFactory;
import com.cyverel.mixiong.ui.BaseActivity;
import com.cyverel.mixiong.ui.adapter.ElementRankAdapter;
import com.cyverel.mixiong.utils.LogUtil;
import com.cyverel.mixiong.utils.SPUtil;
import com.cyverel.mixiong.utils.ToastUtil;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Element details of one day (element/elementdetail): the totals of everyone and the user's own
 * share, in the header of the day's ranking (element/elementdayrank). Opened from
 * MyBlockchainActivity with the day as "date" (a history row) or without it (history record
 * button; the server then picks the day).
 */
public class ElementDetailActivity extends BaseActivity {
    private static final String TAG = "ElementDetailActivity";
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.rv_element_rank)
    RecyclerView mRvElementRank;
    /**
     * mTvElementInfo has no binding; it is created in initView and exists only as the adapter's
     * header.
     */
    TextView mTvElementInfo;
    private ElementRankAdapter mRankAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_element_info;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        mTitleTv.setText("次元详情");
        mRvElementRank.setLayoutManager(new LinearLayoutManager(this));
        // The header is inflated against the RecyclerView with attachToRoot false, so it gets the
        // list's layout params but is placed only by the adapter. The cast requires the layout's
        // root to be a TextView.
        mTvElementInfo = (TextView) getLayoutInflater().inflate(R.layout.item_element_info, mRvElementRank, false);
        mRankAdapter = new ElementRankAdapter(this);
        mRankAdapter.setHeaderView(mTvElementInfo);
        mRvElementRank.setAdapter(mRankAdapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // A missing "date" extra gives null, which is passed to both requests unchanged.
        String day = getIntent().getStringExtra("date");
        // The token read falls back to an empty value when none is stored, and both requests use
        // the same token and day.
        load(RetrofitFactory.getBlockChainApi().elementDetail(SPUtil.getString("access_token", ""), day));
        load(RetrofitFactory.getBlockChainApi().elementDayRank(SPUtil.getString("access_token", ""), day, 10));
    }

    @OnClick(R.id.title_back)
    public void onViewClicked(View view) {
        finish();
    }

    /**
     * Runs the request; a 10001 answer with data is shown in the rank list (a ranking) or through
     * showData, anything else as its message.
     */
    protected <T> void load(Observable<Response<T>> observable) {
        // Each request turns the indicator on, and each of completed, error and next turns it off,
        // so the first of the two requests to end hides it while the other may still run.
        loading(true);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbsSubscriber<Response<T>>() {
                    @Override
                    public void completed() {
                        loading(false);
                    }

                    @Override
                    public void error(Throwable e) {
                        // Errors are only logged; the user sees no message, and the header and
                        // list keep what they had.
                        LogUtil.e(TAG, "error: e.toString() = " + e.toString());
                        loading(false);
                    }

                    @Override
                    public void next(Response<T> response) {
                        loading(false);
                        // The ranking is tested first so it never reaches showData, which casts
                        // whatever it gets to ElementDetail.
                        if (response.getStatus() == 10001 && response.getData() instanceof ElemenTrank) {
                            mRankAdapter.notifyDataSetChanged((ElemenTrank) response.getData());
                        } else if (response.getStatus() == 10001 && response.getData() != null) {
                            // Any other successful non-null data is taken to be an ElementDetail
                            // by showData.
                            mTvElementInfo.setText(showData(response.getData()));
                        } else {
                            // Any status other than 10001, or a 10001 answer with null data, shows
                            // only the server message.
                            ToastUtil.getToast().toast(response.getChn_info());
                        }
                    }
                });
    }

    protected String showData(Object data) {
        ElementDetail detail = (ElementDetail) data;
        // The text starts with the day, and each section after it is set off by a blank line. For
        // example, a ratio of 12.5 is shown as "占比：12.5%".
        StringBuilder sb = new StringBuilder("日期：" + detail.getDay());
        ElementDetail.AllBean all = detail.getAll();
        // A missing all or my section is simply left out, so the text may be the date line alone.
        if (all != null) {
            sb.append("\n\n全网").append("\n次元产出：").append(all.getElement_output())
                    .append("\n次元分配：").append(all.getElement_assign())
                    .append("\n基数：").append(all.getBases())
                    .append("\n消耗米豆：").append(all.getConsume_coin())
                    .append("\n邀请：").append(all.getInvites())
                    .append("\n登录：").append(all.getLogins())
                    .append("\n围观：").append(all.getOnlookers());
        }
        ElementDetail.MyBean my = detail.getMy();
        if (my != null) {
            sb.append("\n\n我的").append("\n次元：").append(my.getElement())
                    .append("\n占比：").append(my.getRatio()).append("%")
                    .append("\n基数：").append(my.getBases())
                    .append("\n消耗米豆：").append(my.getConsume_coin())
                    .append("\n邀请：").append(my.getInvites())
                    .append("\n登录：").append(my.getLogins())
                    .append("\n围观：").append(my.getOnlookers());
        }
        return sb.toString();
    }
}
