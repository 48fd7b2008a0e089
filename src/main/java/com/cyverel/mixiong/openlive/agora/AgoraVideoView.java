/*
 * LinearLayout subclass that adds no behaviour. Its three constructors pass straight to the
 * parent, so it can be built in code or inflated from XML with attributes and a default style.
 */
package com.cyverel.mixiong.openlive.agora;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class AgoraVideoView extends LinearLayout {

    public AgoraVideoView(Context context) {
        super(context);
    }

    public AgoraVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AgoraVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
