// Stand-in for the Umeng share SDK's UmengErrorCode: why a share or sign-in failed. The message is
// a prefix the handlers append details to.
package com.umeng.socialize.bean;

public enum UmengErrorCode {
    UnKnowCode(2000, "unknown error: "),
    AuthorizeFailed(2002, "sign-in failed: "),
    ShareFailed(2003, "share failed: "),
    RequestForUserProfileFailed(2004, "reading the user profile failed: "),
    ShareDataTypeIllegal(2005, "content not supported by this platform: "),
    NotInstall(2008, "the app is not installed: ");

    private final int code;
    private final String text;

    UmengErrorCode(int code, String text) {
        this.code = code;
        this.text = text;
    }

    public String getMessage() {
        return "error code " + code + ", " + text;
    }
}
