// Stand-in for the Umeng share SDK's SocializeUtils.
package com.umeng.socialize.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class SocializeUtils {

    /**
     * Opens the app-store page of a package. Throws when the context is null or nothing can show
     * the page; the handlers catch it.
     */
    public static void openApplicationMarket(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
