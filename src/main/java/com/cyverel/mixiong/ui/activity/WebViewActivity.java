/*
 * Shows a web page in a WebView under a title bar. The address, title and layout type come from
 * the launching intent's extras under the URL, TITLE and TYPE keys. initWebView applies the
 * settings before the chrome client is attached and the page loaded, and onDestroy tears the
 * WebView down through destroyWebView. With no extras or an empty address, nothing is loaded.
 */
package com.cyverel.mixiong.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyverel.mixiong.R;
import com.cyverel.mixiong.ui.BaseActivity;

public class WebViewActivity extends BaseActivity {

    @BindView(R.id.title_back)
    ImageView mTitleBack;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.title_right)
    TextView mTitleRight;
    @BindView(R.id.title)
    RelativeLayout mLayoutTitle;
    @BindView(R.id.wv)
    WebView mWv;

    private static final String TAG = WebViewActivity.class.getSimpleName();
    @BindView(R.id.myProgressBar)
    ProgressBar mProgressBar;
    private String mTitle;
    private String mUrl;
    /**
     * Extra keys that callers use to pass the address, title and type into this screen.
     */
    public static final String URL = "url";
    public static final String TITLE = "title";
    public static final String TYPE = "type";
    /**
     * Type 1 hides the title bar and fits wide pages to the screen width; any other value,
     * including the default 0, keeps the title bar.
     */
    private int mType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        if (getIntent().getExtras() != null) {
            mUrl = getIntent().getExtras().getString(URL, "");
            mTitle = getIntent().getExtras().getString(TITLE, "");
            mType = getIntent().getExtras().getInt(TYPE, 0);
            Log.i(TAG, "initView: mTitle = " + mTitle + ", mUrl = " + mUrl);
            // An empty title leaves the layout's own title text in place.
            if (!TextUtils.isEmpty(mTitle)) {
                mTitleTv.setText(mTitle);
            }
            if(!TextUtils.isEmpty(mUrl)) {
                initWebView();
                mWv.setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onProgressChanged(WebView view, int newProgress) {

                        // At 100 the bar is set to GONE. Below 100, only an INVISIBLE bar is made
                        // visible, so a bar hidden by an earlier finished load stays hidden while
                        // later values are still written to it.
                        if (newProgress == 100) {
                            mProgressBar.setVisibility(View.GONE);
                        } else {
                            if (View.INVISIBLE == mProgressBar.getVisibility()) {
                                mProgressBar.setVisibility(View.VISIBLE);
                            }
                            mProgressBar.setProgress(newProgress);
                        }
                        super.onProgressChanged(view, newProgress);
                    }
                });
                // 设置不用系统浏览器打开,直接显示在当前Webview
                mWv.setWebViewClient(new WebViewClient());
                mWv.loadUrl(mUrl);
            }
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @OnClick(R.id.title_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }

    private void initWebView() {

        WebSettings settings = mWv.getSettings();
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setSupportZoom(true);

        DisplayMetrics metrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int mDensity = metrics.densityDpi;
        // Maps screen density to zoom: 240 dpi to FAR, 160 to MEDIUM and 120 to CLOSE. Any other
        // density keeps the WebView default.
        if (mDensity == 240) {
            settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == 160) {
            settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else if (mDensity == 120) {
            settings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        }
        if (1 == mType) {
            mLayoutTitle.setVisibility(View.GONE);
            // 使用宽视口
            settings.setUseWideViewPort(true);
            // 以概览模式加载，页面缩放至屏幕宽度
            settings.setLoadWithOverviewMode(true);
        }
        // Pages that declare no encoding are read as UTF-8.
        settings.setDefaultTextEncodingName("utf-8");
        //设置自动加载图片
        settings.setLoadsImagesAutomatically(true);
        // 支持JS
        settings.setJavaScriptEnabled(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy. onPause pauses only this WebView, not every WebView in the
        // process.
        destroyWebView();
    }

    /**
     * 清除WebView缓存
     */
    public void destroyWebView() {
        // The null check and the final null assignment make a second call do nothing. History and
        // cache are cleared and about:blank replaces the current page before the view is paused
        // and destroyed.
        if (mWv != null) {
            mWv.clearHistory();
            mWv.clearCache(true);
            mWv.loadUrl("about:blank");
            mWv.freeMemory();
            mWv.onPause();
            mWv.destroy();
            mWv = null;
        }
    }
}
