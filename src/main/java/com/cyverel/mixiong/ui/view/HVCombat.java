/*
 * A View that acts as the view side of the combat presenter contract, though what it shows lives
 * in a separately inflated layout returned by getRootView. The constructor inflates view_home and
 * wires a vertical RecyclerView to HVCombatRvAdapter. start stores the actor info and creates the
 * presenter, which is then asked for combat data. onResponseCombat hands that data and the stored
 * actor info to the adapter. start must come before reloadData, since the presenter only exists
 * after initData.
 */
package com.cyverel.mixiong.ui.view;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyverel.mixiong.R;
import com.cyverel.mixiong.contracts.HVCombatContract;
import com.cyverel.mixiong.presenter.HVCombatPresenter;
import com.cyverel.mixiong.sdk.base.Response;
import com.cyverel.mixiong.sdk.base.bean.livlobby.ActorInfoBean;
import com.cyverel.mixiong.sdk.base.bean.livlobby.CombatBean;
import com.cyverel.mixiong.ui.BaseActivity;
import com.cyverel.mixiong.ui.activity.JackPotListActivity;
import com.cyverel.mixiong.ui.adapter.HVCombatRvAdapter;
import com.cyverel.mixiong.view.DropDownMenu;

public class HVCombat extends View implements HVCombatContract.View {

    private static final String TAG = "HVCombat";

    private Activity mActivity;
    private ViewGroup mRootView;
    private DropDownMenu mDropDownMenu;

    private RecyclerView mRv;
    private LinearLayoutManager mLinearLayoutManager;
    private HVCombatRvAdapter mHVCombatRvAdapter;

    private HVCombatPresenter mHVCombatPresenter;
    private ActorInfoBean mActorInfoBean;

    public HVCombat(Activity activity, int showType) {
        super(activity);
        mActivity = activity;
        // Inflated with no parent and without attaching, so the XML root's layout attributes are
        // not applied until a caller adds mRootView to a container.
        mRootView = (ViewGroup) LayoutInflater.from(mActivity).inflate(R.layout.view_home, null, false);
        mDropDownMenu = (DropDownMenu) mRootView.findViewById(R.id.dropdownmenu);
        mRv = (RecyclerView) mRootView.findViewById(R.id.rv);
        initRv();
    }

    public void start(ActorInfoBean info) {
        mActorInfoBean = info;
        initData();
    }


    private void initRv() {
        Log.i(TAG, "initRv: in");
        if (mActivity != null) {
            mHVCombatRvAdapter = new HVCombatRvAdapter(mActivity);
            mHVCombatRvAdapter.setOnItemClickListener(new HVCombatRvAdapter.OnItemClickListener() {
                @Override
                public void onItemClickJackPot(View view) {
                    // Id and name come from tags the adapter set on the clicked view; the id tag
                    // must be an Integer, since the cast unboxes it. The jump casts the host to
                    // BaseActivity, so only such activities can host this view.
                    Bundle bundle = new Bundle();
                    bundle.putInt("jackpot_id", (int) view.getTag(R.id.jackpot_id));
                    bundle.putString("jackpot_name", (String) view.getTag(R.id.jackpot_name));
                    ((BaseActivity) mActivity).JumpActivity(JackPotListActivity.class, false, bundle);
                }

                @Override
                public void onItemLongClick(View view, int pos) {

                }
            });
            mLinearLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
            mRv.setLayoutManager(mLinearLayoutManager);
            mRv.setAdapter(mHVCombatRvAdapter);
        }
        Log.i(TAG, "initRv: out");
    }

    protected void initData() {
        Log.i(TAG, "initData: in");
        // A new presenter is built on each start call, replacing any earlier one.
        mHVCombatPresenter = new HVCombatPresenter(this);
        reloadData();
        Log.i(TAG, "initData: out");
    }

    protected void reloadData() {
        // The result arrives asynchronously through onResponseCombat.
        mHVCombatPresenter.combat();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {

    }

    /**
     * View interface
     */

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }

    @Override
    public void onError(Throwable throwable) {

    }


    @Override
    public void onResponseCombat(Response<CombatBean> response) {
        // Responses are dropped when the adapter was never created or the data is null. The actor
        // info saved by start goes to the adapter with the data, so rows can use both.
        if (mHVCombatRvAdapter != null && response.getData() != null) {
            if (response.getData() != null) {
                mHVCombatRvAdapter.notifyDataSetChanged(response.getData(), mActorInfoBean);
            }
            Log.i(TAG, "onResponseCombat: response = " + response.getData().toString());
        }
    }

    @Override
    public ViewGroup getRootView() {
        // Overrides View.getRootView to return the inflated layout instead of the top of this
        // view's hierarchy; callers add this group to the screen.
        return mRootView;
    }

    /**
     * Only closes the drop-down menu when it is showing; nothing else is released here.
     */
    public void onDestory() {
        if (mDropDownMenu != null && mDropDownMenu.isShowing()) {
            mDropDownMenu.closeMenu();
        }
    }

}
