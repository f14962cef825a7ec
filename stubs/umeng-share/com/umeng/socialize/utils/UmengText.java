// Stand-in for the Umeng share SDK's UmengText: its log and error texts.
package com.umeng.socialize.utils;

public class UmengText {

    /**
     * Names the content styles a platform takes, e.g. "image"; image says whether an image is
     * among them.
     */
    public static String supportStyle(boolean image, String styles) {
        return "supported content: " + styles + (image ? "" : " (no image)");
    }

    public static class SHARE {
        public static final String FLICKER_WARN = "Flickr shares need an image";
        public static final String FOURSQUARE_WARN = "Foursquare shares need an image and no text";
        public static final String SHARE_CONTENT_FAIL = "the share content could not be sent";
        public static final String YNOTE_WARN = "Youdao Note shares need text or media";
    }

    public static class IMAGE {
        public static final String THUMB_ERROR = "the thumbnail could not be compressed";
    }
}
