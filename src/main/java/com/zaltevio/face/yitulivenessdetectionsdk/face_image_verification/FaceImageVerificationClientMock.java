/*
 * Implements the verification client interface without doing anything. The setup and send methods
 * have empty bodies, and each getter returns null, so callers using it must accept a null session
 * id, a null verification result and null action results.
 */
package com.zaltevio.face.yitulivenessdetectionsdk.face_image_verification;

import com.zaltevio.face.utilities.datatype.AccessInfo;
import com.zaltevio.face.utilities.datatype.ActionResult;
import com.zaltevio.face.yitufaceverificationsdk.datatype.DetectionFrame;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;

public class FaceImageVerificationClientMock implements FaceImageVerificationClientIf {

    @Override
    public void initClient(String startSessionURL, String verifyServiceURL,
                           String resultServiceURL, AccessInfo accessInfo) {}

    @Override
    public String startSession(String userId, FaceImageVerificationParameter verificationParameter)
            throws JSONException, IOException, NullPointerException {
        return null;
    }

    @Override
    public void sendImageToVerify(String sessionId, List<DetectionFrame> actionImages)
            throws JSONException, IOException, NullPointerException {}

    @Override
    public FaceImageVerificationResult getVerificationResult()
            throws IOException, JSONException {
        return null;
    }

    @Override
    public String getSessionId() {
        return null;
    }


    /**
     * Unlike the real client's sorted list, this returns null.
     */
    public List<ActionResult> getActionResults() {
        return null;
    }
}
