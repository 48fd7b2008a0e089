/*
 * Builds the home recommendation page as a separate inflated layout that callers get through
 * getRootView; this View subclass itself draws and lays out nothing. The constructor inflates the
 * layout and sets up a six-column RecyclerView. start then stores the actor info and creates a
 * presenter that requests the recommendation data. The presenter reports back through
 * onResponseCompRecomm, which hands the data and the stored actor info to the adapter. Item clicks
 * read the bean stored in the clicked view's R.id.data tag and open a room, game or detail screen
 * on the host activity, or switch MainActivity2's page for the "more" entries.
 */
package com.cyverel.mixiong.ui.view;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyverel.mixiong.MXApplication;
import com.cyverel.mixiong.R;
import com.cyverel.mixiong.contracts.HVCompRecommContract;
import com.cyverel.mixiong.presenter.HVCompRecommPresenter;
import com.cyverel.mixiong.sdk.base.Response;
import com.cyverel.mixiong.sdk.base.bean.coin.PushCoinBean;
import com.cyverel.mixiong.sdk.base.bean.livlobby.ActorInfoBean;
import com.cyverel.mixiong.sdk.base.bean.livlobby.CompRecommBean;
import com.cyverel.mixiong.sdk.base.bean.livlobby.DollMachineBean;
import com.cyverel.mixiong.sdk.base.bean.livlobby.ScratchBean;
import com.cyverel.mixiong.sdk.base.bean.popcorn.PopCornBean;
import com.cyverel.mixiong.ui.BaseActivity;
import com.cyverel.mixiong.ui.activity.CoinActivity;
import com.cyverel.mixiong.ui.activity.GoodsDetailActivity;
import com.cyverel.mixiong.ui.activity.JackPotListActivity;
import com.cyverel.mixiong.ui.activity.MainActivity2;
import com.cyverel.mixiong.ui.activity.PopcornActivity;
import com.cyverel.mixiong.ui.activity.RoomActivity;
import com.cyverel.mixiong.ui.activity.ScratchActivity;
import com.cyverel.mixiong.ui.adapter.HVCompRecommRvAdapter;
import com.cyverel.mixiong.utils.GridItemDecoration2;
import com.cyverel.mixiong.utils.LogUtil;
import com.cyverel.mixiong.utils.SPUtil;
import com.cyverel.mixiong.view.DropDownMenu;
import com.cyverel.mixiong.view.dialog.DeviceRestDialog;

public class HVCompRecomm extends View implements HVCompRecommContract.View {

    private final static String TAG = HVCompRecomm.class.getSimpleName();
    /**
     * Host activity. The click handlers cast it to BaseActivity to launch screens and to
     * MainActivity2 to switch pages, so those paths need a host of the matching type or the cast
     * throws ClassCastException.
     */
    private Activity mActivity;
    /**
     * Inflated with no parent, so it is not attached anywhere until a caller adds what getRootView
     * returns.
     */
    private ViewGroup mRootView;
    private DropDownMenu mDropDownMenu;
    private RecyclerView mRv;
    private GridLayoutManager mGridLayoutManager;
    private GridItemDecoration2 mGridItemDecoration;
    private HVCompRecommRvAdapter mHVCompRecommRvAdapter;

    private HVCompRecommPresenter mHVCompRecommPresenter;

    /**
     * Holds the last "device resting" dialog, so a new click can dismiss it before showing another
     * and onDestory can close it.
     */
    private DeviceRestDialog.Builder mDeviceRestDialogBuilder;
    /**
     * Set by start and passed to the adapter with every response; null until start is called.
     */
    private ActorInfoBean mActorInfoBean;

    /**
     * The type argument is not read here. Only the views and the RecyclerView are set up; no data
     * is requested until start.
     */
    public HVCompRecomm(Activity activity, int type) {
        super(activity);
        mActivity = activity;
        mRootView = (ViewGroup) LayoutInflater.from(mActivity).inflate(R.layout.view_home , null , false);
        mDropDownMenu = (DropDownMenu) mRootView.findViewById(R.id.dropdownmenu);
        mRv = (RecyclerView) mRootView.findViewById(R.id.rv);
        initRv();
    }

    /**
     * Must be called after construction to load anything; each call creates a new presenter and
     * issues a fresh request.
     */
    public void start(ActorInfoBean actorInfoBean) {
        mActorInfoBean = actorInfoBean;
        initData();
    }

    private void initRv() {
        LogUtil.i(TAG, "initRv: in");
        // With a null activity the adapter, layout manager and decoration are never created, and
        // onResponseCompRecomm then ignores every response because the adapter is null.
        if (mActivity != null) {
            mHVCompRecommRvAdapter = new HVCompRecommRvAdapter(mActivity);
            mHVCompRecommRvAdapter.setOnItemClickListener(new HVCompRecommRvAdapter.OnItemClickListener() {
                @Override
                public void onItemLongClick(View view, int position) {

                }

                @Override
                public void onItemClickTopDollmachine(View view, int position) {
                    // The adapter is expected to store each item's bean under the R.id.data tag; a
                    // missing tag ends the click without any action.
                    DollMachineBean dollMachineBean = (DollMachineBean) view.getTag(R.id.data);
                    if (dollMachineBean == null){
                        return;
                    }
                    LogUtil.i(TAG, "onItemClick: dollMachineBean.getIs_work() = " + dollMachineBean.getIs_work());
                    // Only a machine whose work flag is 1 opens the room; any other value shows
                    // the rest dialog instead.
                    if (dollMachineBean.getIs_work() == 1) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("dollMachine_info", dollMachineBean);
                        bundle.putInt("type", 0);
                        ((BaseActivity)mActivity).JumpActivity(RoomActivity.class, false, bundle);
                    } else {
                        // Dismissing the previous builder first keeps at most one rest dialog on
                        // screen when clicks repeat.
                        if (mDeviceRestDialogBuilder != null) {
                            mDeviceRestDialogBuilder.dismiss();
                        }
                        mDeviceRestDialogBuilder = new DeviceRestDialog.Builder(mActivity);
                        mDeviceRestDialogBuilder
                                .btnOk(new OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                    }
                                }).show();
                    }
                }

                @Override
                public void onItemClickTopPushCoin(View view, int position) {
                    PushCoinBean pushCoinBean = (PushCoinBean) view.getTag(R.id.data);
                    if (pushCoinBean == null){
                        return;
                    }
                    // Here the work flag is a string and must equal "1" to enter the coin screen;
                    // any other value shows the rest dialog.
                    if(pushCoinBean.getIs_work().equals("1")) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("pushcoin_info", pushCoinBean);
                        ((BaseActivity) mActivity).JumpActivity(CoinActivity.class, false, bundle);
                    }else{
                        if (mDeviceRestDialogBuilder != null) {
                            mDeviceRestDialogBuilder.dismiss();
                        }
                        mDeviceRestDialogBuilder = new DeviceRestDialog.Builder(mActivity);
                        mDeviceRestDialogBuilder
                                .btnOk(new OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                    }
                                }).show();
                    }
                }

                @Override
                public void onItemClickTopPopCorn(View view, int position) {
                    // Popcorn items open their screen directly, with no work-flag check.
                    PopCornBean popCornBean = (PopCornBean) view.getTag(R.id.data);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("popcorn_info", popCornBean);
                    ((BaseActivity)mActivity).JumpActivity(PopcornActivity.class, false, bundle);
                }

                @Override
                public void onItemClickTopScratch(View view, int position) {
                    ScratchBean scratchBean = (ScratchBean) view.getTag(R.id.data);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("scratch_info", scratchBean);
                    ((BaseActivity) mActivity).JumpActivity(ScratchActivity.class, false, bundle);
                }

                @Override
                public void onItemClickTopJackPot(View view) {
                    // Jackpot clicks read an id and a name from two separate tags instead of a
                    // bean; the id tag is unboxed to int, so the adapter must have set it.
                    int jackpot_id = (int) view.getTag(R.id.jackpot_id);
                    String jackpot_name = (String) view.getTag(R.id.jackpot_name);
                    Bundle bundle = new Bundle();
                    bundle.putInt("jackpot_id", jackpot_id);
                    bundle.putString("jackpot_name", jackpot_name);
                    ((BaseActivity) mActivity).JumpActivity(JackPotListActivity.class, false, bundle);
                }

                @Override
                public void onItemTopDollmachineMore(View view) {
                    // The "more" entries switch the host's page index: doll machines to 1, push
                    // coin and popcorn to 2, scratch to 3 and jackpot to 4.
                    if (mActivity != null) {
                        ((MainActivity2) mActivity).setCurPage(1);
                    }
                }

                @Override
                public void onItemTopPushCoinMore(View view) {
                    if (mActivity != null) {
                        ((MainActivity2) mActivity).setCurPage(2);
                    }
                }

                @Override
                public void onItemTopPopCornMore(View view) {
                    if (mActivity != null) {
                        ((MainActivity2) mActivity).setCurPage(2);
                    }
                }

                @Override
                public void onItemTopScratchMore(View view) {
                    if (mActivity != null) {
                        ((MainActivity2) mActivity).setCurPage(3);
                    }
                }

                @Override
                public void onItemTopJackPotMore(View view) {
                    if (mActivity != null) {
                        ((MainActivity2) mActivity).setCurPage(4);
                    }
                }

                // The detail handlers all open GoodsDetailActivity and pass the item kind in the
                // type extra: 0 for doll machines, 3 for popcorn and 2 for scratch. A null bean
                // opens nothing.
                @Override
                public void onItemDetailClickTopDollmachine(View view, int position) {
                    Bundle bundle = new Bundle();
                    DollMachineBean dollMachineBean = (DollMachineBean) view.getTag(R.id.data);
                    if(dollMachineBean != null) {
                        bundle.putSerializable("dollMachine_info", dollMachineBean);
                        bundle.putInt("type", 0);
                        ((BaseActivity) mActivity).JumpActivity(GoodsDetailActivity.class, false, bundle);
                    }
                }

                @Override
                public void onItemDetailClickTopPopCorn(View view, int position) {
                    Bundle bundle = new Bundle();
                    PopCornBean popCornBean = (PopCornBean) view.getTag(R.id.data);
                    if (popCornBean != null){
                        bundle.putSerializable("popcorn_info", popCornBean);
                        bundle.putInt("type", 3);
                        ((BaseActivity)mActivity).JumpActivity(GoodsDetailActivity.class, false, bundle);
                    }
                }

                @Override
                public void onItemDetailClickTopScratch(View view, int position) {
                    Bundle bundle = new Bundle();
                    ScratchBean scratchBean = (ScratchBean) view.getTag(R.id.data);
                    if (scratchBean != null) {
                        bundle.putSerializable("scratch_info", scratchBean);
                        bundle.putInt("type", 2);
                        ((BaseActivity) mActivity).JumpActivity(GoodsDetailActivity.class, false, bundle);
                    }
                }
            });
            // Six spans per row lets each view type take a whole row, a third or a half through
            // the lookup below.
            mGridLayoutManager = new GridLayoutManager(mActivity, 6, GridLayoutManager.VERTICAL, false);
            mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The span size is chosen per position from the adapter's view type. For
                    // example, an item of type 5 falls to the default and takes 3 of the 6 spans,
                    // so two fit side by side.
                    int type = mHVCompRecommRvAdapter.getItemViewType(position);
                    Log.i("TAG", "type:" + type);
                    // 6-column grid: type 0 fills the row, type 1 three per row, others two per row
                    switch (type) {
                        case 0:
                            return 6;
                        case 1:
                            return 2;
                        default:
                            return 3;
                    }
                }
            });
            mRv.setLayoutManager(mGridLayoutManager);
            mRv.setAdapter(mHVCompRecommRvAdapter);
            // Removing an earlier decoration first stops spacing from stacking if this setup runs
            // again on the same RecyclerView.
            if (mGridItemDecoration != null) {
                mRv.removeItemDecoration(mGridItemDecoration);
            }
            // The decoration gets its spacing from dimension resources and the adapter's item
            // count as it stands now, before any data has arrived.
            mGridItemDecoration = new GridItemDecoration2(
                    mActivity.getResources().getDimensionPixelSize(R.dimen.y14),
                    mActivity.getResources().getDimensionPixelSize(R.dimen.x5),
                    mActivity.getResources().getDimensionPixelSize(R.dimen.x5),
                    mActivity.getResources().getDimensionPixelSize(R.dimen.x6),
                    mActivity.getResources().getDimensionPixelSize(R.dimen.x6),
                    mHVCompRecommRvAdapter.getItemCount());
            mRv.addItemDecoration(mGridItemDecoration);
        }
        LogUtil.i(TAG, "initRv: out");
    }

    protected void initData() {
        LogUtil.i(TAG, "initData: in");
        mHVCompRecommPresenter = new HVCompRecommPresenter(this);
        reloadData();
        LogUtil.i(TAG, "initData: out");
    }

    protected void reloadData() {
        // Starts from the application's channel and switches to the stored channel_sign only when
        // both a stored access token and a stored channel_sign are non-empty. For example, a
        // stored sign without a token still sends the application channel.
        String CHANNEL_SIGN = MXApplication.getChannel();
        if (!TextUtils.isEmpty(SPUtil.getString("access_token")) && !TextUtils.isEmpty(SPUtil.getString("channel_sign"))) {
            CHANNEL_SIGN = SPUtil.getString("channel_sign");
        }
        Log.i(TAG, "reloadData: access token present = " + !TextUtils.isEmpty(SPUtil.getString("access_token")));
        Log.i(TAG, "reloadData: SPUtil.getString(Parameter.CHANNEL_SIGN) = " + SPUtil.getString("channel_sign"));
        Log.i(TAG, "reloadData: channel_sign = " + CHANNEL_SIGN);

        // The presenter was given this view when it was created and reports the outcome through
        // the contract callbacks below.
        mHVCompRecommPresenter.compRecomm(1, CHANNEL_SIGN);
    }

    /**
     * The loading and error callbacks are empty, so this page shows no progress indicator and
     * gives no feedback on failure.
     */
    @Override
    public void onShowLoading() {
    }

    @Override
    public void onHideLoading() {
    }

    @Override
    public void onResponseCompRecomm(Response<CompRecommBean> data) {
        Log.i(TAG, "onResponseCompRecomm: in 1");
        // A response with null data leaves the adapter's current content untouched.
        if (mHVCompRecommRvAdapter != null && data.getData() != null) {
            Log.i(TAG, "onResponseCompRecomm: in 2");
            // The adapter receives the whole recommendation bean together with the actor info
            // saved by start.
            mHVCompRecommRvAdapter.notifyDataSetChanged(data.getData() , mActorInfoBean);
            Log.i(TAG, "onResponseCompRecomm: response 2222= " + data.getData().toString());
        }
    }

    @Override
    public void onError(Throwable e) {
    }

    /**
     * Empty because this View never holds children; the visible content is the separately inflated
     * layout.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {

    }

    @Override
    public ViewGroup getRootView() {
        return mRootView;
    }

    /**
     * Called by the host on teardown to close the last rest dialog and any open drop-down menu;
     * the presenter is left as it is.
     */
    public void onDestory() {
        if (mDeviceRestDialogBuilder != null) {
            mDeviceRestDialogBuilder.dismiss();
        }
        if (mDropDownMenu != null && mDropDownMenu.isShowing()){
            mDropDownMenu.closeMenu();
        }
    }
}
