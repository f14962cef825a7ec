// Stand-in for the LinkedIn REST error bundled in the Umeng share SDK.
package com.umeng.socialize.linkin.errors;

public class LIApiError extends Exception {
    private final ApiErrorResponse apiErrorResponse;

    public LIApiError(String message, ApiErrorResponse apiErrorResponse) {
        super(message);
        this.apiErrorResponse = apiErrorResponse;
    }

    /** The error the server sent, or null when the request did not reach it. */
    public ApiErrorResponse getApiErrorResponse() {
        return apiErrorResponse;
    }
}
