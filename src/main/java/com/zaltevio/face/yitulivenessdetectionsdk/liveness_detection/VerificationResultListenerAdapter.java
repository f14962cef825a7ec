/*
 * Adapts the verification handler's callbacks to a VerificationResultListener and delivers the
 * outcome on the activity's UI thread. onVerificationSuccess or onVerificationFail records the
 * score, explanation and outcome in fields. onPairVerificationImg then copies the frame images and
 * posts a task that reports success or failure from those fields. The adapter therefore relies on
 * a success or fail callback arriving before the images callback. If none has arrived, isSuccess
 * is false and the failure reason is whatever was last set, which is null at first.
 */
package com.zaltevio.face.yitulivenessdetectionsdk.liveness_detection;

import android.app.Activity;

import com.zaltevio.face.utilities.utils.LogUtil;
import com.zaltevio.face.yitufaceverificationsdk.datatype.DetectionFrame;
import com.zaltevio.face.yitufaceverificationsdk.handler.LivenessVerificationHandlerIf;

import java.util.ArrayList;
import java.util.List;

public class VerificationResultListenerAdapter implements LivenessVerificationHandlerIf {
  private static final String TAG = "VerificationResultListenerAdapter";
  private VerificationResultListener mVerificationResultListener;
  private Activity mActivity;
  private float mPairVerificationScore;
  private String mScoreExplanation;
  /**
   * Set by the most recent success or fail callback. It is false until one arrives, so an images
   * callback on its own is reported as a failure.
   */
  private boolean isSuccess;
  /**
   * Stays null until a fail callback with one of the nine mapped codes arrives.
   */
  private VerificationResultListener.VerificationFailReason mFailureReason;

  public VerificationResultListenerAdapter(Activity activity, VerificationResultListener verificationResultListener) {
    mVerificationResultListener = verificationResultListener;
    mActivity = activity;
  }

  @Override
  public void onVerificationSuccess(float pairVerificationScore, String scoreExplanation) {
    mPairVerificationScore = pairVerificationScore;
    mScoreExplanation = scoreExplanation;
    isSuccess = true;
  }

  @Override
  public void onVerificationFail(int failureReason, float pairVerificationScore, String scoreExplanation) {
    // failure codes are bit flags reported by the verification handler
    switch (failureReason) {
      case 128:
        mFailureReason = VerificationResultListener.VerificationFailReason.SDK内部错误;
        break;
      case 256:
        mFailureReason = VerificationResultListener.VerificationFailReason.服务器出错;
        break;
      case 32:
        mFailureReason = VerificationResultListener.VerificationFailReason.检测过程被用户取消;
        break;
      case 2:
        mFailureReason = VerificationResultListener.VerificationFailReason.检测过程中未出现人脸;
        break;
      case 4:
        mFailureReason = VerificationResultListener.VerificationFailReason.检测到的人脸不是用户本人;
        break;
      case 16:
        mFailureReason = VerificationResultListener.VerificationFailReason.活体检测失败;
        break;
      case 8:
        mFailureReason = VerificationResultListener.VerificationFailReason.检测超时;
        break;
      case 1:
        mFailureReason = VerificationResultListener.VerificationFailReason.用户未注册;
        break;
      case 64:
        mFailureReason = VerificationResultListener.VerificationFailReason.网络出错;
        break;
    }
    mPairVerificationScore = pairVerificationScore;
    mScoreExplanation = scoreExplanation;
    isSuccess = false;
  }

  @Override
  public void onPairVerificationImg(final List<DetectionFrame> actionImages, final String sessionId, final String signature) {
    // Image bytes are collected on the calling thread, so the posted task only reads this list. A
    // null frame list gives an empty list.
    final List<byte[]> images = new ArrayList<>();
    if (mVerificationResultListener != null) {
      if (actionImages != null) {
        for (DetectionFrame frame : actionImages) {
          images.add(frame.image);
        }
      }
      // The task reads the result fields when it runs on the UI thread, not when it is posted, so
      // it reports whatever the latest success or fail callback stored.
      mActivity.runOnUiThread(new Runnable() {
        @Override
        public void run() {
          if (isSuccess) {
            mVerificationResultListener.onVerificationSuccess(mPairVerificationScore, mScoreExplanation, images, sessionId, signature);
          } else {
            mVerificationResultListener.onVerificationFail(mFailureReason, mPairVerificationScore, mScoreExplanation, images, sessionId);
          }
        }
      });

    } else {
      // Without a listener nothing is posted, and the result is only logged.
      LogUtil.e(TAG, "错误: mVerificationResultListener = null");
    }

  }
}
