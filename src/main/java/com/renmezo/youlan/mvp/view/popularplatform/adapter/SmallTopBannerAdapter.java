/*
 * Banner page binder that treats each model's string form as an image address. The image is loaded
 * with Glide into the page view and cropped to fill it.
 */
package com.renmezo.youlan.mvp.view.popularplatform.adapter;

import android.widget.ImageView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.renmezo.youlan.R;

/**
 * 首页顶部小图轮播：每页的数据是图片地址，铺满显示
 */
public class SmallTopBannerAdapter<T> implements BGABanner.Adapter<ImageView, T> {

    @Override
    public void fillBannerItem(BGABanner banner, ImageView itemView, T model, int position) {
        itemView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // String.valueOf lets any model type work as long as its text is the address. The same
        // placeholder image covers both loading and load failure, and dontAnimate skips the fade.
        Glide.with(itemView.getContext()).load(String.valueOf(model)).placeholder(R.mipmap.item_job_placeholder_img)
                .error(R.mipmap.item_job_placeholder_img).dontAnimate().into(itemView);
    }
}
