/*
 * Holds the Umeng keys that PushHelper uses for analytics and push setup, plus app ids and keys
 * for the Xiaomi, Meizu and OPPO push channels.
 */
package com.renmezo.youlan.push.helper;

/**
 * 推送相关常量类
 */
public class PushConstants {
    /**
     * 友盟推送
     */
    public static final String APP_KEY = "YOUR_UMENG_APP_KEY";//友盟appKey
    /**
     * PushHelper uses this both as the ACCS app secret and as the push secret in UMConfigure.init.
     */
    public static final String MESSAGE_SECRET = "YOUR_UMENG_MESSAGE_SECRET";//友盟消息密钥
    public static final String APP_MASTER_SECRET = "YOUR_UMENG_MASTER_SECRET";
    /**
     * Channel name given to UMConfigure.preInit.
     */
    public static final String CHANNEL = "Umeng";//友盟渠道名
    /**
     * 小米推送
     */
    public static final String MI_ID = "YOUR_MI_APP_ID";
    public static final String MI_KEY = "YOUR_MI_APP_KEY";
    /**
     * 魅族推送
     */
    public static final String MEI_ZU_ID = "YOUR_MEIZU_APP_ID";
    public static final String MEI_ZU_KEY = "YOUR_MEIZU_APP_KEY";
    /**
     * OPPO推送
     */
    public static final String OPPO_SECRET = "YOUR_OPPO_APP_SECRET";
    public static final String OPPO_KEY = "YOUR_OPPO_APP_KEY";
}
