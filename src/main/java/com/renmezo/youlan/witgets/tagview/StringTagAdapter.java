/*
 * Creates one StringTagView per string for a flexbox tag list. Each tag is sized by the style
 * number given at construction, or by the row count from setLineNum when the style is not one of
 * the two special ones. Every branch sizes the inner TextView through its existing layout params;
 * after that, the drawables and text colours inherited from TagAdapter are applied. Both setters
 * are read only inside addTag, so they must be called before the tags are built.
 */
package com.renmezo.youlan.witgets.tagview;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import zhouyou.flexbox.adapter.TagAdapter;

/**
 * 文字标签适配器
 * number 决定标签样式：2 每行两个；106 按 setTextInfoFor106 的字号、高度、边距自适应宽度；
 * 其它按 setLineNum 的每行个数平分宽度（107 高28dp，其余高32dp）；未设行数时每行五个。
 */
public class StringTagAdapter extends TagAdapter<StringTagView, String> {
    /**
     * Stays 0 with the three-argument constructor, so those adapters use the setLineNum sizing or
     * the five-per-row sizing.
     */
    private int mNumber;
    /**
     * -1 means unset; any value that is set becomes a divisor in addTag, so it must be at least 1.
     */
    private int lineNum = -1;
    private int textSize106;
    private int height106;
    private int paddingLeft106;
    private int paddingRight106;

    public StringTagAdapter(Context context, List<String> dataList, List<String> selectItem, int number) {
        super(context, dataList, selectItem);
        this.mNumber = number;
    }

    public StringTagAdapter(Context context, List<String> dataList, List<String> selectItem) {
        super(context, dataList, selectItem);
    }

    @Override
    protected boolean checkIsItemSame(StringTagView view, String data) {
        // Tags match by their text; TextUtils.equals also treats two nulls as equal.
        return TextUtils.equals(view.getItem(), data);
    }

    @Override
    protected boolean checkIsItemNull(String data) {
        return TextUtils.isEmpty(data);
    }

    public void setLineNum(int lineNum) {
        this.lineNum = lineNum;
    }

    /**
     * 样式106（搜索历史）的文字大小(sp)、高度(px)、左右内边距(px)
     */
    public void setTextInfoFor106(int textSize, int height, int paddingLeft, int paddingRight) {
        this.textSize106 = textSize;
        this.height106 = height;
        this.paddingLeft106 = paddingLeft;
        this.paddingRight106 = paddingRight;
    }

    @Override
    protected StringTagView addTag(String data) {
        StringTagView view = new StringTagView(getContext());
        TextView textView = view.getTextView();
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
        // Widths come from the full screen width in pixels, not from the parent's width.
        int screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
        int space = dp(10);
        if (mNumber == 2) {
            view.setPadding(0, 10, 0, 10);
            // For a 1080px screen: (1080 - 190) / 2 = 445px per tag.
            layoutParams.width = (screenWidth - 190) / 2;
            layoutParams.height = dp(25);
        } else if (mNumber == 106) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize106);
            // All four 106 values are 0 until setTextInfoFor106 is called.
            textView.setPadding(paddingLeft106, 0, paddingRight106, 0);
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.height = height106;
            view.setPadding(0, 0, 0, 0);
        } else if (lineNum != -1) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            // e.g. 1080px wide, 10dp = 30px, three per row: (1080 - 120) / 3 = 320px.
            layoutParams.width = (screenWidth - space * (lineNum + 1)) / lineNum;
            layoutParams.height = dp(mNumber == 107 ? 28 : 32);
            view.setPadding(0, 0, 0, 0);
        } else {
            view.setPadding(10, 10, 10, 10);
            // For a 1080px screen: (1080 - 45) / 5 = 207px per tag, five to a row.
            layoutParams.width = (screenWidth - 45) / 5;
            layoutParams.height = dp(36);
        }
        textView.setLayoutParams(layoutParams);
        textView.setGravity(Gravity.CENTER);
        view.setItemDefaultDrawable(itemDefaultDrawable);
        view.setItemSelectDrawable(itemSelectDrawable);
        view.setItemDefaultTextColor(itemDefaultTextColor);
        view.setItemSelectTextColor(itemSelectTextColor);
        view.setItem(data);
        // An empty string still gets a view, hidden with INVISIBLE rather than GONE so that it
        // keeps its slot in the row.
        if (checkIsItemNull(data)) {
            view.setVisibility(View.INVISIBLE);
        }
        return view;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getContext().getResources().getDisplayMetrics());
    }
}
