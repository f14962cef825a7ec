/*
 * View contract for message data delivered as a JSONObject, plus getMessage.
 */
package com.renmezo.youlan.mvp.view.interfaceview;

import com.renmezo.youlan.mvp.base.lce.MvpLceView;

import org.json.JSONObject;

/**
 * 消息首页
 */
public interface HomeMessageView extends MvpLceView<JSONObject> {
    void getMessage();
}
