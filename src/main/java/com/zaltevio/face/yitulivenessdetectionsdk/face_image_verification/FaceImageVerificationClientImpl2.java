/*
 * Sends one face image to a remote verification service on a background thread, then reports the
 * comparison outcome, timings and per-action results. initClient must run first: it sets the URLs
 * and creates the thread list that sendImageToVerify appends to. startSession only stores the user
 * id. sendImageToVerify starts at most one worker thread, which writes the result fields and the
 * shared mActionResults list. getVerificationResult joins the worker before reading those fields,
 * and sendSessionResult posts the ordered action results to a status log service.
 */
package com.zaltevio.face.yitulivenessdetectionsdk.face_image_verification;

import android.util.Base64;

import com.zaltevio.face.utilities.backend.RequestWithSignatureHelper;
import com.zaltevio.face.utilities.backend.ServiceURLs;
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

public class FaceImageVerificationClientImpl2
        implements FaceImageVerificationClientIf, FaceImageVerificationNetworkMonitorIf {
    private static final String TAG = "FaceImageVerificationClientImpl2";

    private String mUserId;
    private URL mVerifyServiceURL = null;
    private URL mStartSessionURL = null;
    private URL mEndSessionURL = null;
    private Boolean mIsSessionEnd = false;
    /**
     * Stays 1 unless a successful response overwrites it, so getPairVerificationResult reports 1
     * whenever no usable reply arrived.
     */
    private int mPairVerificationResult = 1;
    private float mPairVerificationScore = 0;
    private FaceImageVerificationParameter mPairVerificationConfig;
    private int mNetworkFailure = 0;
    private int mServerFailure = 0;
    private int mSDKFailure = 0;
    /**
     * Replaced by "invalid" in startSession and by the server's logid after a successful reply.
     */
    private String mSessionId = "onlyliveness";
    private List<Thread> mThreadList;
    private AccessInfo mAccessInfo;
    /**
     * Lets waitAllThreads do its join-and-clear work only once per initClient.
     */
    private Boolean mAllThreadStopped = false;
    private String mDeviceId;
    /**
     * A value above zero makes later sendImageToVerify calls return at once.
     */
    private Integer mVerifyNum = 0;
    private int mTotalTraffic = 0;
    private long mLastRTT = 0;
    /**
     * Filled by the worker thread only after a response returns, so the start and end lists stay
     * the same length.
     */
    private List<Long> mRequestStartTime = new ArrayList<>();
    private List<Long> mRequestEndTime = new ArrayList<>();
    // 动作序列作为数组存放在内存中
    private List<ActionResult> mActionResults = new ArrayList<>();

    /**
     * Sorts the live list in place by ascending actionOrder and returns it, not a copy.
     */
    public List<ActionResult> getActionResults() {
        Collections.sort(mActionResults, new Comparator<ActionResult>() {
            @Override
            public int compare(ActionResult o1, ActionResult o2) {
                return o1.actionOrder == o2.actionOrder ? 0 :
                        o1.actionOrder < o2.actionOrder ? -1 : 1;
            }
        });
        return mActionResults;
    }

    /**
     * Joins every worker, calling join again after an interrupt until the thread is dead. If no
     * worker was ever started, the session is marked ended so the getters read the stored fields.
     * For example, a failed action starts no thread, so the result stays 1 and the similarity is
     * the initial 0.
     */
    private void waitAllThreads() {
        if (!mAllThreadStopped) {
            for (Thread threadI : mThreadList) {
                while (threadI.isAlive()) {
                    try {
                        threadI.join();
                    } catch(InterruptedException e) {
                        LogUtil.w(TAG, "" + e);
                    }
                }
            }
            if (mThreadList.size() == 0) {
                mIsSessionEnd = true;
            }
            mThreadList.clear();
            mAllThreadStopped = true;
        }
    }

    @Override
    public void initClient(String startSessionURL, String verifyServiceURL,
                           String resultServiceURL, AccessInfo accessInfo) {
        // The URLs are assigned in order, so a malformed one leaves it and any later field holding
        // its previous value, which is null on first use.
        try {
            mStartSessionURL = new URL(startSessionURL);
            mVerifyServiceURL = new URL(verifyServiceURL);
            mEndSessionURL = new URL(resultServiceURL);
        } catch (MalformedURLException e) {
            LogUtil.e(TAG, "invalid url", e);
        }
        mAccessInfo = accessInfo;
        mIsSessionEnd = false;
        mVerifyNum = 0;
        mAllThreadStopped = false;
        // Locked because the worker thread adds to this list under the same monitor.
        synchronized (mActionResults) {
            mActionResults.clear();
        }

        // sendImageToVerify adds to this list, so initClient has to be called before it.
        mThreadList = new ArrayList<>();

        mSDKFailure = 0;
        mServerFailure = 0;
        mNetworkFailure = 0;
    }

    /**
     * Makes no network call and ignores the config; it only keeps userId for the verify request.
     */
    @Override
    public String startSession(String userId, FaceImageVerificationParameter pairVerificationConfig)
            throws JSONException, IOException, NullPointerException {
        mUserId = userId;
        mSessionId = "invalid";
        return mSessionId;
    }

    /**
     * Sorting first keeps the four uploaded arrays in action order, with each index describing the
     * same action. A nonzero rtn is only logged.
     */
    public void sendSessionResult() throws JSONException, IOException {
        // 排序之后，以正确的顺序上传至状态日志服务
        Collections.sort(mActionResults, new Comparator<ActionResult>() {
            @Override
            public int compare(ActionResult o1, ActionResult o2) {
                return o1.actionOrder == o2.actionOrder ? 0 :
                        o1.actionOrder < o2.actionOrder ? -1 : 1;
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
        JSONObject responseJson = RequestWithSignatureHelper.requestWithSignature(
                new URL(ServiceURLs.getStatusUploadURL()),
                "POST", mAccessInfo, mDeviceId, uploadData, 5000, 15000);
        // 服务端返回错误时打印日志
        int rtn = responseJson.getInt("rtn");
        if (rtn != 0) {
            LogUtil.w(TAG, "upload log err " + responseJson.getString("message"));
        }
    }

    /**
     * Only the first frame of actionImages is used, and only on the first call after initClient.
     */
    @Override
    public void sendImageToVerify(String sessionId, final List<DetectionFrame> actionImages)
            throws JSONException, IOException, NullPointerException {
        if (mIsSessionEnd) {
            return;
        }
        if (mSessionId.isEmpty()) {
            throw new IllegalStateException("session not started");
        }
        // 只发送一次验证请求，之后的调用直接返回
        synchronized (mVerifyNum) {
            if (mVerifyNum > 0) {
                return;
            }
            mVerifyNum++;
        }

        // A failed action is recorded by order and type only, and no request is sent.
        if (!actionImages.get(0).actionSucc) {
            ActionResult result = new ActionResult();
            result.actionOrder = actionImages.get(0).actionOrder;
            result.actionType = actionImages.get(0).actionType;
            synchronized (mActionResults) {
                mActionResults.add(result);
            }
            LogUtil.e(TAG, "动作检测失败, 不发送身份认证请求");
            return;
        }
        final byte[] queryImageContent = actionImages.get(0).image;
        final Thread pairVerificationThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // A failure to build the request counts as an SDK failure, and the thread ends
                // without touching the result fields.
                JSONObject requestParams = new JSONObject();
                try {
                    requestParams.put("user_id", mUserId);
                    requestParams.put("query_image_content",
                            Base64.encodeToString(queryImageContent, Base64.NO_WRAP));
                } catch (JSONException e) {
                    LogUtil.e(TAG, "fail to makeup request", e);
                    ++mSDKFailure;
                    return;
                }

                try {
                    long startTime = System.currentTimeMillis();
                    JSONObject responseJson = RequestWithSignatureHelper.requestWithSignature(
                            mVerifyServiceURL, "POST", mAccessInfo, mDeviceId, requestParams,
                            5000, 15000
                    );
                    long endTime = System.currentTimeMillis();
                    // These lists and mLastRTT are updated as soon as a response arrives, before
                    // rtn is checked.
                    mRequestStartTime.add(startTime);
                    mRequestEndTime.add(endTime);
                    mLastRTT = endTime - startTime;
                    Metric.insert("verify_debug_info", "RTT", "" + mLastRTT);
                    // 服务端返回错误时打印日志
                    int rtn = responseJson.getInt("rtn");
                    // A server error leaves mIsSessionEnd false. Because a thread exists,
                    // waitAllThreads does not set it either, so the caller gets result 1 and
                    // similarity 0.
                    if (rtn != 0) {
                        LogUtil.e(TAG, "request error " + responseJson.getString("message"));
                        ++mServerFailure;
                    } else {
                        mIsSessionEnd = true;
                        mPairVerificationResult = responseJson.getInt("pair_verify_result");
                        mPairVerificationScore = (float)responseJson.getDouble(
                                "pair_verify_similarity");
                        // The logid becomes the session id returned by getSessionId.
                        if (responseJson.has("logid")) {
                            mSessionId = responseJson.getString("logid");
                        } else {
                            mSessionId = "invalid";
                        }
                        // 存储最后得到的结果
                        int currentActionType = actionImages.get(0).actionType;
                        ActionResult result = new ActionResult();
                        result.actionType = currentActionType;
                        result.actionOrder = actionImages.get(0).actionOrder;
                        result.actionResult = 0;
                        result.verifyResult = mPairVerificationResult;
                        result.verifyScore = mPairVerificationScore;
                        synchronized (mActionResults) {
                            mActionResults.add(result);
                        }
                    }
                } catch (JSONException e) {
                    LogUtil.e(TAG, "ServerFail: ", e);
                    ++mServerFailure;
                } catch (IOException e) {
                    LogUtil.e(TAG, "NetworkFail:", e);
                    ++mNetworkFailure;
                }
            }
        });
        pairVerificationThread.start();
        mThreadList.add(pairVerificationThread);
    }

    @Override
    public FaceImageVerificationResult getVerificationResult() throws IOException, JSONException {
        FaceImageVerificationResult faceImageVerificationResult =
                new FaceImageVerificationResult();

        // 等待所有线程处理完毕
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
     * Returns the stored score only after the session has ended; otherwise it logs and returns 0.
     */
    private float getPairVerificationSimilarity() {
        float similarity = 0;
        waitAllThreads();
        if (!mIsSessionEnd) {
            LogUtil.e(TAG, "get pair verify similarity before session ended");
        } else {
            similarity = mPairVerificationScore;
        }
        return similarity;
    }

    private int getPairVerificationResult() {
        waitAllThreads();
        // Returns 0 only when the session ended and the server returned 0; every other case,
        // including no request, gives 1.
        return mIsSessionEnd && mPairVerificationResult == 0 ? 0 : 1;
    }

    @Override
    public long getAverageRTT() {
        long totalRTT = 0;
        if (mRequestEndTime.isEmpty()) {
            return 0;
        }
        // Only requests that got a response add their start and end times, so the two lists pair
        // by index.
        for (int i = 0; i < mRequestEndTime.size(); i++) {
            totalRTT += mRequestEndTime.get(i) - mRequestStartTime.get(i);
        }
        return totalRTT;
    }

    @Override
    public long getLastRTT() {
        // Set by the worker thread and 0 until the first response.
        return mLastRTT;
    }
}
