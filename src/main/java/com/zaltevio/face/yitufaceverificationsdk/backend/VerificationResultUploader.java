/*
 * Builds a JSON summary of one verification on the calling thread, then posts it from a new thread
 * to the status upload URL through the signing helper. Errors while building stop before any
 * thread starts. Network, HTTP and reply errors are caught inside the thread, and a nonzero rtn is
 * logged as a warning.
 */
package com.zaltevio.face.yitufaceverificationsdk.backend;

import android.app.Activity;

import com.zaltevio.face.utilities.backend.RequestWithSignatureHelper;
import com.zaltevio.face.utilities.backend.ServiceURLs;
import com.zaltevio.face.utilities.datatype.AccessInfo;
import com.zaltevio.face.utilities.datatype.ActionResult;
import com.zaltevio.face.utilities.datatype.UserInfo;
import com.zaltevio.face.utilities.utils.LogUtil;
import com.zaltevio.face.yitufaceverificationsdk.datatype.DetectionFrame;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 检测结束后把本次检测的结果 (动作序列, 结果码, 比对分数) 上传到状态日志服务; 在后台线程进行, 失败只记日志
 */
public class VerificationResultUploader {
    private static final String TAG = "VerificationResultUploader";

    /**
     * Fixed at construction and used to sign every upload.
     */
    private final AccessInfo accessInfo;
    private final String deviceId;

    public VerificationResultUploader(AccessInfo accessInfo, String deviceId) {
        this.accessInfo = accessInfo;
        this.deviceId = deviceId;
    }

    public void upload(Activity activity, List<ActionResult> actionResults, int verificationResult,
                       float pairVerificationScore, List<DetectionFrame> detectionFrames,
                       UserInfo userInfo, String sessionId) {
        // Final so the background Runnable can capture it; it is fully built before the thread
        // starts and not changed afterwards.
        final JSONObject uploadData = new JSONObject();
        try {
            JSONArray actionTypes = new JSONArray();
            JSONArray results = new JSONArray();
            // A null list sends empty arrays; the two arrays stay index-aligned, e.g. actions [1,
            // 3] with results [0, 1].
            for (ActionResult result : actionResults != null ? actionResults : new ArrayList<ActionResult>()) {
                actionTypes.put(result.actionType);
                results.put(result.actionResult);
            }
            uploadData.put("session_id", sessionId);
            // A null userInfo or activity throws here, is caught below, and the upload is dropped.
            uploadData.put("user_id", userInfo.getUserId());
            uploadData.put("package_name", activity.getPackageName());
            uploadData.put("verification_result", verificationResult);
            uploadData.put("pair_verify_similarity", (double) pairVerificationScore);
            uploadData.put("action_types", actionTypes);
            uploadData.put("action_results", results);
            // Only the number of frames is sent, not the images; a null list counts as 0.
            uploadData.put("image_number", detectionFrames != null ? detectionFrames.size() : 0);
        } catch (Exception e) {
            LogUtil.e(TAG, "fail to makeup upload data", e);
            return;
        }
        // One named thread per call; upload returns at once, without waiting for or reporting the
        // outcome.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Waits 5000 ms to connect and 15000 ms to read.
                    JSONObject response = RequestWithSignatureHelper.requestWithSignature(
                            new URL(ServiceURLs.getStatusUploadURL()), "POST", accessInfo, deviceId,
                            uploadData, 5000, 15000);
                    // getInt throws if rtn is missing or not a number, which lands in the catch
                    // below.
                    if (response.getInt("rtn") != 0) {
                        LogUtil.w(TAG, "upload result err " + response.optString("message"));
                    }
                } catch (Exception e) {
                    LogUtil.e(TAG, "fail to upload verification result", e);
                }
            }
        }, "VerificationResultUploader").start();
    }
}
