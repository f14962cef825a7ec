/*
 * Defines string constants for event ids, each top-level event id followed by the sub-values used
 * with it.
 */
package com.evvinia.sdk.youlan.count;

/**
 * Sub-values repeat across groups: "area", "local" and "link" each appear under more than one id.
 * A sub-value therefore identifies its case only together with its top-level id.
 */
public class EventKey {
    /**
     * 根页面切换
     */
    public static final String CHANGE_PAGE = "changepage";

    /**
     * 品质特惠
     */
    public static final String PIN_ZHI_TE_CHAN = "pinzhitechan";
    //  地区
    public static final String PIN_ZHI_AREA = "area";
    // 链接
    public static final String PIN_ZHI_LINK = "link";
    // 本地
    public static final String PIN_ZHI_LOCAL = "local";



    /**
     * 汇生活
     */
    public static final String HUI_SHENG_HUO = "huishenghuo";
    // 区域
    public static final String HUI_SHENG_HUO_AREA="area";
    // 本地
    public static final String HUI_SHENG_HUO_LOCAL = "local";
    // 网页
    public static final String HUI_SHENG_HUO_LINK = "link";


    /**
     * 我的
     */
    public static final String WO_DE = "wode";
    // 本地
    public static final String WO_DE_lOCAL = "local";



    /**
     * 会理财（历史收益率页面）
     */
    public static final String HUI_LI_CAI = "huilicai";
    // 本地
    public static final String HUI_LI_CAI_LOCAL = "local";

    /**
     * 加载时间
     */
    public static final String LOADING_TIME = "loadingTime";
    // 网页
    public static final String LOADING_TIME_WEB ="web";
    // API
    public static final String LOADING_TIME_API = "api";
}
