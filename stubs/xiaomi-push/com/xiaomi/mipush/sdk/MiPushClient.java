// Stand-in for the Xiaomi push client. A registration id is handed out by Xiaomi's push service
// after the device registers with it; that service is not here, so this device has none.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {

    /**
     * Returns null: this device has not registered with Xiaomi push.
     */
    public static String getRegId(Context context) {
        return null;
    }
}
