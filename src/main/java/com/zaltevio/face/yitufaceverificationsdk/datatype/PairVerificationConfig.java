/*
 * Immutable holder for pair verification settings: how many verifications to run, the verification
 * type (one of the two constants) and a true negative rate kept as a string.
 */
package com.zaltevio.face.yitufaceverificationsdk.datatype;

public class PairVerificationConfig {

    public static int SINGLE_IMG_CROSS_VERIFY = 1;  // 单次方式
    public static int TRIPLE_IMG_CROSS_VERIFY = 2;  // 多次方式

    private int  pairVerificationNum;
    private String  trueNegativeRate;

    private int pairVerificationType;  // 人证核验方式
    public PairVerificationConfig(int pairVerificationNum, int pairVerificationType, String trueNegativeRate) {
        this.pairVerificationNum = pairVerificationNum;
        this.pairVerificationType = pairVerificationType;
        // A null rate falls back to "99.99", and any other string, including an empty one, is kept
        // as given.
        this.trueNegativeRate = trueNegativeRate == null ? "99.99" : trueNegativeRate;
    }

    public int getPairVerificationNum() {
        return pairVerificationNum;
    }

    public int getPairVerificationType() {
        return pairVerificationType;
    }

    public String getTrueNegativeRate() {
        return trueNegativeRate;
    }
}
