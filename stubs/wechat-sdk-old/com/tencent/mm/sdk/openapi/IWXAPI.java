// Stand-in for the old WeChat SDK's IWXAPI (com.tencent.mm.sdk).
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

public interface IWXAPI {
    boolean isWXAppInstalled();

    boolean registerApp(String appId);

    boolean sendReq(SendMessageToWX.Req req);
}
