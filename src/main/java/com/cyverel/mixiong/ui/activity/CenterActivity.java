/*
 * Shows the signed-in user's profile screen: nickname, avatar, cash, coin and star balances, a
 * pending-prize count badge and an element count, plus rows that open other screens or web pages.
 * onResume asks CenterPresenter for user info, order count and elements using the stored access
 * token, and the presenter answers through the CenterContract.View callbacks, which fill the bound
 * views. The nickname field switches between a read-only and an editing state through two buttons,
 * and a confirmed change is sent to the presenter. Logging out clears the stored login values and
 * returns to MainActivity2.
 */
package com.cyverel.mixiong.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cyverel.mixiong.R;
import com.cyverel.mixiong.contracts.CenterContract;
import com.cyverel.mixiong.presenter.CenterPresenter;
import com.cyverel.mixiong.sdk.base.Response;
import com.cyverel.mixiong.sdk.base.bean.usr.UserInfoBean;
import com.cyverel.mixiong.sdk.element.Element;
import com.cyverel.mixiong.ui.BaseActivity;
import com.cyverel.mixiong.utils.SPUtil;
import com.cyverel.mixiong.utils.SpanUtils;
import com.cyverel.mixiong.utils.ToastUtil;
import com.cyverel.mixiong.view.CircleImageView;

public class CenterActivity extends BaseActivity implements CenterContract.View {
    private static final String TAG = "CenterActivity";
    @BindView(R.id.btn_center_back)
    ImageView mBtnCenterBack;
    @BindView(R.id.btn_center_my_prize)
    TextView mBtnCenterMyPrize;
    @BindView(R.id.btn_center_star_prize)
    TextView mBtnCenterStarPrize;
    @BindView(R.id.btn_center_delivery)
    LinearLayout mBtnCenterDelivery;
    @BindView(R.id.btn_center_undelivery)
    LinearLayout mBtnCenterUndelivery;
    @BindView(R.id.btn_center_untreated)
    LinearLayout mBtnCenterUntreated;
    @BindView(R.id.btn_center_exchange)
    LinearLayout mBtnCenterExchange;
    @BindView(R.id.btn_center_exceptional)
    LinearLayout mBtnCenterExceptional;
    @BindView(R.id.tv_center_my_cash)
    TextView mTvCenterMyCash;
    @BindView(R.id.btn_center_my_cash)
    RelativeLayout mBtnCenterMyCash;
    @BindView(R.id.tv_center_my_mixmoney)
    TextView mTvCenterMyMixmoney;
    @BindView(R.id.btn_center_my_mixmoney)
    RelativeLayout mBtnCenterMyMixmoney;
    @BindView(R.id.tv_center_my_star)
    TextView mTvCenterMyStar;
    @BindView(R.id.btn_center_my_star)
    RelativeLayout mBtnCenterMyStar;
    @BindView(R.id.btn_center_proplem)
    RelativeLayout mBtnCenterProplem;
    @BindView(R.id.btn_center_about_mixboom)
    RelativeLayout mBtnCenterAboutMixboom;
    @BindView(R.id.btn_center_exit_acount)
    RelativeLayout mBtnCenterExitAcount;
    @BindView(R.id.et_center_my_name)
    EditText mEtCenterMyName;
    @BindView(R.id.btn_center_manager_address)
    LinearLayout mBtnCenterManagerAddress;
    @BindView(R.id.iv_center_my_photo)
    CircleImageView mIvCenterMyPhoto;
    @BindView(R.id.prize_count)
    TextView mPrizeCount;
    @BindView(R.id.frame_layout)
    FrameLayout mFrame_layout;
    @BindView(R.id.btn_center_my_blockchain)
    RelativeLayout mBtnCenterMyBlockchain;
    @BindView(R.id.tv_center_my_blockchain)
    TextView mTvCenterMyBlockchain;
    @BindView(R.id.btn_center_change_name)
    ImageButton mBtnCenterChangeName;
    @BindView(R.id.btn_sure_name)
    Button mBtn_sure_name;
    @BindView(R.id.btn_center_home)
    Button mBtnCenterHome;
    /**
     * Set to this activity in initView and used as the Glide context when loading the avatar.
     */
    private Context mContext;
    private Dialog mExitDialog;
    private CenterPresenter mCenterPresenter;
    /**
     * Filled only by setUserInfoBean, so these stay null until the first user info response
     * arrives, and the cash and star screens then receive null in their bundles.
     */
    public String mMyCash;
    public String mMyMixmoney;
    public String mMyStar;
    /**
     * Last pending count from onResponseCountOrders; it only drives the visibility and text of
     * mPrizeCount.
     */
    private int mCountOrder;
    @BindView(R.id.btn_center_charge)
    Button mBtnCenterCharge;

    @Override
    public int getLayoutId() {
        return R.layout.activity_center;
    }
    /**
     * Starts as an empty bean and is replaced only by a non-null user info response;
     * onResponseSetNickname uses it to restore the previous nickname after a failed rename.
     */
    private UserInfoBean mUserInfoBean = new UserInfoBean();
    /**
     * These percent-encoded page addresses are passed unchanged to WebViewActivity by the protocol
     * and policy rows in onViewClicked.
     */
    private final String serverProtocolUrl="http://www.site.example/%E6%9C%8D%E5%8A%A1%E5%8D%8F%E8%AE%AE.html";
    private final String meaningPolicyUrl = "http://www.site.example/%E9%9A%90%E7%A7%81%E6%94%BF%E7%AD%96.html";

    @Override
    protected void initView(Bundle savedInstanceState) {
        Log.i(TAG, "initView: ");
        // Binding has to happen before any @BindView field is touched, because the click handlers
        // and lifecycle methods all use those fields directly.
        ButterKnife.bind(this);
        mContext = this;
        // Stored in imm for onViewClicked and onPause; if initView has not run, hiding or showing
        // the keyboard there fails on a null reference.
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Log.i(TAG, "initData: ");
        // onResume and the nickname handlers call into mCenterPresenter, so it must exist before
        // onResume runs; the presenter reports back through the callbacks of this activity.
        mCenterPresenter = new CenterPresenter(this);
    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {
    }

    /**
     * onError and the two loading callbacks do nothing, so an error reported this way leaves
     * whatever values are already on screen.
     */
    @Override
    public void onError(Throwable e) {
    }

    @OnClick({R.id.btn_center_back, R.id.btn_center_my_prize, R.id.btn_center_star_prize, R.id.btn_center_untreated,
            R.id.btn_center_undelivery, R.id.btn_center_delivery, R.id.btn_center_exchange, R.id.btn_center_exceptional,
            R.id.btn_center_my_cash, R.id.btn_center_my_mixmoney, R.id.btn_center_my_star, R.id.btn_center_proplem,R.id.btn_center_about_mixboom,
            R.id.btn_center_exit_acount, R.id.btn_center_manager_address, R.id.btn_center_my_blockchain
    ,R.id.server_protocol_rl,R.id.meaning_policy_rl,R.id.btn_sure_name,R.id.btn_center_change_name,R.id.btn_center_home
    ,R.id.btn_center_charge})
    public void onViewClicked(View view) {
        // Shared by the prize cases, which differ only in the "ViwePage" index passed to
        // MyPrizeActivity: 0 for both my_prize and untreated, 1 undelivery, 2 delivery, 3
        // exchange, 4 exceptional.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.btn_center_charge:
                JumpActivity(PaySelectActivity.class, false);
                break;
            case R.id.btn_center_back:
                finish();
                break;
            case R.id.btn_center_manager_address:
                JumpActivity(AddressMangerActivity.class, false);
                break;
            // Leaves edit mode: the field is locked, the keyboard hidden and the edit button shown
            // again before any request is made.
            case R.id.btn_sure_name:
                mEtCenterMyName.setEnabled(false);
                mEtCenterMyName.setFocusable(false);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                mBtn_sure_name.setVisibility(View.GONE);
                mBtnCenterChangeName.setVisibility(View.VISIBLE);
                // A rename is sent only when the stored bean has a nickname and the trimmed text
                // differs from it. Typing "Bob " over an existing "Bob" therefore sends nothing,
                // and the result comes back in onResponseSetNickname.
                if (mUserInfoBean!=null &&mUserInfoBean.getNick_name() != null &&
                        !mUserInfoBean.getNick_name().equals(mEtCenterMyName.getText().toString().trim())) {
                    mCenterPresenter.setNickname(SPUtil.getString("access_token",""), mEtCenterMyName.getText().toString().trim());
                }
                break;
            // Enters edit mode: the field is unlocked and focused, the keyboard is forced open,
            // and the cursor is placed after the last character so typing continues the current
            // name.
            case R.id.btn_center_change_name:
                mEtCenterMyName.setEnabled(true);
                mEtCenterMyName.setFocusable(true);
                mEtCenterMyName.setFocusableInTouchMode(true);
                mEtCenterMyName.requestFocus();
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                mEtCenterMyName.setSelection(mEtCenterMyName.getText().toString().length());
                mBtn_sure_name.setVisibility(View.VISIBLE);
                mBtnCenterChangeName.setVisibility(View.GONE);
                break;
            case R.id.btn_center_my_prize:
                bundle.putInt("ViwePage", 0);
                JumpActivity(MyPrizeActivity.class, false, bundle);
                break;
            case R.id.btn_center_star_prize:
                JumpActivity(StarPrizeActivity.class, false);
                break;
            case R.id.btn_center_untreated:
                bundle.putInt("ViwePage", 0);
                JumpActivity(MyPrizeActivity.class, false, bundle);

                break;
            case R.id.btn_center_undelivery:
                bundle.putInt("ViwePage", 1);
                JumpActivity(MyPrizeActivity.class, false, bundle);

                break;
            case R.id.btn_center_delivery:
                bundle.putInt("ViwePage", 2);
                JumpActivity(MyPrizeActivity.class, false, bundle);

                break;
            case R.id.btn_center_exchange:
                bundle.putInt("ViwePage", 3);
                JumpActivity(MyPrizeActivity.class, false, bundle);

                break;
            case R.id.btn_center_exceptional:
                bundle.putInt("ViwePage", 4);
                JumpActivity(MyPrizeActivity.class, false, bundle);
                break;
            case R.id.btn_center_my_cash:

                // The cash and star screens get their balance as text from the last user info
                // response, while the coin and element screens receive no bundle.
                Bundle bundle1 = new Bundle();
                bundle1.putCharSequence("MyCash", mMyCash);
                JumpActivity(MyCashAcitivity.class, false, bundle1);
                break;
            case R.id.btn_center_my_mixmoney:
                JumpActivity(MyMixMoneyAcitivity.class, false);
                break;
            case R.id.btn_center_my_star:

                Bundle bundle3 = new Bundle();
                bundle3.putCharSequence("MyStar", mMyStar);
                JumpActivity(MyStarAcitivity.class, false, bundle3);
                break;
            case R.id.btn_center_my_blockchain:
                JumpActivity(MyBlockchainActivity.class, false);

                break;
            // Each web row builds its own bundle with a page title and a url for WebViewActivity;
            // the help and about pages use fixed addresses, while the protocol and policy pages
            // use the fields above.
            case R.id.btn_center_proplem:
                Bundle bundle4 = new Bundle();
                bundle4.putString("title","常见问题");
                bundle4.putString("url","http://dc.site.example/public/guide");
                JumpActivity(WebViewActivity.class, false,bundle4);
                break;
            case R.id.server_protocol_rl:
                Bundle bundle5 = new Bundle();
                bundle5.putString("title","服务协议");
                bundle5.putString("url",serverProtocolUrl);
                JumpActivity(WebViewActivity.class, false,bundle5);
                break;
            case R.id.meaning_policy_rl:
                Bundle bundle6 = new Bundle();
                bundle6.putString("title","隐私政策");
                bundle6.putString("url",meaningPolicyUrl);
                JumpActivity(WebViewActivity.class, false,bundle6);
                break;
            case R.id.btn_center_about_mixboom:
                Bundle bundle7 = new Bundle();
                bundle7.putString("title","关于米熊");
                bundle7.putString("url","http://dc.site.example/public/getabout");
                JumpActivity(WebViewActivity.class, false,bundle7);
                break;
            case R.id.btn_center_exit_acount:
                Exit_Acount();
                break;
            // Uses the same JumpActivity flag as the logout path, unlike the other navigation
            // cases, which all pass false.
            case R.id.btn_center_home:
                JumpActivity(MainActivity2.class, true);
                break;
        }
    }

    /**
     * Builds a confirm dialog and keeps it in mExitDialog so onDestroy can dismiss it; the cancel
     * button only closes the dialog.
     */
    private void Exit_Acount() {
        mExitDialog = new AlertDialog.Builder(this)
                .setTitle("退出提示")
                .setMessage("是否退出当前账号？")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        
                    }
                })
                .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Logout overwrites every stored login value with an empty string, or 0
                        // for the integer values. After this, onResume finds an empty access_token
                        // and makes no requests.
                        SPUtil.setString("user", "");
                        SPUtil.setString("password", "");
                        SPUtil.setString("access_token", "");
                        SPUtil.setString("user_id", "");
                        SPUtil.setString("nick_name", "");
                        SPUtil.setString("avatar", "");
                        SPUtil.setInt("user_type", 0);
                        SPUtil.setString("channel_sign", "");
                        SPUtil.setInt("pay_channel", 0);
                        JumpActivity(MainActivity2.class, true);
                    }
                })
                .create();
        // The dialog was just created, so this check passes and the dialog is shown.
        if (!mExitDialog.isShowing()){
            mExitDialog.show();
        }
    }

    @Override
    public void onResponseUserInfo(Response<UserInfoBean> response) {
        // A null response or null data is ignored, so the screen keeps its previous values and
        // mUserInfoBean keeps the last bean.
        if (response != null && response.getData() != null && response.getData() instanceof UserInfoBean) {
            mUserInfoBean = response.getData();
            setUserInfoBean(mUserInfoBean);
        }
    }

    @Override
    public void onResponseSetNickname(Response response) {
        if (response != null) {
            ToastUtil.getToast().toast(response.getChn_info());
            // mUserInfoBean is replaced only in onResponseUserInfo, so a successful rename fetches
            // user info again, and a failed one falls back to the last name fetched from the
            // server.
            if (response.getStatus()!= 10001){//操作不成功，重新设置为旧的昵称
                mEtCenterMyName.setText(mUserInfoBean.getNick_name());
            } else {
                mCenterPresenter.userInfo(SPUtil.getString("access_token"));
            }
        }
    }

    @Override
    public void onResponseCountOrders(Response response) {
        if (response != null && response.getData() != null && response.getData() instanceof Integer) {
            // For example, a count of 150 fails the first test and matches the second, so the
            // badge shows "99+", while a count of 37 is shown as "37".
            mCountOrder = (int) response.getData();
            // 1 to 99 show the exact count, anything above 99 shows "99+", and zero or a
            // negative count hides the badge.
            if (mCountOrder > 0 && 100 > mCountOrder) {
                mPrizeCount.setText(String.valueOf(mCountOrder));
                mPrizeCount.setVisibility(View.VISIBLE);
            } else if (mCountOrder > 99) {
                mPrizeCount.setText("99+");
                mPrizeCount.setVisibility(View.VISIBLE);
            } else {
                mPrizeCount.setVisibility(View.GONE);
            }
        } else {
            mPrizeCount.setVisibility(View.GONE);
        }

    }


    @Override
    public void onResponseMyelement(Response<Element> response) {
        Log.e(TAG, "onResponseMyelement:" + response.toString());
        // Only a response with status 10001 and data updates the text. It becomes the element
        // number in one colour followed by the unit text in grey; otherwise the old text stays.
        if (response.getStatus() == 10001 && response.getData() != null) {
            SpanUtils spanUtils = new SpanUtils();
            spanUtils.append("" + response.getData().getElement()).setForegroundColor(getResources().getColor(R.color.mb_f04637));
            spanUtils.append("次元").setForegroundColor(getResources().getColor(R.color.mb_999999));
            mTvCenterMyBlockchain.setText(spanUtils.create());
        }
    }

    /**
     * Holds the input method service fetched in initView and is used to show and hide the keyboard
     * for nickname editing.
     */
    InputMethodManager imm;
    Boolean isInput = false;


    @Override
    public void onResume() {
        super.onResume();
        Log.e(TAG, "onResume: ");
        // Requests run only when an access token is stored, so after logout or before login the
        // values already shown stay unchanged. The three calls run on every resume, so returning
        // from another screen refreshes the balances and the badge.
        if (!TextUtils.isEmpty(SPUtil.getString("access_token", ""))) {

            mCenterPresenter.userInfo(SPUtil.getString("access_token"));
            mCenterPresenter.countOrders(SPUtil.getString("access_token"), "1");
            mCenterPresenter.getMyElement(SPUtil.getString("access_token"));

        }
    }

    /**
     * Copies the three balances into the public fields used by onViewClicked, then writes them to
     * the views with a currency prefix or a unit suffix. The nickname field is overwritten here,
     * including text left over from an unfinished edit.
     */
    public void setUserInfoBean(UserInfoBean userInfoBean) {
        Log.e(TAG, userInfoBean.toString());

        mMyCash = userInfoBean.getRmb();
        mMyMixmoney = userInfoBean.getCoin_num();
        mMyStar = userInfoBean.getStar_num();

        mTvCenterMyCash.setText("￥" + userInfoBean.getRmb());
        mTvCenterMyMixmoney.setText(userInfoBean.getCoin_num() + "颗");
        mTvCenterMyStar.setText(userInfoBean.getStar_num() + "星尘");
        mEtCenterMyName.setText(userInfoBean.getNick_name());
        // With an empty photo URL no load is started, so the avatar keeps what it already shows.
        // Otherwise Glide caches the downloaded source image on disk.
        if (!TextUtils.isEmpty(userInfoBean.getPhoto_url())) {
            Glide.with(mContext).load(userInfoBean.getPhoto_url()).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(mIvCenterMyPhoto);
        }


    }


    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen cancels edit mode without sending the typed name; the text stays in
        // the field until the next user info response, requested in onResume, replaces it.
        mBtn_sure_name.setVisibility(View.GONE);
        mBtnCenterChangeName.setVisibility(View.VISIBLE);
        mEtCenterMyName.setEnabled(false);
        mEtCenterMyName.setFocusable(false);
        imm.hideSoftInputFromWindow(mFrame_layout.getWindowToken(), 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A dialog that is still showing is dismissed before the activity goes away, which avoids
        // the window-leak error Android reports for dialogs left open on a destroyed activity.
        if (mExitDialog != null && mExitDialog.isShowing()){
            mExitDialog.dismiss();
        }
    }
}
