/*
 * Holds how many image comparisons verification performs. The constructor accepts only 0, 1 or 3
 * and throws IllegalArgumentException for any other value, so getPairVerificationNum always
 * returns one of those three.
 */
package com.zaltevio.face.yitulivenessdetectionsdk.face_image_verification;

public class FaceImageVerificationParameter {
    private int mNumVerificationStep;

    /**
     * 比对次数:
     * 0 代表关闭验证
     * 1 代表打开并只验证一次
     * 3 代表打开并验证3次
     * */
    public FaceImageVerificationParameter(int numVerificationMode)
            throws IllegalArgumentException {
        if (numVerificationMode == 0 || numVerificationMode == 1 || numVerificationMode == 3) {
            mNumVerificationStep = numVerificationMode;
        } else {
            throw new IllegalArgumentException("比对次数只允许是0(关闭), 1(打开并只做一次), 3(打开并做3次)");
        }
    }

    public int getPairVerificationNum() {
        return mNumVerificationStep;
    }
}
