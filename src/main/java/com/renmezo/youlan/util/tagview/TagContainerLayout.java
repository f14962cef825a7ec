/*
 * Shows a read-only set of text tags that wrap onto new rows. Both setTags overloads end in the
 * list setter, which drops null and blank entries and hands the rest to an ArrayAdapter that fills
 * the tv_tag view of a tag_container_item layout for each tag.
 */
package com.renmezo.youlan.util.tagview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.view.StickyHeaderListView.library.FlowTagLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 只做展示的标签容器：一组文字标签按行排开，放不下换行
 */
public class TagContainerLayout extends FlowTagLayout {

    public TagContainerLayout(Context context) {
        super(context);
    }

    public TagContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTags(List<String> tags) {
        List<String> list = new ArrayList<>();
        if (tags != null) {
            for (String tag : tags) {
                // Empty slots (e.g. from a fixed-size array) are not shown.
                if (tag != null && tag.trim().length() > 0) {
                    list.add(tag);
                }
            }
        }
        // Each call installs a new adapter, so tags replace the previous set rather than adding to
        // it.
        setAdapter(new ArrayAdapter<>(getContext(), R.layout.tag_container_item, R.id.tv_tag, list));
    }

    public void setTags(String... tags) {
        // A null array is passed on as null, which the list setter treats as no tags.
        setTags(tags == null ? null : Arrays.asList(tags));
    }
}
