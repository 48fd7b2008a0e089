/*
 * Banner image loader that loads each path through Glide with the application context, so requests
 * are not tied to an Activity's lifecycle.
 */
package com.cyverel.mixiong.view;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * glide加载
 *
 */

public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context.getApplicationContext()).load(path).into(imageView);
    }
}
