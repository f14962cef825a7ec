/*
 * Inflates the operation header layout without a parent and binds its fixed grid through
 * ButterKnife. After construction, the bound field is the only reference.
 */
package com.renmezo.youlan.mvp.view.StickyHeaderListView.view;

import android.app.Activity;
import android.view.LayoutInflater;

import butterknife.ButterKnife;

import com.renmezo.youlan.R;

/**
 * 列表头部的运营位宫格
 */
public class HeaderOperationViewView {

    FixedGridView gvOperation;

    public HeaderOperationViewView(Activity context) {
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.header_operation_layout, null));
    }
}
