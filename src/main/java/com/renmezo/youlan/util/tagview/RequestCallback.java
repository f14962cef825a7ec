/*
 * Single-method callback interface that takes a request code, an apiClass string and a JSONObject
 * result.
 */
package com.renmezo.youlan.util.tagview;

import org.json.JSONObject;

public interface RequestCallback {

    void onRequestComplete(String requestCode, String apiClass, JSONObject res);

}
