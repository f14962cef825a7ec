// Stand-in for the drop-down filter library's CommonUtil, with the helpers the code calls: empty checks, guards
// against repeated taps and repeated share callbacks, and opening a page in the browser.
package com.baiiu.filter.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;

import java.util.Collection;

public class CommonUtil {
    /** Taps closer together than this count as one. */
    private static final long CLICK_INTERVAL = 500;
    /** Share callbacks closer together than this count as one. */
    private static final long SHARE_INTERVAL = 3000;
    private static long lastClickTime;
    private static long lastShareTime;

    public static boolean isEmpty(String s) {
        return TextUtils.isEmpty(s);
    }

    public static boolean isEmpty(Collection<?> c) {
        return c == null || c.isEmpty();
    }

    /**
     * True when this tap follows the last one too closely (the tap is then to be ignored). A second check within
     * the same tap (same instant) is not a new tap: screens check once on the tap and again before acting.
     */
    public static synchronized boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = lastClickTime != 0 && now > lastClickTime && now - lastClickTime < CLICK_INTERVAL;
        lastClickTime = now;
        return fast;
    }

    /** True when this share callback follows the last one too closely. */
    public static synchronized boolean isTooFastDoubleShare() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = lastShareTime != 0 && now - lastShareTime < SHARE_INTERVAL;
        lastShareTime = now;
        return fast;
    }

    public static void openBrowser(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
            // no browser on this device
        }
    }
}
