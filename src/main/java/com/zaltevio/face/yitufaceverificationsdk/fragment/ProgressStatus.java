/*
 * Stages reported through updateProgress: waiting for a face, action passed, action failed,
 * comparing.
 */
package com.zaltevio.face.yitufaceverificationsdk.fragment;

/**
 * 检测进度的状态
 */
public enum ProgressStatus {
    WAITING_FACE,
    ACTION_PASSED,
    ACTION_FAILED,
    VERIFYING
}
