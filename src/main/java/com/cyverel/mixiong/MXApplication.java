/*
 * Application subclass that, when the process starts, publishes itself and the channel read from
 * manifest meta-data through static getters, builds one shared ScreenCalculator, starts Umeng push
 * registration and registers a network-change receiver. HMSAgentManager is initialised only for
 * the huawei channel. The static getters return null until onCreate has run. The push device token
 * is written to SPUtil under "device_token" only after registration succeeds.
 */
package com.cyverel.mixiong;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.cyverel.mixiong.sdk.receiver.NetChangeReceiver;
import com.cyverel.mixiong.utils.ApplicationUtil;
import com.cyverel.mixiong.utils.HMSAgentManager;
import com.cyverel.mixiong.utils.LogUtil;
import com.cyverel.mixiong.utils.SPUtil;
import com.cyverel.mixiong.utils.ScreenCalculator;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

/**
 * 应用入口：保存全局 Context、渠道信息，初始化友盟推送和华为 HMS
 */
public class MXApplication extends Application {

    private static final String TAG = "MXApplication";

    /**
     * Static so that getContext() and INSTANCE() work from anywhere; both return this same object
     * once onCreate has set it.
     */
    private static MXApplication sInstance;
    private static ScreenCalculator mScreenCalculator;
    private static String sChannel;

    /**
     * 是否华为渠道（渠道号为 huawei，不区分大小写）
     */
    public boolean isHuaWeiChannel;

    /**
     * 活动是否未读，打开活动页后置为 false
     */
    public boolean isUnreadCampaign = true;

    public static MXApplication INSTANCE() {
        return sInstance;
    }

    public static Context getContext() {
        return sInstance;
    }

    /**
     * 渠道号，取自 manifest 中的 UMENG_CHANNEL
     */
    public static String getChannel() {
        return sChannel;
    }

    public static ScreenCalculator getmScreenCalculator() {
        return mScreenCalculator;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so that anything onCreate starts afterwards can already call
        // getContext().
        sInstance = this;
        sChannel = ApplicationUtil.getMetaData(this, "UMENG_CHANNEL");
        // The match ignores case, so "HUAWEI" and "Huawei" both give true; a null channel gives
        // false.
        isHuaWeiChannel = "huawei".equalsIgnoreCase(sChannel);
        mScreenCalculator = new ScreenCalculator(this);
        initUmeng();
        // Apps targeting Android 7+ get CONNECTIVITY_ACTION only through a receiver registered at run time.
        registerReceiver(new NetChangeReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        if (isHuaWeiChannel) {
            HMSAgentManager.init(this);
        }
    }

    /**
     * 友盟初始化（appkey 取自 manifest 的 UMENG_APPKEY），注册推送并保存 device_token
     */
    private void initUmeng() {
        // Only the UMENG_MESSAGE_SECRET meta-data is passed here, as the third argument of this
        // three-argument init.
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, ApplicationUtil.getMetaData(this, "UMENG_MESSAGE_SECRET"));
        PushAgent.getInstance(this).register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                LogUtil.i(TAG, "register onSuccess: deviceToken = " + deviceToken);
                // Only a successful registration stores the token; onFailure below just logs.
                SPUtil.setString("device_token", deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
                LogUtil.i(TAG, "register onFailure: " + s + " " + s1);
            }
        });
    }
}
