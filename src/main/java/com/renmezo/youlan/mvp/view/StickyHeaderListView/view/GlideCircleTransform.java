/*
 * Adds no behaviour: its constructor only passes the context to the util package's transform of
 * the same name.
 */
package com.renmezo.youlan.mvp.view.StickyHeaderListView.view;

import android.content.Context;

/**
 * Glide 圆形图片，与 util 包里的同一个变换
 */
public class GlideCircleTransform extends com.renmezo.youlan.util.GlideCircleTransform {

    public GlideCircleTransform(Context context) {
        super(context);
    }
}
