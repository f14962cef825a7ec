/*
 * Glide loading helpers for network images: plain images, center-cropped banners and
 * rounded-corner images, plus clipping any view to rounded corners through its outline. The
 * rounded loader chains Glide's CenterCrop with the private RoundTransform and converts the dp
 * radius to pixels with DensityUtil.dip2px.
 */
package com.renmezo.youlan.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/**
 * Glide 加载网络图片
 */
public class GlideUtils {

    // 圆角图片的圆角（dp）
    private static final int ROUND_RADIUS_DP = 5;

    public static void loadImageByUrl(String url, ImageView imageView, int defaultResId) {
        // The same resource serves as the placeholder while loading and as the image on error; ALL
        // caches both the source and the resized result on disk.
        Glide.with(imageView.getContext()).load(url).placeholder(defaultResId).error(defaultResId)
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }

    /**
     * 轮播图，铺满裁剪
     */
    public static void loadImageByUrlbanner(String url, ImageView imageView, int defaultResId) {
        Glide.with(imageView.getContext()).load(url).centerCrop().placeholder(defaultResId).error(defaultResId)
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }

    /**
     * 圆角图片
     */
    public static void loadRoundImageByUrl(String url, ImageView imageView) {
        Context context = imageView.getContext();
        // Order matters: CenterCrop runs first, so the corners are rounded on the cropped bitmap
        // that fills the view. 5dp at density 3 becomes 15px.
        Glide.with(context).load(url).transform(new CenterCrop(context),
                new RoundTransform(context, DensityUtil.dip2px(context, ROUND_RADIUS_DP))).into(imageView);
    }

    /**
     * 把 view 裁成圆角（dp）
     */
    public static void setClipViewCornerRadius(View view, final int radiusDp) {
        if (view == null) {
            return;
        }
        // Converted once here; the outline callback reuses this pixel radius.
        final int radius = DensityUtil.dip2px(view.getContext(), radiusDp);
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Reads width and height each time the outline is requested, so the rounded clip
                // follows later size changes.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        // Without this the outline only shapes shadows and nothing is clipped.
        view.setClipToOutline(true);
    }

    private static class RoundTransform extends BitmapTransformation {
        private final float radius;

        RoundTransform(Context context, float radius) {
            super(context);
            this.radius = radius;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
            // The output keeps the source size; a pooled bitmap is reused when available.
            Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            // Paints the source through the shader into a rectangle with rounded corners, leaving
            // the corner areas unpainted.
            canvas.drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radius, radius, paint);
            return result;
        }

        @Override
        public String getId() {
            // The radius is part of the id, so Glide caches results for different radii
            // separately.
            return getClass().getName() + radius;
        }
    }
}
