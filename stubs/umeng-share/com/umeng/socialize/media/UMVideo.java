// Stand-in for the Umeng share SDK's UMVideo: a video to share, by its url.
package com.umeng.socialize.media;

public class UMVideo extends BaseMediaObject {
    public UMVideo(String url) {
        super(url);
    }
}
