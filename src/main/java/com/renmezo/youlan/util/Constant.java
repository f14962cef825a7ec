/*
 * Shared string constants: storage and intent keys whose values equal their own names, and the
 * parameter names of the rating request.
 */
package com.renmezo.youlan.util;

/**
 * 常量：存储键、页面传值键、接口参数名
 */
public class Constant {

    /**
     * 第三方（链接、推送）拉起应用时带来的地址
     */
    public static final String APP_THIRD_LAUNCHER = "APP_THIRD_LAUNCHER";

    /**
     * 用户所在公司 id
     */
    public static final String USERCOMPANYID = "USERCOMPANYID";

    // 评价接口的参数名
    public static final String cust_type = "cust_type";
    public static final String work_number = "work_number";
    public static final String job_apply_id = "job_apply_id";
    public static final String star = "star";
    public static final String label_name = "label_name";
    public static final String other = "other";
}
