/*
 * Keeps a static stack of live BaseActivity instances so any code can look up, finish or clear
 * them, and reads application meta-data from the manifest. Pages enter through addPage, which
 * ignores duplicates, and leave through removePage or clearPage(), which finish them and drop them
 * from the stack; clearPage(Class) only finishes matching pages.
 */
package com.cyverel.mixiong.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.cyverel.mixiong.ui.BaseActivity;

import java.util.Stack;

public class PageManager {

    private static final String TAG = "PageManager";

    private static Stack<BaseActivity> pageStack = new Stack<>();

    /**
     * Throws NoSuchElementException when the stack is empty, and finishActivity does the same.
     */
    public static BaseActivity getCurrentActivity() {
        return pageStack.lastElement();
    }
    public void finishActivity() {
        removePage(pageStack.lastElement());
    }

	/**
	 * 从stack中移除指定实例和结束指定实例
	 *
	 * @param activity
	 *            实例
	 */
    public static void removePage(Activity activity) {
		if (activity != null) {
			pageStack.remove(activity);
			activity.finish();
		}
	}

    public static void addPage(BaseActivity activity) {
        if (!pageStack.contains(activity)) {
			pageStack.add(activity);
		}
	}

	public static void clearPage() {
        // Finishes every page from bottom to top and empties the stack only afterwards, so no
        // removal shifts the indices the loop reads.
        int size = pageStack.size();
        for (int i = 0; i < size; i++) {
			BaseActivity activity = pageStack.get(i);
			activity.finish();
		}
		pageStack.clear();
	}

    public static void clearPage(Class<?> cls) {
		for (int i = 0; i < pageStack.size(); i++) {
            BaseActivity activity = pageStack.get(i);
			// Compares exact runtime classes, so a subclass of cls does not match; matching pages
			// are finished but stay on the stack.
			if (activity.getClass() == cls) {
                Log.i(TAG, "clearPage: ");
                try {
                    activity.finish();
                } catch (Exception e) {
                }
			}
		}
	}

    public static BaseActivity getPage(Class<?> cls) {
		// Returns the lowest matching page on the stack by exact class, or null when none matches.
		for (int i = 0; i < pageStack.size(); i++) {
            BaseActivity activity = pageStack.get(i);
			if (activity.getClass() == cls) {
                Log.i(TAG, "getPage: ");
                return activity;
            }
        }
        return null;
    }

    public static void AppExit(Context context) {
        // Any exception is swallowed, such as a ClassCastException when context is not an
        // Activity.
        try {
            clearPage();
            ((Activity) context).onBackPressed();
        } catch (Exception e) {
        }
    }

    /**
     * 读取meta中的参数
     *
     * @param key
     * @return
     */
    public static String getAppMetaData(Context c, String key) {
        // Returns null for a null context or an empty key, and also when meta-data is missing, the
        // key is absent, the value is not a string or the package lookup fails.
        if (c == null || TextUtils.isEmpty(key)) {
            return null;
        }
        String resultData = null;
        try {
            PackageManager packageManager = c.getPackageManager();
            if (packageManager != null) {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(c.getPackageName(),
                        PackageManager.GET_META_DATA);
                if (applicationInfo != null) {
                    if (applicationInfo.metaData != null) {
                        resultData = applicationInfo.metaData.getString(key);
                    }
                }

            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return resultData;
    }
}
