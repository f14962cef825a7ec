/*
 * Receives the remaining time in milliseconds and progress updates with a status during
 * verification.
 */
package com.zaltevio.face.yitufaceverificationsdk.activities;

import com.zaltevio.face.yitufaceverificationsdk.fragment.ProgressStatus;

public interface VerificationProgressListener {
    void updateTimeOut(long remainingMilliSec);

    void updateProgress(int progress, ProgressStatus status);
}
