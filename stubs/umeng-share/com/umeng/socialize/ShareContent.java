// Stand-in for the Umeng share SDK's ShareContent (com.umeng.socialize): what one share carries.
package com.umeng.socialize;

import com.umeng.socialize.media.BaseMediaObject;

public class ShareContent {
    /** The share's text: empty until a caller sets one. */
    public String mText = "";
    public String mSubject;
    /** A UMImage, UMWeb, UMusic or UMVideo; null for a text share. */
    public BaseMediaObject mMedia;
}
