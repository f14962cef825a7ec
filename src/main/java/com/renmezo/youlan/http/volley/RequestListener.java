/*
 * Callback for a request answered with a raw string or a Volley error.
 */
package com.renmezo.youlan.http.volley;

import com.android.volley.VolleyError;

public interface RequestListener {
    void requestSuccess(String response);
    void requestError(VolleyError error);
}
