/*
 * Runs one face verification session against a server. initClient stores the three endpoint URLs
 * and the credentials and resets all session state. startSession posts the start request and keeps
 * the session id, taken directly or decrypted from an AES-CBC token. Each sendImageToVerify call
 * then starts a background thread that posts a base64 image pair and records the per-action
 * outcome. The worker threads share the verify counter, the session-end flag and final score, the
 * result list and the timing lists, guarded by locks on the client or on those lists.
 * getVerificationResult joins every worker before it reads the session result, so calls must
 * follow the order init, start, send, then result.
 */
package com.zaltevio.face.yitulivenessdetectionsdk.face_image_verification;

import android.util.Base64;

import com.zaltevio.face.utilities.algorithms.CipherHelper;
import com.zaltevio.face.utilities.algorithms.HexConverter;
import com.zaltevio.face.utilities.backend.RequestWithSignatureHelper;
import com.zaltevio.face.utilities.backend.ServiceURLs;
import com.zaltevio.face.utilities.configs.ApplicationParameters;
import com.zaltevio.face.utilities.datatype.AccessInfo;
import com.zaltevio.face.utilities.datatype.ActionResult;
import com.zaltevio.face.utilities.utils.LogUtil;
import com.zaltevio.face.utilities.utils.Metric;
import com.zaltevio.face.yitufaceverificationsdk.datatype.DetectionFrame;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FaceImageVerificationClientImpl implements FaceImageVerificationClientIf,
        FaceImageVerificationNetworkMonitorIf {

    private static final String TAG = "FaceImageVerificationClientImpl";

    // request variables
    private AccessInfo mAccessInfo;                         // API AccessInfo (access key id + access key)
    private String mDeviceId;                               // unique id for each device
    private FaceImageVerificationParameter mPairVerificationConfig; // pair verification config
    /**
     * Holds every worker thread started by sendImageToVerify; initClient must run first because it
     * creates this list, and waitAllThreads empties it.
     */
    private List<Thread> mThreadList;

    // request URLs
    private URL mVerifyServiceURL = null;                   // url for verify request
    private URL mStartSessionURL = null;                    // url for start session request
    private URL mEndSessionURL = null;                      // url for end session request

    // session id
    private String mSessionId;                              // session id used for each identity verification session

    // verification result
    private Boolean mIsSessionEnd = false;                  // a flag to indicate whether receive session end request or not
    /**
     * A value of 0 means the session passed; it starts at 1 so getPairVerificationResult reports
     * failure unless a worker copies a server result of 0 when the session ends.
     */
    private int mPairVerificationResult = 1;                // pair verify or liveness verification result
    private float mPairVerificationScore = 0.0f;            // pair verify score from server

    // error counts
    private int mNetWorkFailure = 0;
    private int mServerFailure = 0;
    private int mSDKFailure = 0;

    /**
     * Set once waitAllThreads has joined the workers, so later waits skip the join; only
     * initClient clears it again.
     */
    private Boolean mAllThreadStopped;
    /**
     * Incremented under the client lock, so requests get distinct verify_num values 0, 1, 2 in the
     * order their threads reach the lock.
     */
    private Integer mVerifyNum;    //used to label  different verify requests

    private int mTotalTraffic;
    private long mLastRTT;
    /**
     * Appended in pairs under the mRequestEndTime lock, so index i of both lists always belongs to
     * the same returned request.
     */
    private List<Long> mRequestStartTime = new ArrayList<>();
    private List<Long> mRequestEndTime = new ArrayList<>();

    /**
     * Filled both by worker threads and by the failed-action path, each holding this list's own
     * lock.
     */
    private List<ActionResult> mActionResults = new ArrayList<>();

    // used when acquire the list
    public List<ActionResult> getActionResults() {
        // Sorts the live list in place by ascending actionOrder, so orders 2, 0, 1 become 0, 1, 2;
        // the caller gets the same list object, not a copy.
        Collections.sort(mActionResults, new Comparator<ActionResult>() {
            @Override
            public int compare(ActionResult o1, ActionResult o2) {
                return o1.actionOrder == o2.actionOrder ? 0 : (o1.actionOrder < o2.actionOrder ? -1 : 1);
            }
        });
        return mActionResults;
    }

    public FaceImageVerificationClientImpl() {
        mVerifyNum = 0;
        mAllThreadStopped = false;
        mSessionId = "";
        mTotalTraffic = 0;
        mLastRTT = 0;
    }

    /**
     * Joins each worker in turn, retrying the join after an interrupt until that thread is dead,
     * so no worker can still write the score or result afterwards.
     */
    private void waitAllThreads() {
        if (!mAllThreadStopped) {
            for (Thread threadI : mThreadList) {
                while (threadI.isAlive()) {
                    try {
                        threadI.join();
                    } catch (InterruptedException e) {
                        LogUtil.w(TAG, "" + e);
                    }
                }
            }
            // When no worker was ever started, the session is marked ended, so the result getters
            // then return mPairVerificationResult and mPairVerificationScore as they stand.
            if (mThreadList.size() == 0) {
                mIsSessionEnd = true;
            }
            mThreadList.clear();
            mAllThreadStopped = true;
        }
    }

    /**
     * A malformed URL is only logged, so that URL field keeps its earlier value, which is null on
     * a first call; every counter, flag and list is reset for a new session.
     */
    @Override
    public void initClient(String verifyStartURL, String verifyURL, String verifyEndURL, AccessInfo accessInfo) {
        try {
            mStartSessionURL = new URL(verifyStartURL);
            mVerifyServiceURL = new URL(verifyURL);
            mEndSessionURL = new URL(verifyEndURL);
        } catch (MalformedURLException e) {
            LogUtil.e(TAG, "invalid url", e);
        }
        mAccessInfo = accessInfo;

        mIsSessionEnd = false;
        mAllThreadStopped = false;
        mVerifyNum = 0;
        synchronized (mActionResults) {
            mActionResults.clear();
        }

        mThreadList = new ArrayList<>();

        mSDKFailure = 0;
        mServerFailure = 0;
        mNetWorkFailure = 0;
    }

    @Override
    public String startSession(String uniqueID, FaceImageVerificationParameter pairVerificationConfig)
            throws JSONException, IOException, NullPointerException {

        mPairVerificationConfig = pairVerificationConfig;
        int num = pairVerificationConfig.getPairVerificationNum();
        LogUtil.e(TAG, "pairVerificationConfig num: " + num);

        JSONObject requestParams = new JSONObject();
        requestParams.put("user_id", uniqueID);

        JSONObject verificationConfig = new JSONObject();
        // The number of query images comes from the caller's config, while the verify type and the
        // true negative rate are fixed values.
        verificationConfig.put("query_image_number", pairVerificationConfig.getPairVerificationNum());
        verificationConfig.put("verify_type", ApplicationParameters.VERIFY_TYPE);
        verificationConfig.put("true_negative_rate", "99.99");
        requestParams.put("verification_config", verificationConfig);

        // send request
        JSONObject responseJson = RequestWithSignatureHelper.requestWithSignature(
                mStartSessionURL, "POST", mAccessInfo, mDeviceId, requestParams, 2000, 15000);

        // parse the response
        int rtn = responseJson.getInt("rtn");
        // A nonzero rtn aborts the session start with an IllegalStateException carrying the server
        // message, leaving mSessionId unchanged.
        if (rtn != 0) {
            LogUtil.e(TAG, "fail to start session, with rtn: " + rtn);
            LogUtil.e(TAG, " with message: " + responseJson.getString("message"));
            throw new IllegalStateException("无法启动比对会话: " + responseJson.getString("message"));
        }

        // get session_id, either from the encrypted session_token or directly
        if (responseJson.has("session_token")) {
            // The token is base64-decoded and decrypted with the hex access key as the AES key;
            // any failure leaves the session id empty, which makes sendImageToVerify throw.
            try {
                byte[] tokenBytes = Base64.decode(responseJson.getString("session_token"), Base64.NO_WRAP);
                byte[] cipherKey = HexConverter.hexToBytes(mAccessInfo.getAccessKey());
                mSessionId = new String(CipherHelper.decryptAES128CBC(tokenBytes, cipherKey));
            } catch (Exception e) {
                LogUtil.e(TAG, "invalid session_token", e);
                mSessionId = "";
            }
        } else {
            // Without a token the id is read as plain text; a missing field throws JSONException
            // to the caller.
            mSessionId = responseJson.getString("session_id");
        }
        return mSessionId;
    }

    /**
     * Builds four parallel arrays from the sorted results, so index i of every array describes the
     * same action; a nonzero rtn from the upload is only logged.
     */
    public void sendSessionResult() throws JSONException, IOException {
        Collections.sort(mActionResults, new Comparator<ActionResult>() {
            @Override
            public int compare(ActionResult o1, ActionResult o2) {
                return o1.actionOrder == o2.actionOrder ? 0 : (o1.actionOrder < o2.actionOrder ? -1 : 1);
            }
        });

        List<Integer> actionTypes = new ArrayList<>();
        List<Integer> actionResults = new ArrayList<>();
        List<Integer> pairVerifyResults = new ArrayList<>();
        List<Double> pairVerifySimilarities = new ArrayList<>();
        for (ActionResult result : mActionResults) {
            actionTypes.add(result.actionType);
            actionResults.add(result.actionResult);
            pairVerifyResults.add(result.verifyResult);
            pairVerifySimilarities.add(result.verifyScore);
        }

        JSONObject uploadData = new JSONObject();
        uploadData.put("action_types", new JSONArray(actionTypes));
        uploadData.put("action_results", new JSONArray(actionResults));
        uploadData.put("pair_verify_results", new JSONArray(pairVerifyResults));
        uploadData.put("pair_verify_similarities", new JSONArray(pairVerifySimilarities));

        // upload the session status
        JSONObject responseJson = RequestWithSignatureHelper.requestWithSignature(
                new URL(ServiceURLs.getStatusUploadURL()), "POST", mAccessInfo, mDeviceId, uploadData, 5000, 15000);
        int rtn = responseJson.getInt("rtn");
        if (rtn != 0) {
            LogUtil.w(TAG, "upload log err " + responseJson.getString("message"));
        }
    }

    /**
     * The checks run in a fixed order: an ended session is ignored, an empty session id throws,
     * and fewer than two frames are ignored.
     */
    @Override
    public void sendImageToVerify(String sessionID, List<DetectionFrame> actionImages)
        throws JSONException, IOException, NullPointerException {
        if (mIsSessionEnd) {
            return;  // 如果session已经结束则不做处理
        }
        if (mSessionId.isEmpty()) {
            throw new IllegalStateException("session not started");
        }
        if (actionImages.size() < 2) {
            return;
        }
        // A failed action is recorded with only its order and type, and no request is sent for it.
        if (!actionImages.get(0).actionSucc) {
            // action is not valid, don't verify with server.
            ActionResult result = new ActionResult();
            result.actionOrder = actionImages.get(0).actionOrder;
            result.actionType = actionImages.get(0).actionType;
            synchronized (mActionResults) {
                mActionResults.add(result);
            }
            LogUtil.e(TAG, "动作检测失败, 不发送身份认证请求");
            return;
        }

        // first action need to send image for compare
        byte[] bs;
        // Only the action with order 0 sends its query image; later actions send an empty array,
        // which encodes to an empty base64 string.
        if (actionImages.get(0).actionOrder == 0) {
            bs = actionImages.get(0).image;
        } else {
            bs = new byte[]{};
        }
        // Copied into final locals so the anonymous Runnable can read them.
        final byte[] queryImageContent = bs;
        final byte[] actionImageContent = actionImages.get(1).image;
        Thread pairVerificationThread =  new Thread(new Runnable() {
            @Override
            public void run() {

                JSONObject requestParams = new JSONObject();
                int verifyOrder = 0;
                // The counter is read and advanced under the client lock, so two threads never
                // send the same verify_num.
                synchronized (FaceImageVerificationClientImpl.this) {
                    verifyOrder = mVerifyNum;
                    mVerifyNum++;
                }
                try {
                    requestParams.put("verify_num", verifyOrder);
                    requestParams.put("session_id", mSessionId);
                    requestParams.put("query_image_content",
                            Base64.encodeToString(queryImageContent, Base64.NO_WRAP));
                    requestParams.put("query_image_content_action",
                            Base64.encodeToString(actionImageContent, Base64.NO_WRAP));
                } catch (JSONException e) {
                    LogUtil.e(TAG, "fail to makeup request", e);
                    // A request body that cannot be built counts as an SDK failure, and no request
                    // is sent.
                    mSDKFailure++;
                    return;
                }

                try {
                    // send images
                    long startTime = System.currentTimeMillis();
                    // The start and end times are recorded together, only when the request
                    // returns.
                    JSONObject responseJson = RequestWithSignatureHelper.requestWithSignature(mVerifyServiceURL,
                            "POST", mAccessInfo, mDeviceId, requestParams, 5000, 15000);
                    long endTime = System.currentTimeMillis();
                    // Only returned requests add timings, so a request that fails with an
                    // IOException leaves both lists untouched and their indexes stay aligned.
                    synchronized (mRequestEndTime) {
                        mRequestStartTime.add(startTime);
                        mRequestEndTime.add(endTime);
                    }
                    // Written without a lock, so the value ends as the RTT of whichever thread
                    // wrote it last.
                    mLastRTT = endTime - startTime;
                    Metric.insert("verify_debug_info", "RTT", "" + mLastRTT);
                    // parse the response
                    int rtn = responseJson.getInt("rtn");
                    // A nonzero rtn counts a server failure, and no ActionResult is added for this
                    // action.
                    if (rtn != 0) {
                        LogUtil.e(TAG, "request error " + responseJson.getString("message"));
                        mServerFailure++;
                    } else {
                        boolean sessionEndFlag = responseJson.getBoolean("session_result_flag");
                        // if the server ended the session and it was not ended yet,
                        // read the session verification result
                        if (sessionEndFlag && !mIsSessionEnd) {
                            // The flag is checked again under the lock, so only the first worker
                            // that sees the end flag copies the session score and result.
                            synchronized (FaceImageVerificationClientImpl.this) {
                                if (mIsSessionEnd) {
                                    // A later worker that sees the session already ended returns
                                    // here, skipping the record of its own action result.
                                    return;
                                }
                                mPairVerificationScore = (float) responseJson.getDouble("session_pair_verify_similarity");
                                mPairVerificationResult = responseJson.getInt("session_pair_verify_result");
                                mIsSessionEnd = sessionEndFlag;
                            }
                        }
                        // These per-action similarity and result values are separate from the
                        // session-level values read above.
                        double verifyScore = responseJson.getDouble("pair_verify_similarity");
                        int verifyResult = responseJson.getInt("pair_verify_result");

                        int currentActionType = actionImages.get(0).actionType;

                        // record result.
                        ActionResult result = new ActionResult();
                        result.actionType = currentActionType;
                        result.actionOrder = actionImages.get(0).actionOrder;
                        // An actionResult of 0 marks an action that reached the server and got a
                        // reply.
                        result.actionResult = 0;
                        result.verifyResult = verifyResult;
                        result.verifyScore = verifyScore;
                        synchronized (mActionResults) {
                            mActionResults.add(result);
                        }
                    }
                } catch (JSONException e) {
                    // A reply that cannot be parsed counts as a server failure, while an
                    // IOException counts as a network failure.
                    LogUtil.e(TAG, "ServerFail: " , e);
                    mServerFailure++;
                } catch (IOException e) {
                    LogUtil.e(TAG, "NetworkFail:" , e);
                    mNetWorkFailure++;
                }
            }
        });
        // The thread is added to the list on the caller's thread right after it starts, so
        // waitAllThreads can join it.
        pairVerificationThread.start();
        mThreadList.add(pairVerificationThread);
    }

    /**
     * Joins all workers first, so the result and similarity reflect every request that was sent.
     */
    @Override
    public FaceImageVerificationResult getVerificationResult() throws IOException, JSONException {
        FaceImageVerificationResult faceImageVerificationResult =  new FaceImageVerificationResult();
        waitAllThreads();

        faceImageVerificationResult.result = getPairVerificationResult();
        faceImageVerificationResult.similarity = getPairVerificationSimilarity();

        return faceImageVerificationResult;
    }

    @Override
    public String getSessionId() {
        return mSessionId;
    }

    /**
     * Returns 0 when the session has not ended, even if a worker stored a score.
     */
    private float getPairVerificationSimilarity() {
        waitAllThreads();
        if (!mIsSessionEnd) {
            LogUtil.e(TAG,  "get pair verify similarity before session ended");
            return 0;
        }
        return mPairVerificationScore;
    }

    private int getPairVerificationResult() {
        waitAllThreads();
        // Returns 0 only when the session ended and the server result was 0; an ended session with
        // result 1, or one that never ended, gives 1.
        return mIsSessionEnd && mPairVerificationResult == 0 ? 0 : 1;
    }

    /**
     * The total is in milliseconds, and it is 0 when no request has returned.
     */
    @Override
    public long getAverageRTT() {
        long averageRTT = 0;
        // Sums the end-minus-start times of the requests that returned, pairing the two lists by
        // index. For example, requests of 120 ms and 80 ms give 200.
        synchronized (mRequestEndTime) {
            for (int i = 0; i < mRequestEndTime.size(); i++) {
                averageRTT += (mRequestEndTime.get(i) - mRequestStartTime.get(i));
            }
        }

        return averageRTT;
    }

    /**
     * Holds the duration of the most recently recorded request, and 0 before any request returns.
     */
    @Override
    public long getLastRTT() {
        return mLastRTT;
    }

}
