// Stand-in for the Umeng push SDK's UmengMessageHandler: what to do with a pushed message. Pushed
// messages come only from the push server, which is not here, so none arrives; the defaults do
// nothing.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {

    public void dealWithNotificationMessage(Context context, UMessage message) {
    }

    public void dealWithCustomMessage(Context context, UMessage message) {
    }
}
