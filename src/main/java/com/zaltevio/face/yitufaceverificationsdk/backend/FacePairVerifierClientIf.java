/*
 * Contract of a pair verification client. initClient takes the three service URLs and the
 * credentials, startSession opens a session, pairVerify sends action images, and
 * endPairVerificationSession closes it. After that, the getters report the result, similarity,
 * status, average round-trip time and session id.
 */
package com.zaltevio.face.yitufaceverificationsdk.backend;

import com.zaltevio.face.utilities.datatype.AccessInfo;
import com.zaltevio.face.yitufaceverificationsdk.datatype.DetectionFrame;
import com.zaltevio.face.yitufaceverificationsdk.datatype.PairVerificationConfig;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;

/**
 * 人脸比对客户端: 开启会话, 逐个动作发送比对图片, 结束会话后读取结果
 */
public interface FacePairVerifierClientIf {
    void initClient(String startSessionUrl, String verifyServiceUrl, String endServiceUrl, AccessInfo accessInfo);

    void startSession(String userId, String citizenId, String name, PairVerificationConfig config)
            throws IOException, JSONException;

    void pairVerify(String userId, String citizenId, String name, List<DetectionFrame> actionImages,
                    String true_negative_rate);

    void endPairVerificationSession(int result);

    /**
     * Lets callers poll whether the session has ended before reading the result.
     */
    boolean isEndofPairVerification();

    /** 0 通过, 1 不通过, -1 无结果 */
    int getPairVerificationResult();

    float getPairVerificationSimilarity();

    /** 0 正常, 2 服务端返回异常, 3 网络异常 */
    int getPairVerificationStatus();

    long getAverageRTT();

    String getSessionId();
}
