/*
 * Callback for a typed response, with separate paths for Volley errors and failure messages.
 */
package com.renmezo.youlan.http.volley;

import com.android.volley.VolleyError;

/**
 * @desc 请求有reponse回调
 */

public interface RequestJsonListener<T> {
    void requestSuccess(T response);
    void requestError(VolleyError error);

	void requestFaile(String info);
}
