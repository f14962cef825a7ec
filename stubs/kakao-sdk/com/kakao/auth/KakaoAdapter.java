// Stand-in for the Kakao SDK's KakaoAdapter: what the app tells the SDK about itself.
package com.kakao.auth;

public abstract class KakaoAdapter {
    public abstract IApplicationConfig getApplicationConfig();
}
