/*
 * Wraps an uploader that signs each request with the device's ANDROID_ID. Upload result codes are
 * turned into exceptions, and status lookups are passed straight through. A separate static switch
 * sets the global LogUtil level and enable flag.
 */
package com.zaltevio.face.databaseimagesdk.upload;

import android.app.Activity;
import android.provider.Settings;

import com.zaltevio.face.utilities.datatype.UserInfo;
import com.zaltevio.face.utilities.utils.LogUtil;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeoutException;

public class DatabaseImageSDK {

    private static final String logTag = DatabaseImageSDK.class.getSimpleName();

    private Activity activity;

    private DatabaseImageUploaderIf uploader;

    /**
     * The secure ANDROID_ID is read once here, and the uploader keeps it as the device id for
     * every request it makes.
     */
    public DatabaseImageSDK(Activity act) {
        this.activity = act;
        uploader = new DatabaseImageUploaderImpl(
                Settings.Secure.getString(act.getContentResolver(), Settings.Secure.ANDROID_ID));
    }

    public void uploadDatabaseImage(UserInfo userInfo, Integer registerImageType,
                                   byte[] imageData) throws TimeoutException, IOException {
        int ret = uploader.UploadUserImage(userInfo, registerImageType, imageData);
        // Any non-zero code becomes an unchecked RuntimeException rather than one of the declared
        // checked exceptions, including the -1 the uploader returns for an unparseable reply.
        if (ret != 0) {
            throw new RuntimeException("Upload user image rejected, return code: " + ret);
        }
    }

    /**
     * Yields an empty list both when the server reports an error and when the user has no stored
     * images.
     */
    public List<Integer> checkDatabaseImageStatus(UserInfo userInfo)
            throws TimeoutException, IOException {
        return uploader.GetUserDatabaseImageTypes(userInfo);
    }

    /**
     * 开发调试接口, 请不要在生成环境中使用.
     */
    public static void setDebugMode(boolean enableDebug) {
        if (enableDebug) {
            LogUtil.MIN_LOG_LEVEL = 0;
            LogUtil.ENABLE_LOG = true;
            LogUtil.w(logTag, "注意: 调试模式已经打开. 请不要发布的APK中打开调试模式.\n " +
                    "算法处理的图片会被存储在手机的/sdcard/appdata/目录, " +
                    "可以用`adb pull /sdcard/appdata/ appdata`" +
                    "第三方手机工具将数据复制到开发机上");
        } else {
            // This notice is logged before the level is raised to 3, so it passes under whatever
            // logging settings were already in force.
            LogUtil.w(logTag, "注意: 调试模式已经关闭. ");
            LogUtil.ENABLE_LOG = true;
            LogUtil.MIN_LOG_LEVEL = 3;
        }
    }

}
