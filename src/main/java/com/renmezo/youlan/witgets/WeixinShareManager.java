/*
 * Shares a web page link to a WeChat chat through the WeChat Open SDK. Each call creates and
 * registers an API instance, builds a message from the link, title and description, and sends it.
 * When WeChat is not installed, it shows a toast instead. Any exception is caught and only
 * printed.
 */
package com.renmezo.youlan.witgets;

import android.content.Context;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 描   述：微信分享
 */
public class WeixinShareManager {


    /**
     * 描   述：分享给微信好友
     */
    public void shareToWeiXinFriends(Context context, String webUrl, String description, String title, String imageUrl) {

        try {
            IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", true);
            if (api.isWXAppInstalled()) {
                api.registerApp("YOUR_WX_APP_ID");
                WXWebpageObject webpage = new WXWebpageObject(webUrl);
                WXTextObject textObject = new WXTextObject();
                textObject.text = description;
                WXMediaMessage msg = new WXMediaMessage();
                msg.mediaObject = webpage;
                msg.title = title;
                msg.description = description;
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // The transaction id is the current time in milliseconds, so two shares in the
                // same millisecond get the same id.
                req.transaction = String.valueOf(System.currentTimeMillis());
                req.message = msg;
                // WXSceneSession sends the message to a chat with a friend rather than to Moments
                // or favorites.
                req.scene = SendMessageToWX.Req.WXSceneSession;
                api.sendReq(req);
            } else {
                Toast toast = Toast.makeText(context, "您尚未安装微信", Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
