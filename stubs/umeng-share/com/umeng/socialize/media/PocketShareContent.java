// Stand-in for the Umeng share SDK's PocketShareContent: a share read for that platform.
package com.umeng.socialize.media;

import com.umeng.socialize.ShareContent;

public class PocketShareContent extends SimpleShareContent {
    public PocketShareContent(ShareContent content) {
        super(content);
    }
}
