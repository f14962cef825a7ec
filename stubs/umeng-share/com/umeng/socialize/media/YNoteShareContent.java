// Stand-in for the Umeng share SDK's YNoteShareContent: a share read for that platform.
package com.umeng.socialize.media;

import com.umeng.socialize.ShareContent;

public class YNoteShareContent extends SimpleShareContent {
    public YNoteShareContent(ShareContent content) {
        super(content);
    }
}
