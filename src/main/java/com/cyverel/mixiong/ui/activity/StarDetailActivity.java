/*
 * Shows one star-store product. initView binds views, reads the StarProductInfo from the intent
 * extras, and loads its image, star price, name and detail web page. initData, which needs
 * mStarProductInfo from initView, asks StarDetailPresenter for the product's specs.
 * onResponseStarProductInfo fills mVals with spec names, and initFlow builds the tag list, selects
 * the first spec and swaps the image on selection changes. mSpecListBean holds the chosen spec,
 * and the exchange button checks it and passes it on, with the picker's quantity, to
 * StarExchangeActivity. That activity can close this screen by returning CODE with exit set.
 */
package com.cyverel.mixiong.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cyverel.mixiong.R;
import com.cyverel.mixiong.contracts.StarDetailContract;
import com.cyverel.mixiong.mixiong.sdk.base.bean.pdt.StarProductInfo;
import com.cyverel.mixiong.presenter.StarDetailPresenter;
import com.cyverel.mixiong.sdk.base.Response;
import com.cyverel.mixiong.sdk.base.bean.pdt.StarProductDetailInfo;
import com.cyverel.mixiong.ui.BaseActivity;
import com.cyverel.mixiong.utils.SPUtil;
import com.cyverel.mixiong.utils.ToastUtil;
import com.cyverel.mixiong.view.NumberPickerView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 星星商城商品详情，点击兑换进入兑换页面
 */
public class StarDetailActivity extends BaseActivity implements StarDetailContract.View {

    private static final String TAG = StarDetailActivity.class.getSimpleName();


    @BindView(R.id.iv)
    ImageView mIv;
    @BindView(R.id.title_back)
    ImageView mTitleBack;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.tv_exchange)
    TextView mTvExchange;
    @BindView(R.id.tv_star_title)
    TextView mTvStarTitle;
    @BindView(R.id.webview)
    WebView mWebview;
    @BindView(R.id.id_flowlayout)
    TagFlowLayout mFlowLayout;
    @BindView(R.id.tv_exchange_star)
    TextView mTvExchangeStar;

    private TagAdapter<String> mFlowLayoutAdapter;
    private StarProductInfo mStarProductInfo;
    private StarProductDetailInfo mStarProductDetailInfo;

    /**
     * Tag labels for the flow layout. onSelected uses positions in this list as indices into
     * spec_list.
     */
    private ArrayList<String> mVals = new ArrayList<>();
    private ArrayList<StarProductDetailInfo.SpecListBean> mStrList = new ArrayList<>();
    private StarDetailPresenter mStarDetailPresenter;
    /**
     * The currently selected spec, or null when no tag is selected. The exchange button acts only
     * on this value.
     */
    private StarProductDetailInfo.SpecListBean mSpecListBean;


    @Override
    protected void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);

        // Kept for the Glide call inside the tag selection listener.
        mContext = this;

        // Settings are applied before loadUrl below, so they take effect for the first page load.
        initWebView();


        if (getIntent() != null) {
            // The product comes in the extras under "star_product_info" as a Serializable, and
            // every view set below reads from it.
            mStarProductInfo = (StarProductInfo) getIntent().getExtras().getSerializable("star_product_info");
            mTitleTv.setText(getString(R.string.star_store));
            Glide.with(StarDetailActivity.this)
                    .load(mStarProductInfo.getProduct_image())
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .centerCrop()
                    .into(mIv);

            // The star count is followed by the localized star word, e.g. 50 becomes "50" plus
            // R.string.star.
            mTvExchangeStar.setText(mStarProductInfo.getStar_num() + getString(R.string.star));
            mTvStarTitle.setText(mStarProductInfo.getProduct_name());

            // The detail page is chosen by product id.
            String product_detail_url = "http://dc.mall.example/pdt/starproductdetail?product_id=" + mStarProductInfo.getId();
            mWebview.loadUrl(product_detail_url);
            mWebview.setWebChromeClient(new WebChromeClient());
            // With a WebViewClient set, links opened in the page load inside this WebView rather
            // than leaving the app.
            mWebview.setWebViewClient(new WebViewClient());
        }


    }


    /**
     * Builds the adapter over mVals as they stand at that moment, so it is called only after
     * onResponseStarProductInfo has filled them.
     */
    private void initFlow() {

        if (mFlowLayout != null) {
            mFlowLayoutAdapter = new TagAdapter<String>(mVals) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {

                    //填充flowlayout时候，需要填充得item样式
                    TextView textView = (TextView) LayoutInflater.from(StarDetailActivity.this).inflate(R.layout.item_star_detail_rv
                            , mFlowLayout, false);
                    textView.setText(s);
                    return textView;
                }

            };
            mFlowLayout.setAdapter(mFlowLayoutAdapter);

            //设置项目的点击事件
            mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    return true;
                }
            });

            //设置选中项目的监听
            mFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                @Override
                public void onSelected(Set<Integer> selectPosSet) {
                    //selectPosSet为选中的项目的位置

                    if (selectPosSet != null && selectPosSet.size() > 0) {
                        // Positions beyond spec_list are skipped. If the set held several
                        // positions, the last one iterated would become mSpecListBean.
                        for (Integer integer : selectPosSet) {

                            //获取当前选中的是哪项
                            if (mStarProductDetailInfo != null && integer < mStarProductDetailInfo.getSpec_list().size()) {
                                mSpecListBean = mStarProductDetailInfo.getSpec_list().get(integer);
                            }
                        }

                        //设置产品图为选中的项目的图片
                        Glide.with(mContext)
                                .load(mSpecListBean.getProduct_image())
                                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                .centerCrop()
                                .into(mIv);
                    } else {
                        //所有都没选
                        mSpecListBean = null;
                    }
                }
            });

            //默认选中第一项
            if (mFlowLayoutAdapter != null && mStarProductDetailInfo != null && mStarProductDetailInfo.getSpec_list().size() > 0) {
                // mSpecListBean is also set directly here, so exchange works without the user
                // tapping a tag first.
                mFlowLayoutAdapter.setSelectedList(new int[]{0});
                mSpecListBean = mStarProductDetailInfo.getSpec_list().get(0);
            }
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // The presenter is created here. Its loading callbacks map onto loading(true) and
        // loading(false) below.
        mStarDetailPresenter = new StarDetailPresenter(this);

        // No product id means no spec request is made, so no tags are ever built.
        if (mStarProductInfo != null) {
            //request for product spec list data
            mStarDetailPresenter.getStarProductInfo(mStarProductInfo.getId());
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_star_detail;
    }

    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    public void onShowLoading() {
        loading(true);
    }

    @Override
    public void onHideLoading() {
        loading(false);
    }

    @OnClick({R.id.title_back, R.id.tv_exchange})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_exchange:

                // Exchanging needs a stored access_token. Without one the user is sent to login,
                // and nothing else runs.
                if (TextUtils.isEmpty(SPUtil.getString("access_token"))) {
                    JumpToLoginActivity();
                    return;
                }

                //跳转到具体兑换页面
                //mSpecListBean 为当前spec_list_bean
                //无该规格(status == 2)不能兑换

                if (mSpecListBean == null) {
                    //未选择规格
                    ToastUtil.getToast().toast(getString(R.string.please_choose_spec));
                } else if (mSpecListBean.getStatus() == 2) {
                    //无该规格
                    ToastUtil.getToast().toast(getString(R.string.no_this_spec));
                } else {

                    // StarExchangeActivity receives quantity, spec and product under these keys.
                    // Quantity falls back to 0 when the picker is not bound.
                    Bundle bundle = new Bundle();
                    bundle.putInt("quantity", mViewNumpicker != null ? mViewNumpicker.getNumText() : 0);
                    bundle.putSerializable("spec_list_bean", mSpecListBean);
                    bundle.putSerializable("star_product_info", mStarProductInfo);
                    Intent intentStarExchange = new Intent();
                    intentStarExchange.putExtras(bundle);
                    intentStarExchange.setClass(StarDetailActivity.this, StarExchangeActivity.class);
                    // CODE is used as the request code, so the reply is matched in
                    // onActivityResult.
                    startActivityForResult(intentStarExchange, CODE);

                }

                break;
        }
    }

    /**
     * Used both as the request code and as the result code that StarExchangeActivity must return.
     */
    public static final int CODE = 1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both codes must equal 1. For example, a reply with resultCode 1 and exit=true closes
        // this page, while RESULT_OK (-1) is ignored.
        if (resultCode == CODE && requestCode == CODE) {
            if (data.getBooleanExtra("exit", false)) {
                //关闭当前页面
                finish();
            }
        }
    }

    @BindView(R.id.view_numpicker)
    NumberPickerView mViewNumpicker;
    /**
     * Assigned in initView so the tag listener can pass it to Glide.
     */
    Context mContext;

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        WebSettings ws = mWebview.getSettings();
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 设置是否支持缩放
        ws.setSupportZoom(true);

        // 按屏幕密度设置默认缩放
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        int mDensity = dm.densityDpi;
        // Only the 120, 160 and 240 dpi densities set a default zoom. For example, 320 dpi matches
        // none of them and keeps the WebView's default.
        if (mDensity == 120) {
            ws.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        } else if (mDensity == 160) {
            ws.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else if (mDensity == 240) {
            ws.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        }
        // 设置默认编码
        ws.setDefaultTextEncodingName("utf-8");
        ws.setLoadsImagesAutomatically(true);
        ws.setJavaScriptEnabled(true);
    }

    @Override
    public void onResponseStarProductInfo(Response<StarProductDetailInfo> response) {
        // A null response leaves the tag list empty. Otherwise the data's spec_list is used
        // directly.
        if (response != null) {

            mStarProductDetailInfo = response.getData();
            List<StarProductDetailInfo.SpecListBean> specListBeanList = mStarProductDetailInfo.getSpec_list();


            //填充initFlowLayout的数据源
            for (StarProductDetailInfo.SpecListBean specListBean : specListBeanList) {
                // Only specs with status 1 or 2 get a label. Status 2 specs are still shown, but
                // the exchange button rejects them.
                switch (specListBean.getStatus()) {
                    case 1:
                        mVals.add(specListBean.getSpec_name());
                        break;
                    case 2:
                        mVals.add(specListBean.getSpec_name());
                        break;
                }
            }

            // Runs after the loop so the adapter is built over the filled mVals.
            initFlow();

        }
    }

}
