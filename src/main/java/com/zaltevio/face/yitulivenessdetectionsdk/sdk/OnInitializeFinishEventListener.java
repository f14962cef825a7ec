/*
 * Reports the end of initialization: onFinish on success, onFail with the exception.
 */
package com.zaltevio.face.yitulivenessdetectionsdk.sdk;

/**
 * SDK初始化结果, 在UI线程回调
 */
public interface OnInitializeFinishEventListener {
    void onFinish();

    void onFail(Exception e);
}
