/*
 * Shows a paged two-column grid of doll machines for one actor, optionally topped by a sort
 * drop-down. As on the recommendation page, the content is an inflated layout exposed through
 * getRootView, and start stores the actor and requests page 1. Each request sends the actor id,
 * current page, a page size of 16 and the sort type. mRefreshType tells onResponseDollMachine
 * whether to replace the list (1) or append to it (2). A full page arms SuperRecyclerView's
 * load-more listener, which moves to the next page and requests again; a short page disarms it,
 * and picking a sort restarts at page 1.
 */
package com.cyverel.mixiong.ui.view;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.cyverel.mixiong.R;
import com.cyverel.mixiong.contracts.HVDollMachineContract;
import com.cyverel.mixiong.presenter.HVDollMachinePresenter;
import com.cyverel.mixiong.sdk.base.Response;
import com.cyverel.mixiong.sdk.base.bean.livlobby.ActorInfoBean;
import com.cyverel.mixiong.sdk.base.bean.livlobby.DollMachineBean;
import com.cyverel.mixiong.ui.BaseActivity;
import com.cyverel.mixiong.ui.activity.GoodsDetailActivity;
import com.cyverel.mixiong.ui.activity.MainActivity2;
import com.cyverel.mixiong.ui.activity.RoomActivity;
import com.cyverel.mixiong.ui.adapter.GirdDropDownAdapter;
import com.cyverel.mixiong.ui.adapter.HVDollMachineRvAdapter;
import com.cyverel.mixiong.utils.GridItemDecoration;
import com.cyverel.mixiong.view.DropDownMenu;
import com.cyverel.mixiong.view.dialog.DeviceRestDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HVDollMachine extends View implements HVDollMachineContract.View {
    private static final String TAG = HVDollMachine.class.getSimpleName();
    private Activity mActivity;
    private ViewGroup mRootView;
    private DropDownMenu mDropDownMenu;
    private SuperRecyclerView mRv;
    private GridLayoutManager mGridLayoutManager;
    private GridItemDecoration mGridItemDecoration;
    private HVDollMachineRvAdapter mHVDollMachineRvAdapter;

    private HVDollMachinePresenter mHVDollMachinePresenter;

    private ActorInfoBean mActorInfoBean;
    private DeviceRestDialog.Builder mDeviceRestDialogBuilder;


    /**
     * Labels of the sort menu. A row's index plus one becomes the sort type sent with each
     * request, so the order here fixes the sort codes.
     */
    private String[] datas = {"综合排序", "编号降序", "编号升序", "价格降序", "价格升序"};
    private GirdDropDownAdapter mGirdDropDownAdapter;
    /**
     * Single tab title; it starts as the first label and is shown again when the first row is
     * picked.
     */
    private String[] headers;
    private List<View> popupViews = new ArrayList<>();

    /**
     * Only type 1 shows the sort menu.
     */
    private int mCurType;

    private final int EACH_PAGE_SIZE = 16;

    /**
     * One-based page number of the latest request; reset to 1 whenever the list is reloaded.
     */
    private int mCurPage = 1;

    /**
     * Sort code from 1 to 5, equal to the chosen datas index plus one; starts at 1.
     */
    private int mCurSortType;

    /**
     * 1 means the next response replaces the list and 2 means it is appended; only load-more sets
     * it to 2.
     */
    private int mRefreshType;

    /**
     * setType runs once the views are found; for type 1 it builds the menu and moves the list
     * down. No data is requested until start.
     */
    public HVDollMachine(Activity activity, int type) {
        super(activity);
        mCurSortType = 1;
        headers = new String[]{"综合排序"};
        mActivity = activity;
        mRootView = (ViewGroup) LayoutInflater.from(mActivity).inflate(R.layout.view_home2, null, false);
        mDropDownMenu = (DropDownMenu) mRootView.findViewById(R.id.dropdownmenu);
        mRv = (SuperRecyclerView) mRootView.findViewById(R.id.rv);
        initRv();
        setType(type);
    }

    /**
     * Must be called before any request, because dollMachine reads the actor id from the stored
     * bean.
     */
    public void start(ActorInfoBean actorInfoBean) {
        mActorInfoBean = actorInfoBean;
        initData();
    }

    private void initRv() {
        Log.i(TAG, "initRv: in");
        if (mActivity != null) {
            mHVDollMachineRvAdapter = new HVDollMachineRvAdapter(mActivity);
            mHVDollMachineRvAdapter.setOnItemClickListener(new HVDollMachineRvAdapter.OnItemClickListener() {

                @Override
                public void onItemLongClick(View view, int position) {

                }

                @Override
                public void onItemClickTopDollmachine(View view, int position) {
                    DollMachineBean dollMachineBean = (DollMachineBean) view.getTag(R.id.data);
                    if (dollMachineBean == null) {
                        return;
                    }
                    Log.i(TAG, "onItemClick: dollMachineBean.getIs_work() = " + dollMachineBean.getIs_work());
                    if (dollMachineBean.getIs_work() == 1) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("dollMachine_info", dollMachineBean);
                        bundle.putInt("type", 0);
                        ((BaseActivity) mActivity).JumpActivity(RoomActivity.class, false, bundle);
                    } else {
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
                public void onItemDetailClickTopDollmachine(View view, int position) {
                    Bundle bundle = new Bundle();
                    DollMachineBean dollMachineBean = (DollMachineBean) view.getTag(R.id.data);
                    if (dollMachineBean != null) {
                        bundle.putSerializable("dollMachine_info", dollMachineBean);
                        bundle.putInt("type", 0);
                        ((BaseActivity) mActivity).JumpActivity(GoodsDetailActivity.class, false, bundle);
                    }
                }
            });
            // Makes the load-more progress view take the full width.
            mRv.getMoreProgressView().getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;

            mGridLayoutManager = new GridLayoutManager(mActivity, 2);
            mGridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
            mRv.setLayoutManager(mGridLayoutManager);
            mRv.setAdapter(mHVDollMachineRvAdapter);
            if (mGridItemDecoration != null) {
                mRv.removeItemDecoration(mGridItemDecoration);
            }
            // Built with the adapter's item count at setup time and both boolean options false.
            mGridItemDecoration = new GridItemDecoration(
                    mActivity.getResources().getDimensionPixelSize(R.dimen.y14),
                    mActivity.getResources().getDimensionPixelSize(R.dimen.x5),
                    mActivity.getResources().getDimensionPixelSize(R.dimen.x5),
                    false,
                    false,
                    mHVDollMachineRvAdapter.getItemCount());
            mRv.addItemDecoration(mGridItemDecoration);

        }
        Log.i(TAG, "initRv: out");
    }

    /**
     * Each call creates a new presenter and restarts at page 1 in replace mode.
     */
    protected void initData() {
        Log.i(TAG, "initData: in");
        mHVDollMachinePresenter = new HVDollMachinePresenter(this);
        mCurPage = 1;
        mRefreshType = 1;
        dollMachine();
        Log.i(TAG, "initData: out");
    }

    private void dollMachine() {
        if (mHVDollMachinePresenter != null) {
            // The actor id is parsed as an int here, so a non-numeric id throws
            // NumberFormatException. Before start has created a presenter, the call does nothing.
            mHVDollMachinePresenter.dollMachine(Integer.parseInt(mActorInfoBean.getActor_id()), mCurPage, EACH_PAGE_SIZE, mCurSortType);
        }
    }

    private void setType(int type) {
        mCurType = type;
        // Hidden by default; only type 1 shows it.
        mDropDownMenu.setVisibility(View.GONE);
        if (mCurType == 1) {
            mDropDownMenu.setVisibility(View.VISIBLE);
            initDropDownMenu();
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // A top margin equal to the menu's tab height keeps the list below the tab bar instead
            // of under it.
            params.setMargins(0, mDropDownMenu.getTabMenuViewH(), 0, 0);
            mRv.setLayoutParams(params);
        }
    }

    private void initDropDownMenu() {
        final ListView girdView1 = new ListView(mActivity);
        mGirdDropDownAdapter = new GirdDropDownAdapter(mActivity, Arrays.asList(datas));
        girdView1.setDividerHeight(0);
        girdView1.setAdapter(mGirdDropDownAdapter);
        girdView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mGirdDropDownAdapter.setCheckItem(position);
                // Row 0 restores the header label; any other row shows its own label in the tab.
                mDropDownMenu.setTabText(position == 0 ? headers[0] : datas[position]);
                mDropDownMenu.closeMenu();
                // For example, picking row 3 sends sort type 4 and reloads from page 1, replacing
                // the list.
                mCurSortType = position + 1;
                mCurPage = 1;
                mRefreshType = 1;
                dollMachine();

            }
        });
        // The single list is the only popup, paired with the single header; the empty TextView
        // only fills the menu's content slot.
        popupViews.add(girdView1);
        TextView contentView = new TextView(mActivity);
        contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mDropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, contentView);
    }

    @Override
    public void onShowLoading() {
        // Loading display is handed to the host only when it is a MainActivity2; other hosts show
        // nothing.
        if (mActivity instanceof MainActivity2) {
            ((MainActivity2) mActivity).onShowLoading();
        }

    }

    @Override
    public void onHideLoading() {
        if (mActivity instanceof MainActivity2) {
            ((MainActivity2) mActivity).onHideLoading();
        }
    }

    @Override
    public void onResponseDollMachine(Response<ArrayList<DollMachineBean>> list) {
        if (mHVDollMachineRvAdapter != null && list.getData() != null) {
            // Any mode other than 2 replaces the list with this page and the actor info; mode 2
            // adds the page after the current items.
            if (mRefreshType != 2) {
                mHVDollMachineRvAdapter.notifyDataSetChanged(list.getData(), mActorInfoBean);
            } else {
                Log.i(TAG, "onResponse: 上拉加载更多");
                mHVDollMachineRvAdapter.notifyItemRangeInserted(list.getData());
            }
            // A page shorter than 16 items is treated as the last one: load-more is removed and
            // its spinner hidden. For example, 16 items keep paging and 15 stop it.
            if (list.getData().size() < EACH_PAGE_SIZE) {
                Log.i(TAG, "onResponse: starProductInfos.size()<EACH_PAGE_COUNT");
                mRv.removeMoreListener();
                mRv.hideMoreProgress();
            } else {
                // Each full page registers the listener again. When it fires, it switches to
                // append mode, moves to the next page and requests it.
                mRv.setupMoreListener(new OnMoreListener() {

                    @Override
                    public void onMoreAsked(int i, int i1, int i2) {
                        mRefreshType = 2;
                        mCurPage++;
                        dollMachine();
                    }
                }, 1);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        Log.e(TAG, "onError: ", e);
        // A failure in replace mode, or on page 1, changes no paging state.
        if (mRefreshType == 2 && mCurPage > 1) {
            // The failed page is requested again on the next load-more.
            mCurPage--;
            mRv.hideMoreProgress();
            mRv.setLoadingMore(false);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {

    }

    @Override
    public ViewGroup getRootView() {
        return mRootView;
    }

    /**
     * Called by the host on teardown to close the last rest dialog and any open sort menu.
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
