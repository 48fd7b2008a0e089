// Stand-in for the not-served Umeng share/sign-in service (no platform app can be reached here):
// a platform counts as installed when the package manager knows its app (WEIXIN com.tencent.mm,
// QQ com.tencent.mobileqq, SINA com.sina.weibo), and getPlatformInfo signs in at once with an
// account derived from this device (ANDROID_ID + platform): onStart, then onComplete with the keys
// unionid, uid, openid, accessToken, name, gender, iconurl.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UMShareAPI {
    private static final int ACTION_GET_PROFILE = 2;
    private final Context context;

    private UMShareAPI(Context context) { this.context = context.getApplicationContext(); }

    public static UMShareAPI get(Context context) { return new UMShareAPI(context); }

    public void setShareConfig(UMShareConfig config) {}

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        String app = platform == SHARE_MEDIA.WEIXIN ? "com.tencent.mm" : platform == SHARE_MEDIA.QQ ? "com.tencent.mobileqq" : "com.sina.weibo";
        try {
            activity.getPackageManager().getPackageInfo(app, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        String device = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String id = UUID.nameUUIDFromBytes((platform + ":" + device).getBytes()).toString().replace("-", "");
        Map<String, String> data = new HashMap<>();
        data.put("unionid", id);
        data.put("uid", id);
        data.put("openid", id);
        data.put("accessToken", UUID.nameUUIDFromBytes(("token:" + id).getBytes()).toString());
        data.put("name", platform.name().toLowerCase() + "_" + id.substring(0, 6));
        data.put("gender", "男");
        data.put("iconurl", "");
        listener.onComplete(platform, ACTION_GET_PROFILE, data);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {}

    public void release() {}
}
