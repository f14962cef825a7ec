// Stand-in for the Umeng share SDK's KakaoShareContent: a share read for that platform.
package com.umeng.socialize.media;

import com.umeng.socialize.ShareContent;

public class KakaoShareContent extends SimpleShareContent {
    public KakaoShareContent(ShareContent content) {
        super(content);
    }
}
