// Stand-in for the Umeng share SDK's GooglePlusShareContent: a share read for that platform.
package com.umeng.socialize.media;

import com.umeng.socialize.ShareContent;

public class GooglePlusShareContent extends SimpleShareContent {
    public GooglePlusShareContent(ShareContent content) {
        super(content);
    }
}
