/*
 * Shows the user's shipping addresses in a paged swipe list with pull-to-refresh and load-more.
 * Depending on the Motive extra, it either manages the addresses or returns one picked address to
 * the caller. Pages come from the presenter's Addresslist call into onResponseAddresslist, which
 * replaces or appends adapter rows according to PageState. mAddressBeans mirrors those rows so
 * taps and swipe actions can find an address by position. Swipe actions ask the presenter to set a
 * default or remove an address, and their responses either trigger a refresh or drop the row
 * locally.
 */
package com.cyverel.mixiong.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyverel.mixiong.R;
import com.cyverel.mixiong.contracts.AdressManagerContract;
import com.cyverel.mixiong.presenter.AdressManagerPresenter;
import com.cyverel.mixiong.sdk.base.Response;
import com.cyverel.mixiong.sdk.base.bean.ucenter.AddressBean;
import com.cyverel.mixiong.ui.BaseActivity;
import com.cyverel.mixiong.ui.adapter.AddressManagerAdapter;
import com.cyverel.mixiong.utils.SPUtil;
import com.cyverel.mixiong.utils.ToastUtil;

import java.util.ArrayList;

public class AddressMangerActivity extends BaseActivity implements AdressManagerContract.View
{
    private static final String TAG           = "AddressMangerActivity";
    /**
     * Set to this in initView before the swipe menu creator is attached, because the creator
     * builds its items with this context.
     */
    public               Context               mContext;
    @BindView(R.id.title_back)
    ImageView                                mTitleBack;
    @BindView(R.id.title_tv)
    TextView                                 mTitleTv;
    @BindView(R.id.title_right)
    TextView                                 mTitleRight;
    @BindView(R.id.title)
    RelativeLayout                           mTitle;
    @BindView(R.id.lv_adress_manager)
    SwipeMenuListView                        mLvAdressManager;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout                       mRefreshLayout;
    @BindView(R.id.btn_new_address)
    Button                                   mBtnNewAddress;
    @BindView(R.id.no_data_tv)
    TextView                                 noDataTv;
    private int PageState = 0; //0初始化 1刷新 2加载更多
    /**
     * Rows requested per page, and also the last-page test: a response with fewer rows than this
     * switches load-more off.
     */
    private int PageSize     = 15;
    /**
     * Last page merged into the list. Refresh and onResume reset it to 1, and only a successful
     * load-more response advances it, not the request.
     */
    private int currentPage  = 1;
    /**
     * 0:管理地址页面,
     * 1~3:选择地址（2:我的奖品兑奖, 3:星星兑换）
     */
    private int                          mMotive;
    /**
     * Mirror of the adapter's rows, used to map a tapped or swiped position back to an address.
     */
    private ArrayList<AddressBean>       mAddressBeans    = new ArrayList<>();
    AddressManagerAdapter                mAddressManagerAdapter;
    AdressManagerPresenter               mAdressManagerPresenter;
    /**
     * Read once from SPUtil in initView and sent with every presenter request made here.
     */
    private String                       ACCESS_TOKEN;
    private AddressBean mAddressBean_send = new AddressBean();
    @Override
    protected void initView(Bundle savedInstanceState)
    {
        ButterKnife.bind(this);
        mContext = this;
        // Motive stays 0 (manage mode) when there are no extras or the extra is not an Integer.
        if (getIntent().getExtras() != null)
        {
            if (getIntent().getExtras().get("Motive") instanceof Integer)
            {
                mMotive = getIntent().getExtras().getInt("Motive", 0);
            }
        }
        mAdressManagerPresenter = new AdressManagerPresenter(this);
        ACCESS_TOKEN = SPUtil.getString("access_token");
        mAddressManagerAdapter = new AddressManagerAdapter(mContext);
        mLvAdressManager.setMenuCreator(creator);
        mLvAdressManager.setAdapter(mAddressManagerAdapter);
        mLvAdressManager.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
            {
                // Positions at or past the list size are ignored instead of throwing
                // IndexOutOfBoundsException.
                if (mAddressBeans.size() <= position)
                {
                    return;
                }
                if (mMotive == 2) //申请兑奖
                {
                    // Result code 1 with the address under "AddressBean_send" goes back to the
                    // activity that started this one for a result. The Intent's target class does
                    // not route it.
                    mAddressBean_send = mAddressBeans.get(position);
                    Intent intent = new Intent(mContext, MyPrizeSureActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("AddressBean_send", mAddressBean_send);
                    intent.putExtras(bundle);
                    setResult(1, intent);
                    finish();
                } else if (mMotive == 3) //申请星星兑换
                {
                    mAddressBean_send = mAddressBeans.get(position);
                    Intent intent = new Intent(mContext, StarExchangeActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("AddressBean_send", mAddressBean_send);
                    intent.putExtras(bundle);
                    setResult(1, intent);
                    finish();
                }
            }
        });
        mLvAdressManager.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener()
        {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index)
            {
                if (mAddressBeans.size() <= position)
                {
                    return false;
                }
                // Index values follow the order the creator adds its items: set-default first,
                // delete second.
                switch (index)
                {
                    case 0:
                        //setdefault
                        mAdressManagerPresenter.Setdefaultaddress(ACCESS_TOKEN, mAddressBeans.get(position).getId());
                        break;
                    case 1:
                        //remove
                        mAdressManagerPresenter.Removeaddress(ACCESS_TOKEN, mAddressBeans.get(position).getId(), position);
                        break;
                }
                // false : close the menu; true : not close the menu
                return false;
            }
        });

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener()
        {
            @Override
            public void onRefresh(RefreshLayout refreshLayout)
            {
                // Restarts from page 1, and the response replaces the rows because PageState is 1.
                currentPage = 1;
                loadData(currentPage);
                PageState = 1;
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener()
        {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout)
            {
                // currentPage is not advanced here but in onResponseAddresslist on success, so a
                // failed load-more asks for the same page again.
                loadData(currentPage + 1);
                PageState = 2;
            }
        });

    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Reloads page 1 every time the screen returns, so an address added in AddressEditActivity
        // shows up without a manual refresh. The page replaces the list as a refresh does.
        currentPage = 1;
        PageState = 1;
        loadData(currentPage);
    }

    /**
     * Asks the presenter for one page of PageSize rows, passing "a.is_default" and "DESC" as the
     * last two arguments. The page arrives in onResponseAddresslist.
     */
    public void loadData(int currentPage)
    {
        mAdressManagerPresenter.Addresslist(ACCESS_TOKEN, currentPage, PageSize, "a.is_default", "DESC");
    }

    @Override
    protected void initData(Bundle savedInstanceState)
    {
        // Motives 1 to 3 share the selection title, and any other value keeps the layout's own
        // title text.
        switch (mMotive)
        {
            case 0:
                mTitleTv.setText("管理收货地址");
                break;
            case 1:
                mTitleTv.setText("选择收货信息");
                break;
            case 2:
                mTitleTv.setText("选择收货信息");
                break;
            case 3:
                mTitleTv.setText("选择收货信息");
                break;
        }
    }

    @OnClick({R.id.title_back, R.id.btn_new_address})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.title_back:
                //back
                if (mMotive == 2)
                {
                    if (mAddressBeans.size() <= 0)
                    {
                        setResult(3);
                    }
                } else if (mMotive == 3)
                {
                    if (mAddressBeans.size() <= 0)
                    {
                        setResult(3);
                    }
                }
                finish();
                break;
            case R.id.btn_new_address:
                //new address add
                Bundle bundle = new Bundle();
                // Passes Motive 1 to the editor, and this screen's mMotive is left unchanged.
                bundle.putInt("Motive", 1);
                JumpActivity(AddressEditActivity.class, false, bundle);
                break;
        }
    }

    @Override
    public void onError(Throwable e)
    {
        // Stops both spinners so another pull or load-more can start after a failed request. The
        // rows stay as they were.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadmore();
    }

    @Override
    public void onShowLoading()
    {
        loading(true);
    }

    @Override
    public void onHideLoading()
    {
        loading(false);
    }

    @Override
    public void onResponseAddresslist(Response<ArrayList<AddressBean>> response)
    {
        if (response != null && response.getData() != null)
        {
            // Keeps the rows shown before this response so a load-more page can be appended to
            // them below.
            ArrayList<AddressBean> previous = mAddressBeans;
            if (!(response.getData() instanceof ArrayList))
            {
                mAddressBeans = new ArrayList<>();
            } else
            {
                mAddressBeans = response.getData();
            }
            // The empty-state text follows the size of the page just received.
            if (mAddressBeans == null || mAddressBeans.size() == 0)
            {
                noDataTv.setVisibility(View.VISIBLE);
            } else
            {
                noDataTv.setVisibility(View.GONE);
            }
            // PageState 0 fills the adapter, 1 replaces its rows and re-enables load-more, and 2
            // appends. In each case a page shorter than PageSize turns load-more off.
            switch (PageState)
            {
                case 0:
                    mAddressManagerAdapter.notifyDataSetChanged(mAddressBeans);

                    if (mAddressBeans.size() < PageSize)
                    {
                        mRefreshLayout.finishLoadmoreWithNoMoreData();
                    }
                    break;
                case 1:
                    mAddressManagerAdapter.refresh(mAddressBeans);
                    mRefreshLayout.finishRefresh();
                    // Comes before the size check, so a short first page can switch load-more off
                    // again right after it is re-enabled.
                    mRefreshLayout.resetNoMoreData();
                    if (mAddressBeans.size() < PageSize)
                    {
                        mRefreshLayout.finishLoadmoreWithNoMoreData();
                    }
                    break;
                case 2:
                    mAddressManagerAdapter.loadmore(mAddressBeans);
                    mRefreshLayout.finishLoadmore();
                    if (mAddressBeans.size() < PageSize)
                    {
                        mRefreshLayout.finishLoadmoreWithNoMoreData();
                    }
                    // Example: with 15 rows shown, load-more returns 4. The adapter appends the 4,
                    // load-more is disabled since 4 < 15, currentPage goes from 1 to 2, and
                    // mAddressBeans becomes the 19 rows the adapter shows.
                    currentPage = currentPage + 1;
                    ArrayList<AddressBean> all = new ArrayList<>(previous);
                    all.addAll(mAddressBeans);
                    mAddressBeans = all;
                    break;
            }
        } else
        {
            // A null response or null data ends both spinners without touching the list.
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadmore();
        }
    }


    @Override
    public void onResponseAddressmanage(Response response)
    {
    }

    @Override
    public void onResponseSetDefaultAddress(Response response)
    {
        // Status 10001 means success, and autoRefresh runs the refresh listener, which reloads
        // page 1. Any other status shows the message from getChn_info.
        if (response.getStatus() == 10001)
        {
            mRefreshLayout.autoRefresh();
        } else
        {
            ToastUtil.getToast().toast(response.getChn_info());
        }
    }

    @Override
    public void onResponseRemoveAddress(Response response, int position)
    {
        if (response.getStatus() == 10001)
        {
            // Removes the row at the position sent with the request, keeping mAddressBeans and the
            // adapter the same length without reloading.
            mAddressBeans.remove(position);
            mAddressManagerAdapter.notifyDataSetChanged(mAddressBeans);
        } else
        {
            ToastUtil.getToast().toast(response.getChn_info());
        }
    }

    @Override
    public void onResponseGetaddressinfo(Response response)
    {

    }

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_address_manager;
    }

    /**
     * 创建滑动按钮
     */
    SwipeMenuCreator creator = new SwipeMenuCreator()
    {
        // Builds the menu for each row. The set-default item is added first (index 0) and delete
        // second (index 1), matching the switch in onMenuItemClick, so reordering them would swap
        // the actions.
        @Override
        public void create(SwipeMenu menu)
        {
            // create "set default" item
            SwipeMenuItem openItem = new SwipeMenuItem(mContext);
            // set item background
            openItem.setBackground(new ColorDrawable(Color.rgb(0xC9, 0xC9, 0xCE)));
            // set item width
            openItem.setWidth(220);
            // set item title
            openItem.setTitle("设置默认");
            // set item title fontsize
            openItem.setTitleSize(16);
            // set item title font color
            openItem.setTitleColor(Color.WHITE);
            // add to menu
            menu.addMenuItem(openItem);

            // create "delete" item
            SwipeMenuItem deleteItem = new SwipeMenuItem(mContext);
            // set item background
            deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25)));
            // set item width
            deleteItem.setWidth(220);
            // set item title
            deleteItem.setTitle("删除");

            // set item title fontsize
            deleteItem.setTitleSize(16);
            // set item title font color
            deleteItem.setTitleColor(Color.WHITE);
            // add to menu
            menu.addMenuItem(deleteItem);
        }
    };

}
