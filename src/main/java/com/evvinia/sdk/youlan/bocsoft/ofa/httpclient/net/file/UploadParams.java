/*
 * Constants for photo uploads: two status labels and platform code 00004, which matches
 * UploadClient's default platform.
 */
package com.evvinia.sdk.youlan.bocsoft.ofa.httpclient.net.file;

/**
 * 照片上传接口参数对象
 */
public class UploadParams {
    public static final String STATUS_UPLOADED_SUCCESS = "STATUS_UPLOADED_SUCCESS";// 上传成功
    public static final String STATUS_UPLOADING = "STATUS_UPLOADING";// 上传中

    public static final String PLATFORM = "00004";// 照片上传平台编号
}
