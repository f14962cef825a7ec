// Stand-in for the Kakao SDK's Authorizer: one sign-in step, ending in a result.
package com.kakao.auth.authorization;

public abstract class Authorizer {

    public interface OnAuthorizationListener {
        void onAuthorizationCompletion(AuthorizationResult result);
    }

    protected OnAuthorizationListener listener;

    public void setOnAuthorizationListener(OnAuthorizationListener listener) {
        this.listener = listener;
    }
}
