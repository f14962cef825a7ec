/*
 * Holds two liveness-detection thresholds, a minimum pass count and a maximum fail count, fixed
 * when the object is built.
 */
package com.zaltevio.face.yitulivenessdetectionsdk.liveness_detection;

public class LivenessDetectionParameter {
  private int mMinPass = 3;
  private int mMaxFail = 0;

  /**
   * Both values are stored exactly as given, with no range check, so zero or negative counts are
   * accepted.
   */
  public LivenessDetectionParameter(int minPass, int maxFail) {
    mMinPass = minPass;
    mMaxFail = maxFail;
  }

  public int getMinPass() {
    return mMinPass;
  }

  public int getMaxFail() {
    return mMaxFail;
  }
}
