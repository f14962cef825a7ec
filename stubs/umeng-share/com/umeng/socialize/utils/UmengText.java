// Stand-in for the Umeng share SDK's UmengText: its log and error texts.
package com.umeng.socialize.utils;

public class UmengText {

    /**
     * Names the content styles a platform takes, e.g. "image"; image says whether an image is
     * among them.
     */
    public static String supportStyle(boolean image, String styles) {
        return "支持的内容：" + styles + (image ? "" : "（不含图片）");
    }

    public static class SHARE {
        public static final String FLICKER_WARN = "分享到 Flickr 需要图片";
        public static final String FOURSQUARE_WARN = "分享到 Foursquare 需要图片且不带文字";
        public static final String SHARE_CONTENT_FAIL = "分享内容发送失败";
        public static final String YNOTE_WARN = "分享到有道云笔记需要文字或媒体";
    }

    public static class IMAGE {
        public static final String THUMB_ERROR = "缩略图压缩失败";
    }
}
