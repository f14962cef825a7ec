// Stand-in for the Umeng share SDK's ShareAction: builds one share and hands it to UMShareAPI.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * Collects a platform, web media and listener; share() hands them to the UMShareAPI singleton.
 */
public class ShareAction {
    private final Activity activity;
    private final ShareContent content = new ShareContent();
    private SHARE_MEDIA platform;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        content.mMedia = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        UMShareAPI.get(activity).doShare(activity, platform, content, listener);
    }
}
