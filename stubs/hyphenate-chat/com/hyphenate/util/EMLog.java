// Stand-in for the chat SDK's (Hyphenate) EMLog.
package com.hyphenate.util;

import android.util.Log;

public class EMLog {
    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
