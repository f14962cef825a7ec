// Stand-in for the old (4.x) Umeng share SDK's UMSocialService: the share controller the old API
// posts through. Nothing in the project creates one.
package com.umeng.socialize.controller;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.BaseShareContent;

public interface UMSocialService {
    void setShareMedia(BaseShareContent content);

    void postShare(Activity activity, SHARE_MEDIA platform, SocializeListeners.SnsPostListener listener);
}
