// Stand-in for the Kakao SDK's GetterAuthCode. The code comes from KakaoTalk, KakaoStory or the
// Kakao account page, none of which can sign in on this device: start() ends with an error result.
package com.kakao.auth.authorization.authcode;

import android.app.Activity;

import com.kakao.auth.AuthType;
import com.kakao.auth.authorization.AuthorizationResult;
import com.kakao.auth.authorization.Authorizer;

public class GetterAuthCode extends Authorizer {
    private final AuthCodeRequest request;
    private final AuthType authType;

    private GetterAuthCode(AuthCodeRequest request, AuthType authType) {
        this.request = request;
        this.authType = authType;
    }

    public static GetterAuthCode newInstance(AuthCodeRequest request, AuthType authType, Activity activity) {
        return new GetterAuthCode(request, authType);
    }

    public void start() {
        if (listener != null) {
            listener.onAuthorizationCompletion(AuthorizationResult.createAuthCodeErrorResult(
                    "此设备上无法登录 Kakao（" + authType + "）"));
        }
    }
}
