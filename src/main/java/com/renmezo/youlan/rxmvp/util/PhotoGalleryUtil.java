/*
 * Opens the photo picker on the given activity through PickConfig.startPick, passing the pick mode
 * and the largest number of images that may be chosen.
 */
package com.renmezo.youlan.rxmvp.util;

import android.app.Activity;

import com.wq.photo.widget.PickConfig;

/**
 * 打开相册选图。选中的图片路径以请求码PickConfig.PICK_REQUEST_CODE(10607)回到调用方的onActivityResult,
 * 路径列表在"data"里。显示相机、裁剪、显示GIF和列数是相册界面的选项。
 */
public class PhotoGalleryUtil {

    public static void openPhotoGallery(Activity activity, boolean showCamera, boolean isClip, boolean showGif,
                                        int spanCount, int pickMode, int maxPickSize) {
        PickConfig.startPick(activity, pickMode, maxPickSize);
    }
}
