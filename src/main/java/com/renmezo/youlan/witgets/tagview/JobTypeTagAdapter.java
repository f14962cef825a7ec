/*
 * Builds fixed-width, centred tag views for a list of job types inside the flexbox tag adapter.
 * The adapter calls addTag once per item and uses the two check methods to match selected items
 * and to spot placeholders. Each tag's width comes from the screen width minus an 84dp margin and
 * 15dp gaps, shared among the tags of one line, and is kept in a field after the first tag.
 */
package com.renmezo.youlan.witgets.tagview;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.renmezo.youlan.rxmvp.data.model.JobTypeDataModel;
import com.renmezo.youlan.util.DensityUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.List;

import zhouyou.flexbox.adapter.TagAdapter;
import zhouyou.flexbox.widget.BaseTagView;

public class JobTypeTagAdapter extends TagAdapter<JobTypeTagView, JobTypeDataModel.JobTypeThree> {

    /**
     * Tags per line. The -1 default must be replaced through setLineNum with a positive count
     * before the first addTag, because the width formula divides by it.
     */
    private int lineNum = -1;
    private Context context;
    /**
     * Cached pixel width of one tag; 0 means not yet computed. Once set it is never recomputed, so
     * a later setLineNum call does not resize new tags.
     */
    private int width_lineNum;

    public JobTypeTagAdapter(Context context, List<JobTypeDataModel.JobTypeThree> dataList, List<JobTypeDataModel.JobTypeThree> selectItem) {
        super(context, dataList, selectItem);
        this.context = context;
    }

    @Override
    protected boolean checkIsItemSame(JobTypeTagView view, JobTypeDataModel.JobTypeThree data) {
        // Items match by code, and TextUtils.equals also treats two null codes as equal.
        return TextUtils.equals(view.getItem().getCode(), data.getCode());
    }

    @Override
    protected boolean checkIsItemNull(JobTypeDataModel.JobTypeThree data) {
        return data == null;
    }

    public void setLineNum(int lineNum) {
        this.lineNum = lineNum;
    }

    @Override
    protected BaseTagView<JobTypeDataModel.JobTypeThree> addTag(JobTypeDataModel.JobTypeThree data) {
        JobTypeTagView view = new JobTypeTagView(getContext());
        TextView textView = view.getTextView();
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();

        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        // This 13sp size replaces the 14dip set above, so 13sp is what the tag shows.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        // Tag width is computed once and shared by all tags of one line
        if(width_lineNum==0) {
            int dividerWidtn = DensityUtil.dip2px(context,15);
            int wight = outMetrics.widthPixels - DensityUtil.dip2px(context,84);
            // Example: on a 1080px screen where the conversions give 45px gaps and a 252px margin,
            // lineNum 3 gives (828 - 45*4) / 3 = 216px; integer division drops any remainder.
            width_lineNum = (wight - dividerWidtn * (lineNum + 1)) / lineNum;

        }
        layoutParams.width = width_lineNum;
        view.setPadding(5, 5, 5, 5);
        layoutParams.height = DensityUtil.dip2px(context, 30);
        textView.setLayoutParams(layoutParams);
        textView.setGravity(Gravity.CENTER);
        view.setItemDefaultDrawable(itemDefaultDrawable);
        view.setItemSelectDrawable(itemSelectDrawable);
        view.setItemDefaultTextColor(itemDefaultTextColor);
        view.setItemSelectTextColor(itemSelectTextColor);
        view.setItem(data);
        // Placeholders are made INVISIBLE rather than GONE, so they still take their slot in the
        // row; the VdsAgent call reports the change to the tracking hook.
        if (checkIsItemNull(data)) {
            view.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(view, View.INVISIBLE);
        }
        return view;
    }
}
