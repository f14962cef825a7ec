// Stand-in for the Kakao SDK's KakaoParameterException: a request argument is not valid.
package com.kakao.util;

public class KakaoParameterException extends Exception {
    public KakaoParameterException(String message) {
        super(message);
    }
}
