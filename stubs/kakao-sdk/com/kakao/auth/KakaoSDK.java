// Stand-in for the Kakao SDK's KakaoSDK entry point: keeps the app's adapter.
package com.kakao.auth;

public class KakaoSDK {
    private static KakaoAdapter sAdapter;

    public static void init(KakaoAdapter adapter) {
        sAdapter = adapter;
    }
}
