/*
 * Fills an address form from an AddressBean passed in the intent, or leaves it blank, and saves it
 * through AdressManagerPresenter.addressmanage. Saving first checks that every field is filled and
 * that the phone passes FormatUtil.isPhone. The address id is sent only when an existing address
 * is edited. The presenter answers through onResponseAddressmanage, which shows the server message
 * and closes the screen on status 10001. This screen only calls addressmanage, so the other
 * AdressManagerContract callbacks are left empty.
 */
package com.cyverel.mixiong.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyverel.mixiong.R;
import com.cyverel.mixiong.contracts.AdressManagerContract;
import com.cyverel.mixiong.presenter.AdressManagerPresenter;
import com.cyverel.mixiong.sdk.base.Response;
import com.cyverel.mixiong.sdk.base.bean.ucenter.AddressBean;
import com.cyverel.mixiong.ui.BaseActivity;
import com.cyverel.mixiong.utils.FormatUtil;
import com.cyverel.mixiong.utils.SPUtil;
import com.cyverel.mixiong.utils.ToastUtil;

import java.util.ArrayList;

/**
 * Adds a delivery address, or edits the one passed as "AddressInfo". "Motive" tells the opener:
 * 0 edit (address list row), 1 new (address list), 2 new (MyPrizeSureActivity), 3 new
 * (StarExchangeActivity). Openers 2 and 3 get result 2 after a save, so they reload the default
 * address; the address list reloads itself in onResume.
 */
public class AddressEditActivity extends BaseActivity implements AdressManagerContract.View {
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.et_address_name)
    EditText mEtName;
    @BindView(R.id.et_address_phone)
    EditText mEtPhone;
    @BindView(R.id.et_address_province)
    EditText mEtProvince;
    @BindView(R.id.et_address_city)
    EditText mEtCity;
    @BindView(R.id.et_address_area)
    EditText mEtArea;
    @BindView(R.id.et_address_detail)
    EditText mEtDetail;
    @BindView(R.id.cb_address_default)
    CheckBox mCbDefault;

    private AdressManagerPresenter mAdressManagerPresenter;
    private AddressBean mAddressBean;
    private int mMotive;

    @Override
    public int getLayoutId() {
        return R.layout.activity_address_edit;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // With no "Motive" extra the default 1 applies, which is the new-address case from the
        // address list.
        mMotive = getIntent().getIntExtra("Motive", 1);
        // A missing extra, or one of another type, fails the instanceof check, so mAddressBean
        // stays null and the screen works in add mode.
        if (getIntent().getSerializableExtra("AddressInfo") instanceof AddressBean) {
            mAddressBean = (AddressBean) getIntent().getSerializableExtra("AddressInfo");
        }
        // Whether mAddressBean is null is the one switch between add and edit, both here and in
        // save().
        if (mAddressBean == null) {
            mTitleTv.setText("新增收货地址");
        } else {
            mTitleTv.setText("编辑收货地址");
            mEtName.setText(mAddressBean.getAccepter());
            mEtPhone.setText(mAddressBean.getMobile());
            mEtProvince.setText(mAddressBean.getProvince());
            mEtCity.setText(mAddressBean.getCity());
            mEtArea.setText(mAddressBean.getArea());
            mEtDetail.setText(mAddressBean.getAddress());
            // is_default uses 1 for the default address, the same encoding save() sends back.
            mCbDefault.setChecked(mAddressBean.getIs_default() == 1);
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mAdressManagerPresenter = new AdressManagerPresenter(this);
    }

    @OnClick({R.id.title_back, R.id.btn_address_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.btn_address_save:
                save();
                break;
        }
    }

    private void save() {
        String name = mEtName.getText().toString().trim();
        String phone = mEtPhone.getText().toString().trim();
        String province = mEtProvince.getText().toString().trim();
        String city = mEtCity.getText().toString().trim();
        String area = mEtArea.getText().toString().trim();
        String detail = mEtDetail.getText().toString().trim();
        // The values are trimmed first, so a field holding only spaces counts as empty and stops
        // the save with a toast.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(province)
                || TextUtils.isEmpty(city) || TextUtils.isEmpty(area) || TextUtils.isEmpty(detail)) {
            ToastUtil.getToast().toast("请填写完整的收货信息");
        } else if (!FormatUtil.isPhone(phone)) {
            ToastUtil.getToast().toast(getString(R.string.please_input_phone_num));
        } else {
            // The checkbox maps to 1 or 0, matching the is_default value read in initView.
            int isDefault = mCbDefault.isChecked() ? 1 : 0;
            String token = SPUtil.getString("access_token");
            // The overload without an id is used for a new address; the edit branch passes getId()
            // so the stored address is the one changed.
            if (mAddressBean == null) {
                mAdressManagerPresenter.addressmanage(token, name, phone, province, city, area, detail, isDefault);
            } else {
                mAdressManagerPresenter.addressmanage(token, mAddressBean.getId(), name, phone, province, city, area, detail, isDefault);
            }
        }
    }

    @Override
    public void onResponseAddressmanage(Response response) {
        // A null response is dropped without a toast, and the screen stays open.
        if (response == null) {
            return;
        }
        // The server message is shown on success and on failure alike; only status 10001 goes on
        // to close the screen.
        ToastUtil.getToast().toast(response.getChn_info());
        if (response.getStatus() == 10001) {
            // Only openers 2 and 3 get result 2; motive 0 and 1 finish with no result set.
            if (mMotive == 2 || mMotive == 3) {
                setResult(2);
            }
            finish();
        }
    }

    @Override
    public void onResponseAddresslist(Response<ArrayList<AddressBean>> response) {
    }

    @Override
    public void onResponseSetDefaultAddress(Response response) {
    }

    @Override
    public void onResponseRemoveAddress(Response response, int position) {
    }

    @Override
    public void onResponseGetaddressinfo(Response response) {
    }

    @Override
    public void onShowLoading() {
        // The presenter calls onShowLoading and onHideLoading around its requests to toggle
        // BaseActivity's loading indicator.
        loading(true);
    }

    @Override
    public void onHideLoading() {
        loading(false);
    }

    @Override
    public void onError(Throwable e) {
    }
}
