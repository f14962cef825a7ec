package com.renmezo.youlan.mvp.view.activity;

/**
 * 系统设置：经纪人"我的"页打开的这一份与 rxmvp 的同一个页面
 */
public class SystemSettingsActivitys extends com.renmezo.youlan.rxmvp.ui.activity.SystemSettingsActivitys {
}
