/*
 * Picks the ROM type by checks in a fixed order. A MIUI version property wins first, then an EMUI
 * property, then "flyme" anywhere in the lower-cased build display string; otherwise the result is
 * OTHER.
 */
package com.renmezo.youlan.util;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;

/**
 * 手机系统（ROM）类型
 */
public class OSUtils {

    public enum ROM_TYPE {
        MIUI, FLYME, EMUI, OTHER
    }

    public static ROM_TYPE getRomType() {
        if (!TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name"))) {
            return ROM_TYPE.MIUI;
        }
        if (!TextUtils.isEmpty(getSystemProperty("ro.build.version.emui"))) {
            return ROM_TYPE.EMUI;
        }
        if (Build.DISPLAY != null && Build.DISPLAY.toLowerCase().contains("flyme")) {
            return ROM_TYPE.FLYME;
        }
        return ROM_TYPE.OTHER;
    }

    private static String getSystemProperty(String key) {
        try {
            // SystemProperties is a hidden platform class, so it is reached by reflection. Any
            // failure returns an empty string, which the caller reads as the property being
            // absent.
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class);
            return (String) get.invoke(null, key);
        } catch (Exception e) {
            return "";
        }
    }
}
