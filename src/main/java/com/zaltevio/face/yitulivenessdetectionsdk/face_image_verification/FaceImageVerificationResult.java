package com.zaltevio.face.yitulivenessdetectionsdk.face_image_verification;

/**
 * result: 0 通过, 1 不通过; similarity: 比对分数
 */
public class FaceImageVerificationResult {
    public int result;
    public double similarity;
}
