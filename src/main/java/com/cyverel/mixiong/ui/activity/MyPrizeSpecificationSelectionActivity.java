/*
 * Lets the user pick one specification of a prize from a tag list and then either continue to
 * MyPrizeSureActivity or merge fragments into a doll. The intent's "Type" extra chooses how the
 * specs are loaded and what the next button does: 1 loads similar specs for an order, 2 loads the
 * top prize spec for a fragment's device, and any other value loads the order product's spec list.
 * Each presenter callback replaces mProductSpecBeans and rebuilds the TagFlowLayout. Tapping a tag
 * stores its index in position and shows that spec's image and name. initData reads mType,
 * mOrderBean and mFragmentsBean, which initView fills from the intent.
 */
package com.cyverel.mixiong.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cyverel.mixiong.R;
import com.cyverel.mixiong.contracts.SelectoinPrizeContract;
import com.cyverel.mixiong.presenter.SelectionPrizePresenter;
import com.cyverel.mixiong.sdk.base.Response;
import com.cyverel.mixiong.sdk.base.bean.ucenter.AddressBean;
import com.cyverel.mixiong.sdk.base.bean.ucenter.FragmentsBean;
import com.cyverel.mixiong.sdk.base.bean.ucenter.OrderBean;
import com.cyverel.mixiong.sdk.base.bean.ucenter.ProductSpecBean;
import com.cyverel.mixiong.ui.BaseActivity;
import com.cyverel.mixiong.utils.SPUtil;
import com.cyverel.mixiong.utils.ToastUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class MyPrizeSpecificationSelectionActivity extends BaseActivity implements SelectoinPrizeContract.View {
    @BindView(R.id.title_back)
    ImageView mTitleBack;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.title_right)
    TextView mTitleRight;
    @BindView(R.id.selection_img)
    ImageView mSelectionImg;
    @BindView(R.id.selection_prize_info)
    LinearLayout mSelectionPrizeInfo;
    @BindView(R.id.selection_specification)
    TextView mSelectionSpecification;
    @BindView(R.id.selection_flowlayout)
    TagFlowLayout mSelectionFlowlayout;
    @BindView(R.id.selection_btn_next)
    Button mSelectionBtnNext;
    @BindView(R.id.selection_name)
    TextView mSelectionName;
    /**
     * Log tag used by the presenter callbacks below.
     */
    private String TAG = "MyPrizeSpecificationSelectionActivity";
    /**
     * Stays an empty bean when the intent has no OrderBean extra, so the getters called in
     * initData have an object to read.
     */
    private OrderBean mOrderBean = new OrderBean();
    private Context mContext;
    private List<ProductSpecBean> mProductSpecBeans = new ArrayList<>();
    private SelectionPrizePresenter mSelectionPrizePresenter;
    /**
     * Index into mProductSpecBeans of the selected tag; -1 means nothing is selected, and the next
     * button checks for that value.
     */
    int position = -1;
    private List<AddressBean> mAddressBeans = new ArrayList<>();
    /**
     * 0 unless the intent says otherwise; 1 and 2 select the special cases in initData and
     * onViewClicked.
     */
    private int mType = 0;
    private FragmentsBean mFragmentsBean = new FragmentsBean();

    @Override
    public int getLayoutId() {
        return R.layout.activity_myprize_specification_selection;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Binding must come first because the title text and every later view access go through
        // the bound fields.
        ButterKnife.bind(this);
        mContext = this;
        mTitleTv.setText("选择奖品规格");

        // getIntExtra falls back to 0 when "Type" is absent, which selects the default branch in
        // initData.
        if (getIntent().getExtras() != null) {
            mType = getIntent().getIntExtra("Type", 0);
        }

        // instanceof is false for null as well as for any other type, so a missing or different
        // extra leaves the default bean in place.
        if (getIntent().getExtras() != null && getIntent().getExtras().getSerializable("OrderBean") instanceof OrderBean) {
            mOrderBean = (OrderBean) getIntent().getSerializableExtra("OrderBean");
        }
        if (getIntent().getExtras() != null && getIntent().getExtras().getSerializable("FragmentsBean") instanceof FragmentsBean) {
            mFragmentsBean = (FragmentsBean) getIntent().getSerializableExtra("FragmentsBean");
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mSelectionPrizePresenter = new SelectionPrizePresenter(this);
        // Each branch starts one presenter request; the list arrives later in the matching
        // onResponse callback, which fills the tags.
        switch (mType) {
            case 1: //获取相似奖品规格
                mSelectionPrizePresenter.getScratchSimilarSpecList(SPUtil.getString("access_token", ""), mOrderBean.getId());
                Glide.with(mContext).load(mOrderBean.getProduct_image()).into(mSelectionImg);
                mSelectionName.setText(mOrderBean.getShort_name());
                mSelectionBtnNext.setText("下一步");
                break;
            case 2: //碎片合成玩偶

                mSelectionPrizePresenter.getScratchBiggestPrizeSpec(SPUtil.getString("access_token", ""), Integer.valueOf(mFragmentsBean.getDevice_id()));
                Glide.with(mContext).load(mFragmentsBean.getProduct_image()).into(mSelectionImg);
                // The label is the device id followed by a fixed suffix, so device 3 shows
                // "3号机碎片".
                mSelectionName.setText(mFragmentsBean.getDevice_id() + "号机碎片");
                mSelectionBtnNext.setText("碎片合成");
                break;
            default:
                mSelectionPrizePresenter.productSpecList(SPUtil.getString("access_token", ""), mOrderBean.getProduct_id());
                Glide.with(mContext).load(mOrderBean.getProduct_image()).into(mSelectionImg);
                mSelectionName.setText(mOrderBean.getShort_name());
                mSelectionBtnNext.setText("下一步");
                break;
        }
    }

    @Override
    public void onError(Throwable msg) {

    }

    @Override
    public void onResponseOrderAddress(Response msgBean) {

    }

    @Override
    public void onShowLoading() {
        loading(true);
    }

    @Override
    public void onHideLoading() {
        loading(false);
    }

    //获取对应活动赠送的奖品详情
    @Override
    public void onResponseScratchBiggestPrizeSpec(Response<List<ProductSpecBean>> msgBean) {
        Log.e(TAG, "onResponseScratchBiggestPrizeSpec" + msgBean.toString());
        // Any non-null list replaces the current specs and redraws the tags, which makes earlier
        // selections point into the new list.
        if (msgBean.getData() != null && msgBean.getData() instanceof List) {
            Log.e(TAG, "onResponseScratchBiggestPrizeSpec" + msgBean.getData().toString());
            mProductSpecBeans = msgBean.getData();
            setFlowLayout(mProductSpecBeans);
        }

    }

    @Override
    public void onResponseProductSpecBean(Response<List<ProductSpecBean>> msgBean) {
        Log.e(TAG, "onResponseProductSpecBean" + msgBean.toString());
        // Unlike the other two spec callbacks, this one accepts data only when it is an ArrayList,
        // so any other List type is ignored.
        if (msgBean.getData() != null && msgBean.getData() instanceof ArrayList) {
            mProductSpecBeans = msgBean.getData();
            setFlowLayout(mProductSpecBeans);
        }

    }
    //获取相似奖品规格
    @Override
    public void onResponseScratchSimilarSpecList(Response<List<ProductSpecBean>> msgBean) {
        Log.e(TAG, "onResponseScratchSimilarSpecList" + msgBean.toString());
        if (msgBean.getData() != null && msgBean.getData() instanceof List) {
            mProductSpecBeans = msgBean.getData();
            setFlowLayout(mProductSpecBeans);
        }

    }
    //获取常用联系方式
    @Override
    public void onResponseAddressList(Response<List<AddressBean>> msgBean) {
        Log.i(TAG, "onResponseAddresslist: ");
        if (msgBean != null && msgBean.getData() != null) {
            // Reads the spec at the current position; the selection must already be made when this
            // response arrives.
            ProductSpecBean productSpecBean = mProductSpecBeans.get(position);
            Bundle bundle = new Bundle();
            // An ArrayList result sends its first address on to the next screen; otherwise an
            // empty AddressBean is passed instead.
            if (msgBean.getData() instanceof ArrayList) {
                mAddressBeans = msgBean.getData();
                bundle.putSerializable("AddressBean", mAddressBeans.get(0));

            } else {
                bundle.putSerializable("AddressBean", new AddressBean());
            }

            bundle.putSerializable("OrderBean", mOrderBean);
            bundle.putSerializable("productSpecBean", productSpecBean);
            JumpActivity(MyPrizeSureActivity.class, false, bundle);

        } else {
            ToastUtil.getToast().toast(msgBean.getChn_info());
        }

    }

    @Override
    public void onResponseOrderProductSpec(Response msgBean) {
        // Continues only on status 10001 with position inside the list; for example, position 2
        // needs at least 3 specs, and in every other case the server's Chinese message is toasted.
        if (msgBean.getStatus() == 10001 && mProductSpecBeans != null && position >= 0 && mProductSpecBeans.size() > position) {
            // With an empty access token nothing happens, and no toast is shown.
            if (!TextUtils.isEmpty(SPUtil.getString("access_token"))) {
                ProductSpecBean productSpecBean = mProductSpecBeans.get(position);
                Bundle bundle = new Bundle();
                bundle.putInt("type", 0);
                bundle.putSerializable("OrderBean", mOrderBean);
                bundle.putSerializable("productSpecBean", productSpecBean);
                JumpActivity(MyPrizeSureActivity.class, false, bundle);
            }

        } else {
            ToastUtil.getToast().toast(msgBean.getChn_info());
        }


    }

    @Override
    public void onResponseFragmentsToDoll(Response msgBean) {
        Log.e(TAG, "onResponseFragmentsToDoll:" + msgBean.toString());
        // The server message is always shown; the screen closes only when the merge succeeded with
        // status 10001.
        ToastUtil.getToast().toast(msgBean.getChn_info());
        if (msgBean.getStatus() == 10001) {
            MyPrizeSpecificationSelectionActivity.this.finish();
        }


    }

    @OnClick({R.id.title_back, R.id.selection_btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                MyPrizeSpecificationSelectionActivity.this.finish();
                break;
            case R.id.selection_btn_next:
                // -1 means no tag is selected, so the user is told to choose a spec instead of
                // reading the list with a bad index.
                if (position != -1) {
                    if (mType == 2) {
                        // Sends the device id, the fixed value "1" and the selected spec id; the
                        // result comes back in onResponseFragmentsToDoll.
                        mSelectionPrizePresenter.fragmentsToDoll(SPUtil.getString("access_token", ""),
                                mFragmentsBean.getDevice_id(), "1", mProductSpecBeans.get(position).getId());

                    } else {
                        // For types 0 and 1 there is no server call here; the order and the chosen
                        // spec go straight to MyPrizeSureActivity with type 0.
                        ProductSpecBean productSpecBean = mProductSpecBeans.get(position);
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 0);
                        bundle.putSerializable("OrderBean", mOrderBean);
                        bundle.putSerializable("productSpecBean", productSpecBean);
                        JumpActivity(MyPrizeSureActivity.class, false, bundle);
                    }

                } else {
                    ToastUtil.getToast().toast("您还未选择规格");
                }

                break;
        }
    }

    private void setFlowLayout(List<ProductSpecBean> mList) {
        // A new adapter is set on every call, so the tags always match the list passed in; each
        // tag is an inflated R.layout.tv showing the spec name.
        mSelectionFlowlayout.setAdapter(new TagAdapter<ProductSpecBean>(mList) {
            final LayoutInflater mInflater = LayoutInflater.from(mContext);

            @Override
            public View getView(FlowLayout parent, int position, ProductSpecBean s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.tv,
                        mSelectionFlowlayout, false);
                tv.setText(s.getSpec_name());
                return tv;
            }
        });
        mSelectionFlowlayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // Only the first index in the selection set is used, and an empty set clears the
                // selection; tapping the third tag gives {2}, so position becomes 2 and spec 2's
                // image and name are shown.
                Iterator<Integer> stringIterator = selectPosSet.iterator();
                if (stringIterator.hasNext()) {
                    Integer position = stringIterator.next();
                    // The local position hides the field, so the outer instance must be named to
                    // store the selection.
                    MyPrizeSpecificationSelectionActivity.this.position = position;
                    Glide.with(mContext).load(mProductSpecBeans.get(position).getProduct_image()).into(mSelectionImg);
                    mSelectionName.setText(mProductSpecBeans.get(position).getSpec_name());
                } else {
                    MyPrizeSpecificationSelectionActivity.this.position = -1;
                }

            }
        });
    }
}
