package com.cyverel.mixiong.shadows;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Lets TabHost run its own framework code. Robolectric's default ShadowTabHost keeps tab specs in a
 * list and never adds their indicators to the TabWidget, so screens that size or click their tabs
 * (MyPrizeActivity, StarPrizeActivity) would fail. Registered in robolectric.properties.
 */
@Implements(TabHost.class)
public class FrameworkTabHost extends ShadowViewGroup {

    /** Same for TabSpec: its own setIndicator / setContent build the indicator and content. */
    @Implements(TabHost.TabSpec.class)
    public static class Spec {
    }
}
