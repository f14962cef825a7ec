/*
 * Lets the user photograph an ID card with the back camera and returns a cropped, resized JPEG
 * plus the detected face, if any. newInstance stores the listener, mode and callback handler.
 * onCreateView inflates the layout, picks the hint and outline for the card side and sets up the
 * camera. A button click records the outline's bounds and a crop box centred on the preview
 * container, then starts a capture. The camera calls back onPictureTaken, which crops the picture
 * to the outline, scales it, makes its sides even, checks for a face and posts the result to the
 * listener on callbackHandler. The lifecycle callbacks pass resume, pause, stop and detach on to
 * the PhotoModule.
 */
package com.zaltevio.face.databaseimagesdk.fanpaizhao;

import android.app.Activity;
import android.app.Fragment;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zaltevio.camerasdk.CameraManager;
import com.zaltevio.camerasdk.PhotoModule;
import com.zaltevio.face.utilities.algorithms.DetectedRect;
import com.zaltevio.face.utilities.algorithms.FaceDetectionUtil;
import com.zaltevio.face.utilities.datatype.AccessInfo;
import com.zaltevio.face.utilities.utils.ImageUtil;
import com.zaltevio.face.utilities.utils.LogUtil;
import com.zaltevio.face.utilities.utils.ResourceGetter;

import java.util.List;

/**
 * 此fragment负责完成从拍照到剪裁图片的功能。
 * 剪裁之后，会调用OnDatabaseImageCaptured方法来通知主程序
 */

@Instrumented
public class CaptureDatabaseImageFragment extends Fragment
		implements View.OnTouchListener,
		CameraManager.CameraPictureCallback {

	public static final String TAG = CaptureDatabaseImageFragment.class.getSimpleName();
	private OnDatabaseImageCapturedEventListener listener;
	private PhotoModule photoModule;
	private ImageButton takePictureButton;
	private Activity activity;
	private View previewContainer;
	private ImageView idcardSkeletonView;
	private AccessInfo accessInfo;
	private Handler callbackHandler;

	/**
	 * Outline bounds and crop box in layout pixels. They are captured on each button click and
	 * read by cutIdcardImage, so a picture must follow a click.
	 */
	private int skeletonTop;
	private int skeletonBottom;
	private int skeletonLeft;
	private int skeletonRight;
	private int cropTop;
	private int cropBottom;
	private int cropLeft;
	private int cropRight;
	private int previewHeight;
	private int previewWidth;

	private View rootView;
	private String packageName;

	public final static int CAPTURE_MODE_IDCARD_FRONT = 0;
	public final static int CAPTURE_MODE_IDCARD_BACK = 1;
	/**
	 * Front by default. onCreate restores it from the arguments.
	 */
	private int captureMode = CAPTURE_MODE_IDCARD_FRONT;

	private View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		@Instrumented
		public void onClick(View v) {
			VdsAgent.onClick(this, v);
			// Bounds are read at click time so they match the laid-out views for this capture.
			skeletonBottom = idcardSkeletonView.getBottom();
			skeletonLeft = idcardSkeletonView.getLeft();
			skeletonRight = idcardSkeletonView.getRight();
			skeletonTop = idcardSkeletonView.getTop();

			Point previewSize = photoModule.getPreviewSize();
			previewWidth = previewSize.x;
			previewHeight = previewSize.y;
			int previewCenterX = (previewContainer.getLeft() + previewContainer.getRight()) / 2;
			int previewCenterY = (previewContainer.getTop() + previewContainer.getBottom()) / 2;
			// The crop box has the preview's size and is centred on the container. For example, a
			// container centre x of 540 with a preview width of 720 gives left 180 and right 900.
			cropLeft = previewCenterX - previewWidth / 2;
			cropRight = previewCenterX + previewWidth / 2;
			cropTop = previewCenterY - previewHeight / 2;
			cropBottom = previewCenterY + previewHeight / 2;
			photoModule.captureWithCallBack(false);
		}
	};

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Asks for focus on every touch event. Returning false lets the view handle the touch as
		// usual.
		photoModule.autoFocus();
		return false;
	}

	public static CaptureDatabaseImageFragment newInstance(Activity activity,
												   AccessInfo accessInfo,
												   OnDatabaseImageCapturedEventListener callBack,
												   int mode) {
		// Listener callbacks default to the activity's main looper.
		return newInstance(activity, accessInfo, callBack, mode, new Handler(activity.getMainLooper()));
	}

	/**
	 * news a CaptureDatabaseImageFragment which can handle camera and crop idcard image.
	 * @param activity
	 * Parent activity.
	 * @param accessInfo
	 * A valid accessinfo.
     */
	public static CaptureDatabaseImageFragment newInstance(Activity activity,
														   AccessInfo accessInfo,
														   OnDatabaseImageCapturedEventListener callBack,
														   int mode,
														   Handler callbackHandler) {
		CaptureDatabaseImageFragment fragment = new CaptureDatabaseImageFragment();
		fragment.callbackHandler = callbackHandler;
		fragment.photoModule = new PhotoModule();
		fragment.activity = activity;
		fragment.packageName = activity.getPackageName();
		fragment.listener = callBack;
		fragment.accessInfo = accessInfo;
		fragment.captureMode = mode;
		// The mode also goes into the arguments so a fragment rebuilt by the system keeps it.
		Bundle arguments = new Bundle();
		arguments.putInt("captureMode", mode);
		fragment.setArguments(arguments);
		return fragment;
	}

	public CaptureDatabaseImageFragment() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) captureMode = getArguments().getInt("captureMode", captureMode);
	}

	private void setupCamera() {
		// 设置用后置摄像头来拍照
		Camera.CameraInfo info = new Camera.CameraInfo();
		int numberOfCameras = Camera.getNumberOfCameras();
		// The loop does not stop at the first match. With several back cameras, the last one's
		// index ends up in the extra.
		for (int i = 0; i < numberOfCameras; i++) {
			Camera.getCameraInfo(i, info);
			if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
				activity.getIntent().putExtra("android.intent.extras.CAMERA_FACING", i);

				// 设置最大分辨率
				activity.getIntent().putExtra("max-picture-size", 1920);
				// 设置照片和预览的比例
				activity.getIntent().putExtra("target-preview-ratio", 1.77f);
			}
		}

		// Needs rootView, so this runs from onCreateView after inflation.
		int cameraPreviewViewId = ResourceGetter.getResourceIdByName(packageName,
				"id",
				"yitu_face_cameraPreviewView");

		previewContainer = rootView.findViewById(cameraPreviewViewId);
		photoModule.init(activity, previewContainer);
		photoModule.setPlaneMode(true, false);
		photoModule.onStart();
		// Registers this fragment so captured pictures arrive in onPictureTaken.
		photoModule.setShutterRawDataCallback(this);
	}

	@Override
	public void onResume() {
		VdsAgent.onFragmentResume(this);
		super.onResume();
		photoModule.onResume();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(ResourceGetter.getResourceIdByName(packageName,
								"layout",
								"yitu_database_image_fanpai"),
				container,
				false);

		int takePictureButtonResId = ResourceGetter.getResourceIdByName(packageName,
				"id",
				"yitu_face_takePictureButton");
		takePictureButton = (ImageButton)rootView.findViewById(takePictureButtonResId);
		takePictureButton.setOnClickListener(clickListener);

		int idcardSkeletonResId = ResourceGetter.getResourceIdByName(packageName,
				"id",
				"yitu_face_idcardSkeletonImageView");
		idcardSkeletonView =
				(ImageView)rootView.findViewById(idcardSkeletonResId);

		setupCamera();

		// The back side uses its own hint text and outline drawable. Any other mode value gets the
		// front ones.
		if (captureMode == CAPTURE_MODE_IDCARD_BACK) {
			int hintTextResId = ResourceGetter.getResourceIdByName(packageName,
					"id",
					"yitu_face_hintTextView");
			TextView hintTextView = (TextView) rootView.findViewById(hintTextResId);
			int hintMessageResId = ResourceGetter.getResourceIdByName(packageName,
					"string",
					"yitu_face_database_image_hint_back");
			hintTextView.setText(hintMessageResId);

			int skeletonResId = ResourceGetter.getResourceIdByName(packageName, "drawable",
					"yitu_face_idcard_shade_skeleton_minimum1");
			idcardSkeletonView.setImageResource(skeletonResId);
		} else {
			int hintTextResId = ResourceGetter.getResourceIdByName(packageName,
					"id",
					"yitu_face_hintTextView");
			TextView hintTextView = (TextView)rootView.findViewById(hintTextResId);
			int hintMessageResId = ResourceGetter.getResourceIdByName(packageName,
					"string",
					"yitu_face_database_image_hint_front");
			hintTextView.setText(hintMessageResId);

			int skeletonResId = ResourceGetter.getResourceIdByName(packageName, "drawable",
					"yitu_face_idcard_shade_skeleton_minimum2");
			idcardSkeletonView.setImageResource(skeletonResId);
		}

		return rootView;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// A fragment the system builds again through the empty constructor gets these here.
		this.activity = activity;
		packageName = activity.getPackageName();
		if (photoModule == null) photoModule = new PhotoModule();
	}
	
	@Override
	public void onDetach() {
		super.onDetach();
		photoModule.onDestory();
	}

	public Bitmap cutIdcardImage(Bitmap originalImage) {
		int imageOriginalWidth = originalImage.getWidth();
		int imageOriginalHeight = originalImage.getHeight();

		// Offsets along the preview's vertical axis scale the image's width, and horizontal
		// offsets scale its height. For example, skeletonTop 320, cropTop 0 and previewHeight 1280
		// give 0.25, so on a 1920-wide image the crop starts at x 480.
		double cropLeftPercent = (skeletonTop - cropTop) / (double)previewHeight;
		double cropRightPercent = (cropRight - skeletonRight) / (double)previewWidth;

		// Crop width comes from the outline's height and crop height from its width, each as a
		// share of the matching preview side. createBitmap throws if the region leaves the image.
		return Bitmap.createBitmap(originalImage,
				(int)(imageOriginalWidth * cropLeftPercent),
				(int)(imageOriginalHeight * cropRightPercent),
				(int)((double)imageOriginalWidth * (skeletonBottom - skeletonTop) / previewHeight),
				(int)((double)imageOriginalHeight * (skeletonRight - skeletonLeft) / previewWidth));
	}

	@Override
	public void onPictureTaken(byte[] data, CameraManager.CameraProxy camera) {
		BitmapFactory.Options o = new BitmapFactory.Options();
		// RGB_565 uses two bytes per pixel instead of four and has no alpha.
		o.inPreferredConfig = Bitmap.Config.RGB_565;
		Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, o);
		bitmap = cutIdcardImage(bitmap);

		// 缩放图片
		int nMaxWidth = 1920;
		// Only images wider than 1925 are scaled, down to width 1920 with the aspect ratio kept.
		// For example, 2400x1500 becomes 1920x1200, and 3000x1901 gives height 1216 after 1216.64
		// is truncated.
		if (bitmap.getWidth() > nMaxWidth + 5)
		{
			// 缩放
			float fScale = (float) nMaxWidth / (float) bitmap.getWidth();
			int nHeight = (int) (bitmap.getHeight() * fScale);

			if (1 == (nHeight & 0x01))
			{
				nHeight -= 1;
			}

			bitmap = Bitmap.createScaledBitmap(bitmap, nMaxWidth, nHeight, true);
		}

		// 裁剪下图片, 宽高均为偶数
		int nTargetWidth = bitmap.getWidth();
		int nTargetHeight = bitmap.getHeight();

		// An odd side is cut by one pixel so both sides are even, for example 1921x1081 becomes
		// 1920x1080. The bitmap is replaced only when a side changed.
		if (1 == (nTargetHeight & 0x01))
		{
			nTargetHeight -= 1;
		}
		if (1 == (nTargetWidth & 0x01))
		{
			nTargetWidth -= 1 ;
		}
		if (nTargetHeight != bitmap.getHeight() || nTargetWidth != bitmap.getWidth())
		{
			bitmap = ImageUtil.getSubBitmap(bitmap, nTargetWidth, nTargetHeight);
		}
		boolean hasFace = false;
		final List<DetectedRect> detectedFaces = FaceDetectionUtil.DetectAndroid(bitmap);
		if (!detectedFaces.isEmpty()) {
			// Only the first detected face is checked.
			DetectedRect detectedRect = detectedFaces.get(0);

			// enforce the face location, which must on the right part of idcard
			if (detectedRect.rect.right * 2 < bitmap.getWidth()) {
			} else {
				if (detectedRect.rect.width() < 140 || detectedRect.rect.height() < 140) {
					LogUtil.e(TAG, "should bigger than 140");
					LogUtil.e(TAG, "Current size: " + detectedRect.rect.width() + " * " + detectedRect.rect.height());
				} else {
					hasFace = true;
				}
			}
		} else {
			LogUtil.w(TAG, "no face on image");
		}

		// Encoded as JPEG at quality 80 before posting. The flag is copied into a final local so
		// the runnable can read it.
		final byte[] imageBytes = ImageUtil.convertBitmapToJPEGByteArray(bitmap, 80);
		final boolean hasFace2 = hasFace;
		// The listener runs on callbackHandler's thread and gets a null rect when no face passed
		// the checks.
		callbackHandler.post(new Runnable() {
			@Override
			public void run() {
				listener.OnDatabaseImageCaptured(imageBytes,
						hasFace2 ? detectedFaces.get(0) : null);
			}
		});
	}

	@Override
	public void onStop() {
		super.onStop();
		if (photoModule != null) photoModule.onStop();
	}

	@Override
	public void onPause() {
		VdsAgent.onFragmentPause(this);
		super.onPause();
		if (photoModule != null) photoModule.onPause();
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		VdsAgent.onFragmentHiddenChanged(this, hidden);
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
	}
}
