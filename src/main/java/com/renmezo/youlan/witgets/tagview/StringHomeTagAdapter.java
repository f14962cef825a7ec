/*
 * Builds tag views for filter entities, matching and hiding them by key, and sizes each tag by a
 * style number given to the four-argument constructor. The base tag adapter calls addTag per item.
 * Each call reads the screen width from the window manager, and style 101 also reads the per-line
 * count set through setLineNum. The shorter constructors leave the style at 0, which falls through
 * to the default five-per-row layout.
 */
package com.renmezo.youlan.witgets.tagview;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.renmezo.youlan.mvp.view.StickyHeaderListView.model.FilterEntity;
import com.renmezo.youlan.util.DensityUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.List;

import zhouyou.flexbox.adapter.TagAdapter;

/**
 * 主页列表标签适配器
 */

public class StringHomeTagAdapter extends TagAdapter<StringHomeTagView, FilterEntity> {
    private Context context;
    /**
     * Style code: 2, 100, 101 and 102 each have their own branch; any other value uses the default
     * sizing.
     */
    private int mNumber;
    /**
     * Tags per line for style 101; while it stays -1 that style does not set a width.
     */
    private int lineNum = -1;
    public StringHomeTagAdapter(Context context, List<FilterEntity> dataList, List<FilterEntity> selectItem, int number) {
        super(context, dataList, selectItem);
        this.context = context;
        this.mNumber=number;
    }
    public StringHomeTagAdapter(Context context, List<FilterEntity> dataList) {
        this(context,dataList,null);
    }
    public StringHomeTagAdapter(Context context, List<FilterEntity> dataList, List<FilterEntity> selectItem) {
        super(context, dataList, selectItem);
        this.context = context;
    }

    @Override
    protected boolean checkIsItemSame(StringHomeTagView view, FilterEntity data) {
        return TextUtils.equals(view.getItem().getKey(), data.getKey());
    }

    @Override
    protected boolean checkIsItemNull(FilterEntity data) {
        // A null or empty key marks a placeholder, which addTag hides.
        return TextUtils.isEmpty(data.getKey());
    }

    public void setLineNum(int lineNum) {
        this.lineNum = lineNum;
    }

    @Override
    protected StringHomeTagView addTag(FilterEntity data) {
        StringHomeTagView view = new StringHomeTagView(getContext());
        TextView textView = view.getTextView();
        // The 14dip size stays only for styles other than 101 and 102, which replace it with 12sp.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();

        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // mNumber selects the layout style of the tags
        if(mNumber==2) {
            view.setPadding(0, 10, 0, 10);
            // Two per row after subtracting 190 raw pixels, not dp: a 1080px screen gives (1080 -
            // 190) / 2 = 445px per tag.
            layoutParams.width = (windowManager.getDefaultDisplay().getWidth() - 190) / 2;
            layoutParams.height = DensityUtil.dip2px(context,25);
        }else if(mNumber==100){
            // Style 100 keeps whatever width the layout params already hold and only sets padding
            // and a 28dp height.
            view.setPadding(10, 10, 10, 10);
            layoutParams.height =DensityUtil.dip2px(context, 28);
        }else if(mNumber==101){
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
             int temp= DensityUtil.dip2px(context,10);
            if(lineNum!=-1) {
                // Example: with lineNum 4 and a 30px gap on a 1080px screen, (1080 - 30*5) / 4 =
                // 232px per tag.
                layoutParams.width = (windowManager.getDefaultDisplay().getWidth() - temp*(lineNum+1)) / lineNum;
                view.setPadding(0,0,0,0);
            }
            layoutParams.height =DensityUtil.dip2px(context, 32);
        } else if(mNumber==102){
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
            view.setPadding(4,4,4,4);
            layoutParams.height =DensityUtil.dip2px(context, 18);
        }else {
            view.setPadding(10, 10, 10, 10);
            // Five per row after 45 raw pixels: a 1080px screen gives (1080 - 45) / 5 = 207px.
            layoutParams.width = (windowManager.getDefaultDisplay().getWidth() - 45) / 5;
            layoutParams.height = DensityUtil.dip2px(context,36);
        }
        textView.setGravity(Gravity.CENTER);
        view.setItemDefaultDrawable(itemDefaultDrawable);
        view.setItemSelectDrawable(itemSelectDrawable);
        view.setItemDefaultTextColor(itemDefaultTextColor);
        view.setItemSelectTextColor(itemSelectTextColor);
        view.setItem(data);
        // INVISIBLE keeps an empty-key tag's slot in the row; the VdsAgent call reports the change
        // to the tracking hook.
        if (checkIsItemNull(data)) {
            view.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(view, View.INVISIBLE);
        }
        return view;
    }
}
