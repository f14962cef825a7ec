// Stand-in for the Umeng share SDK's UMAPIShareHandler: a handler that shares through the
// platform's web API once signed in.
package com.umeng.socialize.handler;

import android.content.Intent;
import android.os.Bundle;

import com.umeng.socialize.ShareContent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public abstract class UMAPIShareHandler extends UMSSOHandler {

    public abstract SHARE_MEDIA getPlatform();

    public abstract void authorizeCallBack(int requestCode, int resultCode, Intent data);

    public abstract void sendShareRequest(ShareContent content, UMShareListener listener);

    /** The share as the fields of an edit screen. */
    public abstract Bundle getEditable(ShareContent content);

    /** The share after the edit screen, from its fields. */
    public abstract ShareContent getResult(ShareContent content, Bundle data);

    /** Forgets the sign-in without telling anyone. */
    public abstract void deleteAuth();

    public abstract String getUID();

    public abstract String getSDKVersion();

    /**
     * Sends at once when signed in; otherwise signs in first and sends when that completes. A
     * failed or cancelled sign-in ends the share the same way.
     */
    @Override
    public boolean share(final ShareContent content, final UMShareListener listener) {
        if (isAuthorize()) {
            sendShareRequest(content, listener);
            return true;
        }
        authorize(new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                sendShareRequest(content, listener);
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                listener.onError(getPlatform(), t);
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                listener.onCancel(getPlatform());
            }
        });
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        authorizeCallBack(requestCode, resultCode, data);
    }
}
