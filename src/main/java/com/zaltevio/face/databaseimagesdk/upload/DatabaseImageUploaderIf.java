/*
 * Uploads a user's database photo of a given type, and lists the photo types the user already has
 * on the server. Both calls can fail with a timeout or an I/O error.
 */
package com.zaltevio.face.databaseimagesdk.upload;

import com.zaltevio.face.utilities.datatype.UserInfo;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeoutException;

public interface DatabaseImageUploaderIf {
    /** 返回服务端的rtn, 0 为成功, -1 为服务端返回无法解析 */
    int UploadUserImage(UserInfo userInfo, int dbImageType, byte[] image) throws TimeoutException, IOException;

    /** 用户已上传的底库照片类型 */
    List<Integer> GetUserDatabaseImageTypes(UserInfo userInfo) throws TimeoutException, IOException;
}
