package com.cyverel.mixiong.wxapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * 微信分享: sends a web page (title, description) to a WeChat chat through the
 * IWXAPI it is given (already registered by the caller). The result comes back to WeChat's entry
 * activity, not here.
 */
public class WXShareAPI {
    private String mTitle;
    private String mDescription;
    private IWXAPI mApi;

    /**
     * The context is not needed for a page share without thumbnail.
     */
    public WXShareAPI(Context context, String title, String description, IWXAPI api) {
        this.mTitle = title;
        this.mDescription = description;
        this.mApi = api;
    }

    /**
     * 分享网页 to a chat (WXSceneSession).
     */
    public void share(String url) {
        WXMediaMessage message = new WXMediaMessage(new WXWebpageObject(url));
        message.title = mTitle;
        message.description = mDescription;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        mApi.sendReq(req);
    }
}
