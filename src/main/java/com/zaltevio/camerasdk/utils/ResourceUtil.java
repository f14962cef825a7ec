/*
 * Reads the static int field name from the class packageName.R$type by reflection.
 */
package com.zaltevio.camerasdk.utils;

/**
 * 按名字查找宿主APP R类中的资源id, 找不到时返回0
 */
public class ResourceUtil {
    public static int getIdentifier(String packageName, String type, String name) {
        try {
            return Class.forName(packageName + ".R$" + type).getField(name).getInt(null);
        } catch (Exception e) {
            // A missing class, a missing field or a non-int field all end here, logged as a
            // warning.
            LogUtil.w("ResourceUtil", "resource not found: " + type + "/" + name);
            return 0;
        }
    }
}
