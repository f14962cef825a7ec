// Stand-in for the Kakao SDK's AuthType: where the user signs in.
package com.kakao.auth;

public enum AuthType {
    KAKAO_TALK, KAKAO_STORY, KAKAO_ACCOUNT
}
