/*
 * Tells whether the active network is a connected Wi-Fi link, using the type from NetworkUtils.
 */
package com.renmezo.youlan.util;

import android.content.Context;

/**
 * 网络判断
 */
public class NetWorkHelper {

    /**
     * 是否连着 WIFI
     */
    public static boolean isWifiDataEnable(Context context) {
        return NetworkUtils.GetConnectType(context) == APPConfig.NetworkStatus.Wifi;
    }
}
