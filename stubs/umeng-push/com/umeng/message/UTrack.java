// Stand-in for the Umeng push SDK's UTrack: only its result callback.
package com.umeng.message;

public class UTrack {

    public interface ICallBack {
        void onMessage(boolean success, String message);
    }
}
