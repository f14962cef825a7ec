/*
 * Contract for a password entry view: set, clear and read the password, pick its PasswordType,
 * show or hide characters.
 */
package com.renmezo.youlan.witgets.gridpasswordview;

/**
 * @function 密码管理类接口
 */
interface PasswordView {
    void setOnPasswordChangedListener(GridPasswordView.OnPasswordChangedListener listener);

    void setPassword(String password);

    void clearPassword();

    String getPassWord();

    void setPasswordType(PasswordType passwordType);

    void setPasswordVisibility(boolean visible);

    void togglePasswordVisibility();
}
