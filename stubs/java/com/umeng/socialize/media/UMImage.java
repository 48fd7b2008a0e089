// Stand-in for the not-served Umeng share service: an image given by url.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    public UMImage(Context context, String url) {}
}
