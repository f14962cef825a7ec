/*
 * Password input kinds, one of which is passed to PasswordView.setPasswordType.
 */
package com.renmezo.youlan.witgets.gridpasswordview;

/**
 * @function 密码类型
 */
public enum  PasswordType{
    NUMBER,
    TEXT,
    TEXTVISIBLE,
    TEXTWEB
}
