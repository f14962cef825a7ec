// Stand-in for the Kakao SDK's AccessToken.
package com.kakao.auth.authorization.accesstoken;

import java.util.Date;

public class AccessToken {
    private final String accessToken;
    private final String refreshToken;
    private final Date accessTokenExpiresAt;
    private final Date refreshTokenExpiresAt;

    public AccessToken(String accessToken, String refreshToken, Date accessTokenExpiresAt, Date refreshTokenExpiresAt) {
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.accessTokenExpiresAt = accessTokenExpiresAt;
        this.refreshTokenExpiresAt = refreshTokenExpiresAt;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    /** Milliseconds until the access token expires (0 once expired). */
    public long getRemainedExpiresInAccessTokenTime() {
        if (accessTokenExpiresAt == null) {
            return 0;
        }
        return Math.max(0, accessTokenExpiresAt.getTime() - System.currentTimeMillis());
    }
}
