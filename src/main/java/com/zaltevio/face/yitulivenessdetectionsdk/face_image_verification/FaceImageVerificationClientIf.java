/*
 * Declares a remote face verification client. initClient takes three service URLs and access info,
 * and startSession returns a String for a user id. sendImageToVerify takes a session id with the
 * action frames, getVerificationResult reads the outcome, and getSessionId reports the current
 * session.
 */
package com.zaltevio.face.yitulivenessdetectionsdk.face_image_verification;

import com.zaltevio.face.utilities.datatype.AccessInfo;
import com.zaltevio.face.yitufaceverificationsdk.datatype.DetectionFrame;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;

/**
 * 身份验证接口: 可由接入方替换 (LivenessDetectionSDK.setFaceImageVerificationClient)
 */
public interface FaceImageVerificationClientIf {
    void initClient(String startSessionURL, String verifyServiceURL, String resultServiceURL, AccessInfo accessInfo);

    String startSession(String userId, FaceImageVerificationParameter verificationParameter)
            throws JSONException, IOException, NullPointerException;

    void sendImageToVerify(String sessionId, List<DetectionFrame> actionImages)
            throws JSONException, IOException, NullPointerException;

    FaceImageVerificationResult getVerificationResult() throws IOException, JSONException;

    String getSessionId();
}
