// Stand-in for the Umeng share SDK's PlatformConfig: the app ids and file-provider authorities
// the app gives for each platform, kept in memory.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumMap;
import java.util.Map;

public class PlatformConfig {

    /** One platform's settings. */
    public interface Platform {
        SHARE_MEDIA getName();
    }

    /** A platform configured by an app id and a key or secret. */
    public static class APPIDPlatform implements Platform {
        public String appId;
        public String appkey;
        public String fileProvider;
        private final SHARE_MEDIA media;

        public APPIDPlatform(SHARE_MEDIA media) {
            this.media = media;
        }

        @Override
        public SHARE_MEDIA getName() {
            return media;
        }
    }

    private static final Map<SHARE_MEDIA, APPIDPlatform> configs = new EnumMap<>(SHARE_MEDIA.class);

    /**
     * The settings of a platform; one the app never configured has no app id.
     */
    public static synchronized APPIDPlatform getPlatform(SHARE_MEDIA media) {
        APPIDPlatform platform = configs.get(media);
        if (platform == null) {
            platform = new APPIDPlatform(media);
            configs.put(media, platform);
        }
        return platform;
    }

    public static void setWeixin(String appId, String appSecret) {
        for (SHARE_MEDIA media : new SHARE_MEDIA[]{SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE}) {
            getPlatform(media).appId = appId;
            getPlatform(media).appkey = appSecret;
        }
    }

    public static void setWXFileProvider(String authority) {
        getPlatform(SHARE_MEDIA.WEIXIN).fileProvider = authority;
        getPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).fileProvider = authority;
    }

    public static void setQQZone(String appId, String appKey) {
        for (SHARE_MEDIA media : new SHARE_MEDIA[]{SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE}) {
            getPlatform(media).appId = appId;
            getPlatform(media).appkey = appKey;
        }
    }

    public static void setQQFileProvider(String authority) {
        getPlatform(SHARE_MEDIA.QQ).fileProvider = authority;
        getPlatform(SHARE_MEDIA.QZONE).fileProvider = authority;
    }
}
