/*
 * Downloads and decodes an image on a new thread only to test it. It then sends the handler a
 * what-0 message whose obj is the URL on success, or null on any failure. The decoded bitmap
 * itself is dropped.
 */
package com.cyverel.mixiong.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;

import java.io.InputStream;
import java.net.URL;

public class ImageUtils {

    /**
     * 在子线程下载图片，成功后把图片地址通过 handler 发回（msg.obj 为地址），失败时 msg.obj 为 null
     */
    public static void setImageBitmap(final String url, final Handler handler) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String result = null;
                try {
                    InputStream is = new URL(url).openStream();
                    Bitmap bitmap = BitmapFactory.decodeStream(is);
                    is.close();
                    if (bitmap != null) {
                        result = url;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // This runs on the success path and on every failure path, so the handler gets
                // exactly one message per call.
                handler.sendMessage(handler.obtainMessage(0, result));
            }
        }).start();
    }
}
