/*
 * Callbacks that UploadClient makes on its running thread: begin, byte progress, failure with a
 * code and message, and success.
 */
package com.evvinia.sdk.youlan.bocsoft.ofa.httpclient.net.file;

/**
 * 上传监听
 */
public interface UploadClientListener {
    void onUploadBegin(long startSize, long totalSize);

    void onUploading(long edSize, long totalSize);

    void onUploadFail(String code, String msg);

    void onUploadSuccess();
}
