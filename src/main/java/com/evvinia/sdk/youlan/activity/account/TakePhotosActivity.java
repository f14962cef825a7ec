/*
 * Opens the camera chosen by findCamera once the preview surface exists and shows it full-screen
 * with a shutter button. On capture it decodes the JPEG bytes into the static faceImg and finishes
 * with RESULT_OK. The camera is released when the surface is destroyed or the activity pauses. It
 * is reopened on resume if a holder is still kept.
 */
package com.evvinia.sdk.youlan.activity.account;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

/**
 * 拍照：预览相机画面，按下拍照后把照片放在 {@link #faceImg}，以 RESULT_OK 返回。
 * 人脸认证用前置相机；{@link #isForSXJ} 为 true（网页上传照片）时用后置相机，用后复位。
 */
public class TakePhotosActivity extends Activity implements SurfaceHolder.Callback {

	/** 拍到的照片，由调用方取走并回收 */
	public static Bitmap faceImg = null;

	/** 为网页上传拍照（后置相机） */
	public static boolean isForSXJ = false;

	private Camera mCamera;
	private boolean mUseBackCamera;
	/**
	 * Set while a capture is in flight, so repeated taps do not call takePicture twice. It is
	 * reset whenever the camera is released.
	 */
	private boolean mTaking;
	private SurfaceHolder mHolder;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The flag is copied and then cleared, so it applies to this launch only.
		mUseBackCamera = isForSXJ;
		isForSXJ = false;
		FrameLayout root = new FrameLayout(this);
		SurfaceView preview = new SurfaceView(this);
		preview.getHolder().addCallback(this);
		root.addView(preview, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		Button shutter = new Button(this);
		shutter.setText("拍照");
		shutter.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				takePicture();
			}
		});
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		root.addView(shutter, lp);
		setContentView(root);
	}

	private int findCamera() {
		int facing = mUseBackCamera ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT;
		Camera.CameraInfo info = new Camera.CameraInfo();
		for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
			Camera.getCameraInfo(i, info);
			if (info.facing == facing) {
				return i;
			}
		}
		// With no camera of the wanted facing, camera 0 is used. The result is -1 only when the
		// device has no camera at all.
		return Camera.getNumberOfCameras() > 0 ? 0 : -1;
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		mHolder = holder;
		int id = findCamera();
		try {
			// No camera, or a failing open or preview, ends the activity with RESULT_CANCELED.
			// FaceVerificationActivity treats that as no photo.
			if (id < 0) {
				throw new IllegalStateException("no camera");
			}
			mCamera = Camera.open(id);
			mCamera.setPreviewDisplay(holder);
			mCamera.startPreview();
		} catch (Exception e) {
			Toast.makeText(this, "无法打开相机", Toast.LENGTH_SHORT).show();
			setResult(RESULT_CANCELED);
			finish();
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Dropping the holder keeps onResume from reopening the camera onto a surface that is
		// gone.
		mHolder = null;
		releaseCamera();
	}

	private void takePicture() {
		if (mCamera == null || mTaking) {
			return;
		}
		mTaking = true;
		mCamera.takePicture(null, null, new Camera.PictureCallback() {
			@Override
			public void onPictureTaken(byte[] data, Camera camera) {
				// decodeByteArray returns null for data it cannot decode. FaceVerificationActivity
				// checks for null and then ignores the result.
				faceImg = BitmapFactory.decodeByteArray(data, 0, data.length);
				setResult(RESULT_OK, new Intent());
				finish();
			}
		});
	}

	private void releaseCamera() {
		if (mCamera != null) {
			mCamera.stopPreview();
			mCamera.release();
			mCamera = null;
		}
		mTaking = false;
	}

	@Override
	protected void onPause() {
		super.onPause();
		releaseCamera();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// onPause released the camera but kept the holder. Calling surfaceCreated by hand reopens
		// the camera on that holder when the surface callbacks do not run again.
		if (mHolder != null && mCamera == null) {
			surfaceCreated(mHolder);
		}
	}
}
