// Stand-in for the Umeng share SDK's LinkedInShareContent: a share read for LinkedIn.
package com.umeng.socialize.media;

import com.umeng.socialize.ShareContent;

public class LinkedInShareContent extends SimpleShareContent {
    public LinkedInShareContent(ShareContent content) {
        super(content);
    }

    /** The medium's description, or null without one. */
    public String getDisciption() {
        return mMedia != null ? mMedia.getDescription() : null;
    }
}
