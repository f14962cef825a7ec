// Stand-in for the Umeng share SDK's UmengErrorCode: why a share or sign-in failed. The message is
// a prefix the handlers append details to.
package com.umeng.socialize.bean;

public enum UmengErrorCode {
    UnKnowCode(2000, "未知错误："),
    AuthorizeFailed(2002, "授权失败："),
    ShareFailed(2003, "分享失败："),
    RequestForUserProfileFailed(2004, "获取用户资料失败："),
    ShareDataTypeIllegal(2005, "该平台不支持此分享内容："),
    NotInstall(2008, "没有安装应用：");

    private final int code;
    private final String text;

    UmengErrorCode(int code, String text) {
        this.code = code;
        this.text = text;
    }

    public String getMessage() {
        return "错误码 " + code + "，" + text;
    }
}
