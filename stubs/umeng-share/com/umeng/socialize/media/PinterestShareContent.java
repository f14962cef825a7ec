// Stand-in for the Umeng share SDK's PinterestShareContent: a share read for Pinterest.
package com.umeng.socialize.media;

import com.umeng.socialize.ShareContent;

public class PinterestShareContent extends SimpleShareContent {
    /** The page a pin links to: the shared web page's url, if any. */
    public String mTargetUrl;

    public PinterestShareContent(ShareContent content) {
        super(content);
        mTargetUrl = getUmWeb() != null ? getUmWeb().toUrl() : null;
    }
}
