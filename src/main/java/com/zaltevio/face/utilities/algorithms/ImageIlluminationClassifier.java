/*
 * Labels a face's lighting as too bright, too dark or uneven from gray levels inside a circle
 * centered in the face rectangle. classifyIllumination reads the bitmap's ARGB pixels, turns them
 * to gray in place, then runs the three checks in order, each later one only when the one before
 * is not POSITIVE. Every check walks the same circle and reads the red channel of the gray pixels
 * as a score from 0 up to 255/256. All thresholds come from one private static Parameter, which
 * getParameter exports as JSON. cropFaceImage cuts a region out of a larger bitmap with its bounds
 * clamped to the image.
 */
package com.zaltevio.face.utilities.algorithms;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;

import com.zaltevio.face.utilities.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class ImageIlluminationClassifier {

    /**
     * Nothing in this class writes to it after construction and it is private, so the classifiers
     * always use the initial values below; changing another Parameter instance has no effect on
     * them.
     */
    private static final Parameter defaultParameter=new Parameter();

    /**
     * TH0/SH0 and TL0/SL0 are the per-pixel and fraction thresholds for bright and dark faces, V
     * is the variance limit for uneven light, and the GS_* values are the gray-scale weights.
     */
    public static class Parameter{
        /**
         * The sampled circle's radius is radius * shorterSide / 2, so this value is the circle's
         * diameter as a fraction of the rect's shorter side.
         */
        public Double radius = 0.8;
        public Double TH0 = 0.87;
        public Double SH0 = 0.45;
        public Double TL0 = 0.17;
        public Double SL0 = 0.6;
        public Double V = 0.07;
        public float GS_RED = 0.299f;
        public float GS_GREEN = 0.587f;
        public float GS_BLUE = 0.114f;

        /**
         * A JSONException is only printed, so the returned object may lack the keys after the
         * failing put.
         */
        public JSONObject toJson(){
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("radius",radius);
                jsonObject.put("TH0",TH0);
                jsonObject.put("SH0",SH0);
                jsonObject.put("TL0",TL0);
                jsonObject.put("SL0",SL0);
                jsonObject.put("V",V);
                jsonObject.put("GS_RED",GS_RED);
                jsonObject.put("GS_GREEN",GS_GREEN);
                jsonObject.put("GS_BLUE",GS_BLUE);
            }
            catch (JSONException e) {
                e.printStackTrace();
            }
            return jsonObject;
        }

        /**
         * Every key is required: get throws JSONException when a key is missing, and a value of
         * another boxed type fails a Double cast. The GS_* values accept any Number.
         */
        public void fromJson(JSONObject jsonObj) throws JSONException {
            this.radius = (Double)jsonObj.get("radius");
            this.TH0 = (Double) jsonObj.get("TH0");
            this.SH0 = (Double) jsonObj.get("SH0");
            this.TL0 = (Double) jsonObj.get("TL0");
            this.SL0 = (Double) jsonObj.get("SL0");
            this.V = (Double) jsonObj.get("V");
            this.GS_RED = ((Number)jsonObj.get("GS_RED")).floatValue();
            this.GS_GREEN = ((Number)jsonObj.get("GS_GREEN")).floatValue();
            this.GS_BLUE = ((Number)jsonObj.get("GS_BLUE")).floatValue();
        }
    }

    /**
     * toJson builds a new object on every call, so editing the result does not change the
     * thresholds in use.
     */
    public static JSONObject getParameter(){
        return defaultParameter.toJson();
    }

    /**
     * A null slot means that check was skipped: results[1] is filled only when strong light is not
     * POSITIVE, and results[2] only when dark light is not POSITIVE either.
     */
    public static IlluminationResult[] classifyIllumination(Bitmap image, Rect faceRect){
        IlluminationResult[] results = new IlluminationResult[3]; //总共三个标签 multi-label

        //convert to gray-scale
        int[] grayScaleArray = getPixels(image);
        // toGreyScale uses only the product of its two size arguments, so every pixel is converted
        // whatever their order.
        toGreyScale(grayScaleArray, image.getWidth(),image.getHeight());

        //classify
        results[0] = classifyStrongIllum(grayScaleArray, image.getWidth(), image.getHeight(), faceRect);
        if (results[0].label != IlluminationResult.IllumLabel.POSITIVE){
            results[1] = classifyDarkIllum(grayScaleArray, image.getWidth(), image.getHeight(), faceRect);
            if (results[1].label != IlluminationResult.IllumLabel.POSITIVE){
                results[2] = classifyUnevenIllum(grayScaleArray, image.getWidth(), image.getHeight(), faceRect);
            }
        }

        return results;
    }

    public static IlluminationResult classifyStrongIllum(int[] grayScaleArray, int imageWidth, int imageHeight, Rect faceRect){
        IlluminationResult result = new IlluminationResult();
        int centerWidth, centerHeight;

        {
            //Debug for common mistakes
            if (faceRect.width() <= 0 ){
                // These checks only log; the method goes on with the same rectangle.
                LogUtil.e("IllumClassifier","width of face rect is "+ faceRect.width());
            }
            if (faceRect.height() <= 0){
                LogUtil.e("IllumClassifier","heigth of face rect is "+ faceRect.height());
            }
            if (imageWidth < faceRect.width()){
                LogUtil.e("IllumClassifier","imageWidth: " + imageWidth + " " + "width: " + faceRect.width());
            }
            if (imageHeight < faceRect.height()){
                LogUtil.e("IllumClassifier","imageHeight: " + imageHeight + " " + "height: " + faceRect.height());
            }
        }

        centerWidth = faceRect.width()/2;
        centerHeight = faceRect.height()/2;

        double numPixels = 0;
        int cntPixels = 0;

        // Squared circle radius, (radius * minSide / 2)^2: with minSide 100 and radius 0.8 the
        // limit is 40^2 = 1600, so a pixel 30 columns and 30 rows from center (1800) is left out.
        int minFaceRectSide = Math.min(faceRect.width(), faceRect.height());
        double radiusLimit = 0.25 * defaultParameter.radius * defaultParameter.radius * minFaceRectSide * minFaceRectSide;
        // index starts at 0 and advances once per rect pixel in row-major order, so the rect's
        // left and top are not used and each row of the array is read as faceRect.width() pixels
        // long.
        for(int y=0, index=0; y<faceRect.height(); y++){
            for(int x=0; x<faceRect.width(); x++, index++){
                if ((x-centerWidth) * (x-centerWidth) +( y-centerHeight) * (y-centerHeight) < radiusLimit ) {
                    ++cntPixels;

                    // With TH0 0.87 a pixel counts as bright only at gray 223 or more (222/256 ≈
                    // 0.867, 223/256 ≈ 0.871).
                    float pixelScore = (float) Color.red(grayScaleArray[index]) / 256; //因为转换到grayscale,各个颜色分就相同了
                    if (pixelScore > defaultParameter.TH0)
                        ++numPixels;
                }
            }
        }

        // numPixels is a double, so this is a fraction; an empty circle gives 0.0/0, which is NaN,
        // fails the comparison and yields NEGATIVE. With SH0 0.45, more than 45% of sampled pixels
        // must be bright.
        result.score = numPixels / cntPixels;
        if (result.score > defaultParameter.SH0)
            result.label = IlluminationResult.IllumLabel.POSITIVE;
        else
            result.label = IlluminationResult.IllumLabel.NEGATIVE;

        return result;
    }

    public static IlluminationResult classifyDarkIllum(int[] grayScaleArray, int imageWidth, int imageHeight, Rect faceRect){
        IlluminationResult result = new IlluminationResult();
        int centerWidth, centerHeight;
        centerWidth = faceRect.width()/2;
        centerHeight = faceRect.height()/2;
        double numPixels = 0;
        int cntPixels = 0;
        int minFaceRectSide = Math.min(faceRect.width(), faceRect.height());
        double radiusLimit = 0.25 * defaultParameter.radius * defaultParameter.radius * minFaceRectSide * minFaceRectSide;
        for(int y=0, index=0; y<faceRect.height(); y++){
            for(int x=0; x<faceRect.width(); x++, index++){
                if ((x-centerWidth) * (x-centerWidth) +( y-centerHeight) * (y-centerHeight) < radiusLimit ) {
                    ++cntPixels;

                    float pixelScore = (float) Color.red(grayScaleArray[index]) / 256; //因为转换到grayscale,各个颜色分就相同了
                    // With TL0 0.17 a pixel counts as dark at gray 43 or less (43/256 ≈ 0.168,
                    // 44/256 ≈ 0.172).
                    if (pixelScore < defaultParameter.TL0)
                        ++numPixels;
                }
            }
        }

        result.score = numPixels / cntPixels;
        // POSITIVE only when more than 60% of the circle is dark; an empty circle gives NaN and
        // stays NEGATIVE.
        if (result.score > defaultParameter.SL0)
            result.label = IlluminationResult.IllumLabel.POSITIVE;
        else
            result.label = IlluminationResult.IllumLabel.NEGATIVE;

        return result;
    }

    public static IlluminationResult classifyUnevenIllum(int[] grayScaleArray, int imageWidth, int imageHeight, Rect faceRect){
        IlluminationResult result = new IlluminationResult();
        int centerWidth, centerHeight;
        centerWidth = faceRect.width()/2;
        centerHeight = faceRect.height()/2;

        // Sized for the whole rect, which bounds how many pixels can fall in the circle; only the
        // first cnt entries are filled.
        float[] pixelScore = new float[faceRect.width()*faceRect.height()];

        int minFaceRectSide = Math.min(faceRect.width(), faceRect.height());
        double radiusLimit = 0.25 * defaultParameter.radius * defaultParameter.radius * minFaceRectSide * minFaceRectSide;

        int cnt = 0;
        double sumPixelScore = 0;
        for(int y=0, index=0; y<faceRect.height(); y++){
            for(int x=0; x<faceRect.width(); x++, index++){
                if ((x-centerWidth) * (x-centerWidth) +( y-centerHeight) * (y-centerHeight) < radiusLimit ) {
                    float score = (float) Color.red(grayScaleArray[index]) / 256; //因为转换到grayscale,各个颜色分就相同了
                    pixelScore[cnt++] = score;
                    sumPixelScore += score;
                }
            }
        }

        // With cnt 0 the mean and the variance are NaN, and the label falls to NEGATIVE.
        double mean = sumPixelScore/cnt;

        // Population variance, divided by cnt: half the pixels at 0.2 and half at 0.8 give mean
        // 0.5 and variance 0.09, above V 0.07, so POSITIVE; a uniform face gives 0.
        double var = 0;
        for (int i=0; i<cnt; ++i){
            var += (mean-pixelScore[i]) * (mean-pixelScore[i]);
        }
        var = var / cnt;

        result.score = var;
        if (result.score > defaultParameter.V)
            result.label = IlluminationResult.IllumLabel.POSITIVE;
        else
            result.label = IlluminationResult.IllumLabel.NEGATIVE;

        return result;
    }

    //change image to gray-scale in place
    public static int[] toGreyScale (int[] src, int height, int width){
        // src must hold at least height * width entries. Alpha is kept and the weighted sum is
        // truncated, so r 200, g 100, b 50 gives 59.8 + 58.7 + 5.7 = 124.2, stored as gray 124 in
        // all three color channels.
        int size = height * width;

        for (int i=0; i<size; i++) {
            int p = src[i]; //alpha, red, green, blue
            int a = Color.alpha(p);
            int r = Color.red(p);
            int g = Color.green(p);
            int b = Color.blue(p);

            //标准的灰度值转换方法
            int gray = (int) (defaultParameter.GS_RED * r +  defaultParameter.GS_GREEN * g +  defaultParameter.GS_BLUE * b);

            src[i] = Color.argb(a, gray, gray, gray);
        }

        return src;
    }

    /**
     * Copies the whole bitmap as ARGB ints in row-major order with stride equal to its width, so
     * pixel (x, y) sits at y * width + x.
     */
    public static int[] getPixels(Bitmap image){
        int height = image.getHeight();
        int width = image.getWidth();
        int[] pixels = new int[height*width];
        image.getPixels(pixels,0,image.getWidth(), 0,0,image.getWidth(),image.getHeight());
        return pixels;
    }

    /**
     * Clamps the rect to the bitmap first, so a rect from -10 to 90 on an 80-pixel-wide image
     * becomes 0 to 80. Bitmap.createBitmap throws IllegalArgumentException when the clamped width
     * or height is not positive, as for a rect wholly outside the image.
     */
    public static Bitmap cropFaceImage(Bitmap rawImage, Rect faceRect){

        Rect cropRect =new Rect(
                Math.max(faceRect.left, 0),
                Math.max(faceRect.top, 0),
                Math.min(faceRect.right, rawImage.getWidth()),
                Math.min(faceRect.bottom, rawImage.getHeight())
        );
        Bitmap croppedImage = Bitmap.createBitmap(rawImage,
                cropRect.left, cropRect.top,
                cropRect.width(), cropRect.height());

        return croppedImage;
    }
}
