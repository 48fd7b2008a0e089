/*
 * Holds shared type keys and values, and reads the RTC engine's SDK version once when the class
 * loads, falling back to a fixed text.
 */
package com.cyverel.mixiong.openlive.utils;

import io.agora.rtc.RtcEngine;

public class Constant {

    public static final String TYPE = "type";
    public static final int TYPE_GRAB = 0;
    public static final int TYPE_LOOKER = 1;
    public static final String MEDIA_SDK_VERSION;

    static {
        String version;
        try {
            version = RtcEngine.getSdkVersion();
        } catch (Throwable e) {
            version = "undefined";
        }
        MEDIA_SDK_VERSION = version;
    }
}
