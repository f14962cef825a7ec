/*
 * Lays out a given number of text chips as a wrapped grid inside a horizontal scroll view and
 * reports which chip was tapped. init splits the items into rows of a fixed count, builds each row
 * as a horizontal LinearLayout, stacks the rows in one vertical LinearLayout, and adds that as the
 * scroll view's single child. createText builds each chip and tags it with its overall index. A
 * tap reads that tag and passes the index to the listener set through setOnClickItemListener. init
 * should run once, because a HorizontalScrollView can hold only one direct child.
 */
package com.renmezo.youlan.witgets;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renmezo.youlan.R;
import com.renmezo.youlan.util.DensityUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 1随着每行个数的改变而改变
 * 2向右滚动
 *
 */
public class FixedQuantityScrollView extends HorizontalScrollView {


    public Context mContext;
    /**
     *View的管理集合
     */
    public List<View> mViews;

    /**
     * Stays null until setOnClickItemListener is called, and taps are ignored while it is null.
     */
    public OnClickItemListener mOnClickItemListener;

    public FixedQuantityScrollView(Context context) {
        this(context, null);
    }

    public FixedQuantityScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FixedQuantityScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // The list is created here so that init can append rows to it; it starts empty.
        mViews = new ArrayList<>();
    }

    /**
     * @param childNumber    要创建多少个
     * @param lineDefaultNum 每行要有多少个
     */
    public void init(int childNumber, int lineDefaultNum, List<String> content) {
        // A per-row count of zero or less builds nothing. The content list needs at least
        // childNumber entries, or get throws.
        if (lineDefaultNum > 0) {
            //需要的行数
            int lines = (int) Math.ceil(((double) childNumber / lineDefaultNum));
            //线性竖向布局
            LinearLayout layoutParent = new LinearLayout(mContext);
            layoutParent.setOrientation(LinearLayout.VERTICAL);
            //行间距 5dp
            int dp5 = DensityUtil.dip2px(mContext, 5);
            //添加试图
            for (int i = 0; i < lines; i++) {
                //行
                LinearLayout linearLayout = new LinearLayout(mContext);
                //横向
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                // Only the last row may be short. With 7 items and 3 per row, lines is ceil(7/3) =
                // 3 and the last row holds 7 - 2*3 = 1 chip with index 6. With 6 items, that row
                // is full at 3.
                if (i == (lines - 1)) {//不是真正的一行
                    //最后一行的个数
                    int remainingItem = childNumber - (lines - 1) * lineDefaultNum;
                    //创建
                    for (int j = 0; j < remainingItem; j++) {
                        // The flat index is the row start plus the column, so tags and content
                        // stay aligned across rows.
                        TextView text = createText(j + (lines - 1) * lineDefaultNum, content.get((lines - 1) * lineDefaultNum + j));
                        linearLayout.addView(text);
                    }
                } else {
                    //完整的一行
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Only rows before the last get the 5dp bottom gap, so no space is left under
                    // the grid.
                    layoutParams.setMargins(0, 0, 0, dp5);
                    linearLayout.setLayoutParams(layoutParams);
                    for (int k = 0; k < lineDefaultNum; k++) {
                        TextView text = createText(k + i * lineDefaultNum, content.get(i * lineDefaultNum + k));
                        linearLayout.addView(text);
                    }
                }
                // Holds the row layouts, not the individual chips.
                mViews.add(linearLayout);
                layoutParent.addView(linearLayout);

            }
            // With childNumber 0, lines is 0 and an empty vertical layout is still added.
            addView(layoutParent);
        }
    }

    public TextView createText(int position, String text) {
        TextView textView = new TextView(mContext);
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.selector_home_job_type));
        int dp25 = DensityUtil.dip2px(mContext, 25);
        int dp10 = DensityUtil.dip2px(mContext, 10);
        textView.setPadding(dp25, dp10, dp25, dp10);
        textView.setGravity(Gravity.CENTER);
        // The boxed int index is read back in onClick to identify the chip.
        textView.setTag(position);
        textView.setText(text);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int right = DensityUtil.dip2px(mContext, 5);
        // The 5dp right margin spaces chips within a row, matching the row gap.
        layoutParams.setMargins(0, 0, right, 0);
        textView.setLayoutParams(layoutParams);
        textView.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (mOnClickItemListener!=null)
                {
                    // The tag was set to an int, so the cast unboxes it back to the chip's flat
                    // index.
                    mOnClickItemListener.onclick((int)textView.getTag());
                }
            }
        });
        return textView;
    }


    public interface OnClickItemListener {
        void onclick(int position);
    }

    public void setOnClickItemListener(OnClickItemListener listener) {
        mOnClickItemListener = listener;
    }


}
