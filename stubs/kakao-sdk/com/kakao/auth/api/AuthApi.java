// Stand-in for the Kakao SDK's AuthApi. Kakao's token server is not here: the exchange fails with
// an error result.
package com.kakao.auth.api;

import android.content.Context;

import com.kakao.auth.authorization.AuthorizationResult;
import com.kakao.network.exception.ResponseStatusError;

public class AuthApi {

    public static AuthorizationResult requestAccessToken(Context context, String appKey, String redirectUri,
                                                         String authCode, String refreshToken, String approvalType)
            throws ResponseStatusError {
        return AuthorizationResult.createAccessTokenErrorResult("Kakao's token server is not reachable");
    }
}
