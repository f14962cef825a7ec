/*
 * Builds JSON bodies from a user's id and access id, then posts them through
 * RequestWithSignatureHelper with the 2000 and 15000 timeout values. It reads the integer "rtn"
 * field from each reply. An upload sends the image as unwrapped Base64 and returns the server's
 * code. A status check collects each "database_image_type" from the returned list. A malformed
 * reply is handled differently by the two methods: the upload returns -1, while the check throws
 * IOException.
 */
package com.zaltevio.face.databaseimagesdk.upload;

import android.util.Base64;
import android.util.Log;

import com.zaltevio.face.utilities.backend.RequestWithSignatureHelper;
import com.zaltevio.face.utilities.backend.ServiceURLs;
import com.zaltevio.face.utilities.datatype.UserInfo;
import com.zaltevio.face.utilities.utils.LogUtil;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeoutException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DatabaseImageUploaderImpl implements DatabaseImageUploaderIf {
    private static String logTag = DatabaseImageUploaderImpl.class.getSimpleName();

    /**
     * Passed unchanged to every signed request; DatabaseImageSDK supplies the ANDROID_ID here.
     */
    private String deviceId;

    public DatabaseImageUploaderImpl(String deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public int UploadUserImage(UserInfo userInfo, int dbImageType, byte[] image) throws TimeoutException, IOException {
        String userId = userInfo.getUserId();
        // NO_WRAP keeps the Base64 text free of line breaks inside the JSON string value.
        String dbImageContent = Base64.encodeToString(image, Base64.NO_WRAP);
        JSONObject jsonBodyObject = new JSONObject();
        int rtn;
        try {
            jsonBodyObject.put("user_id", userId);
            jsonBodyObject.put("access_id", userInfo.getAccessInfo().getAccessId());
            jsonBodyObject.put("database_image_content", dbImageContent);
            jsonBodyObject.put("database_image_type", dbImageType);

            URL serviceUrl = new URL(ServiceURLs.getUserImageUploadServiceUrl());
            JSONObject response = RequestWithSignatureHelper.requestWithSignature(serviceUrl, "POST",
                    userInfo.getAccessInfo(),
                    deviceId, jsonBodyObject, 2000, 15000);

            // getInt throws JSONException when "rtn" is missing or not numeric, which lands in the
            // catch below and yields -1.
            rtn = response.getInt("rtn");
            if (rtn != 0) {
                Log.w(logTag, "UploadUserImage request error " + response.toString());
            } else {
                rtn = 0;
            }
        } catch (JSONException e) {
            LogUtil.e(logTag, "[END] UploadUserImage invalid server response", e);
            rtn = -1;
        }
        return rtn;
    }

    @Override
    public List<Integer> GetUserDatabaseImageTypes(UserInfo userInfo) throws TimeoutException, IOException {
        String userId = userInfo.getUserId();
        JSONObject jsonBodyObject = new JSONObject();
        List<Integer> rtn = new ArrayList<>();
        try {
            jsonBodyObject.put("user_id", userId);
            jsonBodyObject.put("access_id", userInfo.getAccessInfo().getAccessId());
        } catch (Exception e) {
            LogUtil.e(logTag, "json error ", e);
            return rtn;
        }
        try {

            URL serviceUrl = new URL(ServiceURLs.getUserImageUploadCheckServiceURL());
            JSONObject response = RequestWithSignatureHelper.requestWithSignature(serviceUrl, "POST",
                    userInfo.getAccessInfo(),
                    deviceId, jsonBodyObject, 2000, 15000);

            // A non-zero server code is only logged, so the caller gets an empty list, the same as
            // for a user with no stored images.
            if (response.getInt("rtn") != 0) {
                Log.w(logTag, "GetUserDatabaseImageTypes request error " + response.toString());
            } else {
                // Example: a list of two objects with types 1 and 3 yields [1, 3] in server order,
                // and duplicate types are kept.
                JSONArray image_list = response.getJSONArray("database_image_list");
                for (int i = 0; i < image_list.length(); i++) {
                    JSONObject obj = image_list.getJSONObject(i);
                    int image_type = obj.getInt("database_image_type");
                    rtn.add(image_type);
                }
            }
        } catch (JSONException e) {
            Log.e(logTag, "JSONException: ", e);
            // Unlike UploadUserImage, a malformed reply here is rethrown as IOException, with the
            // JSON error kept as its cause.
            throw new IOException("GetUserDatabaseImageTypes invalid server response", e);
        }
        return rtn;
    }
}
