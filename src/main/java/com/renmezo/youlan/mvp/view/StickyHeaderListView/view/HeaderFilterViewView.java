/*
 * Inflates the filter header layout without a parent and binds its filter view through
 * ButterKnife. After construction, the bound field is the only reference to the inflated views.
 */
package com.renmezo.youlan.mvp.view.StickyHeaderListView.view;

import android.app.Activity;
import android.view.LayoutInflater;

import butterknife.ButterKnife;

import com.renmezo.youlan.R;

/**
 * 列表头部的筛选栏，视图由 HeaderFilterViewView_ViewBinding 绑定
 */
public class HeaderFilterViewView {

    FilterView fvFilter;

    public HeaderFilterViewView(Activity context) {
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.header_filter_layout, null));
    }
}
