/*
 * Reads the static int field name of packageName.R$className by reflection.
 */
package com.zaltevio.face.utilities.utils;

/**
 * SDK不带自己的R类, 按名字从宿主APP的R类中查找资源id; 找不到时返回0
 */
public class ResourceGetter {
    public static int getResourceIdByName(String packageName, String className, String name) {
        try {
            Class<?> r = Class.forName(packageName + ".R$" + className);
            return r.getField(name).getInt(null);
        } catch (Exception e) {
            // Any reflection failure is logged at error level, not warning.
            LogUtil.e("ResourceGetter", "resource not found: " + className + "/" + name);
            return 0;
        }
    }
}
