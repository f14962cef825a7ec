/*
 * Wires the detail screen's layout into TeacherEvaluatioDetailFragment. The constructor looks up
 * each required view in the source hierarchy, casts it to its field's type and stores it on the
 * fragment. It also routes clicks on the close, save, pause and vote views to the fragment's
 * single onClick. Those four views are additionally kept in private fields here because unbind
 * must reach them to detach listeners. unbind may run once; afterwards the fragment's view fields
 * are null and clicks no longer reach it.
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

public class TeacherEvaluatioDetailFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives views and clicks; unbind sets this to null and then uses that null
   * to reject a second call.
   */
  private TeacherEvaluatioDetailFragment target;

  /**
   * Click-bound views are kept so unbind can remove their listeners, since each listener captures
   * target.
   */
  private View imgCloseView;

  private View tvSaveView;

  private View imgPauseView;

  private View tvVoteView;

  public TeacherEvaluatioDetailFragment_ViewBinding(final TeacherEvaluatioDetailFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description if the id is absent from
    // source, and castView throws if the view is not an ImageView, so a layout mismatch fails here
    // during binding rather than later.
    view = Utils.findRequiredView(source, R.id.img_close, "field 'img_close' and method 'onClick'");
    target.img_close = Utils.castView(view, R.id.img_close, "field 'img_close'", ImageView.class);
    imgCloseView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the main thread
    // re-enables its shared flag, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same onClick with the clicked view, which is how the handler
        // can tell close, save, pause and vote apart.
        target.onClick(p0);
      }
    });
    // Display-only views are fetched and cast in one call and get no listener.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'onClick'");
    target.tv_save = Utils.castView(view, R.id.tv_save, "field 'tv_save'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.img_video = Utils.findRequiredViewAsType(source, R.id.img_video, "field 'img_video'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_pause, "field 'img_pause' and method 'onClick'");
    target.img_pause = Utils.castView(view, R.id.img_pause, "field 'img_pause'", ImageView.class);
    imgPauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_videotype = Utils.findRequiredViewAsType(source, R.id.tv_videotype, "field 'tv_videotype'", TextView.class);
    target.course_name = Utils.findRequiredViewAsType(source, R.id.course_name, "field 'course_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_vote, "field 'tv_vote' and method 'onClick'");
    target.tv_vote = Utils.castView(view, R.id.tv_vote, "field 'tv_vote'", TextView.class);
    tvVoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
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
    TeacherEvaluatioDetailFragment target = this.target;
    // The target reference doubles as the bound flag: a second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field on the fragment is nulled so the fragment drops its views; fragment code
    // that touches them after unbind sees null.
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

    // Each listener is detached before the reference is dropped, because the views may outlive
    // this binding and the listener closures hold the fragment.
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
