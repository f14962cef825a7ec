/*
 * Opens a camera by id and wraps it in a CameraProxy. The proxy hands out the raw Camera and
 * releases it in a fixed order. Camera.open throws a RuntimeException when the camera cannot be
 * opened.
 */
package com.zaltevio.camerasdk;

import android.hardware.Camera;

/**
 * 打开摄像头, 交出包装后的摄像头对象
 */
public class CameraManager {

    /**
     * Receives the picture bytes together with the proxy that took them, so the receiver can tell
     * which camera the data came from.
     */
    public interface CameraPictureCallback {
        void onPictureTaken(byte[] data, CameraProxy camera);
    }

    public static CameraProxy open(int cameraId) {
        return new CameraProxy(Camera.open(cameraId));
    }

    public static class CameraProxy {
        private final Camera camera;

        CameraProxy(Camera camera) {
            this.camera = camera;
        }

        public Camera getCamera() {
            return camera;
        }

        public void release() {
            // The preview callback is cleared and the preview stopped before release, so no frame
            // is delivered to a released camera. A proxy must not be used after this call.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
        }
    }
}
