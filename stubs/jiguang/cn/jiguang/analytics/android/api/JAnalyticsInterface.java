// Stand-in for the JiGuang analytics SDK entry point (JAnalyticsInterface): keeps its settings;
// nothing is collected or sent.
package cn.jiguang.analytics.android.api;

import android.content.Context;

public class JAnalyticsInterface {

    private static boolean sDebugMode;
    private static Context sContext;

    public static void setDebugMode(boolean debugMode) {
        sDebugMode = debugMode;
    }

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    /**
     * A counting event: nothing is collected here.
     */
    public static void onEvent(Context context, CountEvent event) {
    }
}
