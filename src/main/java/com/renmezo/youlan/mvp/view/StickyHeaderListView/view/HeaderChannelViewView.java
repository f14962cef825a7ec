/*
 * Inflates the channel header layout without a parent and binds its fixed grid and a linear layout
 * through ButterKnife. After construction, only these fields reach the inflated views.
 */
package com.renmezo.youlan.mvp.view.StickyHeaderListView.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.renmezo.youlan.R;

/**
 * 列表头部的频道宫格
 */
public class HeaderChannelViewView {

    FixedGridView gvChannel;
    LinearLayout mLetTolke;

    public HeaderChannelViewView(Activity context) {
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.header_channel_layout, null));
    }
}
