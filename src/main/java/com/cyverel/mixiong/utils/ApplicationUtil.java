/*
 * Reads one value from the app's manifest meta-data as a string.
 */
package com.cyverel.mixiong.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class ApplicationUtil {
    /**
     * 获取application中指定的meta-data。
     * @return 如果没有获取成功(没有对应值，或者异常)，则返回值为空
     */
    public static String getMetaData(Context context, String key) {
        // Stays "" when the key is absent, when the value is null, or when any exception occurs,
        // including when the app declares no meta-data at all.
        String resultData = "";
        try {
            ApplicationInfo applicationInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Object value = applicationInfo.metaData.get(key);
            if (value != null) {
                // Non-string values such as integers come back through toString, e.g. 5 becomes
                // "5".
                resultData = (value.toString() == null ? "" : value.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultData;
    }
}
