/*
 * Final outcome callbacks: success carries the score, its explanation, the captured JPEG images, a
 * session id and a signature, while failure carries a reason in place of the signature.
 */
package com.zaltevio.face.yitulivenessdetectionsdk.liveness_detection;

import java.util.List;

/**
 * 活体检测(及比对)的最终结果, 在UI线程回调
 */
public interface VerificationResultListener {
    /**
     * The constants are Chinese phrases, so name() returns that text.
     */
    enum VerificationFailReason {
        用户未注册,
        检测过程中未出现人脸,
        检测到的人脸不是用户本人,
        检测超时,
        活体检测失败,
        检测过程被用户取消,
        网络出错,
        SDK内部错误,
        服务器出错
    }

    void onVerificationSuccess(float verificationScore, String scoreExplanation,
                               List<byte[]> capturedImageJPGData, String sessionId, String signature);

    void onVerificationFail(VerificationFailReason failReason, float verificationScore, String scoreExplanation,
                            List<byte[]> capturedImageJPGData, String sessionId);
}
