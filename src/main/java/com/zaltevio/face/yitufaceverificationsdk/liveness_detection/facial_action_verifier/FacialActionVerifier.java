package com.zaltevio.face.yitufaceverificationsdk.liveness_detection.facial_action_verifier;

/**
 * 动作检测引擎: 逐帧判断画面中是否有人脸, 以及要求的动作是否已完成
 */
public interface FacialActionVerifier {
    int FRAME_NO_FACE = 0;
    int FRAME_FACE = 1;
    int FRAME_ACTION_DONE = 2;

    /** 加载模型 (ApplicationParameters.MODEL_PATH) */
    void initialize();

    /** 开始检测一个新动作 */
    void startAction(int facialActionType);

    /**
     * @param nv21     预览帧
     * @param rotation 预览帧需旋转的角度
     * @return FRAME_NO_FACE, FRAME_FACE 或 FRAME_ACTION_DONE
     */
    int verifyFrame(byte[] nv21, int width, int height, int rotation);

    void release();
}
