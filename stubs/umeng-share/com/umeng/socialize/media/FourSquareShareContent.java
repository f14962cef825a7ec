// Stand-in for the Umeng share SDK's FourSquareShareContent: a share read for that platform.
package com.umeng.socialize.media;

import com.umeng.socialize.ShareContent;

public class FourSquareShareContent extends SimpleShareContent {
    public FourSquareShareContent(ShareContent content) {
        super(content);
    }
}
