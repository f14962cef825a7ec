// Stand-in for the older chat SDK's (easemob 2.x) EMCallBack: how one call ends.
package com.easemob;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String message);

    void onProgress(int progress, String status);
}
