/*
 * Lays out image URLs as rows of horizontal LinearLayouts inside a vertical one, loading each with
 * Glide. setList clears and rebuilds everything. A single image gets full width at its natural
 * aspect, while several images share rows of three equal cells, and each cell passes its list
 * index to the listener.
 */
package com.renmezo.youlan.witgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 动态里的图片：一张时按宽度铺开，多张时每行三张的宫格；点击回调图片序号
 */
public class MultiImageView extends LinearLayout {

    private static final int COLUMNS = 3;
    private OnItemClickListener mOnItemClickListener;

    public MultiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setList(List<String> list) {
        removeAllViews();
        if (list == null || list.isEmpty()) {
            return;
        }
        int gap = (int) (4 * getResources().getDisplayMetrics().density);
        LinearLayout row = null;
        for (int i = 0; i < list.size(); i++) {
            // Starts a new row at indices 0, 3, 6 and so on, so row is never null when an image is
            // added.
            if (i % COLUMNS == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                row.setWeightSum(COLUMNS);
                LayoutParams rowParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                rowParams.topMargin = i == 0 ? 0 : gap;
                addView(row, rowParams);
            }
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(list.size() == 1 ? ImageView.ScaleType.FIT_START : ImageView.ScaleType.CENTER_CROP);
            imageView.setAdjustViewBounds(list.size() == 1);
            LayoutParams params = list.size() == 1
                    ? new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                    : new LayoutParams(0, (getResources().getDisplayMetrics().widthPixels - 4 * gap) / COLUMNS, 1);
            // Every cell except the first in a row gets a left gap.
            if (i % COLUMNS != 0) {
                params.leftMargin = gap;
            }
            final int position = i;
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so one set after setList still receives
                    // clicks.
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position);
                    }
                }
            });
            row.addView(imageView, params);
            Glide.with(getContext()).load(list.get(i)).into(imageView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
