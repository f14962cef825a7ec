/*
 * Adapts a face image verification client to the FacePairVerifierClientIf interface used by the
 * liveness flow. Calls are meant to run in order: initClient, startSession, one or more pairVerify
 * calls, then endPairVerificationSession, after which the result and similarity getters read the
 * fetched result. Exceptions from the wrapped client are caught rather than thrown, and turned
 * into an error code that getPairVerificationStatus reports.
 */
package com.zaltevio.face.yitulivenessdetectionsdk.face_image_verification;

import com.zaltevio.face.utilities.datatype.AccessInfo;
import com.zaltevio.face.utilities.utils.LogUtil;
import com.zaltevio.face.yitufaceverificationsdk.backend.FacePairVerifierClientIf;
import com.zaltevio.face.yitufaceverificationsdk.datatype.DetectionFrame;
import com.zaltevio.face.yitufaceverificationsdk.datatype.PairVerificationConfig;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;

public class FaceImageVerificationClientAdapter implements FacePairVerifierClientIf {
    private static final String TAG = "FaceImageVerificationClientAdapter";

    // 0 until a request fails; 3 after an I/O error, 2 after a malformed response
    private int mVerificationState = 0;

    private FaceImageVerificationClientIf mFaceImageVerificationClient;

    private FaceImageVerificationResult mFaceImageVerificationResult;

    public FaceImageVerificationClientAdapter(FaceImageVerificationClientIf faceImageVerificationClient) {
        mFaceImageVerificationClient = faceImageVerificationClient;
    }

    @Override
    public void initClient(String startSessionUrl, String verifyServiceUrl, String endServiceUrl, AccessInfo accessInfo)
    {
        mFaceImageVerificationClient.initClient(startSessionUrl, verifyServiceUrl, endServiceUrl, accessInfo);
    }

    @Override
    public void startSession(String userId, String citizenId, String name, PairVerificationConfig config) {
        // Only the verification count from the config is forwarded; citizenId, name, the
        // verification type and the true negative rate are not passed on.
        FaceImageVerificationParameter parameter = new FaceImageVerificationParameter(config.getPairVerificationNum());
        try {
            mFaceImageVerificationClient.startSession(userId, parameter);
        } catch (IOException e) {

            // Error codes are only ever set, never cleared, so a failure stays visible through
            // later successful calls.
            mVerificationState = 3;
        } catch (JSONException e) {

            mVerificationState = 2;
        }
    }

    @Override
    public void pairVerify(String userId, String citizenId, String name,
                           List<DetectionFrame> actionImages, String true_negative_rate) {
        try {
            // Images go out under the session id the wrapped client holds from startSession;
            // citizenId, name and true_negative_rate are not used.
            mFaceImageVerificationClient.sendImageToVerify(getSessionId(), actionImages);
        } catch (IOException e) {
            LogUtil.e(TAG, "sendImageToVerify: ", e);
            mVerificationState = 3;
        } catch (JSONException e) {
            LogUtil.e(TAG, "sendImageToVerify: ", e);
            mVerificationState = 2;
        }
    }

    @Override
    public void endPairVerificationSession(int result) {
        try {
            // The result argument is ignored, and the outcome is fetched from the wrapped client
            // instead. On failure the previous result is kept, or null if none was fetched.
            mFaceImageVerificationResult = mFaceImageVerificationClient.getVerificationResult();
        } catch (IOException e) {
            LogUtil.e(TAG, "getVerificationResult: ", e);
            mVerificationState = 3;
        } catch (JSONException e) {
            LogUtil.e(TAG, "getVerificationResult: ", e);
            mVerificationState = 2;
        }
    }

    @Override
    public boolean isEndofPairVerification() {
        // Always false, so callers cannot learn from this method that the session has ended.
        return false;
    }

    @Override
    public int getPairVerificationResult() {
        // -1 signals that no result has been fetched yet.
        return mFaceImageVerificationResult != null ? mFaceImageVerificationResult.result : -1;
    }

    @Override
    public float getPairVerificationSimilarity() {
        return mFaceImageVerificationResult != null ? (float) mFaceImageVerificationResult.similarity : 0f;
    }

    @Override
    public int getPairVerificationStatus() {
        return mVerificationState;
    }

    @Override
    public long getAverageRTT() {
        // Round-trip time is available only from FaceImageVerificationClientImpl, and any other
        // client reports 0.
        return mFaceImageVerificationClient instanceof FaceImageVerificationClientImpl ?
                ((FaceImageVerificationClientImpl) mFaceImageVerificationClient).getAverageRTT()
                : 0;
    }

    @Override
    public String getSessionId() {
        return mFaceImageVerificationClient.getSessionId();
    }
}
