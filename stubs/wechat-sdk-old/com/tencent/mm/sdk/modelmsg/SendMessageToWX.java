// Stand-in for the old WeChat SDK's SendMessageToWX (com.tencent.mm.sdk): a share request. The
// scenes are those of the served WeChat open SDK, which the request is handed to.
package com.tencent.mm.sdk.modelmsg;

public class SendMessageToWX {

    public static class Req {
        public static final int WXSceneSession = com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req.WXSceneSession;
        public static final int WXSceneTimeline = com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req.WXSceneTimeline;

        public String transaction;
        public WXMediaMessage message;
        public int scene;
    }
}
