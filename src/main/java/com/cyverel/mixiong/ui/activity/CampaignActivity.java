/*
 * Shows a titled screen with a WebView set up for zoom, wide layout and JavaScript, and asks
 * CampaignPresenter for promotion data. initView binds the views, sets the title and configures
 * the WebView. initData creates the presenter with this activity as its view and makes the
 * request. Results and errors come back through the CampaignContract.View callbacks.
 */
package com.cyverel.mixiong.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyverel.mixiong.R;
import com.cyverel.mixiong.contracts.CampaignContract;
import com.cyverel.mixiong.presenter.CampaignPresenter;
import com.cyverel.mixiong.sdk.base.Response;
import com.cyverel.mixiong.sdk.base.bean.livlobby.PromoteBean;
import com.cyverel.mixiong.ui.BaseActivity;

public class CampaignActivity extends BaseActivity implements CampaignContract.View {
    @BindView(R.id.title)
    RelativeLayout mTitle;
    @BindView(R.id.title_back)
    ImageView mTitleBack;
    @BindView(R.id.title_right)
    TextView mTitleRight;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.wv)
    WebView mWv;
    private CampaignPresenter mCampaignPresenter;

    @Override
    public void onResponse(Response<PromoteBean> baseResponse) {

    }

    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Binding has to come before the title text and WebView setup, which would otherwise touch
        // null fields.
        ButterKnife.bind(this);
        mTitleTv.setText(R.string.campaign);
        initWebView();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mCampaignPresenter = new CampaignPresenter(this);
        // Passes 1 to the presenter; the reply comes back through onResponse or onError.
        mCampaignPresenter.getPromotion(1);
    }

    @OnClick(R.id.title_back)
    public void onViewClicked(View view) {
        // The id check keeps this handler to the back icon, the only view bound to it.
        if (view.getId() == R.id.title_back){
            finish();
        }
    }

    private void initWebView() {
        WebSettings settings = mWv.getSettings();
        settings.setSupportZoom(true);          //支持缩放
        // Wide viewport together with overview mode lays a page out at its declared width and then
        // scales it to fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("utf-8");//设置编码格式
        settings.setLoadsImagesAutomatically(true); //自动加载图片
        settings.setJavaScriptEnabled(true);  //支持js
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);  //提高渲染的优先级
    }
}
