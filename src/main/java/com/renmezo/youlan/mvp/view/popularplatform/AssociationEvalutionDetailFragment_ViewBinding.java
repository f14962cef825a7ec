/*
 * Connects the fragment's annotated view fields and its click handler to views in an inflated
 * layout, and undoes the link on unbind. The constructor looks up each id in the source view,
 * casts the view to the field's type and assigns it. For the four clickable views it also keeps a
 * reference and installs a listener that forwards to the fragment's onClick. unbind clears the
 * fields and those listeners, and a second call throws.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmezo.youlan.R;

/**
 * Keeps the target and the clickable views so that unbind can detach the listeners it installed.
 */
public class AssociationEvalutionDetailFragment_ViewBinding implements Unbinder {
    private AssociationEvalutionDetailFragment target;
    private View imgCloseView;
    private View tvSaveView;
    private View imgPauseView;
    private View tvVoteView;

    public AssociationEvalutionDetailFragment_ViewBinding(final AssociationEvalutionDetailFragment target, View source) {
        this.target = target;

        // findRequiredView throws with the quoted description when the id is absent, so the layout
        // must hold every bound id.
        View imgCloseView = Utils.findRequiredView(source, R.id.img_close, "field 'img_close' and method 'onClick'");
        target.img_close = Utils.castView(imgCloseView, R.id.img_close, "field 'img_close'", ImageView.class);
        this.imgCloseView = imgCloseView;
        // DebouncingOnClickListener drops clicks that come too soon after another, in addition to
        // the fragment's own fast-click check.
        imgCloseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without a click handler are looked up and cast in a single call.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        View tvSaveView = Utils.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'onClick'");
        target.tv_save = Utils.castView(tvSaveView, R.id.tv_save, "field 'tv_save'", TextView.class);
        this.tvSaveView = tvSaveView;
        tvSaveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.img_video = Utils.findRequiredViewAsType(source, R.id.img_video, "field 'img_video'", ImageView.class);
        View imgPauseView = Utils.findRequiredView(source, R.id.img_pause, "field 'img_pause' and method 'onClick'");
        target.img_pause = Utils.castView(imgPauseView, R.id.img_pause, "field 'img_pause'", ImageView.class);
        this.imgPauseView = imgPauseView;
        imgPauseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_videotype = Utils.findRequiredViewAsType(source, R.id.tv_videotype, "field 'tv_videotype'", TextView.class);
        target.course_name = Utils.findRequiredViewAsType(source, R.id.course_name, "field 'course_name'", TextView.class);
        View tvVoteView = Utils.findRequiredView(source, R.id.tv_vote, "field 'tv_vote' and method 'onClick'");
        target.tv_vote = Utils.castView(tvVoteView, R.id.tv_vote, "field 'tv_vote'", TextView.class);
        this.tvVoteView = tvVoteView;
        // All four listeners forward to the same onClick, which switches on the view id.
        tvVoteView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_ranking = Utils.findRequiredViewAsType(source, R.id.tv_ranking, "field 'tv_ranking'", TextView.class);
        target.tv_votenum = Utils.findRequiredViewAsType(source, R.id.tv_votenum, "field 'tv_votenum'", TextView.class);
        target.img_teacher = Utils.findRequiredViewAsType(source, R.id.img_teacher, "field 'img_teacher'", ImageView.class);
        target.teacher_name = Utils.findRequiredViewAsType(source, R.id.teacher_name, "field 'teacher_name'", TextView.class);
        target.teacher_school = Utils.findRequiredViewAsType(source, R.id.teacher_school, "field 'teacher_school'", TextView.class);
        target.teacher_major = Utils.findRequiredViewAsType(source, R.id.teacher_major, "field 'teacher_major'", TextView.class);
        target.intro_content = Utils.findRequiredViewAsType(source, R.id.intro_content, "field 'intro_content'", TextView.class);
        target.ll_intro = Utils.findRequiredViewAsType(source, R.id.ll_intro, "field 'll_intro'", LinearLayout.class);
        target.rl_teacher = Utils.findRequiredViewAsType(source, R.id.rl_teacher, "field 'rl_teacher'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // Reading and then nulling target makes a second unbind throw instead of clearing twice.
        AssociationEvalutionDetailFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the fragment from holding the views after its view is gone.
        target.img_close = null;
        target.tv_title = null;
        target.tv_save = null;
        target.img_video = null;
        target.img_pause = null;
        target.tv_videotype = null;
        target.course_name = null;
        target.tv_vote = null;
        target.tv_ranking = null;
        target.tv_votenum = null;
        target.img_teacher = null;
        target.teacher_name = null;
        target.teacher_school = null;
        target.teacher_major = null;
        target.intro_content = null;
        target.ll_intro = null;
        target.rl_teacher = null;

        // Each listener is removed before the reference to its view is dropped.
        imgCloseView.setOnClickListener(null);
        imgCloseView = null;
        tvSaveView.setOnClickListener(null);
        tvSaveView = null;
        imgPauseView.setOnClickListener(null);
        imgPauseView = null;
        tvVoteView.setOnClickListener(null);
        tvVoteView = null;
    }
}
