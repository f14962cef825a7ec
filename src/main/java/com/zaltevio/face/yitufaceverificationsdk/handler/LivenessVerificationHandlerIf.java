/*
 * Receives the end of a liveness check: success with the comparison score and its explanation,
 * failure with a reason as well, and the captured frames with a session id and signature.
 */
package com.zaltevio.face.yitufaceverificationsdk.handler;

import com.zaltevio.face.yitufaceverificationsdk.datatype.DetectionFrame;

import java.util.List;

/**
 * 活体检测结果回调: 先回调成功或失败(失败原因为位标志), 再交出检测中拍下的图片
 */
public interface LivenessVerificationHandlerIf {
    void onVerificationSuccess(float pairVerificationScore, String scoreExplanation);

    void onVerificationFail(int failureReason, float pairVerificationScore, String scoreExplanation);

    void onPairVerificationImg(List<DetectionFrame> actionImages, String sessionId, String signature);
}
