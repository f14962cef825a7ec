/*
 * Tag view that shows a job type's post name: setItem first stores the item through the base
 * class, then sets the text, clearing it when the item is null.
 */
package com.renmezo.youlan.witgets.tagview;

import android.content.Context;
import android.util.AttributeSet;

import com.renmezo.youlan.rxmvp.data.model.JobTypeDataModel;

import zhouyou.flexbox.widget.BaseTagView;

public class JobTypeTagView extends BaseTagView<JobTypeDataModel.JobTypeThree> {

    public JobTypeTagView(Context context) {
        this(context, null);
    }

    public JobTypeTagView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public JobTypeTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setItem(JobTypeDataModel.JobTypeThree item) {
        super.setItem(item);
        textView.setText(item != null ? item.getPostName() : null);
    }
}
