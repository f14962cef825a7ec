// Stand-in for the Umeng share SDK's per-platform share content base: a copy of one ShareContent,
// read the way the platform's handler needs.
package com.umeng.socialize.media;

import com.umeng.socialize.ShareContent;

public class SimpleShareContent extends ShareContent {

    public SimpleShareContent(ShareContent content) {
        mText = content.mText;
        mSubject = content.mSubject;
        mMedia = content.mMedia;
    }

    public String getText() {
        return mText;
    }

    public String getSubject() {
        return mSubject;
    }

    public BaseMediaObject getBaseMediaObject() {
        return mMedia;
    }

    public UMImage getImage() {
        return mMedia instanceof UMImage ? (UMImage) mMedia : null;
    }

    public UMWeb getUmWeb() {
        return mMedia instanceof UMWeb ? (UMWeb) mMedia : null;
    }

    public UMusic getMusic() {
        return mMedia instanceof UMusic ? (UMusic) mMedia : null;
    }

    public UMVideo getVideo() {
        return mMedia instanceof UMVideo ? (UMVideo) mMedia : null;
    }

    /**
     * The share's style: 1 text, 2 image, 4 music, 8 video, 16 web page (0: nothing).
     */
    public int getmStyle() {
        if (mMedia instanceof UMImage) {
            return 2;
        } else if (mMedia instanceof UMusic) {
            return 4;
        } else if (mMedia instanceof UMVideo) {
            return 8;
        } else if (mMedia instanceof UMWeb) {
            return 16;
        }
        return mText != null && mText.length() > 0 ? 1 : 0;
    }
}
