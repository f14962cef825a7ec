/*
 * Drives a camera preview on a SurfaceView and takes pictures, following the host activity's
 * lifecycle. init supplies or adds the SurfaceView and registers for its surface events. onStart
 * reads the intent extras. onResume opens and configures the camera, then starts the preview once
 * the surface is valid; if it is not yet valid, surfaceCreated starts it later. Preview frames go
 * to an optional callback, throttled to one frame in flight. onPause, onStop and onDestory release
 * the camera, so methods that need it do nothing while it is closed.
 */
package com.zaltevio.camerasdk;

import android.app.Activity;
import android.content.Intent;
import android.graphics.ImageFormat;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.zaltevio.camerasdk.utils.CameraUtil;
import com.zaltevio.camerasdk.utils.LogUtil;

import java.io.IOException;

/**
 * 摄像头预览与拍照。摄像头编号、预览宽度上限、预览宽高比由宿主Activity的Intent参数给出:
 * "android.intent.extras.CAMERA_FACING", "max-preview-width", "target-preview-ratio", "max-picture-size"
 */
public class PhotoModule implements SurfaceHolder.Callback {
    private static final String TAG = "PhotoModule";

    private Activity activity;
    private View previewContainer;
    private SurfaceView surfaceView;
    private SurfaceHolder surfaceHolder;
    private CameraManager.CameraProxy cameraProxy;
    private int cameraId;
    /**
     * Default used when the intent has no "max-preview-width" extra.
     */
    private int maxPreviewWidth = 1280;
    /**
     * About 1.333. It is replaced by "target-preview-ratio" when present and is used for both
     * preview and picture sizes.
     */
    private float targetPreviewRatio = 4.0f / 3.0f;
    private int maxPictureSize;
    /**
     * Set through setPlaneMode and applied in onResume, so it must be set before onResume to take
     * effect.
     */
    private boolean planeMode;
    private boolean continuousFocus;
    /**
     * The size picked in onResume. It stays null when no supported size matched, and the camera
     * then keeps its own default.
     */
    private Camera.Size previewSize;

    private Camera.PreviewCallback previewDataCallback;
    private Handler previewHandler;
    /**
     * Volatile because it is set on the camera callback thread and cleared on the handler's
     * thread.
     */
    private volatile boolean frameQueued;
    private CameraManager.CameraPictureCallback pictureCallback;

    public void init(Activity activity, View previewContainer) {
        this.activity = activity;
        this.previewContainer = previewContainer;
        // Static, so it is shared by every PhotoModule and CameraUtil user. The last call to init
        // wins.
        CameraUtil.sContext = activity;
        // If the container is not a SurfaceView it must be a ViewGroup, because a new SurfaceView
        // is added to it filling the whole area.
        if (previewContainer instanceof SurfaceView) {
            surfaceView = (SurfaceView) previewContainer;
        } else {
            surfaceView = new SurfaceView(activity);
            ((ViewGroup) previewContainer).addView(surfaceView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        surfaceHolder = surfaceView.getHolder();
        // Registering here is what makes surfaceCreated and surfaceDestroyed reach this object.
        surfaceHolder.addCallback(this);
    }

    /**
     * @param planeMode       拍摄平面证件 (拍照模式), 否则为人脸预览模式
     * @param continuousFocus 是否连续对焦
     */
    public void setPlaneMode(boolean planeMode, boolean continuousFocus) {
        this.planeMode = planeMode;
        this.continuousFocus = continuousFocus;
    }

    /**
     * Must run before onResume, because cameraId and the size limits are read here. Camera 0 is
     * used when the facing extra is missing.
     */
    public void onStart() {
        Intent intent = activity.getIntent();
        cameraId = intent.getIntExtra("android.intent.extras.CAMERA_FACING", 0);
        maxPreviewWidth = intent.getIntExtra("max-preview-width", maxPreviewWidth);
        targetPreviewRatio = intent.getFloatExtra("target-preview-ratio", targetPreviewRatio);
        // Defaults to 0 when absent and is passed as is to the picture-size choice in plane mode.
        maxPictureSize = intent.getIntExtra("max-picture-size", 0);
    }

    public void onResume() {
        // The camera is opened at most once; a second onResume while it is open does nothing.
        if (cameraProxy != null) {
            return;
        }
        // With no camera, cameraProxy stays null and every other camera method becomes a no-op.
        if (Camera.getNumberOfCameras() == 0) {
            LogUtil.w(TAG, "no camera on this device");
            return;
        }
        try {
            // An open failure is logged and cameraProxy stays null, so the page keeps running
            // without a preview.
            cameraProxy = CameraManager.open(cameraId);
        } catch (RuntimeException e) {
            LogUtil.e(TAG, "cannot open camera " + cameraId, e);
            return;
        }
        Camera camera = cameraProxy.getCamera();
        Camera.Parameters parameters = camera.getParameters();
        previewSize = CameraUtil.getOptimalSize(parameters.getSupportedPreviewSizes(), maxPreviewWidth, targetPreviewRatio);
        if (previewSize != null) {
            parameters.setPreviewSize(previewSize.width, previewSize.height);
        }
        // NV21 is the byte layout that preview-frame callbacks receive.
        parameters.setPreviewFormat(ImageFormat.NV21);
        // Picture size and JPEG format are set only in plane mode. Otherwise the camera keeps its
        // picture defaults.
        if (planeMode) {
            Camera.Size pictureSize = CameraUtil.getOptimalSize(parameters.getSupportedPictureSizes(),
                    maxPictureSize, targetPreviewRatio);
            if (pictureSize != null) {
                parameters.setPictureSize(pictureSize.width, pictureSize.height);
            }
            parameters.setPictureFormat(ImageFormat.JPEG);
        }
        String focusMode = continuousFocus ? Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE : Camera.Parameters.FOCUS_MODE_AUTO;
        // The focus mode is applied only if the device lists it as supported. Otherwise the camera
        // keeps its current mode.
        if (parameters.getSupportedFocusModes() != null && parameters.getSupportedFocusModes().contains(focusMode)) {
            parameters.setFocusMode(focusMode);
        }
        camera.setParameters(parameters);
        camera.setDisplayOrientation(CameraUtil.getDisplayOrientation(CameraUtil.getDisplayRotation(activity), cameraId));
        // Covers a preview callback that was set before the camera opened. setPreviewDataCallback
        // covers the opposite order.
        attachPreviewCallback();
        // If the surface is not ready yet, surfaceCreated starts the preview later.
        if (surfaceHolder.getSurface() != null && surfaceHolder.getSurface().isValid()) {
            startPreview();
        }
    }

    private void startPreview() {
        if (cameraProxy == null) {
            return;
        }
        try {
            // The display must be attached before startPreview. On an IOException the error is
            // logged and no preview runs.
            cameraProxy.getCamera().setPreviewDisplay(surfaceHolder);
            cameraProxy.getCamera().startPreview();
        } catch (IOException e) {
            LogUtil.e(TAG, "cannot start preview", e);
        }
    }

    /**
     * 预览帧交给callback在handler的线程处理; 上一帧处理完之前到来的帧被丢弃
     */
    public void setPreviewDataCallback(Camera.PreviewCallback callback, Handler handler) {
        this.previewDataCallback = callback;
        this.previewHandler = handler;
        // Attaches at once if the camera is already open; otherwise onResume attaches later.
        attachPreviewCallback();
    }

    private void attachPreviewCallback() {
        if (cameraProxy == null || previewDataCallback == null) {
            return;
        }
        cameraProxy.getCamera().setPreviewCallback(new Camera.PreviewCallback() {
            @Override
            public void onPreviewFrame(final byte[] data, final Camera camera) {
                // The fields are copied into locals so that onDestory nulling them between the
                // check and the call cannot cause a null dereference.
                final Camera.PreviewCallback callback = previewDataCallback;
                Handler handler = previewHandler;
                if (callback == null || frameQueued) {
                    return;
                }
                // Without a handler the frame is processed on the camera callback thread, and
                // frameQueued is never set.
                if (handler == null) {
                    callback.onPreviewFrame(data, camera);
                    return;
                }
                // Only one frame is queued at a time. For example, at about 33 ms per frame with
                // 100 ms of work, frames at 33, 66 and 99 ms are dropped and the one at 133 ms is
                // taken, about one in four.
                frameQueued = true;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            callback.onPreviewFrame(data, camera);
                        } finally {
                            frameQueued = false;
                        }
                    }
                });
            }
        });
    }

    public void setShutterRawDataCallback(CameraManager.CameraPictureCallback callback) {
        this.pictureCallback = callback;
    }

    /**
     * 拍照, JPEG数据交给 setShutterRawDataCallback 设置的回调, 之后恢复预览
     */
    public void captureWithCallBack(boolean playShutterSound) {
        if (cameraProxy == null) {
            LogUtil.w(TAG, "camera not opened");
            return;
        }
        // The proxy is captured now, so the result can tell whether the camera was released or
        // replaced before the picture arrived.
        final CameraManager.CameraProxy proxy = cameraProxy;
        Camera.ShutterCallback shutter = playShutterSound ? new Camera.ShutterCallback() {
            @Override
            public void onShutter() {
            }
        } : null;
        // The third argument receives the JPEG data; no raw-data callback is asked for.
        proxy.getCamera().takePicture(shutter, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                if (pictureCallback != null) {
                    pictureCallback.onPictureTaken(data, proxy);
                }
                // The camera stops its preview after taking a picture, so the preview is restarted
                // here, but only if this proxy is still the open one.
                if (cameraProxy == proxy) {
                    camera.startPreview();
                }
            }
        });
    }

    public void autoFocus() {
        if (cameraProxy == null) {
            return;
        }
        try {
            // A focus failure is logged and ignored. No callback reports the focus result.
            cameraProxy.getCamera().autoFocus(null);
        } catch (RuntimeException e) {
            LogUtil.e(TAG, "auto focus failed", e);
        }
    }

    /**
     * 预览画面在屏幕上的尺寸
     */
    public Point getPreviewSize() {
        // Returns the view's on-screen size, not the camera previewSize. Before layout it is 0 by
        // 0, and it needs init to have run.
        return new Point(surfaceView.getWidth(), surfaceView.getHeight());
    }

    public void onPause() {
        releaseCamera();
    }

    public void onStop() {
        // Safe to follow onPause, because releaseCamera does nothing once cameraProxy is null.
        releaseCamera();
    }

    public void onDestory() {
        releaseCamera();
        if (surfaceHolder != null) {
            surfaceHolder.removeCallback(this);
        }
        // The SurfaceView is removed only when init added it, that is when the container was not
        // itself the SurfaceView.
        if (surfaceView != previewContainer && previewContainer instanceof ViewGroup) {
            ((ViewGroup) previewContainer).removeView(surfaceView);
        }
        // Clearing the callbacks means a late frame or picture reaches no caller-supplied code.
        previewDataCallback = null;
        pictureCallback = null;
    }

    private void releaseCamera() {
        if (cameraProxy != null) {
            cameraProxy.release();
            cameraProxy = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Does nothing when the camera is not open yet; onResume starts the preview in that case.
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Only the preview stops here. The camera stays open, and the next surfaceCreated restarts
        // the preview.
        if (cameraProxy != null) {
            cameraProxy.getCamera().stopPreview();
        }
    }
}
