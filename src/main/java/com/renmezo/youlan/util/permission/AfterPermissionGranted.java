/*
 * Runtime retention lets EasyPermissions find this annotation by reflection. It fires only on
 * methods with no parameters whose value equals the request code.
 */
package com.renmezo.youlan.util.permission;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标注的方法在 value 这个请求码的权限全部授予后被调用
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface AfterPermissionGranted {
    int value();
}
