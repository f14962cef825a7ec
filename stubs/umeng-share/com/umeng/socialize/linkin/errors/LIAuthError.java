// Stand-in for the LinkedIn sign-in error bundled in the Umeng share SDK.
package com.umeng.socialize.linkin.errors;

public class LIAuthError {
    private final String message;

    public LIAuthError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
