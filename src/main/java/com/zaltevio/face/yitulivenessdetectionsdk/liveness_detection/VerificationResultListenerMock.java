/*
 * Implements the result listener with empty callbacks, so every success or failure report, with
 * its scores, images and session data, is accepted and discarded.
 */
package com.zaltevio.face.yitulivenessdetectionsdk.liveness_detection;

import java.util.List;

public class VerificationResultListenerMock implements VerificationResultListener{
  @Override
  public void onVerificationSuccess(float verificationScore, String scoreExplanation, List<byte[]> capturedImageJPGData, String sessionId, String signature) {

  }

  @Override
  public void onVerificationFail(VerificationFailReason failReason, float verificationScore, String scoreExplanation, List<byte[]> capturedImageJPGData, String sessionId) {

  }
}
