/*
 * Lifecycle contract for an authorization page: set up, resume and release.
 */
package com.renmezo.youlan.config;

public interface AuthPageConfig {

    /**
     * 给页面授权添加自定义布局等操作
     */
    void configAuthPage();

    /**
     * 用户从权限设置页面返回到App时调用
     */
    void onResume();

    /**
     * 不再使用授权页面时，释放View
     */
    void release();
}
