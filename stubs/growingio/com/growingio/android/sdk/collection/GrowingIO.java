// Stand-in for the GrowingIO analytics entry point (com.growingio.android.sdk.collection): keeps
// the user id, page names and app variables set on this device in memory; nothing is sent.
package com.growingio.android.sdk.collection;

import android.app.Application;
import android.widget.EditText;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class GrowingIO {

    private static GrowingIO sInstance;
    private static Configuration sConfiguration;

    private String userId;
    private final Map<String, Object> appVariables = new HashMap<>();
    private final Map<Object, String> pageNames = new WeakHashMap<>();

    public static synchronized GrowingIO startWithConfiguration(Application application, Configuration configuration) {
        sConfiguration = configuration;
        return getInstance();
    }

    public static synchronized GrowingIO getInstance() {
        if (sInstance == null) {
            sInstance = new GrowingIO();
        }
        return sInstance;
    }

    /**
     * Marks a banner's pager and its items for tracking: a pass-through here.
     */
    public static void trackBanner(Object viewPager, List<?> banners) {
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setAppVariable(String key, String value) {
        appVariables.put(key, value);
    }

    /**
     * page is the activity or fragment the name belongs to.
     */
    public void setPageName(Object page, String name) {
        pageNames.put(page, name);
    }

    /**
     * A custom event with its variables: a pass-through here.
     */
    public void track(String eventId, JSONObject variables) {
    }

    /**
     * Marks an input box for tracking: a pass-through here.
     */
    public void trackEditText(EditText editText) {
    }
}
