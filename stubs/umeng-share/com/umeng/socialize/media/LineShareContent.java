// Stand-in for the Umeng share SDK's LineShareContent: a share read for that platform.
package com.umeng.socialize.media;

import com.umeng.socialize.ShareContent;

public class LineShareContent extends SimpleShareContent {
    public LineShareContent(ShareContent content) {
        super(content);
    }
}
