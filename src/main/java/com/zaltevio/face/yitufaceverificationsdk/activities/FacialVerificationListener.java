/*
 * Callbacks that a verification flow uses to drive the screen. They cover state and hint text,
 * audio and sample video for each action, waiting toasts, readiness, the images and signature used
 * for pair verification, and the next action with its timeout. There is also debug speed text, and
 * a final report carrying the result, score, action results, user and verifier client.
 */
package com.zaltevio.face.yitufaceverificationsdk.activities;

import com.zaltevio.face.utilities.datatype.ActionResult;
import com.zaltevio.face.utilities.datatype.UserInfo;
import com.zaltevio.face.yitufaceverificationsdk.backend.FacePairVerifierClientIf;
import com.zaltevio.face.yitufaceverificationsdk.datatype.DetectionFrame;

import java.util.List;

/**
 * VerificationManager 通知界面层的接口
 */
public interface FacialVerificationListener {
    void updateUI(int state, String hintText, String stepHintText);

    void onFacialVerificationFinish(int verificationResult, float pairVerificationScore, String score_info,
                                    List<ActionResult> actionResults, UserInfo userInfo,
                                    FacePairVerifierClientIf pairVerifierClient);

    void playAudio(int audioType);

    void playSampleVideo(int facialActionType);

    void stopSampleVideo();

    void popWaitToast(long waitTime, String suggest);

    void withDrawToast();

    void readyVideo(int facialActionType);

    void updateReadyNotification(boolean ready);

    void onPairVerificationImg(List<DetectionFrame> actionImages, String signature);

    void nextAction(int facialActionType, long timeOutInMilliSec);

    void setDebugSpeedText(String debugText);
}
