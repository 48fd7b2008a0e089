/*
 * A plain TextureView subclass with the three standard constructors and no behaviour of its own;
 * Player draws video onto it.
 */
package com.cyverel.mixiong.player.mediaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

public class SWTextureView extends TextureView{

    public SWTextureView(Context context) {
        super(context);
    }

    public SWTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SWTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
