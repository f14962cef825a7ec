// Stand-in for the Umeng push SDK's UmengNotificationClickHandler: what a tap on a push
// notification does. No notification is posted here (see UmengMessageHandler); by default a tap
// would open the app.
package com.umeng.message;

import android.content.Context;
import android.content.Intent;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {

    /** The message names no activity here, so this opens the app as launchApp does. */
    public void openActivity(Context context, UMessage message) {
        launchApp(context, message);
    }

    public void launchApp(Context context, UMessage message) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public void dismissNotification(Context context, UMessage message) {
    }
}
