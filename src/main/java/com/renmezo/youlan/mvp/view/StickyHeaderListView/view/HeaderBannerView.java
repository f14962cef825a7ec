/*
 * Inflates the banner header layout without a parent and binds the pager, index-dot container and
 * banner container through ButterKnife. After construction, only these fields keep references to
 * the inflated views.
 */
package com.renmezo.youlan.mvp.view.StickyHeaderListView.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.renmezo.youlan.R;

/**
 * 列表头部的广告轮播
 */
public class HeaderBannerView {

    ViewPager vpBanner;
    LinearLayout llIndexContainer;
    RelativeLayout rlBanner;

    public HeaderBannerView(Activity context) {
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.header_banner_layout, null));
    }
}
