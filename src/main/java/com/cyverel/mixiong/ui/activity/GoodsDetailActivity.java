/*
 * Shows a product detail screen for one of four game kinds picked by the "type" extra: a normal
 * doll machine room, a jackpot doll machine room, scratch, or popcorn. initView reads the extras
 * into mCurType, the matching bean and the two ids. initData relies on those fields to fill the
 * header, load a type-specific detail page into the WebView and call loadData, which asks
 * GoodsDetailPresenter for product info, spec lists and, when a token is stored, the user's coins.
 * The presenter answers through the onResponse and onError callbacks, which fill the spec tags and
 * labels. The grab button hands the same bean on to the play screen for that kind.
 */
package com.cyverel.mixiong.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.badgeview.BGABadgeTextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cyverel.mixiong.R;
import com.cyverel.mixiong.contracts.GoodsDetailContract;
import com.cyverel.mixiong.mixiong.sdk.base.bean.pdt.ProductInfo;
import com.cyverel.mixiong.presenter.GoodsDetailPresenter;
import com.cyverel.mixiong.sdk.base.Response;
import com.cyverel.mixiong.sdk.base.bean.livlobby.ActorInfoBean;
import com.cyverel.mixiong.sdk.base.bean.livlobby.DollMachineBean;
import com.cyverel.mixiong.sdk.base.bean.livlobby.ScratchBean;
import com.cyverel.mixiong.sdk.base.bean.popcorn.PopCornBean;
import com.cyverel.mixiong.sdk.base.bean.popcorn.PopCornInfoBean;
import com.cyverel.mixiong.sdk.base.bean.scratch.AllScratchSpec;
import com.cyverel.mixiong.sdk.base.bean.ucenter.ProductSpecBean;
import com.cyverel.mixiong.sdk.base.bean.usr.UserInfoBean;
import com.cyverel.mixiong.sdk.utils.ActorInfoManager;
import com.cyverel.mixiong.ui.BaseActivity;
import com.cyverel.mixiong.utils.SPUtil;
import com.cyverel.mixiong.view.FScrollView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;
import java.util.Set;

/*
*  商品详情
* */
public class GoodsDetailActivity extends BaseActivity implements GoodsDetailContract.View {
    private static final String TAG = "GoodsDetailActivity";

    /**
     * These values are read from the "type" extra and are put back into the bundle when the doll
     * machine kinds start a room.
     */
    public static final int TYPE_DOLLMACHINE_NOMALL = 0;//娃娃机-普通房间
    public static final int TYPE_DOLLMACHINE_JACKPOT = 1;//娃娃机-奖池房间
    public static final int TYPE_SCRATCH = 2;//抓漫
    public static final int TYPE_POPCOEN = 3;//爆米花

    @BindView(R.id.title_back)
    ImageView mTitleBack;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.iv_goods)
    ImageView mIvGoods;
    @BindView(R.id.tv_goods_title)
    TextView mTvGoodsTitle;
    @BindView(R.id.tv_exchange_star)
    TextView mTvExchangeStar;
    @BindView(R.id.layout_each_mb_num)
    LinearLayout mLayoutEachMbNum;
    @BindView(R.id.tv_each_mb_num)
    TextView mTvEachMbNum;
    @BindView(R.id.tv_each_mb)
    TextView mTvEachMb;
    @BindView(R.id.tv_user_mb_num)
    TextView mTvUserMbNum;
    @BindView(R.id.layout_change_star)
    LinearLayout mLayoutChangeStar;
    @BindView(R.id.layout_top)
    ViewGroup mLayoutTop;
    @BindView(R.id.tv_spec)
    TextView mTvSpec;
    @BindView(R.id.tv_grab)
    TextView mTvGrab;
    @BindView(R.id.layout_spec)
    ViewGroup mLayoutSpec;
    @BindView(R.id.id_flowlayout)
    TagFlowLayout mFlowLayout;
    @BindView(R.id.rv_spec)
    RecyclerView mRvSpec;
    @BindView(R.id.wv)
    WebView mWv;
    @BindView(R.id.scrollview)
    FScrollView mScrollView;

    /**
     * Holds one of the TYPE constants and defaults to TYPE_DOLLMACHINE_NOMALL when the extra has
     * no "type". Every switch in this class branches on it.
     */
    private int mCurType;
    /**
     * Only the bean matching mCurType is filled from the extras, and the other two stay null.
     */
    private DollMachineBean mDollMachineBean;
    private ScratchBean mScratchBean;
    private PopCornBean mPopCornBean;

    private ActorInfoBean mActorInfoBean;

    private GoodsDetailPresenter mGoodsDetailPresenter;
    /**
     * Holds the device id for doll machines and scratch, but the popcorn id for popcorn.
     */
    private int mDeviceId;
    /**
     * Stays 0 for scratch, because no product id is read for that kind.
     */
    private int mProductId;
    /**
     * Kept in a field only for the scratch spec list. The product spec adapter in initFlow is not
     * stored.
     */
    private TagAdapter<AllScratchSpec> mFlowLayoutTwoAdapter;
    private final int SPANCOUNT = 7;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Binding must run first, because every step below touches the annotated view fields.
        ButterKnife.bind(this);

        mTitleTv.setText(getString(R.string.goods_detail));

        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();

            if (bundle != null) {
                mActorInfoBean = ActorInfoManager.getActorInfoBean();
                // A missing extra falls back to the normal doll machine room.
                mCurType = bundle.getInt("type", TYPE_DOLLMACHINE_NOMALL);

                // Ids arrive as strings in the beans and are parsed here. A non-numeric id makes
                // Integer.parseInt throw NumberFormatException.
                switch (mCurType) {
                    case TYPE_DOLLMACHINE_NOMALL:
                    case TYPE_DOLLMACHINE_JACKPOT:
                        mDollMachineBean = (DollMachineBean) bundle.getSerializable("dollMachine_info");
                        mTvEachMb.setText(getString(R.string.each_mb_num));
                        if (mDollMachineBean != null) {
                            mProductId = Integer.parseInt(mDollMachineBean.getProduct_id());
                            mDeviceId = Integer.parseInt(mDollMachineBean.getDevice_id());
                        }
                        break;

                    // The scratch kind reads only the device id, so mProductId keeps its default
                    // of 0.
                    case TYPE_SCRATCH:
                        mTvGrab.setText(getString(R.string.start_scratch));
                        mTvEachMb.setText(getString(R.string.each_mb_num_cha));
                        mScratchBean = (ScratchBean) bundle.getSerializable("scratch_info");
                        if (mScratchBean != null) {
                            mDeviceId = Integer.parseInt(mScratchBean.getDevice_id());
                        }
                        break;

                    // Popcorn hides the per-play price row with INVISIBLE, which keeps its space
                    // in the layout, and uses the popcorn id as the device id.
                    case TYPE_POPCOEN:
                        mLayoutEachMbNum.setVisibility(View.INVISIBLE);
                        mTvGrab.setText(getString(R.string.start_play));
                        mPopCornBean = (PopCornBean) bundle.getSerializable("popcorn_info");
                        if (mPopCornBean != null) {
                            mProductId = Integer.parseInt(mPopCornBean.getProduct_id());
                            mDeviceId = Integer.parseInt(mPopCornBean.getPopcorn_id());
                        }
                        break;
                }
            }
        }

        // Both helpers use bound views, so they have to run after ButterKnife.bind above.
        initScrollView();
        initWebView();
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        // The presenter is created here, so loadData must not run before initData has done so.
        mGoodsDetailPresenter = new GoodsDetailPresenter(this);

        String detail = null;
        switch (mCurType) {
            case TYPE_DOLLMACHINE_NOMALL:
            case TYPE_DOLLMACHINE_JACKPOT:
                if (mDollMachineBean != null) {
                    // The image is requested only for a non-empty address.
                    // DiskCacheStrategy.SOURCE makes Glide cache the original download rather than
                    // the resized result.
                    if (!TextUtils.isEmpty(mDollMachineBean.getProduct_image())) {
                        Glide.with(this).load(mDollMachineBean.getProduct_image()).
                                diskCacheStrategy(DiskCacheStrategy.SOURCE).
                                centerCrop().
                                into(mIvGoods);
                    }
                    mTvGoodsTitle.setText(TextUtils.isEmpty(mDollMachineBean.getProduct_name()) ? "" : mDollMachineBean.getProduct_name());
                    mTvEachMbNum.setText(String.valueOf(mDollMachineBean.getPlay_price()));
                }

                // The page address for doll machines carries both the product id and the device
                // id, for example product 12 and device 7.
                detail = "http://dc.toyshop.example/pdt/productdetail?product_id=" + mProductId + "&device_id=" + mDeviceId;

                break;
            case TYPE_SCRATCH:
                // Scratch hides the exchange-star row, because loadData never requests product
                // info for scratch and nothing would fill it.
                mLayoutChangeStar.setVisibility(View.INVISIBLE);

                if (mScratchBean != null) {
                    if (!TextUtils.isEmpty(mScratchBean.getRoom_image())) {
                        Glide.with(this).load(mScratchBean.getRoom_image())
                                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                .centerCrop()
                                .into(mIvGoods);
                    }
                    mTvGoodsTitle.setText(TextUtils.isEmpty(mScratchBean.getTitle()) ? "" : mScratchBean.getTitle());
                    mTvEachMbNum.setText(String.valueOf(mScratchBean.getPlay_price()));
                }

                detail = "http://dc.toyshop.example/scratch/getScratchRoomDetail?device_id=" + mDeviceId;

                break;

            // Popcorn sets no title here. It is filled later from the short name in
            // onResponsePopcornProductInfo.
            case TYPE_POPCOEN:
                if (mPopCornBean != null) {
                    Log.i(TAG, "initData: mPopCornBean = " + mPopCornBean.toString());
                    if (!TextUtils.isEmpty(mPopCornBean.getProduct_image())) {
                        Glide.with(this).load(mPopCornBean.getProduct_image()).
                                diskCacheStrategy(DiskCacheStrategy.SOURCE).
                                centerCrop().
                                into(mIvGoods);
                    }
                }

                detail = "http://dc.toyshop.example/pdt/popcornProductDetail?popcorn_id=" + mDeviceId;
                break;
        }

        Log.i(TAG, "initData: detail = " + detail);
        mWv.loadUrl(detail);

        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        mWv.setWebChromeClient(new WebChromeClient());
        mWv.setWebViewClient(new WebViewClient());

        loadData();
    }

    /**
     * Shows the loading hint in the spec label until a spec response, or an error of type 1,
     * replaces it. The requests sent depend on mCurType: scratch asks only for its spec list,
     * popcorn asks for popcorn info plus the spec list, and every other value asks for product
     * info plus the spec list.
     */
    public void loadData() {
        mTvSpec.setText(getString(R.string.goods_detail_tip_loading));

        Log.i(TAG, "loadData: mProductId = " + mProductId + ", mDeviceId = " + mDeviceId + ", mCurType = " + mCurType);

        switch (mCurType) {
            case TYPE_SCRATCH:
                mGoodsDetailPresenter.allScratchSpecList(mDeviceId);
                break;

            case TYPE_POPCOEN:
                Log.i(TAG, "loadData: TYPE_POPCOEN");
                mGoodsDetailPresenter.getPopcornProductInfo(mProductId, mDeviceId);
                mGoodsDetailPresenter.productSpecList(SPUtil.getString("access_token"),
                        mProductId);
                break;

            default:
                mGoodsDetailPresenter.getProductInfo(mProductId, mDeviceId);
                mGoodsDetailPresenter.productSpecList(SPUtil.getString("access_token"),
                        mProductId);
                break;
        }

        // The token is read again on each call. An empty or missing token skips the coin request,
        // so the coin label keeps whatever text it had.
        if (!TextUtils.isEmpty(SPUtil.getString("access_token"))) {
            mGoodsDetailPresenter.userInfo(SPUtil.getString("access_token"));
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
    public void onResponseProductInfo(Response<ProductInfo> productInfo) {
        // Only a null response is skipped. The label becomes the can_exchange string followed by
        // the star count, for example the string then "50".
        if (productInfo != null) {
            ProductInfo product = productInfo.getData();

            mTvExchangeStar.setText(getString(R.string.can_exchange) + String.valueOf(product.getExchange_star()));
            Log.i(TAG, "onResponseProductInfo: productInfo = " + product.toString());
        }
    }

    @Override
    public void onResponsePopcornProductInfo(Response<PopCornInfoBean> popCornInfoBean) {
        Log.i(TAG, "onResponsePopcornProductInfo: ");
        // Besides the star count, this callback supplies the popcorn title, which initData left
        // unset.
        if (popCornInfoBean != null) {
            PopCornInfoBean product = popCornInfoBean.getData();

            Log.i(TAG, "onResponsePopcornProductInfo1: popCornInfoBean = " + product.toString());
            mTvExchangeStar.setText(getString(R.string.can_exchange) + String.valueOf(product.getExchange_star()));
            mTvGoodsTitle.setText(TextUtils.isEmpty(product.getShort_name()) ? "" : product.getShort_name());
            Log.i(TAG, "onResponsePopcornProductInfo2: popCornInfoBean = " + product.toString());
        }
    }

    @Override
    public void onResponseProductSpecList(Response<List<ProductSpecBean>> productSpecList) {
        // The spec list is the only source of tags for the doll machine and popcorn kinds.
        if (productSpecList != null) {
            Log.i(TAG, "onResponseProductSpecList: response.getData().size() = " + productSpecList.getData().size());

            initFlow(productSpecList.getData());
        }

        // The hint is reset even when the response is null, so the loading text never stays after
        // a reply arrives.
        mTvSpec.setText(getString(R.string.goods_detail_tip));
    }

    @Override
    public void onResponseUserInfo(Response<UserInfoBean> userInfo) {
        if (userInfo != null) {
            mTvUserMbNum.setText(userInfo.getData().getCoin_num());
        }
    }

    @Override
    public void onResponseAllScratchSpec(Response<List<AllScratchSpec>> allScratchSpec) {
        // This is the scratch counterpart of onResponseProductSpecList and fills the same tag
        // layout.
        if (allScratchSpec != null) {
            Log.i(TAG, "onResponseAllScratchSpec: response.getData().size() = " + allScratchSpec.getData().size());

            initFlowTwo(allScratchSpec.getData());

        }

        mTvSpec.setText(getString(R.string.goods_detail_tip));
    }

    @Override
    public void onError(Throwable e, int type) {
        Log.i(TAG, "onError: type = " + type);
        // Only type 1 is treated as a spec-list failure and restores the hint. Any other type is
        // just logged.
        if (type == 1) {//商品规格
            mTvSpec.setText(getString(R.string.goods_detail_tip));
        }
    }

    /**
     * Replaces the tag layout's adapter with one built on the product specs. It returns without
     * change if the tag layout is not bound.
     */
    private void initFlow(final List<ProductSpecBean> vals) {
        if (null == mFlowLayout) return;

        mFlowLayout.setAdapter(new TagAdapter<ProductSpecBean>(vals) {
            @Override
            public View getView(FlowLayout parent, int position, ProductSpecBean productSpec) {
                // Each tag is inflated from item_goods_detail with the tag layout as parent but
                // not attached, so the layout parameters resolve while the tag layout adds the
                // view itself.
                View view = LayoutInflater.from(GoodsDetailActivity.this).inflate(R.layout.item_goods_detail, mFlowLayout, false);
                TextView tv = (TextView) view.findViewById(R.id.text);
                BGABadgeTextView bgaTv = (BGABadgeTextView) view.findViewById(R.id.text_bga);

                tv.setText(productSpec.getSpec_name());

                // A spec with is_new equal to 1 gets a circular dot badge. The bounds check keeps
                // vals.get from running past the list.
                if (position < vals.size() && vals.get(position).getIs_new() == 1) {
                    bgaTv.showCirclePointBadge();
                }
                return view;
            }
        });

        // set tag click event
        mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            // The click listener accepts every tag and does nothing else. The selection itself is
            // handled by the select listener below.
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                return true;
            }
        });

        mFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {

                // An empty set, meaning everything was deselected, leaves the image and title as
                // they are. With several selections each one is applied in turn, so the last one
                // visited wins.
                if (null != selectPosSet && selectPosSet.size() > 0) {
                    for (int position : selectPosSet) {
                        if (position < vals.size()) {
                            Glide.with(GoodsDetailActivity.this).
                                    load(vals.get(position).getProduct_image()).
                                    diskCacheStrategy(DiskCacheStrategy.SOURCE).
                                    centerCrop().
                                    into(mIvGoods);

                            mTvGoodsTitle.setText(vals.get(position).getSpec_name());
                        }
                    }
                }
            }
        });
    }

    /**
     * Follows the same pattern as initFlow, but for scratch specs, and keeps the adapter in
     * mFlowLayoutTwoAdapter.
     */
    private void initFlowTwo(final List<AllScratchSpec> vals) {
        if (null == mFlowLayout) return;

        mFlowLayoutTwoAdapter = new TagAdapter<AllScratchSpec>(vals) {
            @Override
            public View getView(FlowLayout parent, int position, AllScratchSpec spec) {
                View view = LayoutInflater.from(GoodsDetailActivity.this).inflate(R.layout.item_goods_detail, mFlowLayout, false);
                TextView tv = (TextView) view.findViewById(R.id.text);
                BGABadgeTextView bgaTv = (BGABadgeTextView) view.findViewById(R.id.text_bga);

                tv.setText(spec.getSpec_name());

                if (position < vals.size() && vals.get(position).getIs_new() == 1) {
                    bgaTv.showCirclePointBadge();
                }

                return view;
            }
        };

        mFlowLayout.setAdapter(mFlowLayoutTwoAdapter);

        // set tag click event
        mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                return true;
            }
        });

        mFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {

                if (null != selectPosSet && selectPosSet.size() > 0) {
                    for (int position : selectPosSet) {
                        // Positions outside the list are skipped, so a stale selection can't index
                        // past vals.
                        if (position < vals.size()) {
                            Glide.with(GoodsDetailActivity.this).
                                    load(vals.get(position).getProduct_image()).
                                    diskCacheStrategy(DiskCacheStrategy.SOURCE).
                                    centerCrop().
                                    into(mIvGoods);

                            mTvGoodsTitle.setText(vals.get(position).getSpec_name());
                        }
                    }
                }
            }
        });
    }

    /**
     * Toggles the top header only while the scroll offset lies strictly between the spec height
     * and the sum of the top and spec heights. It is hidden when scrolling up and shown when
     * scrolling down. For example, with spec 200 and top 300, y = 350 toggles it, while y = 150 or
     * 600 leaves it alone. Before layout both heights are 0, so nothing toggles.
     */
    private void initScrollView() {
        mScrollView.setOnScrollListener(new FScrollView.OnScrollListener() {
            @Override
            public void onScrollUp(int y) {
                if (y > mLayoutSpec.getMeasuredHeight() &&
                        y < (mLayoutTop.getMeasuredHeight() + mLayoutSpec.getMeasuredHeight())) {
                    // The visibility checks skip redundant setVisibility calls on every scroll
                    // event inside the band.
                    if (mLayoutTop.getVisibility() != View.GONE) {
                        mLayoutTop.setVisibility(View.GONE);
                    }
                }

            }

            @Override
            public void onScrollDown(int y) {
                if ((mLayoutTop.getMeasuredHeight() + mLayoutSpec.getMeasuredHeight()) > y &&
                        y > mLayoutSpec.getMeasuredHeight()) {
                    if (mLayoutTop.getVisibility() != View.VISIBLE) {
                        mLayoutTop.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    @OnClick({R.id.title_back, R.id.tv_grab})
    public void onViewClicked(View view) {
        Bundle bundle;

        // Handles only the two ids listed in @OnClick.
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;

            case R.id.tv_grab:
                bundle = new Bundle();

                // The bundle keys match the ones initView reads. Only the two doll machine kinds
                // also pass "type", so RoomActivity can tell a normal room from a jackpot room.
                // The bean is forwarded as is, even when it is null.
                switch (mCurType) {
                    case TYPE_DOLLMACHINE_NOMALL:
                        bundle.putSerializable("dollMachine_info", mDollMachineBean);
                        bundle.putInt("type", TYPE_DOLLMACHINE_NOMALL);
                        JumpActivity(RoomActivity.class, false, bundle);
                        break;

                    case TYPE_DOLLMACHINE_JACKPOT:
                        bundle.putSerializable("dollMachine_info", mDollMachineBean);
                        bundle.putInt("type", TYPE_DOLLMACHINE_JACKPOT);
                        JumpActivity(RoomActivity.class, false, bundle);
                        break;

                    case TYPE_SCRATCH:
                        bundle.putSerializable("scratch_info", mScratchBean);
                        JumpActivity(ScratchActivity.class, false, bundle);
                        break;

                    case TYPE_POPCOEN:
                        bundle.putSerializable("popcorn_info", mPopCornBean);
                        JumpActivity(PopcornActivity.class, false, bundle);
                        break;
                }
                break;
        }
    }

    /**
     * Sets up the WebView once in initView, before initData loads the page.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        WebSettings settings = mWv.getSettings();
        // SINGLE_COLUMN lays content out in one column to fit the screen width.
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);// 支持自适应屏幕方式
        settings.setSupportZoom(true);

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int mDensity = metrics.densityDpi;

        // Only densities of exactly 120, 160 and 240 dpi pick a default zoom (CLOSE, MEDIUM and
        // FAR). Any other density, for example 320, keeps the WebView's default.
        if (mDensity == 120) {
            settings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        } else if (mDensity == 160) {
            settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else if (mDensity == 240) {
            settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        }

        settings.setDefaultTextEncodingName("utf-8");
        settings.setLoadsImagesAutomatically(true);
        // JavaScript is switched on so the loaded detail page can run its scripts, and image
        // loading is left on so its pictures appear.
        settings.setJavaScriptEnabled(true);
        settings.setBlockNetworkImage(false);

    }

    @Override
    public int getLayoutId() {
        // This layout holds every view the @BindView fields point to.
        return R.layout.activity_goods_detail;
    }
}
