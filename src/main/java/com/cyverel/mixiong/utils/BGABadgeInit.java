package com.cyverel.mixiong.utils;

import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.badgeview.annotation.BGABadge;

/**
 * 初始化BGABadge
 */
@BGABadge({TextView.class, RelativeLayout.class})
public class BGABadgeInit {

}
