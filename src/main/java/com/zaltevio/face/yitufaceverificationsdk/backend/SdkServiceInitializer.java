/*
 * Fails fast with IllegalStateException if any of the four service URLs is null or empty. It
 * checks the start session, pair verify, end session and status upload URLs in that order.
 */
package com.zaltevio.face.yitufaceverificationsdk.backend;

import com.zaltevio.face.utilities.backend.ServiceURLs;
import com.zaltevio.face.utilities.utils.LogUtil;

/**
 * 检查本次检测用到的后端服务地址都已设置
 */
public class SdkServiceInitializer {
    private static final String TAG = "SdkServiceInitializer";

    public static void initialize() {
        String[] urls = {ServiceURLs.getStartPairVerifySessionURL(), ServiceURLs.getPairVerifySesionURL(),
                ServiceURLs.getEndPairVerifySessionURL(), ServiceURLs.getStatusUploadURL()};
        for (String url : urls) {
            if (url == null || url.isEmpty()) {
                throw new IllegalStateException("service url not set");
            }
            // Debug level, which the default minimum log level drops.
            LogUtil.d(TAG, "service: " + url);
        }
    }
}
