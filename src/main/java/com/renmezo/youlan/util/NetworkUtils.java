/*
 * Classifies the device's active network as disconnected, Wi-Fi, mobile or other. The two boolean
 * checks only ask whether it is anything other than disconnected.
 */
package com.renmezo.youlan.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态
 */
public class NetworkUtils {

    private static NetworkInfo activeInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    /**
     * 当前连接类型
     */
    public static APPConfig.NetworkStatus GetConnectType(Context context) {
        NetworkInfo info = activeInfo(context);
        // A missing ConnectivityManager, no active network, or a network not yet connected all
        // count as DisConnect.
        if (info == null || !info.isConnected()) {
            return APPConfig.NetworkStatus.DisConnect;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return APPConfig.NetworkStatus.Wifi;
        }
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            return APPConfig.NetworkStatus.Mobile;
        }
        // Any other connected type, for example Ethernet, falls to Other and still counts as
        // having a network.
        return APPConfig.NetworkStatus.Other;
    }

    public static boolean hasNetwork(Context context) {
        return GetConnectType(context) != APPConfig.NetworkStatus.DisConnect;
    }

    public static boolean isNetConnected(Context context) {
        return hasNetwork(context);
    }
}
