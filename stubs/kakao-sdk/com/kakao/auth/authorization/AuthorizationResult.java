// Stand-in for the Kakao SDK's AuthorizationResult: how one sign-in step ended.
package com.kakao.auth.authorization;

import com.kakao.auth.authorization.accesstoken.AccessToken;

public class AuthorizationResult {
    private enum Code { SUCCESS, CANCEL, ERROR }

    private final Code code;
    private final String resultMessage;

    private AuthorizationResult(Code code, String resultMessage) {
        this.code = code;
        this.resultMessage = resultMessage;
    }

    public static AuthorizationResult createAccessTokenErrorResult(String message) {
        return new AuthorizationResult(Code.ERROR, "access token: " + message);
    }

    public static AuthorizationResult createAccessTokenOAuthErrorResult(String message) {
        return new AuthorizationResult(Code.ERROR, "access token (OAuth): " + message);
    }

    public static AuthorizationResult createAuthCodeErrorResult(String message) {
        return new AuthorizationResult(Code.ERROR, "未取得授权码，" + message);
    }

    public boolean isSuccess() {
        return code == Code.SUCCESS;
    }

    public boolean isCanceled() {
        return code == Code.CANCEL;
    }

    public boolean isError() {
        return code == Code.ERROR;
    }

    public String getResultMessage() {
        return resultMessage;
    }

    /** Only a successful code step has a redirect address: never here. */
    public String getRedirectUri() {
        return null;
    }

    /** Only a successful token step has a token: never here. */
    public AccessToken getAccessToken() {
        return null;
    }
}
