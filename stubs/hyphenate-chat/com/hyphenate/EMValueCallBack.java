// Stand-in for the chat SDK's (Hyphenate) EMValueCallBack: how one call ends, with its value.
package com.hyphenate;

public interface EMValueCallBack<T> {
    void onSuccess(T value);

    void onError(int error, String errorMsg);
}
