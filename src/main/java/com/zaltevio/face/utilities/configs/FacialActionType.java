/*
 * Integer codes for liveness actions, the list of real actions, and the Chinese prompt text for
 * each.
 */
package com.zaltevio.face.utilities.configs;

/**
 * 活体检测的动作类型; 同时也是提示音的编号
 */
public class FacialActionType {
    public static final int NONE = 0;
    public static final int EYE_CLOSE = 1;
    public static final int MOUTH_OPEN = 2;
    public static final int HEAD_LEFT = 3;
    public static final int HEAD_DOWN = 4;
    public static final int HEAD_UP = 5;
    public static final int HEAD_RIGHT = 6;

    /**
     * Every action except NONE, in code order 1 to 6.
     */
    public static final int[] ACTIONS = {EYE_CLOSE, MOUTH_OPEN, HEAD_LEFT, HEAD_DOWN, HEAD_UP, HEAD_RIGHT};

    public static String FacialActionTypeToString(int facialActionType) {
        switch (facialActionType) {
            case EYE_CLOSE:
                return "请眨眨眼";
            case MOUTH_OPEN:
                return "请张张嘴";
            case HEAD_LEFT:
                return "请向左转头";
            case HEAD_DOWN:
                return "请低头";
            case HEAD_UP:
                return "请抬头";
            case HEAD_RIGHT:
                return "请向右转头";
            // NONE and any unknown code give an empty prompt.
            default:
                return "";
        }
    }
}
