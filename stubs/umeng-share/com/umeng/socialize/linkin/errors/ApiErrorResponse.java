// Stand-in for the LinkedIn REST error body bundled in the Umeng share SDK.
package com.umeng.socialize.linkin.errors;

public class ApiErrorResponse {
    private final String message;

    public ApiErrorResponse(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
