// Stand-in for the LinkedIn REST callback bundled in the Umeng share SDK.
package com.umeng.socialize.linkin.listeners;

import com.umeng.socialize.linkin.errors.LIApiError;

public interface ApiListener {
    void onApiSuccess(ApiResponse response);

    void onApiError(LIApiError error);
}
