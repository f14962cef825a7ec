// Stand-in for the Umeng share SDK's InstagramShareContent: a share read for that platform.
package com.umeng.socialize.media;

import com.umeng.socialize.ShareContent;

public class InstagramShareContent extends SimpleShareContent {
    public InstagramShareContent(ShareContent content) {
        super(content);
    }
}
