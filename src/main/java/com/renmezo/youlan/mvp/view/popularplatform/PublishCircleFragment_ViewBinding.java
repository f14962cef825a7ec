/*
 * Binds PublishCircleFragment's views from the inflated layout and routes clicks on five of them
 * to the fragment's shared onClick through debouncing listeners. Each clickable view is also kept
 * in a field so unbind can remove its listener after clearing the fragment's view fields. The
 * constructor sets everything up, and unbind can be called only once afterwards.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmezo.youlan.R;

public class PublishCircleFragment_ViewBinding implements Unbinder {

    private PublishCircleFragment target;

    /**
     * Clickable views kept so unbind can detach their listeners, which otherwise keep a reference
     * to the fragment.
     */
    private View publishClickView;
    private View addPhotoClickView;
    private View imgAddClickView;
    private View addTipClickView;
    private View publishtoClickView;

    public PublishCircleFragment_ViewBinding(final PublishCircleFragment target, View source) {
        this.target = target;
        // findRequiredView throws if the layout lacks the id; the description string names the
        // field and method in that error.
        View publisheView = Utils.findRequiredView(source, R.id.publish, "field 'tvPublish' and method 'onClick'");
        target.tvPublish = Utils.castView(publisheView, R.id.publish, "field 'tvPublish'", TextView.class);
        publishClickView = publisheView;
        // DebouncingOnClickListener ignores clicks that arrive too soon after a previous one, then
        // forwards to the fragment's shared onClick.
        publisheView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // These three views get no click listener; the fragment only reads or sets their text.
        target.edTitle = Utils.findRequiredViewAsType(source, R.id.circle_title, "field 'edTitle'",EditText.class);
        target.edIntro = Utils.findRequiredViewAsType(source, R.id.circle_intro, "field 'edIntro'",EditText.class);
        target.tvPublishTo = Utils.findRequiredViewAsType(source, R.id.publish_toname, "field 'tvPublishTo'",TextView.class);

        View addLayoutView = Utils.findRequiredView(source, R.id.addlayout, "field 'addPhotoLayout' and method 'onClick'");
        target.addPhotoLayout = Utils.castView(addLayoutView, R.id.addlayout, "field 'addPhotoLayout'", FrameLayout.class);
        addPhotoClickView = addLayoutView;
        addLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        View imgAddView = Utils.findRequiredView(source, R.id.circle_img, "field 'imgAdd' and method 'onClick'");
        target.imgAdd = Utils.castView(imgAddView, R.id.circle_img, "field 'imgAdd'", ImageView.class);
        imgAddClickView = imgAddView;
        imgAddView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View addTipView = Utils.findRequiredView(source, R.id.tip_layout, "field 'addTipLayout' and method 'onClick'");
        target.addTipLayout = Utils.castView(addTipView, R.id.tip_layout, "field 'addTipLayout'", LinearLayout.class);
        addTipClickView = addTipView;
        addTipView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Bound without a listener because the fragment sets its back click handler itself in
        // initView.
        target.mRlBack = Utils.findRequiredViewAsType(source,R.id.rl_back, "field 'mRlBack'", RelativeLayout.class);

        View publishtoView = Utils.findRequiredView(source, R.id.publishto_layout, "field 'publishtoLayout' and method 'onClick'");
        target.publishtoLayout = Utils.castView(publishtoView, R.id.publishto_layout, "field 'publishtoLayout'", RelativeLayout.class);
        publishtoClickView = publishtoView;
        publishtoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A second call finds target already null and throws, so unbind must run only once.
        PublishCircleFragment tempPublishCircleFragment = target;
        if (tempPublishCircleFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clears the target first and then each of the fragment's view fields, so the fragment
        // holds no views after unbind.
        target = null;
        tempPublishCircleFragment.tvPublish = null;
        tempPublishCircleFragment.edTitle = null;
        tempPublishCircleFragment.edIntro = null;
        tempPublishCircleFragment.tvPublishTo = null;
        tempPublishCircleFragment.addPhotoLayout = null;
        tempPublishCircleFragment.imgAdd = null;
        tempPublishCircleFragment.addTipLayout = null;
        tempPublishCircleFragment.mRlBack = null;
        tempPublishCircleFragment.publishtoLayout = null;

        // Removing each listener drops its reference to the fragment before the stored view is
        // released.
        publishClickView.setOnClickListener(null);
        publishClickView = null;

        addPhotoClickView.setOnClickListener(null);
        addPhotoClickView = null;

        imgAddClickView.setOnClickListener(null);
        imgAddClickView = null;

        addTipClickView.setOnClickListener(null);
        addTipClickView = null;

        publishtoClickView.setOnClickListener(null);
        publishtoClickView = null;
    }
}
