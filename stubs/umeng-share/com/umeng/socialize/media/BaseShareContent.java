// Stand-in for the old (4.x) Umeng share SDK's per-platform share content (the base of
// QQShareContent and QZoneShareContent).
package com.umeng.socialize.media;

public class BaseShareContent {
    protected String shareContent;
    protected String title;
    protected String targetUrl;
    protected UMImage shareMedia;

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public void setShareMedia(UMImage image) {
        this.shareMedia = image;
    }
}
