// Stand-in for the Kakao SDK's AuthorizationCode: the code in a sign-in's redirect address.
package com.kakao.auth.authorization.authcode;

import android.net.Uri;

public class AuthorizationCode {
    private final String code;

    private AuthorizationCode(String code) {
        this.code = code;
    }

    /** Reads the "code" parameter of the redirect address. */
    public static AuthorizationCode createFromRedirectedUri(String redirectUri) {
        return new AuthorizationCode(redirectUri == null ? null : Uri.parse(redirectUri).getQueryParameter("code"));
    }

    public String getAuthorizationCode() {
        return code;
    }
}
