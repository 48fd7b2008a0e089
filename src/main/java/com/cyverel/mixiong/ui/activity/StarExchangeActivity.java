/*
 * Shows the confirmation screen for exchanging stars for a product: product, spec and quantity
 * arrive as intent extras, the total is quantity times the product's star price, and a delivery
 * address is loaded through StarExchangePresenter or picked in the address screens. initView binds
 * views and fills the product section, and initData creates the presenter and requests the address
 * list. The presenter answers through onResponseAddressList and onResponseStarsToProducts.
 * mAddressId is the shared state: it is -1 while no address is shown, and the pay button submits
 * only when it is positive. A successful exchange returns result code 1 with an exit flag and
 * closes the screen.
 */
package com.cyverel.mixiong.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cyverel.mixiong.R;
import com.cyverel.mixiong.contracts.StarExchangeContract;
import com.cyverel.mixiong.mixiong.sdk.base.bean.pdt.StarProductInfo;
import com.cyverel.mixiong.presenter.StarExchangePresenter;
import com.cyverel.mixiong.sdk.base.Response;
import com.cyverel.mixiong.sdk.base.bean.pdt.StarProductDetailInfo;
import com.cyverel.mixiong.sdk.base.bean.ucenter.AddressBean;
import com.cyverel.mixiong.ui.BaseActivity;
import com.cyverel.mixiong.utils.SPUtil;
import com.cyverel.mixiong.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class StarExchangeActivity extends BaseActivity implements StarExchangeContract.View{

    private static String TAG = StarExchangeActivity.class.getSimpleName();

    @BindView(R.id.title_back)
    ImageView mTitleBack;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.iv)
    ImageView mIv;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_spec)
    TextView mTvSpec;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.tv_total)
    TextView mTvTotal;
    @BindView(R.id.tv_consignee_name)
    TextView mTvConsigneeName;
    @BindView(R.id.tv_consignee_default)
    TextView mTvConsigneeDefault;
    @BindView(R.id.tv_myprize_phone)
    TextView mTvConsigneePhone;
    @BindView(R.id.tv_myprize_address)
    TextView mTvConsigneeAddress;
    @BindView(R.id.btn_myprize_edit)
    ImageView mBtnConsigneeEdit;
    @BindView(R.id.tv_cope_with)
    TextView mTvCopeWith;
    @BindView(R.id.tv_pay)
    TextView mTvPay;
    @BindView(R.id.layout_address)
    RelativeLayout mLayoutAddress;
    @BindView(R.id.layout_add_address)
    RelativeLayout mLayoutAddAddress;

    /**
     * Product and spec come from the intent extras and stay null when the intent has none; the pay
     * branch checks both before use.
     */
    private StarProductInfo mStarProductInfo;
    private StarProductDetailInfo.SpecListBean mSpecListBean;
    private StarExchangePresenter mStarExchangePresenter;
    private Context mContext;
    private AddressBean mAddressBean;
    /**
     * Quantity ordered, read from the extras; getInt yields 0 when the key is missing, and a
     * quantity of 0 never reaches the presenter.
     */
    private int mQuantity = 0;
    /**
     * Id of the address currently shown; -1 means none, and any value of 0 or less makes the pay
     * button show a prompt instead of submitting.
     */
    private int mAddressId = -1;


    @Override
    protected void initView(Bundle savedInstanceState) {
        // Binding must happen before any bound field is touched below.
        ButterKnife.bind(this);

        mContext = this;
        mTitleTv.setText(getString(R.string.star_store));

        if (null != getIntent() && null != getIntent().getExtras()) {
            mStarProductInfo = (StarProductInfo) getIntent().getExtras().getSerializable("star_product_info");
            mSpecListBean = (StarProductDetailInfo.SpecListBean) getIntent().getExtras().getSerializable("spec_list_bean");
            mQuantity = getIntent().getExtras().getInt("quantity");

            // Example: quantity 3 at 200 stars gives 600, shown as 600 followed by the star string
            // in both total views.
            long total = mQuantity * mStarProductInfo.getStar_num();

            Glide.with(this)
                    .load(mStarProductInfo.getProduct_image())
                    .into(mIv);

            mTvName.setText(mStarProductInfo.getProduct_name());
            mTvSpec.setText(mSpecListBean.getSpec_name());
            mTvCount.setText(String.valueOf(mQuantity));

            // A negative product is replaced by Long.MAX_VALUE before it is displayed.
            if (total < 0) total = Long.MAX_VALUE;
            mTvTotal.setText(total + getString(R.string.star));
            mTvCopeWith.setText(total + getString(R.string.star));
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mStarExchangePresenter = new StarExchangePresenter(this);
        // Without a stored access token no address request is made, and the address layouts keep
        // the visibility they have in the layout file.
        if (!TextUtils.isEmpty(SPUtil.getString("access_token"))) {
            // Every call site passes these same arguments, and only the first entry of the reply
            // is displayed.
            mStarExchangePresenter.onAddressList(SPUtil.getString("access_token"), 0, 1, "a.is_default", "DESC");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_star_exchange;
    }

    @OnClick({R.id.title_back, R.id.tv_pay, R.id.layout_address, R.id.layout_add_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.layout_add_address:
                // Adding an address uses request code 2 and the address manager uses 1, but
                // onActivityResult checks result codes 3 and 2 before it looks at the request
                // code.
                Intent intent = new Intent(mContext, AddressEditActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("Motive",3);
                intent.putExtras(bundle);
                startActivityForResult(intent,2);
                break;
            case R.id.layout_address:
                Intent intent1 = new Intent(mContext, AddressMangerActivity.class);
                Bundle bundle2 = new Bundle();
                bundle2.putInt("Motive",3);
                intent1.putExtras(bundle2);
                startActivityForResult(intent1,1);
                break;
            case R.id.tv_pay:
                // Checks run in order: address, then token, then that product, spec and quantity
                // are all present; if only that last check fails, nothing happens and no message
                // shows.
                if (mAddressId <= 0) {
                    ToastUtil.getToast().toast(getString(R.string.please_add_address));
                } else if (TextUtils.isEmpty(SPUtil.getString("access_token"))) {
                    ToastUtil.getToast().toast(getString(R.string.accesstoken_exc));
                } else if (null != mStarProductInfo && null != mSpecListBean && mQuantity > 0 && mAddressId > 0) {
                    // Integer.parseInt throws NumberFormatException if the spec id is not a
                    // decimal integer string.
                    mStarExchangePresenter.onStarsToProducts(SPUtil.getString("access_token"), mStarProductInfo.getId(), Integer.parseInt(mSpecListBean.getId()), mQuantity, mAddressId);
                }
                break;
        }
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
    public void onError(Throwable t) {

    }

    @Override
    public void onResponseAddressList(Response<List<AddressBean>> responzse) {
        Log.i(TAG, "onResponseAddressList: ");
        if (null != responzse && null != responzse.getData()) {
            Log.i(TAG, "onResponseAddressList: null != response");
            // Only an ArrayList is read. An empty ArrayList leaves the current address and layouts
            // as they are, while any other List type or null data switches to the add-address
            // prompt.
            if (responzse.getData() instanceof ArrayList) {
                if (responzse.getData().size() > 0){
                    Log.i(TAG, "onResponseAddressList: responzse.getData() instanceof ArrayList");
                    initAddressInfo(responzse.getData().get(0));
                }
            } else {
                Log.i(TAG, "onResponseAddressList: OBJECT");
                mAddressId = -1;
                mLayoutAddress.setVisibility(View.GONE);
                mLayoutAddAddress.setVisibility(View.VISIBLE);
            }
        } else {
            mAddressId = -1;
            mLayoutAddress.setVisibility(View.GONE);
            mLayoutAddAddress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResponseStarsToProducts(Response response) {
        if (null != response) {
            // Status 10001 is treated as success; any other status shows the response's chn_info
            // text.
            if (response.getStatus() == 10001) {
                ToastUtil.getToast().toast(getString(R.string.exchange_success));
                // This intent only carries the exit extra back to the caller through setResult; it
                // does not start StarDetailActivity.
                Intent intent = new Intent(mContext, StarDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putBoolean("exit", true);
                intent.putExtras(bundle);
                setResult(1, intent);
                finish();
            } else {
                ToastUtil.getToast().toast(response.getChn_info());
            }
        }
    }

    /**
     * Shows addressBean and records its id for the pay request. When it is null, falls back to the
     * add-address prompt and resets mAddressId to -1.
     */
    private void initAddressInfo(AddressBean addressBean) {
        Log.i(TAG, "initAddressInfo: ");
        if (null != addressBean) {
            Log.i(TAG, "initAddressInfo: null != addressBean");
            mAddressId = addressBean.getId();
            mLayoutAddress.setVisibility(View.VISIBLE);
            mLayoutAddAddress.setVisibility(View.GONE);
            Log.i(TAG, "initAddressInfo: mLayoutAddress = VISIBLE" + "  mLayoutAddAddress = GONE");

            mTvConsigneeName.setText(addressBean.getAccepter());
            // The default marker uses INVISIBLE rather than GONE, so it keeps its space in the
            // row.
            if (addressBean.getIs_default() == 1) mTvConsigneeDefault.setVisibility(View.VISIBLE);
            else mTvConsigneeDefault.setVisibility(View.INVISIBLE);
            mTvConsigneePhone.setText(addressBean.getMobile());
            mTvConsigneeAddress.setText(addressBean.getProvince() + " " + addressBean.getCity() + " " + addressBean.getArea() + " " + addressBean.getAddress());
        } else {
            mAddressId = -1;
            mLayoutAddress.setVisibility(View.GONE);
            mLayoutAddAddress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 3 resets to the no-address state whatever the request code; the fresh
        // AddressBean is stored but never displayed.
        if (resultCode == 3) {
            mAddressBean = new AddressBean();
            mAddressId = -1;
            mLayoutAddress.setVisibility(View.GONE);
            mLayoutAddAddress.setVisibility(View.VISIBLE);
            return;
        }else if(resultCode == 2){
            // Result code 2 fetches the list again; unlike initData, this call does not first
            // check for an empty token.
            mStarExchangePresenter.onAddressList(SPUtil.getString("access_token"), 0, 1, "a.is_default", "DESC");
        }else if (1 == requestCode) {
            if (null != data && null != data.getExtras() && null != data.getExtras().getSerializable("AddressBean_send")
                    && data.getExtras().getSerializable("AddressBean_send") instanceof AddressBean) {
                mAddressBean = (AddressBean) data.getExtras().getSerializable("AddressBean_send");
                initAddressInfo(mAddressBean);
            } else {
                mStarExchangePresenter.onAddressList(SPUtil.getString("access_token"), 0, 1, "a.is_default", "DESC");
            }
        }
    }
}
