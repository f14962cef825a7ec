/*
 * Binds a NewPersonTaskActivity's view fields to views in a layout and sends clicks on nine row
 * views to the activity's onClick. The constructor finds each required view by resource id, casts
 * it to the field's type and stores it on the target. For each clickable view it also keeps the
 * view in a private field, so that unbind can later remove its listener. unbind may be called only
 * once: it nulls the target's bound fields and clears all nine listeners, and a second call
 * throws.
 */
package com.renmezo.youlan.mvp.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmezo.youlan.R;

public class NewPersonTaskActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards, which is how unbind detects an earlier
   * call.
   */
  private NewPersonTaskActivity target;

  /**
   * Each View field like this holds a view that got a click listener and exists only so unbind can
   * detach it; the ones for rl_post_comment and rl_back have no matching activity field.
   */
  private View view2131821109;

  private View view2131821094;

  private View view2131821099;

  private View view2131821103;

  private View view2131821058;

  private View view2131821111;

  private View view2131821114;

  private View view2131821115;

  private View view2131820791;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or every required lookup fails.
   */
  public NewPersonTaskActivity_ViewBinding(NewPersonTaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: a missing id or a view of the wrong class makes Utils throw,
   * and the quoted description strings only feed that error message.
   */
  public NewPersonTaskActivity_ViewBinding(final NewPersonTaskActivity target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view, so one found view can be both cast into a
    // field and kept for unbind.
    View view;
    target.mTvGetNewcode = Utils.findRequiredViewAsType(source, R.id.tv_get_newcode, "field 'mTvGetNewcode'", TextView.class);
    target.mTvGetNewcodeContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvGetNewcodeContent'", TextView.class);
    target.mImgGetNewcode = Utils.findRequiredViewAsType(source, R.id.img_get_newcode, "field 'mImgGetNewcode'", ImageView.class);
    // Uses findRequiredView plus castView instead of findRequiredViewAsType because the uncast
    // view is also needed for the listener and the private field.
    view = Utils.findRequiredView(source, R.id.rl_get_newcode, "field 'mRlGetNewcode' and method 'onClick'");
    target.mRlGetNewcode = Utils.castView(view, R.id.rl_get_newcode, "field 'mRlGetNewcode'", RelativeLayout.class);
    view2131821109 = view;
    // The library's debouncing listener drops a further click, on this or any other debounced
    // view, until the main thread has run once more after the first click, so a double tap reaches
    // onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine listeners call the same target.onClick, so the activity must tell the rows
        // apart by the clicked view's id.
        target.onClick(p0);
      }
    });
    target.mTvPersonJd = Utils.findRequiredViewAsType(source, R.id.tv_person_jd, "field 'mTvPersonJd'", TextView.class);
    target.mTvPersonJdContent = Utils.findRequiredViewAsType(source, R.id.tv_content1, "field 'mTvPersonJdContent'", TextView.class);
    target.mImgPersonJd = Utils.findRequiredViewAsType(source, R.id.img_person_jd, "field 'mImgPersonJd'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_person_jds, "field 'mRlPersonJd' and method 'onClick'");
    target.mRlPersonJd = Utils.castView(view, R.id.rl_person_jds, "field 'mRlPersonJd'", RelativeLayout.class);
    view2131821094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvPersonZl = Utils.findRequiredViewAsType(source, R.id.tv_person_zl, "field 'mTvPersonZl'", TextView.class);
    target.mImgPersonZl = Utils.findRequiredViewAsType(source, R.id.img_person_zl, "field 'mImgPersonZl'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_person_zl, "field 'mRlPersonZl' and method 'onClick'");
    target.mRlPersonZl = Utils.castView(view, R.id.rl_person_zl, "field 'mRlPersonZl'", RelativeLayout.class);
    view2131821099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvOneJob = Utils.findRequiredViewAsType(source, R.id.tv_one_job, "field 'mTvOneJob'", TextView.class);
    target.mTvOneJobContent = Utils.findRequiredViewAsType(source, R.id.tv_content3, "field 'mTvOneJobContent'", TextView.class);
    target.mImgOneJob = Utils.findRequiredViewAsType(source, R.id.img_one_job, "field 'mImgOneJob'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_one_job, "field 'mRlOneJob' and method 'onClick'");
    target.mRlOneJob = Utils.castView(view, R.id.rl_one_job, "field 'mRlOneJob'", RelativeLayout.class);
    view2131821103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvAttcheCompany = Utils.findRequiredViewAsType(source, R.id.tv_attche_company, "field 'mTvAttcheCompany'", TextView.class);
    target.mTvAttcheCompanyContent = Utils.findRequiredViewAsType(source, R.id.tv_content4, "field 'mTvAttcheCompanyContent'", TextView.class);
    target.mImgAttcheCompany = Utils.findRequiredViewAsType(source, R.id.img_attche_company, "field 'mImgAttcheCompany'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_attach_company, "field 'mRlAttachCompany' and method 'onClick'");
    target.mRlAttachCompany = Utils.castView(view, R.id.rl_attach_company, "field 'mRlAttachCompany'", RelativeLayout.class);
    view2131821058 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound for display only; unlike the rows it gets no click listener.
    target.mTvSingdDays = Utils.findRequiredViewAsType(source, R.id.tv_signd_days, "field 'mTvSingdDays'", TextView.class);
    target.mTvContinuQd = Utils.findRequiredViewAsType(source, R.id.tv_continu_qd, "field 'mTvContinuQd'", TextView.class);
    target.mTvContinuQdContent = Utils.findRequiredViewAsType(source, R.id.tv_content5, "field 'mTvContinuQdContent'", TextView.class);
    target.mImgContinuQd = Utils.findRequiredViewAsType(source, R.id.img_continu_qd, "field 'mImgContinuQd'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_continu_qd, "field 'mRlContinuQd' and method 'onClick'");
    target.mRlContinuQd = Utils.castView(view, R.id.rl_continu_qd, "field 'mRlContinuQd'", RelativeLayout.class);
    view2131821111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvPostTopic = Utils.findRequiredViewAsType(source, R.id.tv_post_topic, "field 'mTvPostTopic'", TextView.class);
    target.mTvPostTopicContent = Utils.findRequiredViewAsType(source, R.id.tv_content6, "field 'mTvPostTopicContent'", TextView.class);
    target.mImgPostTopic = Utils.findRequiredViewAsType(source, R.id.img_post_topic, "field 'mImgPostTopic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_post_topic, "field 'mRlPostTopic' and method 'onClick'");
    target.mRlPostTopic = Utils.castView(view, R.id.rl_post_topic, "field 'mRlPostTopic'", RelativeLayout.class);
    view2131821114 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCompanyCommentContent = Utils.findRequiredViewAsType(source, R.id.tv_post_comment_content, "field 'mCompanyCommentContent'", TextView.class);
    target.mCompanyCommentGold = Utils.findRequiredViewAsType(source, R.id.tv_post_comment_gold, "field 'mCompanyCommentGold'", TextView.class);
    target.mImgCompanyComment = Utils.findRequiredViewAsType(source, R.id.img_post_comment, "field 'mImgCompanyComment'", ImageView.class);
    // Bound for the click only: the activity has no field for this row, so only the listener and
    // the private reference are set.
    view = Utils.findRequiredView(source, R.id.rl_post_comment, "method 'onClick'");
    view2131821115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back control goes through the same onClick as the task rows rather than a separate
    // handler.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    view2131820791 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Reverses the constructor so the activity holds no views and the views hold no listeners that
   * capture the activity.
   */
  @Override
  public void unbind() {
    NewPersonTaskActivity target = this.target;
    // Throws on a second call, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the binding drops its own reference to the
    // activity first.
    this.target = null;

    // Nulls each field the constructor assigned; the two rows bound only for clicks have no field
    // here and are handled through their private references below.
    target.mTvGetNewcode = null;
    target.mTvGetNewcodeContent = null;
    target.mImgGetNewcode = null;
    target.mRlGetNewcode = null;
    target.mTvPersonJd = null;
    target.mTvPersonJdContent = null;
    target.mImgPersonJd = null;
    target.mRlPersonJd = null;
    target.mTvPersonZl = null;
    target.mImgPersonZl = null;
    target.mRlPersonZl = null;
    target.mTvOneJob = null;
    target.mTvOneJobContent = null;
    target.mImgOneJob = null;
    target.mRlOneJob = null;
    target.mTvAttcheCompany = null;
    target.mTvAttcheCompanyContent = null;
    target.mImgAttcheCompany = null;
    target.mRlAttachCompany = null;
    target.mTvSingdDays = null;
    target.mTvContinuQd = null;
    target.mTvContinuQdContent = null;
    target.mImgContinuQd = null;
    target.mRlContinuQd = null;
    target.mTvPostTopic = null;
    target.mTvPostTopicContent = null;
    target.mImgPostTopic = null;
    target.mRlPostTopic = null;
    target.mCompanyCommentContent = null;
    target.mCompanyCommentGold = null;
    target.mImgCompanyComment = null;

    // Removing each listener matters because the anonymous listeners capture target; without this
    // the views would keep the activity reachable after unbind.
    view2131821109.setOnClickListener(null);
    view2131821109 = null;
    view2131821094.setOnClickListener(null);
    view2131821094 = null;
    view2131821099.setOnClickListener(null);
    view2131821099 = null;
    view2131821103.setOnClickListener(null);
    view2131821103 = null;
    view2131821058.setOnClickListener(null);
    view2131821058 = null;
    view2131821111.setOnClickListener(null);
    view2131821111 = null;
    view2131821114.setOnClickListener(null);
    view2131821114 = null;
    view2131821115.setOnClickListener(null);
    view2131821115 = null;
    view2131820791.setOnClickListener(null);
    view2131820791 = null;
  }
}
