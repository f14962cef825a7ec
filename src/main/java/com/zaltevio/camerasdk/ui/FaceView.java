/*
 * Draws an oval around each face the camera reports, over the preview, in a colour that follows
 * the detection state. setPreviewSize, setDisplayOrientation, setMirror and rotation feed the
 * matrix that onDraw builds to map each face rectangle from camera coordinates into view pixels.
 * setFaces applies most face arrays at once. A switch between no faces and some faces is held as
 * pendingFaces behind a 70 ms handler message. The showDetect methods and reset only change the
 * colour or clear faces and then invalidate, so the next onDraw picks up the change.
 */
package com.zaltevio.camerasdk.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.hardware.Camera;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import com.zaltevio.camerasdk.utils.CameraUtil;
import com.zaltevio.camerasdk.utils.LogUtil;
import com.zaltevio.camerasdk.utils.ResourceUtil;

public class FaceView extends View implements DetectIndicator, CameraUi.FaceIndicator {
	
	private static final String TAG = FaceView.class.getSimpleName();
	
	private Matrix matrix = new Matrix();
	private RectF faceRect = new RectF();

	private int previewWidth;
	private int previewHeight;
	
	/**
	 * True while a delayed message 1 is queued. pendingFaces then holds the newest array waiting
	 * to replace faces.
	 */
	boolean delayPending = false;
	Camera.Face[] pendingFaces;
	
	// Delays face changes between "none" and "some" to avoid flicker
	private Handler handler = new FaceViewHandler(this);
    Camera.Face[] faces;
    private int displayOrientation;
    private boolean mirror;
    private int rotation;
    private Paint paint;
    private final int startColor;
    private final int successColor;
    private final int failColor;
    private int currentColor;
    private boolean paused;
    /**
     * Volatile so a value written on another thread is seen by the next onDraw. While it is true,
     * nothing is drawn.
     */
    private volatile boolean blockDraw;
    
    private String packageName;

	public FaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Resources resources = getResources();
        
        packageName = context.getPackageName();
        
        // Colours and stroke width are looked up by resource name in the host app's package, so
        // these resources must exist there.
        startColor = resources.getColor(ResourceUtil.getIdentifier(packageName, "color", "yitu_camera_face_detect_start"));
        successColor = resources.getColor(ResourceUtil.getIdentifier(packageName, "color", "yitu_camera_face_detect_success"));
        failColor = resources.getColor(ResourceUtil.getIdentifier(packageName, "color", "yitu_camera_face_detect_fail"));

        currentColor = startColor;

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(resources.getDimension(ResourceUtil.getIdentifier(packageName, "dimen", "yitu_camera_face_circle_stroke")));
    }

	@Override
	public void setPreviewSize(int w, int h) {
		previewWidth = w;
		previewHeight = h;
	}

	@Override
	public void showDetectSuccess(boolean startPic) {
		currentColor = successColor;
		invalidate();
	}
	
	public boolean hasFaces() {
		return faces != null && faces.length > 0;
	}

	@Override
	public void showDetectStart() {
		currentColor = startColor;
		invalidate();
	}

	@Override
	public void showDetectFail(boolean main) {
		currentColor = failColor;
		invalidate();
	}

	@Override
	public void reset() {
		currentColor = startColor;
		faces = null;
		invalidate();
	}

	public void pause() {
		paused = true;
	}

	public void resume() {
		paused = false;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (!blockDraw && faces != null && faces.length > 0) {
			int w, h;
			// Swaps the preview sides when the preview's shape disagrees with the display
			// orientation. For example, a 1280x720 preview at 90 degrees gives w=720 and h=1280.
			if (previewHeight > previewWidth
					&& (displayOrientation == 0 || displayOrientation == 180)
					|| previewWidth > previewHeight
					&& (displayOrientation == 90 || displayOrientation == 270)) {
				w = previewHeight;
				h = previewWidth;
			} else {
				w = previewWidth;
				h = previewHeight;
			}
			CameraUtil.prepareMatrix(matrix, mirror, displayOrientation, w, h);
			// Half the leftover space on each axis, used to centre the mapped preview area in this
			// view. It is negative when the view is smaller than the preview.
			int wd = (getWidth() - w) / 2;
			int hd = (getHeight() - h) / 2;
			canvas.save();
			// The matrix gets the rotation while the canvas is turned back by the same angle. save
			// and restore keep the canvas turn out of super.onDraw.
			matrix.postRotate(rotation);
			canvas.rotate(-rotation);
			for (int i = 0; i < faces.length; i++) {
				Camera.Face face = faces[i];
				// Faces scoring under 50 are not drawn. Camera.Face scores run from 1 to 100.
				if (face.score < 50) {
					continue;
				}
				faceRect.set(face.rect);
				CameraUtil.dumpRect(faceRect, "Original rect");
				matrix.mapRect(faceRect);
				CameraUtil.dumpRect(faceRect, "Transformed rect");
				paint.setColor(currentColor);
				faceRect.offset(wd, hd);
				canvas.drawOval(faceRect, paint);
			}
			canvas.restore();
		}
		super.onDraw(canvas);
	}

	public void setBlockDraw(boolean blockDraw) {
		this.blockDraw = blockDraw;
	}

	public void setDisplayOrientation(int displayOrientation) {
		this.displayOrientation = displayOrientation;
		LogUtil.d(TAG, "mDisplayOrientation=" + displayOrientation);
	}

    public void setFaces(Camera.Face[] faces) {
    	LogUtil.d(TAG, "[setFaces] faces = " + faces + ", length = " + faces.length);
        // While paused, updates are dropped and the last faces stay drawn.
        if (paused) {
        	return;
        }
        
        // A change between empty and non-empty is deferred only when a previous array exists.
        // After reset, the first array is applied at once.
        if (this.faces != null && 
        		((faces.length > 0 && this.faces.length == 0) || 
        			(faces.length == 0 && this.faces.length > 0))) {
        	pendingFaces = faces;
        	if (!delayPending) {
        		delayPending = true;
        		handler.sendEmptyMessageDelayed(1, 70);
        	}
        } else {
        	// Any other update, for example two faces followed by one, is applied at once and
        	// removes a queued switch. The empty array held in pendingFaces is then dropped.
        	if (delayPending) {
    			delayPending = false;
    			handler.removeMessages(1);
        	}
        	this.faces = faces;
        	LogUtil.d(TAG, "[setFaces] mFaces = " + this.faces + ", length = " + this.faces.length);
        }
    }

	public void setMirror(boolean mirror) {
		this.mirror = mirror;
		LogUtil.d(TAG, "mMirror=" + mirror);
	}
    
}
