/*
 * Confirms a prize order before it ships. initView reads a type flag and the order from the
 * launching intent, and also the chosen product spec when the type is not 1. initData shows the
 * prize and asks the presenter for the first address, and the address response or a result from
 * the address screens fills mAddressBean, which setAddress renders. The next button needs a
 * nonzero address id: with type 1 it sets the order address at once; otherwise it sets the product
 * spec first and onResponseOrderProductSpec chains to setting the address. On success,
 * onResponseOrderAddress closes this page and the spec-selection page.
 */
package com.cyverel.mixiong.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.cyverel.mixiong.sdk.base.bean.ucenter.OrderBean;
import com.cyverel.mixiong.sdk.base.bean.ucenter.ProductSpecBean;
import com.cyverel.mixiong.ui.BaseActivity;
import com.cyverel.mixiong.utils.PageManager;
import com.cyverel.mixiong.utils.SPUtil;
import com.cyverel.mixiong.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MyPrizeSureActivity extends BaseActivity implements SelectoinPrizeContract.View {
    private static final String TAG = "MyPrizeSureActivity";
    @BindView(R.id.title_back)
    ImageView mTitleBack;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.my_prize_img)
    ImageView mMyPrizeImg;
    @BindView(R.id.my_prize_product_name)
    TextView mMyPrizeProductName;
    @BindView(R.id.my_prize_spc_name)
    TextView mMyPrizeSpcName;
    @BindView(R.id.tv_myprize_phone)
    TextView mTvConsigneePhone;
    @BindView(R.id.tv_myprize_address)
    TextView mTvConsigneeAddress;
    @BindView(R.id.btn_myprize_edit)
    ImageView mBtnConsigneeEdit;
    @BindView(R.id.address_item)
    RelativeLayout mAddressItem;
    @BindView(R.id.address_new)
    LinearLayout mAddressNew;
    @BindView(R.id.sure_btn_next)
    Button mSureBtnNext;
    private Context mContext;
    private SelectionPrizePresenter mSelectionPrizePresenter;
    private ProductSpecBean mProductSpecBean = new ProductSpecBean();
    private OrderBean mOrderBean = new OrderBean();
    /**
     * These start as empty beans. mAddressBean with id 0 means no address is chosen, which both
     * setAddress and the next button test.
     */
    private AddressBean mAddressBean = new AddressBean();
    @BindView(R.id.item_recever_default)
    TextView mItem_recever_default;
    @BindView(R.id.item_recever_name)
    TextView mItem_recever_name;
    /**
     * Type 1 means the intent carries only the order; any other value means a product spec came
     * with it.
     */
    private int mType = 0;

    @Override
    protected void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        mContext = this;
        mTitleTv.setText("确定订单");
        // Any exception while reading or casting the extras is printed and swallowed, so the field
        // defaults stay in place.
        try {
            if (getIntent().getExtras() != null) {
                // The type falls back to 0 when the intent has no "type" extra.
                mType = getIntent().getIntExtra("type", 0);
            }
            if (mType == 1) {
                mOrderBean = (OrderBean) getIntent().getExtras().getSerializable("OrderBean");
            } else {
                mProductSpecBean = (ProductSpecBean) getIntent().getExtras().getSerializable("productSpecBean");
                mOrderBean = (OrderBean) getIntent().getExtras().getSerializable("OrderBean");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The image and spec name come from the order for type 1 and from the product spec
        // otherwise, but the product name on the next line always comes from the order.
        if (mType == 1) {
            Glide.with(mContext).load(mOrderBean.getSpec_product_image()).into(mMyPrizeImg);
            mMyPrizeSpcName.setText(mOrderBean.getSpec_name());
        } else {
            Glide.with(mContext).load(mProductSpecBean.getProduct_image()).into(mMyPrizeImg);
            mMyPrizeSpcName.setText(mProductSpecBean.getSpec_name());
        }
        mMyPrizeProductName.setText(mOrderBean.getProduct_name());
        mSelectionPrizePresenter = new SelectionPrizePresenter(this);
        // Requests the address list with arguments 0 and 1, sorted by a.is_default descending so
        // default addresses are asked for first. onResponseAddressList keeps only the first entry.
        mSelectionPrizePresenter.Addresslist(SPUtil.getString("access_token"), 0, 1, "a.is_default", "DESC");

    }

    /**
     * Shows either the filled address card or the add-address row, never both, depending on
     * whether mAddressBean has a nonzero id.
     */
    private void setAddress(){
        if(mAddressBean.getId() != 0 ){
        mAddressItem.setVisibility(View.VISIBLE);
        mItem_recever_name.setText(mAddressBean.getAccepter());
        // The default badge shows only when is_default is exactly 1.
        mItem_recever_default.setVisibility(mAddressBean.getIs_default() == 1?View.VISIBLE:View.GONE);
        mTvConsigneePhone.setText(mAddressBean.getMobile());
        // Province and city are joined with no space, and the rest with spaces. For example,
        // province "P", city "C", area "A" and address "X" display as "PC A X".
        mTvConsigneeAddress.setText(mAddressBean.getProvince() + mAddressBean.getCity() + " " + mAddressBean.getArea() + " " + mAddressBean.getAddress());
        mAddressNew.setVisibility(View.GONE);
        } else {
            mAddressNew.setVisibility(View.VISIBLE);
            mAddressItem.setVisibility(View.GONE);

        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_myprize_sure;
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
        ToastUtil.getToast().toast("网络错误，请稍后重试！");

    }

    @Override
    public void onResponseScratchBiggestPrizeSpec(Response<List<ProductSpecBean>> response) {

    }

    @Override
    public void onResponseScratchSimilarSpecList(Response<List<ProductSpecBean>> response) {

    }

    @Override
    public void onResponseProductSpecBean(Response<List<ProductSpecBean>> response) {

    }

    /**
     * Only status 10001 with ArrayList data is accepted. An empty list leaves the previous
     * mAddressBean unchanged, and any other response shows the server's chn_info. setAddress runs
     * in every case.
     */
    @Override
    public void onResponseAddressList(Response<List<AddressBean>> response) {
        if (response.getStatus() == 10001 && response.getData() instanceof ArrayList) {
            List<AddressBean> data = new ArrayList<>();
            if (!response.getData().isEmpty()) {
                mAddressBean = response.getData().get(0);
            }
            } else {
             ToastUtil.getToast().toast(response.getChn_info());
            }
        setAddress();
    }

    @Override
    public void onResponseFragmentsToDoll(Response response) {


    }

    /**
     * Second step for orders that are not type 1: once the spec is set, the same order gets the
     * current address id, and the reply arrives in onResponseOrderAddress.
     */
    @Override
    public void onResponseOrderProductSpec(Response response) {
        if (response.getStatus() == 10001) {
            mSelectionPrizePresenter.setOrderAddress(SPUtil.getString("access_token",""),mOrderBean.getId(), mAddressBean.getId());
        } else {
            ToastUtil.getToast().toast(response.getChn_info());
        }

    }

    @Override
    public void onResponseOrderAddress(Response response) {
        // The server message is shown whatever the outcome, and only status 10001 closes the
        // pages.
        ToastUtil.getToast().toast(response.getChn_info(),1);
        if(response != null && response.getStatus() == 10001){
            // Removes the spec-selection page too, so finishing does not return the user to it.
            PageManager.clearPage(MyPrizeSpecificationSelectionActivity.class);
            finish();
        }

    }

    @OnClick({R.id.title_back, R.id.address_item, R.id.address_new,R.id.sure_btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.address_item:
                // Opens the address manager with Motive 2 and request code 1. onActivityResult
                // reads the picked address back for that request code.
                Intent intent1 = new Intent(mContext, AddressMangerActivity.class);
                Bundle bundle1 = new Bundle();
                bundle1.putInt("Motive",2);
                intent1.putExtras(bundle1);
                startActivityForResult(intent1,1);
                break;
            case R.id.address_new:
                // Opens the address editor with Motive 2 and request code 2. A new address comes
                // back only through a reload of the list.
                Intent intent2 = new Intent(mContext, AddressEditActivity.class);
                Bundle bundle2 = new Bundle();
                bundle2.putInt("Motive",2);
                intent2.putExtras(bundle2);
                startActivityForResult(intent2,2);
                break;
            case R.id.sure_btn_next:
                // Without a chosen address nothing is sent, and a fixed toast asks for one.
                if(mAddressBean.getId() != 0){
                    if(mType == 1){
                        mSelectionPrizePresenter.setOrderAddress(SPUtil.getString("access_token",""),mOrderBean.getId(), mAddressBean.getId());
                    } else {
                        mSelectionPrizePresenter.setOrderProductSpec(SPUtil.getString("access_token", ""), mOrderBean.getId(), mProductSpecBean.getId());
                    }
                } else {
                    ToastUtil.getToast().toast("请选择收货地址！");
                }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result codes are checked before the request code. Code 3 clears the address and shows
        // the add row, and code 2 reloads the list from any screen. Other results are handled only
        // for request 1, so a return from the editor with any other code does nothing.
        if(resultCode == 3){
            mAddressBean = new AddressBean();
            setAddress();
        } else if (resultCode == 2) {
            mSelectionPrizePresenter.Addresslist(SPUtil.getString("access_token"), 0, 1, "a.is_default", "DESC");
        }else if (requestCode == 1){
            // Uses the returned AddressBean_send extra only if it exists and really is an
            // AddressBean; otherwise the first address is fetched again.
            if(data != null && data.getExtras()!= null && data.getExtras().getSerializable("AddressBean_send")!= null
                    && data.getExtras().getSerializable("AddressBean_send") instanceof AddressBean
                    ){
                mAddressBean = (AddressBean)data.getExtras().getSerializable("AddressBean_send");
                setAddress();
            } else {
                mSelectionPrizePresenter.Addresslist(SPUtil.getString("access_token"), 0, 1, "a.is_default", "DESC");

            }
        }
    }
}
