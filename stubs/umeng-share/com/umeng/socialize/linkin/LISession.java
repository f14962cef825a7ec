// Stand-in for the LinkedIn session bundled in the Umeng share SDK.
package com.umeng.socialize.linkin;

public class LISession {
    private AccessToken accessToken;

    public AccessToken getAccessToken() {
        return accessToken;
    }

    void setAccessToken(AccessToken accessToken) {
        this.accessToken = accessToken;
    }
}
