// Stand-in for the Kakao SDK's AuthCodeRequest: asks for an authorization code.
package com.kakao.auth.authorization.authcode;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class AuthCodeRequest {
    final Context context;
    final String appKey;
    final String redirectUri;
    final Map<String, String> extraParams = new HashMap<>();

    public AuthCodeRequest(Context context, String appKey, String redirectUri) {
        this.context = context;
        this.appKey = appKey;
        this.redirectUri = redirectUri;
    }

    public void putExtraParam(String name, String value) {
        extraParams.put(name, value);
    }
}
