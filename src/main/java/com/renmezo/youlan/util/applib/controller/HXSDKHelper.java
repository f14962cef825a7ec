/*
 * Sets up the chat SDK once and holds the account store and message notifier that a subclass
 * supplies. Constructing a subclass makes it the instance getInstance returns. onInit then builds
 * the model, runs the options hook, prepares the notifier with the subclass's info provider and
 * runs the listener hook, in that order. The account id and password are cached here and read from
 * the model whenever the cache is empty.
 */
package com.renmezo.youlan.util.applib.controller;

import android.content.Context;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.renmezo.youlan.util.applib.model.HXNotifier;
import com.renmezo.youlan.util.applib.model.HXSDKModel;

/**
 * 聊天 SDK 的初始化与账号管理。应用的子类提供本地数据（model）、通知和消息监听。
 */
public abstract class HXSDKHelper {

    /**
     * Holds the last helper constructed, and stays null until a subclass is instantiated.
     */
    private static HXSDKHelper me;

    protected Context appContext;
    protected HXSDKModel hxModel;
    protected HXNotifier notifier;
    private String hxId;
    private String password;
    private boolean sdkInited;

    public HXSDKHelper() {
        me = this;
    }

    public static HXSDKHelper getInstance() {
        return me;
    }

    /**
     * 初始化；只做一次
     */
    public synchronized boolean onInit(Context context) {
        // Later calls return early. The flag is set only at the end, so a step that throws leaves
        // it false and the next call starts over.
        if (sdkInited) {
            return true;
        }
        appContext = context;
        hxModel = createModel();
        initHXOptions();
        // getNotifier creates the notifier on first use, so it already exists when the provider is
        // attached on the next line.
        getNotifier().init(appContext);
        notifier.setNotificationInfoProvider(getNotificationListener());
        initListener();
        sdkInited = true;
        return true;
    }

    protected void initHXOptions() {
    }

    protected void initListener() {
    }

    protected abstract HXSDKModel createModel();

    protected HXNotifier createNotifier() {
        return new HXNotifier();
    }

    protected HXNotifier.HXNotificationInfoProvider getNotificationListener() {
        return null;
    }

    public HXSDKModel getModel() {
        return hxModel;
    }

    public HXNotifier getNotifier() {
        if (notifier == null) {
            notifier = createNotifier();
        }
        return notifier;
    }

    public String getHXId() {
        // Before onInit there is no model, so this returns null.
        if (hxId == null && hxModel != null) {
            hxId = hxModel.getHXId();
        }
        return hxId;
    }

    public void setHXId(String hxId) {
        // Null ids are ignored, and the cache changes only when the model's commit succeeds.
        if (hxId != null && hxModel != null && hxModel.saveHXId(hxId)) {
            this.hxId = hxId;
        }
    }

    public String getPassword() {
        if (password == null && hxModel != null) {
            password = hxModel.getPwd();
        }
        return password;
    }

    public void setPassword(String password) {
        if (hxModel != null && hxModel.savePassword(password)) {
            this.password = password;
        }
    }

    /**
     * 退出聊天账号：清掉密码和通知
     */
    public void logout(boolean unbindDeviceToken, final EMCallBack callback) {
        // Saving null removes the stored password, while the stored id is kept.
        setPassword(null);
        getNotifier().reset();
        EMClient.getInstance().logout(unbindDeviceToken, callback);
    }
}
