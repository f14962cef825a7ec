/*
 * Adapts GalleryFinal's image loader interface to Glide for local files.
 */
package com.renmezo.youlan.util;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import cn.finalteam.galleryfinal.ImageLoader;

/**
 * 图库（GalleryFinal）用 Glide 加载图片
 */
public class GlideImageLoader implements ImageLoader {

    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        Glide.with(activity).load("file://" + path).override(width, height)
                .diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView);
    }
}
