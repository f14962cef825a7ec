// Stand-in for the LinkedIn sign-in callback bundled in the Umeng share SDK.
package com.umeng.socialize.linkin.listeners;

import com.umeng.socialize.linkin.errors.LIAuthError;

public interface AuthListener {
    void onAuthSuccess();

    void onAuthError(LIAuthError error);
}
