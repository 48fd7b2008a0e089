/*
 * Wraps the HMSAgent calls the app uses. init registers the Application, connect links an Activity
 * and asks for an update check once the connection succeeds, and signIn runs Huawei ID login. A
 * successful login is copied into an OnSignInHuaweiId and passed to the caller's OnSignInHandler.
 */
package com.cyverel.mixiong.utils;

import android.app.Activity;
import android.app.Application;

import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.huawei.android.hms.agent.hwid.handler.SignInHandler;
import com.huawei.hms.support.api.hwid.SignInHuaweiId;

/**
 * 华为管理类
 */

public class HMSAgentManager {

    private static final String TAG = "HMSAgentManager";

    /**
     * connect compares the result code against this, and signIn checks the same value as a literal
     * 0.
     */
    public static final int HMSAGENT_SUCCESS = 0;

    /**
     * 初始化HMS
     * @param application
     */
    public static void init(final Application application) {
        HMSAgent.init(application);
    }

    /**
     * 连接HMS
     */
    public static void connect(final Activity activity) {
        HMSAgent.connect(activity, new ConnectHandler() {
            @Override
            public void onConnect(int rst) {
                LogUtil.i(TAG, "onConnect: rst = " + rst);
                // Any other result is only logged, so no update check happens.
                if (rst == HMSAGENT_SUCCESS) {
                    HMSAgent.checkUpdate(activity);
                }
            }
        });
    }

    /**
     * 华为登录
     */
    public static void signIn(final OnSignInHandler onSignInHandler) {
        HMSAgent.Hwid.signIn(true, new SignInHandler(){
            @Override
            public void onResult(int rst, SignInHuaweiId signInHuaweiId) {
                // Only a zero result with non-null account data reaches the handler; failures are
                // only logged, and the caller gets no callback.
                if (rst == 0 && signInHuaweiId != null) {
                    LogUtil.i(TAG, "========= huawei 登录成功=========" );

                    OnSignInHuaweiId onSignInHuaweiId = new OnSignInHuaweiId();
                    onSignInHuaweiId.setUid(signInHuaweiId.getOpenId());
                    onSignInHuaweiId.setIconurl(signInHuaweiId.getPhotoUrl());
                    onSignInHuaweiId.setAccessToken(signInHuaweiId.getAccessToken());
                    // A reported gender of 0 becomes genderTemp 1 and every other value becomes 2;
                    // the String gender field is left unset.
                    onSignInHuaweiId.setGenderTemp(signInHuaweiId.getGender() == 0 ? 1 : 2);
                    onSignInHuaweiId.setName(signInHuaweiId.getDisplayName());
                    onSignInHuaweiId.setType(6);

                    // A null handler is allowed, and the login result is then dropped.
                    if (onSignInHandler != null)
                        onSignInHandler.onResult(rst, onSignInHuaweiId);
                } else {
                    LogUtil.i(TAG, "登录---error: " + rst);
                }
            }
        });
    }


    public interface OnSignInHandler {
        /**
         * rst is always 0 here, since signIn calls this only on success.
         */
        void onResult(int rst, OnSignInHuaweiId signInHuaweiId);
    }

    /**
     * Plain holder for the login result; the defaults genderTemp 1 and type 1 stay until signIn
     * overwrites them.
     */
    public static class OnSignInHuaweiId {
        public String name;
        public String gender;
        public String iconurl;
        public String uid;
        public int genderTemp = 1;
        // 登录类型，华为登录时为 6
        public int type = 1;
        public String accessToken;

        public String getAccessToken() {
            return accessToken;
        }

        public void setAccessToken(String accessToken) {
            this.accessToken = accessToken;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getIconurl() {
            return iconurl;
        }

        public void setIconurl(String iconurl) {
            this.iconurl = iconurl;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public int getGenderTemp() {
            return genderTemp;
        }

        public void setGenderTemp(int genderTemp) {
            this.genderTemp = genderTemp;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
