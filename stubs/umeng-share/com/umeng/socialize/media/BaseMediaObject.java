// Stand-in for the Umeng share SDK's BaseMediaObject: a medium with a url, a title, a description
// and a thumbnail.
package com.umeng.socialize.media;

public abstract class BaseMediaObject {
    protected String mUrl;
    protected String title;
    protected String description;
    protected UMImage thumb;

    protected BaseMediaObject(String url) {
        this.mUrl = url;
    }

    public String toUrl() {
        return mUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public UMImage getThumbImage() {
        return thumb;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    /** Whether the medium lives at an http(s) address. */
    public boolean isUrlMedia() {
        return mUrl != null && (mUrl.startsWith("http://") || mUrl.startsWith("https://"));
    }
}
