/*
 * Listens for PIN entry on the verify-code screen and passes the entered code to
 * LoginVerifyCodeActivity.login.
 */
package com.renmezo.youlan.mvp.view.activity;

import com.alimuzaffar.lib.pin.PinEntryEditText;

 class PinEnteredListener implements PinEntryEditText.OnPinEnteredListener{

    final LoginVerifyCodeActivity loginActivity;
    PinEnteredListener(LoginVerifyCodeActivity loginVerifyCodeActivity) {
        super();
        this.loginActivity = loginVerifyCodeActivity;
    }

    @Override
    public void onPinEntered(CharSequence str) {
        // Only a code exactly six characters long triggers login; shorter or longer entries are
        // ignored.
        if (str.length() == 6){
            loginActivity.login(str.toString());
        }
    }

}
