// Stand-in for the JiGuang verification SDK's PreLoginListener: the result of a one-tap login
// pre-check, as a code and a message.
package cn.jiguang.verifysdk.api;

public interface PreLoginListener {
    void onResult(int code, String message);
}
