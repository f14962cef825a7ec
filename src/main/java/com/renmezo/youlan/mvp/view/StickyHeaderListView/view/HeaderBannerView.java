package com.renmezo.youlan.mvp.view.StickyHeaderListView.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renmezo.youlan.R;

/**
 * 列表头部的广告轮播
 */
public class HeaderBannerView {

    @BindView(R.id.vp_banner)
    ViewPager vpBanner;
    @BindView(R.id.ll_index_container)
    LinearLayout llIndexContainer;
    @BindView(R.id.rl_banner)
    RelativeLayout rlBanner;

    public HeaderBannerView(Activity context) {
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.header_banner_layout, null));
    }
}
