/*
 * One call taking token, deviceId and tip, answered through a raw Response on the View, plus
 * loading and error hooks.
 */
package com.cyverel.mixiong.contracts;

import com.cyverel.mixiong.sdk.base.Response;

public interface ShareContract {

    interface Presenter {
        void setShareDevice(String token, String deviceId, int tip);

    }

    interface View {
        void onResponseShareDevice(Response response);

        void onShowLoading();

        void onHideLoading();

        void onError(Throwable e);
    }
}
