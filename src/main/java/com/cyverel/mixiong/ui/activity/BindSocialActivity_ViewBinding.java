/*
 * Binds the views of a BindSocialActivity layout to the activity's fields and sends clicks on the
 * back icon, the three bind buttons and the not-bind text to the activity's single onViewClicked
 * method. The constructor looks up each view under the given root and throws at once if a required
 * id is missing or has the wrong type. Each clickable view is also kept in a field of its own.
 * unbind must run once, after binding: it clears the activity's fields and detaches each listener,
 * and a second call throws.
 */
package com.cyverel.mixiong.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyverel.mixiong.R;

public class BindSocialActivity_ViewBinding implements Unbinder {
    private BindSocialActivity target;
    /**
     * Holds the back icon so unbind can detach its listener; the four view fields below do the
     * same for the three bind buttons and the not-bind text.
     */
    private View view2131689851;
    private View view2131689673;
    private View view2131689674;
    private View view2131689675;
    private View view2131689676;

    @UiThread
    public BindSocialActivity_ViewBinding(BindSocialActivity target) {
        // Uses the window's decor view as the root, so ids are searched across the whole window;
        // the content view must already be set, or every lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindSocialActivity_ViewBinding(final BindSocialActivity target, View source) {
        this.target = target;
        // findRequiredView throws when the id is absent, and this message names the field and
        // method that needed the view, so the failure points at the right binding.
        View view = Utils.findRequiredView(source, R.id.title_back, "field 'mTitleBack' and method 'onViewClicked'");
        target.mTitleBack = Utils.castView(view, R.id.title_back, "field 'mTitleBack'", ImageView.class);
        this.view2131689851 = view;
        // A debouncing listener ignores a second click that arrives before its reset is posted on
        // the main thread, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All five clickable views share this handler, so onViewClicked has to tell them
                // apart by view id.
                target.onViewClicked(v);
            }
        });
        // Views without a click handler are only cast and stored on the activity, since unbind has
        // no listener to remove from them.
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        target.mTitleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'mTitleRight'", TextView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", RelativeLayout.class);
        target.mTvBindTip = Utils.findRequiredViewAsType(source, R.id.tv_bind_tip, "field 'mTvBindTip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_bind_huawei, "field 'mBtnBindHuaWei' and method 'onViewClicked'");
        target.mBtnBindHuaWei = Utils.castView(view, R.id.btn_bind_huawei, "field 'mBtnBindHuaWei'", Button.class);
        this.view2131689673 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_bind_wx, "field 'mBtnBindWx' and method 'onViewClicked'");
        target.mBtnBindWx = Utils.castView(view, R.id.btn_bind_wx, "field 'mBtnBindWx'", Button.class);
        this.view2131689674 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_bind_qq, "field 'mBtnBindQq' and method 'onViewClicked'");
        target.mBtnBindQq = Utils.castView(view, R.id.btn_bind_qq, "field 'mBtnBindQq'", Button.class);
        this.view2131689675 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bind_not_bind, "field 'mTvBindNotBind' and method 'onViewClicked'");
        target.mTvBindNotBind = Utils.castView(view, R.id.tv_bind_not_bind, "field 'mTvBindNotBind'", TextView.class);
        this.view2131689676 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BindSocialActivity target = this.target;
        // A null target means unbind already ran; without this check a second call would fail
        // later with a less clear error.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first, so the binding counts as spent before the views are
        // released.
        this.target = null;
        target.mTitleBack = null;
        target.mTitleTv = null;
        target.mTitleRight = null;
        target.mTitle = null;
        target.mTvBindTip = null;
        target.mBtnBindHuaWei = null;
        target.mBtnBindWx = null;
        target.mBtnBindQq = null;
        target.mTvBindNotBind = null;
        // Each anonymous listener holds the activity, so removing it lets the activity be
        // collected even if a view outlives it.
        this.view2131689851.setOnClickListener(null);
        this.view2131689851 = null;
        this.view2131689673.setOnClickListener(null);
        this.view2131689673 = null;
        this.view2131689674.setOnClickListener(null);
        this.view2131689674 = null;
        this.view2131689675.setOnClickListener(null);
        this.view2131689675 = null;
        this.view2131689676.setOnClickListener(null);
        this.view2131689676 = null;
    }
}
