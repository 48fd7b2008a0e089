// Stand-in for the not-served Huawei HMS agent (the Huawei services cannot be reached here):
// connect answers 0 at once, checkUpdate finds nothing, and Hwid.signIn answers 0 with an account
// derived from this device (ANDROID_ID). The context is the one given to init or connect, else the
// running application.
package com.huawei.android.hms.agent;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;
import android.provider.Settings;

import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.huawei.android.hms.agent.hwid.handler.SignInHandler;
import com.huawei.hms.support.api.hwid.SignInHuaweiId;

import java.util.UUID;

public final class HMSAgent {
    private static Context context;

    private HMSAgent() {}

    public static boolean init(Application application) {
        context = application;
        return true;
    }

    public static void connect(Activity activity, ConnectHandler handler) {
        context = activity.getApplicationContext();
        if (handler != null) handler.onConnect(0);
    }

    public static void checkUpdate(Activity activity) {}

    public static final class Hwid {
        private Hwid() {}

        public static void signIn(boolean forceLogin, SignInHandler handler) {
            Context c = context != null ? context : ActivityThread.currentApplication();
            String device = c == null ? null : Settings.Secure.getString(c.getContentResolver(), Settings.Secure.ANDROID_ID);
            String id = UUID.nameUUIDFromBytes(("huawei:" + device).getBytes()).toString().replace("-", "");
            String token = UUID.nameUUIDFromBytes(("token:" + id).getBytes()).toString();
            if (handler != null) handler.onResult(0, new SignInHuaweiId(id, "huawei_" + id.substring(0, 6), "", token, 0));
        }
    }
}
