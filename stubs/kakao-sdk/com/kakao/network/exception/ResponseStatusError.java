// Stand-in for the Kakao SDK's ResponseStatusError: a server answer with an error status.
package com.kakao.network.exception;

public class ResponseStatusError extends Exception {
    private final int httpStatusCode;
    private final String errorMsg;

    public ResponseStatusError(int httpStatusCode, String errorMsg) {
        super(errorMsg);
        this.httpStatusCode = httpStatusCode;
        this.errorMsg = errorMsg;
    }

    public int getHttpStatusCode() {
        return httpStatusCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
