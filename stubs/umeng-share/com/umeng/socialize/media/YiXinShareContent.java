// Stand-in for the Umeng share SDK's YiXinShareContent: a share turned into a Yixin message.
package com.umeng.socialize.media;

import com.umeng.socialize.ShareContent;

import im.yixin.sdk.api.YXMessage;

public class YiXinShareContent extends SimpleShareContent {
    public YiXinShareContent(ShareContent content) {
        super(content);
    }

    /**
     * A YXMessage with the medium's title (the text for a text share) and its description and
     * address, or the text.
     */
    public Object createMessage() {
        YXMessage message = new YXMessage();
        BaseMediaObject media = getBaseMediaObject();
        if (media == null) {
            message.title = getText();
            message.description = getText();
        } else {
            message.title = media.getTitle();
            message.description = media.getDescription() != null ? media.getDescription() : getText();
            message.url = media.toUrl();
        }
        return message;
    }

    /** The style's name, which starts the request's transaction id. */
    public String getStrStyle() {
        switch (getmStyle()) {
            case 2:
                return "image";
            case 4:
                return "music";
            case 8:
                return "video";
            case 16:
                return "webpage";
            default:
                return "text";
        }
    }
}
