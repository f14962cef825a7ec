// Stand-in for the Umeng push SDK's IUmengRegisterCallback: how registering this device ends.
package com.umeng.message;

public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String code, String desc);
}
