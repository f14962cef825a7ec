// Stand-in for the old WeChat SDK's WXMediaMessage (com.tencent.mm.sdk, the package name the
// WeChat open SDK had before com.tencent.mm.opensdk): the message a share request carries.
package com.tencent.mm.sdk.modelmsg;

public class WXMediaMessage {

    /** The content a message carries: a web page or a text. */
    public interface IMediaObject {
    }

    public String title;
    public String description;
    public byte[] thumbData;
    public IMediaObject mediaObject;
}
