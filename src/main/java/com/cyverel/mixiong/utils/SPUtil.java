/*
 * Wraps one private SharedPreferences file named Const with typed getters and setters for boolean,
 * String, long, float and int values. The file is opened lazily from the application context on
 * first access and cached in a static field. Each setter writes one key and commits synchronously,
 * and the one-argument getters fall back to false, an empty string or zero.
 */
package com.cyverel.mixiong.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.cyverel.mixiong.MXApplication;

public class SPUtil {
    private static SharedPreferences mSp;
    public static final String SP_NAME = "Const";

    /**
     * 隐藏界面，已经显示
     */
    public static final String HIDE_SHOWED = "hide_showed";

    /**
     * 背景音乐
     */
    public static final String BG_MUSIC = "bg_music";

    private static SharedPreferences getSp() {
        if (mSp == null) {
            // MODE_PRIVATE limits the file to this app; the same name must be used everywhere
            // these keys are read.
            mSp = MXApplication.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        }
        return mSp;
    }

    //boolean
    public static boolean getBoolean(String key, boolean defaultValue) {
        // Like every typed getter here, this throws ClassCastException if the key holds a value of
        // another type.
        return getSp().getBoolean(key, defaultValue);
    }

    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public static void setBoolean(String key, boolean value) {
        SharedPreferences.Editor edit = getSp().edit();
        edit.putBoolean(key, value);
        // commit writes to disk on the calling thread before returning, and its success result is
        // ignored.
        edit.commit();
    }

    //string
    public static String getString(String key, String defaultString) {
        return getSp().getString(key, defaultString);
    }

    public static String getString(String key) {
        // A missing key yields an empty string rather than null.
        return getString(key, "");
    }

    public static void setString(String key, String value) {
        SharedPreferences.Editor edit = getSp().edit();
        edit.putString(key, value);
        edit.commit();
    }

    //long
    public static long getLong(String key, long defaultLong) {
        return getSp().getLong(key, defaultLong);
    }

    public static long getLong(String key) {
        return getLong(key, 0l);
    }

    public static void setLong(String key, long value) {
        SharedPreferences.Editor edit = getSp().edit();
        edit.putLong(key, value);
        edit.commit();
    }

    //float
    public static float getFloat(String key, float defaultFloat) {
        return getSp().getFloat(key, defaultFloat);
    }

    public static float getFloat(String key) {
        return getFloat(key, 0f);
    }

    public static void setFloat(String key, float value) {
        SharedPreferences.Editor edit = getSp().edit();
        edit.putFloat(key, value);
        edit.commit();
    }

    //int
    public static int getInt(String key, int defaultInt) {
        return getSp().getInt(key, defaultInt);
    }


    public static int getInt(String key) {
        return getInt(key, 0);
    }

    public static void setInt(String key, int value) {
        SharedPreferences.Editor edit = getSp().edit();
        edit.putInt(key, value);
        edit.commit();
    }
}
