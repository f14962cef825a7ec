// Stand-in for the chat SDK's (Hyphenate) EMUserInfoManager: the signed-in user's profile, in
// memory.
package com.hyphenate.chat;

import com.hyphenate.EMValueCallBack;

import java.util.EnumMap;
import java.util.Map;

public class EMUserInfoManager {
    private final Map<EMUserInfo.EMUserInfoType, String> ownInfo = new EnumMap<>(EMUserInfo.EMUserInfoType.class);

    EMUserInfoManager() {
    }

    /** Keeps the value and reports it back. */
    public void updateOwnInfoByAttribute(EMUserInfo.EMUserInfoType type, String value, EMValueCallBack<String> callBack) {
        synchronized (ownInfo) {
            ownInfo.put(type, value);
        }
        if (callBack != null) {
            callBack.onSuccess(value);
        }
    }
}
