// Stand-in for the JiGuang verification SDK's VerifyListener: the result of a one-tap login
// authorization, as a code, its content (the login token on success) and the carrier.
package cn.jiguang.verifysdk.api;

public interface VerifyListener {
    void onResult(int code, String content, String operator);
}
