/*
 * Camera helpers. One builds the matrix that maps camera face coordinates onto the preview view.
 * Others turn the window rotation into degrees and combine it with the sensor orientation for
 * Camera.setDisplayOrientation. The last picks a preview size by width limit and aspect ratio. The
 * degrees from getDisplayRotation are the input that getDisplayOrientation expects.
 */
package com.zaltevio.camerasdk.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.hardware.Camera;
import android.view.Surface;

import java.util.List;

public class CameraUtil {
    private static final String TAG = "CameraUtil";

    // 当前使用摄像头的Activity; 回收Fragment时置空, Activity不保留
    public static Context sContext;

    /**
     * 把摄像头人脸坐标 (-1000..1000) 映射到预览视图坐标
     */
    public static void prepareMatrix(Matrix matrix, boolean mirror, int displayOrientation,
                                     int viewWidth, int viewHeight) {
        // Order matters: mirror, rotate, scale the 2000-unit span to the view, then move the
        // origin from the center to the top-left. Example: a 1000x2000 view, no mirror, 0 degrees
        // maps camera point (1000,1000) to (500,1000) and then to (1000,2000), the bottom-right
        // corner.
        matrix.setScale(mirror ? -1 : 1, 1);
        matrix.postRotate(displayOrientation);
        matrix.postScale(viewWidth / 2000f, viewHeight / 2000f);
        matrix.postTranslate(viewWidth / 2f, viewHeight / 2f);
    }

    public static void dumpRect(RectF rect, String msg) {
        LogUtil.d(TAG, msg + "=(" + rect.left + "," + rect.top + "," + rect.right + "," + rect.bottom + ")");
    }

    public static int getDisplayRotation(Activity activity) {
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            default:
                // ROTATION_0 and any unexpected value both map to 0.
                return 0;
        }
    }

    /**
     * 预览画面的显示方向 (Camera.setDisplayOrientation 的参数)
     */
    public static int getDisplayOrientation(int degrees, int cameraId) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // Front camera: the sum is negated to undo the mirror. Example: sensor 270 and degrees
            // 0 give 360 - 270 = 90; sensor 270 and degrees 90 give (360 - 0) % 360 = 0.
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        // Back camera: adding 360 keeps the result non-negative when degrees exceeds the sensor
        // orientation. Example: sensor 90 and degrees 180 give (90 - 180 + 360) % 360 = 270.
        return (info.orientation - degrees + 360) % 360;
    }

    /**
     * 宽度不超过maxWidth, 宽高比最接近targetRatio的尺寸
     */
    public static Camera.Size getOptimalSize(List<Camera.Size> sizes, int maxWidth, double targetRatio) {
        Camera.Size best = null;
        double bestDiff = Double.MAX_VALUE;
        for (Camera.Size size : sizes) {
            // A maxWidth of 0 or less turns the width limit off.
            if (maxWidth > 0 && size.width > maxWidth) {
                continue;
            }
            double diff = Math.abs((double) size.width / size.height - targetRatio);
            // Differences within 0.01 count as ties, and a tie goes to the wider size; replacing
            // the best otherwise needs to be more than 0.01 closer. Example: with target 1.333,
            // 1280x960 replaces 640x480 because both differ by about 0 and it is wider.
            if (best == null || diff < bestDiff - 0.01 || (Math.abs(diff - bestDiff) <= 0.01 && size.width > best.width)) {
                best = size;
                bestDiff = diff;
            }
        }
        // If every size is wider than maxWidth, the first size is returned; an empty list returns
        // null.
        return best != null || sizes.isEmpty() ? best : sizes.get(0);
    }
}
