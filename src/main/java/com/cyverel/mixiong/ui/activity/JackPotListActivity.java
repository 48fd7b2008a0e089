/*
 * Shows a two-column grid of doll machines for one jackpot, whose id and name come from the intent
 * extras. `initView` binds the views, reads the extras and builds the adapter, layout manager and
 * spacing. `initData` then creates the presenter and asks for the list, which depends on the id
 * stored by `initView`. The presenter reports back through the contract methods, and a result is
 * handed to the adapter together with the current actor info. A tap on a machine opens the room if
 * it is working and otherwise shows a rest dialog. A tap on its detail area opens the goods detail
 * screen.
 */
package com.cyverel.mixiong.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyverel.mixiong.R;
import com.cyverel.mixiong.contracts.JackPotListContract;
import com.cyverel.mixiong.presenter.JackPotListPresenter;
import com.cyverel.mixiong.sdk.base.Response;
import com.cyverel.mixiong.sdk.base.bean.livlobby.ActorInfoBean;
import com.cyverel.mixiong.sdk.base.bean.livlobby.DollMachineBean;
import com.cyverel.mixiong.sdk.utils.ActorInfoManager;
import com.cyverel.mixiong.ui.BaseActivity;
import com.cyverel.mixiong.ui.adapter.JackPotRvAdapter;
import com.cyverel.mixiong.utils.GridItemDecoration;
import com.cyverel.mixiong.utils.LogUtil;
import com.cyverel.mixiong.view.dialog.DeviceRestDialog;

import java.util.ArrayList;

public class JackPotListActivity extends BaseActivity implements JackPotListContract.View {

    private static final String TAG = "JackPotListActivity";

    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.title_back)
    ImageView mTitleBack;
    @BindView(R.id.title_tv)
    TextView mTitleTv;

    private JackPotRvAdapter mJackPotRvAdapter;
    private JackPotListPresenter mJackPotListPresenter;
    private GridLayoutManager mGridLayoutManager;
    private GridItemDecoration mGridItemDecoration;
    /**
     * Only one rest dialog is kept at a time: it is dismissed before a new one is built and again
     * when the activity is destroyed.
     */
    private DeviceRestDialog.Builder mDeviceRestDialogBuilder;
    private ActorInfoBean mActorInfoBean;
    /**
     * Stays 0 when the extra is missing, which `initData` treats as "nothing to load".
     */
    private int mCurJackpotId;
    private String mJackPotName;

    @Override
    protected void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // With no extras, the id stays 0, the title keeps its layout text and `mActorInfoBean`
        // stays null, so the adapter later receives null actor info.
        if (getIntent() != null && getIntent().getExtras() != null){
            mActorInfoBean = ActorInfoManager.getActorInfoBean();
            mCurJackpotId = getIntent().getExtras().getInt("jackpot_id", 0);
            mJackPotName = getIntent().getExtras().getString("jackpot_name");
            if (!TextUtils.isEmpty(mJackPotName))
                mTitleTv.setText(mJackPotName);
        }

        initRv();
    }

    private void initRv() {
        Log.i(TAG, "initRv: in");
        // `mActivity` comes from BaseActivity. If it is null, no adapter is made, and
        // `onResponseJackpotMachine` then ignores any result because it checks the adapter for
        // null.
        if (mActivity != null) {
            mJackPotRvAdapter = new JackPotRvAdapter(mActivity);
            mJackPotRvAdapter.setOnItemClickListener(new JackPotRvAdapter.OnItemClickListener() {
                @Override
                public void onItemClickJackPotDollmachine(View view, int pos) {
                    // The clicked view carries its machine bean under the `R.id.data` tag, and a
                    // view without one makes the tap do nothing.
                    DollMachineBean dollMachineBean = (DollMachineBean) view.getTag(R.id.data);
                    if (dollMachineBean == null)
                        return;

                    Log.i(TAG, "onItemClick: dollMachineBean.getIs_work() = " + dollMachineBean.getIs_work());
                    // Only `is_work == 1` opens the room, with type 1. Any other value, for
                    // example 0, falls through to the rest dialog.
                    if (dollMachineBean.getIs_work() == 1) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("dollMachine_info", dollMachineBean);
                        bundle.putInt("type", 1);
                        mActivity.JumpActivity(RoomActivity.class, false, bundle);

                    } else {
                        // Dismissing the previous dialog first stops repeated taps on idle
                        // machines from stacking several dialogs.
                        if (mDeviceRestDialogBuilder != null)
                            mDeviceRestDialogBuilder.dismiss();
                        mDeviceRestDialogBuilder = new DeviceRestDialog.Builder(mActivity);
                        // The OK handler does nothing itself, so whether OK closes the dialog is
                        // left to DeviceRestDialog.
                        mDeviceRestDialogBuilder.btnOk(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                            }
                        }).show();
                    }
                }

                @Override
                public void onItemDetailClickJackPotDollmachine(View view, int pos) {
                    Bundle bundle = new Bundle();
                    // Unlike the main click, this path opens GoodsDetailActivity whatever the
                    // machine's work state; only a missing tag stops it.
                    DollMachineBean dollMachineBean = (DollMachineBean) view.getTag(R.id.data);
                    if (dollMachineBean != null) {
                        bundle.putSerializable("dollMachine_info", dollMachineBean);
                        bundle.putInt("type", 1);
                        mActivity.JumpActivity(GoodsDetailActivity.class, false, bundle);

                    }
                }

                @Override
                public void onItemLongClick(View view, int pos) {
                }
            });
            // Two columns stacked vertically, matching the two-column decoration below.
            mGridLayoutManager = new GridLayoutManager(mActivity, 2);
            mGridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
            mRv.setLayoutManager(mGridLayoutManager);
            mRv.setAdapter(mJackPotRvAdapter);
            // On the first call this is null. If `initRv` runs again, the old decoration is
            // removed so the spacing is not applied twice.
            if (mGridItemDecoration != null)
                mRv.removeItemDecoration(mGridItemDecoration);
            // The item count is read when the decoration is built, which is before `initData` has
            // requested any data.
            mGridItemDecoration = new GridItemDecoration(
                    mActivity.getResources().getDimensionPixelSize(R.dimen.y14),
                    mActivity.getResources().getDimensionPixelSize(R.dimen.x5),
                    mActivity.getResources().getDimensionPixelSize(R.dimen.x5), false, false, mJackPotRvAdapter.getItemCount());
            mRv.addItemDecoration(mGridItemDecoration);
        }

        Log.i(TAG, "initRv: out");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mJackPotListPresenter = new JackPotListPresenter(this);

        // A zero id (the missing-extra default) or a negative one only logs, leaving the grid
        // empty.
        if (mCurJackpotId > 0) {
            jackpotMachine(mCurJackpotId);
        } else {
            LogUtil.i(TAG, "initData: mCurJackpotId = " + mCurJackpotId);
        }
    }

    /**
     * 根据头奖ID获取模型列表
     */
    public void jackpotMachine(int jackpot_id) {
        // Does nothing if `initData` has not yet created the presenter.
        if (mJackPotListPresenter != null) {
            mJackPotListPresenter.jackpotMachine(1, jackpot_id, 1, 16, 1);
        }
    }

    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    public void onShowLoading() {
        // `mLoadingDialog` is provided by BaseActivity; showing and hiding are driven by the
        // presenter through these callbacks.
        mLoadingDialog.show();

    }

    @Override
    public void onHideLoading() {
        mLoadingDialog.dismiss();
    }

    @Override
    public void onResponseJackpotMachine(Response<ArrayList<DollMachineBean>> response) {
        // A response with null data is ignored, so the grid keeps whatever it showed before.
        if (mJackPotRvAdapter != null && response.getData() != null) {
            if (response.getData() != null)
                mJackPotRvAdapter.notifyDataSetChanged(response.getData(), mActorInfoBean);
            Log.i(TAG, "onResponseCompRecomm: response = " + response.getData().toString());
        }
    }

    /**
     * Separate from `onDestroy` so the rest dialog is dismissed before the activity's window goes
     * away, avoiding a leaked-window error.
     */
    public void onDestory(){
        if (mDeviceRestDialogBuilder != null)
            mDeviceRestDialogBuilder.dismiss();
    }

    @Override
    public void onDestroy() {
        // Dismissal runs before `super.onDestroy()` while the window is still attached.
        onDestory();
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_jackpotlist;
    }

    /**
     * The back arrow just closes this screen and returns to the previous one.
     */
    @OnClick(R.id.title_back)
    public void onViewClicked() {
        finish();
    }
}
