/*
 * Holds one captured face image with the order and type of its action and whether that action
 * passed; all fields are public and mutable.
 */
package com.zaltevio.face.yitufaceverificationsdk.datatype;

/**
 * 一帧检测结果: 剪裁后的人脸JPEG图像, 所属动作的顺序和类型, 动作是否通过
 */
public class DetectionFrame {
    public byte[] image;
    public int actionOrder;
    public int actionType;
    public boolean actionSucc;

    public DetectionFrame(byte[] image, int actionOrder, int actionType, boolean actionSucc) {
        this.image = image;
        this.actionOrder = actionOrder;
        this.actionType = actionType;
        this.actionSucc = actionSucc;
    }
}
