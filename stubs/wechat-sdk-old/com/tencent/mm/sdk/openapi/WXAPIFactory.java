// Stand-in for the old WeChat SDK's WXAPIFactory (com.tencent.mm.sdk): the API it gives hands
// every call to the served WeChat open SDK (com.tencent.mm.opensdk), turning old requests into
// new ones. Without WeChat on the device that SDK reports it missing and sends nothing.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXTextObject;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        final com.tencent.mm.opensdk.openapi.IWXAPI api =
                com.tencent.mm.opensdk.openapi.WXAPIFactory.createWXAPI(context, appId, checkSignature);
        return new IWXAPI() {
            @Override
            public boolean isWXAppInstalled() {
                return api.isWXAppInstalled();
            }

            @Override
            public boolean registerApp(String id) {
                return api.registerApp(id);
            }

            @Override
            public boolean sendReq(SendMessageToWX.Req req) {
                return api.sendReq(toOpenSdk(req));
            }
        };
    }

    private static com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req toOpenSdk(SendMessageToWX.Req req) {
        com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req out = new com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req();
        out.transaction = req.transaction;
        out.scene = req.scene;
        if (req.message != null) {
            WXMediaMessage in = req.message;
            com.tencent.mm.opensdk.modelmsg.WXMediaMessage message = new com.tencent.mm.opensdk.modelmsg.WXMediaMessage();
            message.title = in.title;
            message.description = in.description;
            message.thumbData = in.thumbData;
            // Unlike the old SDK, which sent requests to WeChat itself, this stub converts each
            // request into an open SDK one, and only web page and text media objects are carried
            // over: any other media object reaches WeChat with no media object.
            if (in.mediaObject instanceof WXWebpageObject) {
                message.mediaObject = new com.tencent.mm.opensdk.modelmsg.WXWebpageObject(((WXWebpageObject) in.mediaObject).webpageUrl);
            } else if (in.mediaObject instanceof WXTextObject) {
                com.tencent.mm.opensdk.modelmsg.WXTextObject text = new com.tencent.mm.opensdk.modelmsg.WXTextObject();
                text.text = ((WXTextObject) in.mediaObject).text;
                message.mediaObject = text;
            }
            out.message = message;
        }
        return out;
    }
}
