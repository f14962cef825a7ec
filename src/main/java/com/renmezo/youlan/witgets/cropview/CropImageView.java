/*
 * Crop editor on an ImageView with a matrix scale type. onLayout fits the bitmap into the view,
 * records where it lands in mImageRect and resets the crop frame to cover it. Touches then move
 * the frame or drag one of its corners, always within mImageRect, and onDraw darkens the image
 * outside the frame. startCrop copies the current geometry, maps the frame back to bitmap pixels
 * on a worker thread, and reports crop and save results through callbacks posted to the main
 * thread.
 */
package com.renmezo.youlan.witgets.cropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import com.renmezo.youlan.witgets.cropview.callback.CropCallback;
import com.renmezo.youlan.witgets.cropview.callback.SaveCallback;

import java.io.OutputStream;

/**
 * 裁剪图片：图片居中显示，上面是可拖动、可拉四角改变大小的裁剪框，框外变暗。
 * startCrop 在后台按裁剪框截取原图并以 JPEG 存到指定 Uri
 */
public class CropImageView extends AppCompatImageView {

    /**
     * Only a free-form mode exists, so the frame has no fixed aspect ratio.
     */
    public enum CropMode {
        FREE
    }

    private static final int HANDLE_NONE = 0, HANDLE_MOVE = 1, HANDLE_LT = 2, HANDLE_RT = 3, HANDLE_LB = 4, HANDLE_RB = 5;

    private final Paint mOverlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Main-thread handler that delivers every callback from the crop thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Grab distance of 24 dp around a corner; mMinFrameSize is the 50-dp smallest frame side
     * allowed when dragging corners.
     */
    private final float mHandleSize;
    private final float mMinFrameSize;
    private CropMode mCropMode = CropMode.FREE;
    private Bitmap mBitmap;
    /**
     * Where the scaled bitmap sits in view coordinates; the frame is kept inside it.
     */
    private final RectF mImageRect = new RectF();
    /**
     * Crop frame in view coordinates; null until onLayout rebuilds it after a bitmap or mode
     * change.
     */
    private RectF mFrameRect;
    /**
     * View pixels per bitmap pixel, used to map the frame back onto the bitmap.
     */
    private float mScale = 1f;
    private int mHandle = HANDLE_NONE;
    private float mLastX, mLastY;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mHandleSize = 24 * density;
        mMinFrameSize = 50 * density;
        mOverlayPaint.setColor(0xAA000000);
        mFramePaint.setColor(Color.WHITE);
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setStrokeWidth(2 * density);
        setScaleType(ScaleType.MATRIX);
    }

    public void setCropMode(CropMode mode) {
        mCropMode = mode;
        mFrameRect = null;
        invalidate();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        mBitmap = bm;
        mFrameRect = null;
        super.setImageBitmap(bm);
        // Forces a layout pass so onLayout recomputes the fit and creates a new frame.
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mBitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // 图片按比例缩放到控件内居中
        mScale = Math.min(getWidth() / (float) mBitmap.getWidth(), getHeight() / (float) mBitmap.getHeight());
        float w = mBitmap.getWidth() * mScale;
        float h = mBitmap.getHeight() * mScale;
        // A 2000x1000 bitmap in a 1000x800 view gives scale 0.5 and an image rect from (0, 150) to
        // (1000, 650).
        mImageRect.set((getWidth() - w) / 2, (getHeight() - h) / 2, (getWidth() + w) / 2, (getHeight() + h) / 2);
        Matrix matrix = new Matrix();
        matrix.postScale(mScale, mScale);
        matrix.postTranslate(mImageRect.left, mImageRect.top);
        setImageMatrix(matrix);
        // A size or position change also resets the frame, because its old coordinates belong to
        // the old image rect.
        if (mFrameRect == null || changed) {
            mFrameRect = new RectF(mImageRect);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBitmap == null || mFrameRect == null) {
            return;
        }
        Path overlay = new Path();
        overlay.addRect(mImageRect, Path.Direction.CW);
        // The inner rect runs the opposite way, so under the default winding fill it becomes a
        // hole and only the image area outside the frame is darkened.
        overlay.addRect(mFrameRect, Path.Direction.CCW);
        canvas.drawPath(overlay, mOverlayPaint);
        canvas.drawRect(mFrameRect, mFramePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no frame yet, touches are not consumed.
        if (mFrameRect == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mHandle = findHandle(x, y);
                mLastX = x;
                mLastY = y;
                // A down away from the frame and its corners returns false, so the rest of that
                // gesture is not delivered here.
                return mHandle != HANDLE_NONE;
            case MotionEvent.ACTION_MOVE:
                moveFrame(x - mLastX, y - mLastY);
                mLastX = x;
                mLastY = y;
                invalidate();
                return true;
            default:
                mHandle = HANDLE_NONE;
                return true;
        }
    }

    /**
     * Corners are checked before the body, so a touch near a corner resizes rather than moves; on
     * a small frame with overlapping grab areas, the left-top corner wins.
     */
    private int findHandle(float x, float y) {
        if (near(x, y, mFrameRect.left, mFrameRect.top)) return HANDLE_LT;
        if (near(x, y, mFrameRect.right, mFrameRect.top)) return HANDLE_RT;
        if (near(x, y, mFrameRect.left, mFrameRect.bottom)) return HANDLE_LB;
        if (near(x, y, mFrameRect.right, mFrameRect.bottom)) return HANDLE_RB;
        return mFrameRect.contains(x, y) ? HANDLE_MOVE : HANDLE_NONE;
    }

    private boolean near(float x, float y, float px, float py) {
        return Math.abs(x - px) <= mHandleSize && Math.abs(y - py) <= mHandleSize;
    }

    /**
     * 移动整个框或拉动一角，框始终留在图片范围内且不小于最小尺寸
     */
    private void moveFrame(float dx, float dy) {
        RectF f = mFrameRect;
        switch (mHandle) {
            case HANDLE_MOVE:
                // The move is limited so no edge crosses the image rect: if the frame's left edge
                // is 10 px inside the image, a drag of -30 is cut to -10.
                dx = Math.max(mImageRect.left - f.left, Math.min(dx, mImageRect.right - f.right));
                dy = Math.max(mImageRect.top - f.top, Math.min(dy, mImageRect.bottom - f.bottom));
                f.offset(dx, dy);
                break;
            case HANDLE_LT:
                // Each dragged edge is clamped between the image border and the opposite edge
                // minus the minimum size.
                f.left = clamp(f.left + dx, mImageRect.left, f.right - mMinFrameSize);
                f.top = clamp(f.top + dy, mImageRect.top, f.bottom - mMinFrameSize);
                break;
            case HANDLE_RT:
                f.right = clamp(f.right + dx, f.left + mMinFrameSize, mImageRect.right);
                f.top = clamp(f.top + dy, mImageRect.top, f.bottom - mMinFrameSize);
                break;
            case HANDLE_LB:
                f.left = clamp(f.left + dx, mImageRect.left, f.right - mMinFrameSize);
                f.bottom = clamp(f.bottom + dy, f.top + mMinFrameSize, mImageRect.bottom);
                break;
            case HANDLE_RB:
                f.right = clamp(f.right + dx, f.left + mMinFrameSize, mImageRect.right);
                f.bottom = clamp(f.bottom + dy, f.top + mMinFrameSize, mImageRect.bottom);
                break;
            default:
                break;
        }
    }

    private static float clamp(float v, float min, float max) {
        return Math.max(min, Math.min(v, max));
    }

    /**
     * 按裁剪框截取原图，回调裁剪结果，再存到 saveUri 并回调保存结果；回调都在主线程
     */
    public void startCrop(final Uri saveUri, final CropCallback cropCallback, final SaveCallback saveCallback) {
        // The geometry is copied on the calling thread so later touches or layouts do not change
        // the crop while the worker runs.
        final Bitmap source = mBitmap;
        final RectF frame = mFrameRect == null ? null : new RectF(mFrameRect);
        final RectF image = new RectF(mImageRect);
        final float scale = mScale;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap cropped;
                try {
                    // Maps view coordinates to bitmap pixels: with scale 0.5, image left 40 and
                    // frame left 90, the crop starts at (90 - 40) / 0.5 = 100. Width and height
                    // are trimmed so the region stays inside the bitmap.
                    int left = Math.max(0, Math.round((frame.left - image.left) / scale));
                    int top = Math.max(0, Math.round((frame.top - image.top) / scale));
                    int width = Math.min(source.getWidth() - left, Math.round(frame.width() / scale));
                    int height = Math.min(source.getHeight() - top, Math.round(frame.height() / scale));
                    cropped = Bitmap.createBitmap(source, left, top, width, height);
                } catch (Exception e) {
                    postError(cropCallback);
                    postError(saveCallback);
                    return;
                }
                // The crop result is posted before saving starts, so it can arrive while the file
                // is still being written.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (cropCallback != null) cropCallback.onSuccess(cropped);
                    }
                });
                try {
                    OutputStream out = getContext().getContentResolver().openOutputStream(saveUri);
                    try {
                        // Written as JPEG at quality 100; the stream is closed even if compressing
                        // throws.
                        cropped.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    } finally {
                        out.close();
                    }
                } catch (Exception e) {
                    // A save failure reaches only the save callback, since the crop callback has
                    // already had its result.
                    postError(saveCallback);
                    return;
                }
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (saveCallback != null) saveCallback.onSuccess(saveUri);
                    }
                });
            }
        }).start();
    }

    /**
     * Accepts either callback type; a null callback is skipped on the main thread.
     */
    private void postError(final com.renmezo.youlan.witgets.cropview.callback.Callback callback) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) callback.onError();
            }
        });
    }
}
