// Stand-in for the Umeng push SDK's PushAgent. The served push package cannot run on the JVM
// under Robolectric (its classes fail bytecode verification, and it needs native libraries and
// the vendor's push server), so this keeps the app's settings and handlers on this device and
// reports registration as failed: there is no push server to register with.
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class PushAgent {
    /**
     * The common SDK (UMConfigure.init) looks this field up to tell a push SDK of the API these
     * callers use (6.2.0 and later) from an older one, which it warns about.
     */
    private static boolean isZyb;

    private static PushAgent sInstance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private int displayNotificationNumber;
    private UmengMessageHandler messageHandler;
    private UmengNotificationClickHandler notificationClickHandler;

    public static synchronized PushAgent getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PushAgent();
        }
        return sInstance;
    }

    /** Counts an app start for push statistics: nothing is counted here. */
    public void onAppStart() {
    }

    /** Reports the failure on the main thread. */
    public void register(final IUmengRegisterCallback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure("-1", "the push server is not reachable from this device");
            }
        });
    }

    /** Without a device token no alias can be bound: reports failure on the main thread. */
    public void setAlias(String alias, String type, final UTrack.ICallBack callBack) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onMessage(false, "this device is not registered for push");
            }
        });
    }

    public void setDisplayNotificationNumber(int number) {
        this.displayNotificationNumber = number;
    }

    public void setMessageHandler(UmengMessageHandler messageHandler) {
        this.messageHandler = messageHandler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler notificationClickHandler) {
        this.notificationClickHandler = notificationClickHandler;
    }
}
