/*
 * Runs Android's built-in FaceDetector on a bitmap and builds at most one face box from the eye
 * midpoint and eye distance. Other helpers draw rectangles onto bitmaps with a 10-pixel stroke.
 * DrawAndSave draws onto a mutable copy and hands that copy to FileUtil.saveBitmap, leaving the
 * caller's bitmap untouched.
 */
package com.zaltevio.face.utilities.algorithms;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.media.FaceDetector;

import com.zaltevio.face.utilities.utils.FileUtil;

import java.util.ArrayList;
import java.util.List;

public class FaceDetectionUtil {
    private static String logTag = "FaceDetectionUtil";

    public static List<DetectedRect> DetectAndroid(Bitmap img) {
        // 只返回一个矩形框
        List<DetectedRect> rectList = new ArrayList<>();
        FaceDetector fd;
        FaceDetector.Face[] faces = new FaceDetector.Face[1];
        PointF eyesMP = new PointF();
        int count = 0;
        // The detector is created with a maximum of 1 face and the array has one slot, so the
        // returned list holds zero or one entry.
        fd = new FaceDetector(img.getWidth(), img.getHeight(), 1);
        count = fd.findFaces(img, faces);
        for (int i = 0; i < count; i++)
        {
            FaceDetector.Face face  = faces[i];
            face.getMidPoint(eyesMP);
            float eyesDis = face.eyesDistance();
            DetectedRect rect = new DetectedRect();
            // The box is a square with sides 2.5 times the eye distance, centred on the eye
            // midpoint and then shifted down by half the eye distance. For a midpoint of (100,100)
            // and a distance of 40, this gives left 50, top 70, right 150 and bottom 170.
            rect.rect = new Rect((int)(eyesMP.x - eyesDis*1.25f), (int)(eyesMP.y - eyesDis*1.25f+eyesDis*0.5), (int)(eyesMP.x + eyesDis*1.25f), (int)(eyesMP.y + eyesDis*1.25f+eyesDis*0.5));
            rectList.add(rect);
        }
        return rectList;
    }

    public static void DrawRectsOnBitmap(Bitmap imgForDetect, List<Rect> rects) {
        int []colors={0xFF0000FF,0xFF00FFFF,0xFFFF0000,0xFFFFFF00,0xFF00FF00,0xFF000000,0xFF444444,0xFF888888,0xFFCCCCCC,0xFFFF00FF,0x00000000,0xFFFFFFFF};
        int rectsize=rects.size();
        // The Canvas draws straight into imgForDetect, so that bitmap must be mutable.
        Canvas canvas = new Canvas(imgForDetect);
        Paint paint=new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(10.0f);
        for(int i=0;i<rectsize;i++)
        {
            // Colours cycle by index modulo the 12-entry table, so the thirteenth rectangle reuses
            // the first colour.
            paint.setColor(colors[i%colors.length]);

            canvas.drawRect(rects.get(i), paint);

        }
    }

    public static void DrawRectOnBitmapWithColor(Bitmap imgForDetect, Rect rect, int color) {
        // A null rect is skipped silently, so DrawAndSave still saves an unmarked copy when no
        // face was found.
        if (rect == null) {
            return;
        }
        Canvas canvas = new Canvas(imgForDetect);
        Paint paint=new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        paint.setStrokeWidth(10.0f);
        canvas.drawRect(rect, paint);
    }

    public static void DrawAndSave(Bitmap bitmap, Rect faceRect, int color) {
        // Copying with the mutable flag set gives a bitmap that can be drawn on even when the
        // source is immutable.
        Bitmap bitmapCopy = bitmap.copy(bitmap.getConfig(), true);
        DrawRectOnBitmapWithColor(bitmapCopy, faceRect, color);
        FileUtil.saveBitmap(bitmapCopy);
    }
}
