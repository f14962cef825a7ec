// Stand-in for uCrop's BitmapLoadUtils, the one helper the code calls: a bitmap turned by some degrees.
package com.yalantis.ucrop.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class BitmapLoadUtils {
    public static Bitmap rotateToDegrees(Bitmap bitmap, float degrees) {
        if (bitmap == null || degrees % 360 == 0) {
            return bitmap;
        }
        Matrix m = new Matrix();
        m.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
    }
}
