/*
 * Wires ShareActivity's views. The constructor looks up each required view under the source view,
 * stores it into the activity's field, and attaches a debouncing click listener to the six
 * clickable views, all of which call onViewClicked. The view2131689851 to view2131689940 fields
 * keep those six views so that unbind can detach their listeners. unbind nulls the activity's view
 * fields and listeners, and it may run only once because target is cleared on the first call.
 */
package com.cyverel.mixiong.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyverel.mixiong.R;

public class ShareActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which is how a second unbind is detected.
     */
    private ShareActivity target;

    private View view2131689851;
    private View view2131689936;
    private View view2131689937;
    private View view2131689938;
    private View view2131689939;
    private View view2131689940;

    @UiThread
    public ShareActivity_ViewBinding(ShareActivity target) {
        // The activity form searches from the window's decor view, so the activity's content
        // layout must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShareActivity_ViewBinding(final ShareActivity target, View source) {
        this.target = target;

        View view;
        // A missing view or a view of the wrong type fails here. The quoted text names the field
        // in the error that is raised.
        target.mIvShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'mIvShare'", ImageView.class);
        // For clickable views, the lookup and the cast are separate steps so the same view can
        // both fill the field and be kept for the listener.
        view = Utils.findRequiredView(source, R.id.title_back, "field 'mTitleBack' and method 'onViewClicked'");
        target.mTitleBack = Utils.castView(view, R.id.title_back, "field 'mTitleBack'", ImageView.class);
        view2131689851 = view;
        // The debouncing listener drops a click that arrives while an earlier one is still
        // pending, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        target.mTitleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'mTitleRight'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_share_qq, "field 'mIvShareQq' and method 'onViewClicked'");
        target.mIvShareQq = Utils.castView(view, R.id.iv_share_qq, "field 'mIvShareQq'", ImageView.class);
        view2131689936 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share_qzone, "field 'mIvShareQzone' and method 'onViewClicked'");
        target.mIvShareQzone = Utils.castView(view, R.id.iv_share_qzone, "field 'mIvShareQzone'", ImageView.class);
        view2131689937 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share_wechat, "field 'mIvShareWechat' and method 'onViewClicked'");
        target.mIvShareWechat = Utils.castView(view, R.id.iv_share_wechat, "field 'mIvShareWechat'", ImageView.class);
        view2131689938 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share_wechattimeline, "field 'mIvShareWechattimeline' and method 'onViewClicked'");
        target.mIvShareWechattimeline = Utils.castView(view, R.id.iv_share_wechattimeline, "field 'mIvShareWechattimeline'", ImageView.class);
        view2131689939 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share_sina, "field 'mIvShareSina' and method 'onViewClicked'");
        target.mIvShareSina = Utils.castView(view, R.id.iv_share_sina, "field 'mIvShareSina'", ImageView.class);
        view2131689940 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // layout_share_iv is only bound and gets no click listener.
        target.mLayoutShareIv = Utils.findRequiredViewAsType(source, R.id.layout_share_iv, "field 'mLayoutShareIv'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShareActivity target = this.target;
        // Guards against a second unbind: target is null once bindings are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields so that any later call hits the guard above.
        this.target = null;

        target.mIvShare = null;
        target.mTitleBack = null;
        target.mTitleTv = null;
        target.mTitleRight = null;
        target.mIvShareQq = null;
        target.mIvShareQzone = null;
        target.mIvShareWechat = null;
        target.mIvShareWechattimeline = null;
        target.mIvShareSina = null;
        target.mLayoutShareIv = null;

        // Detaching the listeners matters because each anonymous listener captures target. Without
        // this step, the views would keep the activity reachable.
        view2131689851.setOnClickListener(null);
        view2131689851 = null;
        view2131689936.setOnClickListener(null);
        view2131689936 = null;
        view2131689937.setOnClickListener(null);
        view2131689937 = null;
        view2131689938.setOnClickListener(null);
        view2131689938 = null;
        view2131689939.setOnClickListener(null);
        view2131689939 = null;
        view2131689940.setOnClickListener(null);
        view2131689940 = null;
    }
}
