/*
 * Binds TrainingCourseFragment's views to its fields and sends clicks on the top image to
 * onViewClicked. unbind reverses both. The constructor looks up each view by id under the source
 * view and fails with the quoted description if one is missing or has the wrong type. unbind may
 * run only once; after it, every bound field is null and the click listener is gone.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmezo.youlan.R;
import com.renmezo.youlan.util.tagview.TagContainerLayout;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class TrainingCourseFragment_ViewBinding implements Unbinder {
    private TrainingCourseFragment target;

    public TrainingCourseFragment_ViewBinding(final TrainingCourseFragment target, View source) {
        this.target = target;

        target.mRvTypeList = Utils.findRequiredViewAsType(source, R.id.rv_type_list, "field 'mRvTypeList'", RecyclerView.class);
        target.mRvCourseList = Utils.findRequiredViewAsType(source, R.id.rv_course_list, "field 'mRvCourseList'", RecyclerView.class);
        // The top image is kept in the view field because unbind needs it later to clear its
        // listener. The fragment field gets the same view cast to ImageView.
        view = Utils.findRequiredView(source, R.id.iv_home_top, "field 'mIvHomeTop' and method 'onViewClicked'");
        target.mIvHomeTop = Utils.castView(view, R.id.iv_home_top, "field 'mIvHomeTop'", ImageView.class);
        // The anonymous listener captures the fragment and hands each click, with the clicked
        // view, to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLlBottomFloatContent = Utils.findRequiredViewAsType(source, R.id.ll_bottom_float_content, "field 'mLlBottomFloatContent'", LinearLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", TwinklingRefreshLayout.class);
        target.mTagcontainerLayout = Utils.findRequiredViewAsType(source, R.id.tagcontainerLayout, "field 'mTagcontainerLayout'", TagContainerLayout.class);
    }

    private View view;

    @Override
    public void unbind() {
        TrainingCourseFragment target = this.target;
        // A second unbind fails here because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvTypeList = null;
        target.mRvCourseList = null;
        target.mIvHomeTop = null;
        target.mLlBottomFloatContent = null;
        target.mRefreshLayout = null;
        target.mTagcontainerLayout = null;

        // Clearing the listener drops the view's reference to the fragment, which the anonymous
        // listener holds.
        view.setOnClickListener(null);
        view = null;
    }
}
