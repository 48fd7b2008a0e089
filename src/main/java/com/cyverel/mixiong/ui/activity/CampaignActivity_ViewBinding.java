/*
 * Connects CampaignActivity's title bar and WebView fields to views in its layout and sends
 * back-icon clicks to onViewClicked. Each lookup throws if the id is missing or holds another view
 * type, so binding fails at once instead of leaving a null field. Only the back icon is kept in
 * view2131689851, because it is the one view whose listener unbind must remove. unbind then nulls
 * the activity's fields and throws if called a second time.
 */
package com.cyverel.mixiong.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyverel.mixiong.R;

public class CampaignActivity_ViewBinding implements Unbinder {
    private CampaignActivity target;
    private View view2131689851;

    @UiThread
    public CampaignActivity_ViewBinding(CampaignActivity target) {
        // The decor view as root means the ids are found anywhere in the window once the content
        // view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CampaignActivity_ViewBinding(final CampaignActivity target, View source) {
        this.target = target;
        View view = Utils.findRequiredView(source, R.id.title_back, "field 'mTitleBack' and method 'onViewClicked'");
        target.mTitleBack = Utils.castView(view, R.id.title_back, "field 'mTitleBack'", ImageView.class);
        this.view2131689851 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        target.mTitleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'mTitleRight'", TextView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", RelativeLayout.class);
        // A layout that puts a view other than a WebView under this id stops binding with an
        // exception.
        target.mWv = Utils.findRequiredViewAsType(source, R.id.wv, "field 'mWv'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CampaignActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mTitleBack = null;
        target.mTitleTv = null;
        target.mTitleRight = null;
        target.mTitle = null;
        target.mWv = null;
        // Clearing the listener drops its reference to the activity, so a view that outlives the
        // screen does not keep it alive.
        this.view2131689851.setOnClickListener(null);
        this.view2131689851 = null;
    }
}
