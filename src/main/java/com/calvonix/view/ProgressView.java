/*
 * A four-label step indicator, inflated from a named layout, that marks the current step by text
 * colour. The constructor reads the step from an XML integer attribute and applies it through
 * setWhich_one. Callers can also call setWhich_one later to move the highlight.
 */
package com.calvonix.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvonix.utils.MResource;

public class ProgressView extends LinearLayout {
    private TextView tv_progress_1;
    private TextView tv_progress_2;
    private TextView tv_progress_3;
    private TextView tv_progress_4;

    private ViewGroup group;
    private MResource mResource;
    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mResource = MResource.initMResource(context);
        group = (ViewGroup) LayoutInflater.from(context).inflate(mResource.getLayoutIdByName("zt_open_progress_view"), null);
        tv_progress_1 = (TextView) group.findViewById(mResource.getIdByName("tv_progress_1"));
        tv_progress_2 = (TextView) group.findViewById(mResource.getIdByName("tv_progress_2"));
        tv_progress_3 = (TextView) group.findViewById(mResource.getIdByName("tv_progress_3"));
        tv_progress_4 = (TextView) group.findViewById(mResource.getIdByName("tv_progress_4"));
        addView(group);
        TypedArray typedArray = context.obtainStyledAttributes(attrs,MResource.getStyleableArray(context,"zt_open_progress_view_attrs"));
        // Falls back to step 1 when the attribute is absent.
        int which_press = typedArray.getInteger(mResource.getStyleIdByName("zt_open_progress_view_attrs_which_press"),1);
        setWhich_one(which_press);
        typedArray.recycle();
    }

    /**
     * Steps 1 and 2 recolour both of the first two labels, so switching between them swaps the
     * highlight. Steps 3 and 4 colour only their own label and leave the others unchanged. For
     * example, calling 1 and then 3 leaves labels 1 and 3 red and label 2 grey. Any other value
     * changes nothing.
     */
    public void setWhich_one(int which){
        switch (which){
            case 1:
                // Each colour is resolved on every call, first from its name to an id and then to
                // a colour value through this view's resources.
                tv_progress_1.setTextColor(getResources().getColor(mResource.getColorIdByName("zt_open_red_headview_background")));
                tv_progress_2.setTextColor(getResources().getColor(mResource.getColorIdByName("zt_open_gray_progress")));
                break;
            case 2:
                tv_progress_1.setTextColor(getResources().getColor(mResource.getColorIdByName("zt_open_gray_progress")));
                tv_progress_2.setTextColor(getResources().getColor(mResource.getColorIdByName("zt_open_red_headview_background")));
                break;
            case 3:
                tv_progress_3.setTextColor(getResources().getColor(mResource.getColorIdByName("zt_open_red_headview_background")));
                break;
            case 4:
                tv_progress_4.setTextColor(getResources().getColor(mResource.getColorIdByName("zt_open_red_headview_background")));
                break;
        }
    }
}
