// Stand-in for the not-served Tencent video player's render view: a plain FrameLayout that shows
// nothing of its own.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {
    public TXCloudVideoView(Context context) { super(context); }

    public TXCloudVideoView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void showLog(boolean show) {}

    public void onDestroy() { removeAllViews(); }
}
