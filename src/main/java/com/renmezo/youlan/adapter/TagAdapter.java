/*
 * Fixes the library TagAdapter's second constructor argument at 5 and passes the context through
 * unchanged.
 */
package com.renmezo.youlan.adapter;

import android.content.Context;

/**
 * 流式标签的文字adapter，每行五个标签
 */
public class TagAdapter<T> extends com.renmezo.youlan.mvp.view.StickyHeaderListView.library.TagAdapter<T> {

    public TagAdapter(Context context) {
        super(context, 5);
    }
}
