// Stand-in for the Umeng share SDK's FlickrShareContent: a share read for that platform.
package com.umeng.socialize.media;

import com.umeng.socialize.ShareContent;

public class FlickrShareContent extends SimpleShareContent {
    public FlickrShareContent(ShareContent content) {
        super(content);
    }
}
