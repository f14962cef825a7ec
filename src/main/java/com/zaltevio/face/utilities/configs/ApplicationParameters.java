/*
 * Mutable static settings shared across the process: output crop size, crop placement,
 * pre-rotation and flip, verification type, debug switches, and storage and model paths.
 */
package com.zaltevio.face.utilities.configs;

/**
 * 进程内共享的SDK参数
 */
public class ApplicationParameters {
    // 比对用人脸图片的输出尺寸
    public static int FACE_IMAGE_CROP_WIDTH = 480;
    public static int FACE_IMAGE_CROP_HEIGHT = 640;
    // 剪裁宽度占图片宽度的比例, 剪裁框上沿相对图片上沿的偏移比例
    public static float FACE_CROP_WIDTH_PERCENT = 0.9f;
    public static float FACE_VERTICAL_TOP_PERCENT = 0.0f;
    // 处理前先旋转的角度, 是否水平翻转
    public static int PRE_ROTATION_DEGREE = 90;
    public static boolean FACE_IMAGE_SHOULD_FLIP = false;

    // 3: 身份验证, 4: 交叉比对
    public static int VERIFY_TYPE = 3;

    public static boolean SAVE_IMAGE = false;
    public static boolean SHOW_DEBUG_TEXT = false;

    // 模型文件的存放位置
    public static String STORAGE_PATH = "/sdcard/appdata";
    /**
     * Computed once when the class loads, so changing STORAGE_PATH later does not move MODEL_PATH.
     */
    public static String MODEL_PATH = STORAGE_PATH + "/yitu_face_model";
}
