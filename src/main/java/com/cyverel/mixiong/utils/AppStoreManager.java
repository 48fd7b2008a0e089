/*
 * Opens this app's detail page in an app market, passing the app's own package name to
 * MarketUtils.launchAppDetail. toAppStore tries the market that matches the device brand first. It
 * falls back to toDefaultMarket when the brand is null or unmatched, or when that launch returns
 * false. toDefaultMarket picks from the markets MarketUtils reports as installed.
 */
package com.cyverel.mixiong.utils;

import android.os.Build;
import android.util.Log;

import com.cyverel.mixiong.MXApplication;

import java.util.ArrayList;

public class AppStoreManager {

    private static final String TAG = "AppStoreManager";

    /**
     * 跳转应用商店
     */
    public static void toAppStore() {
        String brand = Build.BRAND; // 获取手机厂商
        String product = Build.PRODUCT; // 获取产品名称
        // product is only logged and plays no part in choosing a market.
        if (product != null) {
            Log.i(TAG, "toAppStore: product = " + product);
        }
        if (brand == null) {
            AppStoreManager.toDefaultMarket();
            return;
        }

        Log.i(TAG, "onViewClicked: brand = " + brand);
        // Brands match case-insensitively, so "huawei" or "Honor" take this branch; each branch
        // returns only when the launch reports success.
        if (brand.equalsIgnoreCase("HONOR") || brand.equalsIgnoreCase("HUAWEI")) {
            if (MarketUtils.launchAppDetail(MXApplication.INSTANCE().getPackageName(),
                    "com.huawei.appmarket")) {
                return;
            }
        } else if (brand.equalsIgnoreCase("XIAOMI")) {
            if (MarketUtils.launchAppDetail(MXApplication.INSTANCE().getPackageName(),
                    "com.xiaomi.market")) {
                return;
            }
        } else if (brand.equalsIgnoreCase("OPPO")) {
            if (MarketUtils.launchAppDetail(MXApplication.INSTANCE().getPackageName(),
                    "com.oppo.market")) {
                return;
            }
        } else if (brand.equalsIgnoreCase("VIVO")) {
            if (MarketUtils.launchAppDetail(MXApplication.INSTANCE().getPackageName(),
                    "com.market2345")) {
                return;
            }
        } else if (brand.equalsIgnoreCase("LENOVO")) {
            if (MarketUtils.launchAppDetail(MXApplication.INSTANCE().getPackageName(),
                    "l.s.d.lsd.other")) {
                return;
            }
        }
        // Reached both for unmatched brands and for brand launches that failed.
        toDefaultMarket();
    }


    /**
     * 跳转默认应用商店  假如第一个是Google应用市场且还有其他市场 则跳转第二个 否则跳转第一个
     */
    public static void toDefaultMarket() {
        ArrayList<String> packageList = MarketUtils.queryInstalledMarketPkgs(MXApplication.getContext());
        if (packageList == null) {
            return;
        }
        // Skips com.android.vending only when another market follows it, e.g.
        // [com.android.vending, X] opens X, while [com.android.vending] alone still opens it; an
        // empty list opens nothing.
        if (packageList.size() >= 2 && packageList.get(0).equalsIgnoreCase("com.android.vending")) {
            MarketUtils.launchAppDetail(MXApplication.INSTANCE().getPackageName(),
                    packageList.get(1));
        } else if (packageList.size() > 0) {
            MarketUtils.launchAppDetail(MXApplication.INSTANCE().getPackageName(), packageList.get(0));
        }
    }

}
