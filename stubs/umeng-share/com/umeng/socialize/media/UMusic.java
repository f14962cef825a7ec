// Stand-in for the Umeng share SDK's UMusic: music to share, by its url.
package com.umeng.socialize.media;

public class UMusic extends BaseMediaObject {
    public UMusic(String url) {
        super(url);
    }
}
