// Stand-in for the older chat SDK's (easemob 2.x) EMCallBack: the same callback as the current
// SDK's com.hyphenate.EMCallBack (onSuccess, onError, onProgress) under its old package, so a
// callback of the old form can be handed to the current client.
package com.easemob;

public interface EMCallBack extends com.hyphenate.EMCallBack {
}
