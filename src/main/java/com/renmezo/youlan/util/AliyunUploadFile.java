/*
 * Uploads a local file through com.AliyunUploadFile to a fixed object-storage endpoint and bucket,
 * and acts as that class's callback. On success, it adds IMG_HOST in front of the object key to
 * make the image address and passes it to the view given at construction. Failure messages are
 * passed through unchanged.
 */
package com.renmezo.youlan.util;

import android.content.Context;

/**
 * 上传图片到对象存储（应用的存储桶），成功后把图片地址交给 view
 */
public class AliyunUploadFile implements com.AliyunUploadFile.AliyunUploadView {

    /**
     * 上传结果
     */
    public interface AliyunUploadView {
        void UploadSuccess(String url);

        void Uploaddefeated(String defeatedMsg);
    }

    private static final String ENDPOINT = "http://oss-cn-hangzhou.aliyuncs.com";
    private static final String BUCKET = "yl-saas";
    // 上传后图片的访问地址前缀
    private static final String IMG_HOST = "http://img.example/";

    private final AliyunUploadView mView;

    public AliyunUploadFile(AliyunUploadView view) {
        this.mView = view;
    }

    /**
     * @param filePath  本地图片
     * @param objectKey 存储里的路径，如 o/img/head/20190319/xxx.jpg
     */
    public void UploadFile(Context context, String filePath, String objectKey) {
        // A new uploader is created for each call, with this object as its callback.
        new com.AliyunUploadFile(this).UploadFile(context, "YOUR_ACCESS_KEY_ID", "YOUR_ACCESS_KEY_SECRET",
                ENDPOINT, BUCKET, objectKey, filePath);
    }

    @Override
    public void UploadSuccess(String objectKey) {
        // Example: the key o/img/a.jpg is reported as IMG_HOST followed by o/img/a.jpg.
        mView.UploadSuccess(IMG_HOST + objectKey);
    }

    @Override
    public void Uploaddefeated(String defeatedMsg) {
        mView.Uploaddefeated(defeatedMsg);
    }
}
