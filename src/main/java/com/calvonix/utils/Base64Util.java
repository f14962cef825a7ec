/*
 * Converts a Bitmap or raw bytes to Base64 text, and Base64 text back to a Bitmap, through the
 * package's Base64 class. Both encoders declare IOException but catch every Exception and return
 * the empty string instead.
 */
package com.calvonix.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.calvonix.util.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class Base64Util {

    // * 将图片转换成Base64编码
    // * @param bitmap 待处理图片
    // * @return
    public static String encodeBase64(Bitmap bitmap) throws IOException {

        String strImg = "";
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // JPEG at quality 100 drops any alpha channel, so transparent pixels do not survive a
            // round trip.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            try {
                baos.flush();
                baos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            byte[] in = baos.toByteArray();
            // The bytes are encoded twice: once to log the size in whole kilobytes (integer
            // division), once for the result. Base64 grows data by about 4/3, so a 300 KB JPEG
            // logs roughly 400.
            LogUtils.e("照片上传时候的大小---->", Base64.encode(in).length / 1024 + "");
            strImg = new String(Base64.encode(in), "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strImg;
    }

    // * 解码
    // * @param strImg 图片Base64编码
    // * @return
    public static Bitmap decodeBase64ToBitmap(String strImg) {

        byte[] in = Base64.decode(strImg);
        // BitmapFactory.decodeByteArray returns null when the bytes are not a decodable image.
        return BitmapFactory.decodeByteArray(in, 0, in.length);
    }

    // * 将客户端的图片转换成Base64编码
    // * @param in 待处理图片数据
    // * @return
    public static String encodeBase64(byte[] in) throws IOException {

        String strImg = "";
        try {
            strImg = new String(Base64.encode(in), "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strImg;
    }
}
