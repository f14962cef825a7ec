/*
 * Connects a NewPersonTaskActivity to its inflated layout through ButterKnife. bind looks up each
 * required view by resource id, checks its class, stores it in a field of the target, and gives
 * every clickable area a DebouncingOnClickListener that forwards to the target's single onClick.
 * Most rows have a title text, a content text, an image and a clickable RelativeLayout, with a few
 * differences noted below. A comment row and the back area get a listener but no layout field.
 * unbind is meant to follow bind and clears the 31 view fields that bind assigned.
 */
package com.renmezo.youlan.mvp.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renmezo.youlan.R;

/**
 * The target's fields are written directly, so for any NewPersonTaskActivity subclass they must be
 * visible from this package and must not be private.
 */
public class NewPersonTaskActivity$$ViewBinder<T extends NewPersonTaskActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Lookups run top to bottom and stop at the first failure. findRequiredView throws when an id
     * is absent from source, and castView throws when the view has another class, so fields bound
     * before that point stay set and later ones stay null. target is final because every anonymous
     * listener below captures it.
     */
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The text passed with each id names the field it feeds and appears only in the exception
        // message when the lookup or cast fails.
        target.mTvGetNewcode = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_get_newcode, "field 'mTvGetNewcode'"), R.id.tv_get_newcode, "field 'mTvGetNewcode'");
        target.mTvGetNewcodeContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_content, "field 'mTvGetNewcodeContent'"), R.id.tv_content, "field 'mTvGetNewcodeContent'");
        target.mImgGetNewcode = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_get_newcode, "field 'mImgGetNewcode'"), R.id.img_get_newcode, "field 'mImgGetNewcode'");
        // For a clickable row the view is fetched once into the reused local view, then cast into
        // the field and given a listener. Its description names both the field and onClick, so a
        // missing view reports both uses.
        View view = (View) finder.findRequiredView(source, R.id.rl_get_newcode, "field 'mRlGetNewcode' and method 'onClick'");
        target.mRlGetNewcode = (RelativeLayout) finder.castView(view, R.id.rl_get_newcode, "field 'mRlGetNewcode'");
        // A DebouncingOnClickListener drops a click that arrives while an earlier debounced click
        // is still pending. ButterKnife shares that state across all such listeners, so two quick
        // taps on different rows run only the first.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                // The clicked view is passed on rather than a row index, so the target's one
                // onClick must tell the rows apart by that view, for example by its id.
                target.onClick(clicked);
            }
        });
        // The second row follows the same four-part pattern, with its content text at tv_content1.
        target.mTvPersonJd = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_person_jd, "field 'mTvPersonJd'"), R.id.tv_person_jd, "field 'mTvPersonJd'");
        target.mTvPersonJdContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_content1, "field 'mTvPersonJdContent'"), R.id.tv_content1, "field 'mTvPersonJdContent'");
        target.mImgPersonJd = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_person_jd, "field 'mImgPersonJd'"), R.id.img_person_jd, "field 'mImgPersonJd'");
        // The layout id here is rl_person_jds while the field is mRlPersonJd, so renaming either
        // side means editing this line to match.
        view = (View) finder.findRequiredView(source, R.id.rl_person_jds, "field 'mRlPersonJd' and method 'onClick'");
        target.mRlPersonJd = (RelativeLayout) finder.castView(view, R.id.rl_person_jds, "field 'mRlPersonJd'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // This row binds only a title and an image besides its layout and has no content text
        // field. No tv_content2 id is used anywhere in this binder.
        target.mTvPersonZl = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_person_zl, "field 'mTvPersonZl'"), R.id.tv_person_zl, "field 'mTvPersonZl'");
        target.mImgPersonZl = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_person_zl, "field 'mImgPersonZl'"), R.id.img_person_zl, "field 'mImgPersonZl'");
        view = (View) finder.findRequiredView(source, R.id.rl_person_zl, "field 'mRlPersonZl' and method 'onClick'");
        target.mRlPersonZl = (RelativeLayout) finder.castView(view, R.id.rl_person_zl, "field 'mRlPersonZl'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // Content ids resume at tv_content3, so across the rows they run tv_content, tv_content1,
        // then tv_content3 through tv_content6.
        target.mTvOneJob = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_one_job, "field 'mTvOneJob'"), R.id.tv_one_job, "field 'mTvOneJob'");
        target.mTvOneJobContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_content3, "field 'mTvOneJobContent'"), R.id.tv_content3, "field 'mTvOneJobContent'");
        target.mImgOneJob = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_one_job, "field 'mImgOneJob'"), R.id.img_one_job, "field 'mImgOneJob'");
        view = (View) finder.findRequiredView(source, R.id.rl_one_job, "field 'mRlOneJob' and method 'onClick'");
        target.mRlOneJob = (RelativeLayout) finder.castView(view, R.id.rl_one_job, "field 'mRlOneJob'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // Spellings differ within this row: the texts and the image use attche, while the layout
        // id and its field use attach.
        target.mTvAttcheCompany = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_attche_company, "field 'mTvAttcheCompany'"), R.id.tv_attche_company, "field 'mTvAttcheCompany'");
        target.mTvAttcheCompanyContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_content4, "field 'mTvAttcheCompanyContent'"), R.id.tv_content4, "field 'mTvAttcheCompanyContent'");
        target.mImgAttcheCompany = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_attche_company, "field 'mImgAttcheCompany'"), R.id.img_attche_company, "field 'mImgAttcheCompany'");
        view = (View) finder.findRequiredView(source, R.id.rl_attach_company, "field 'mRlAttachCompany' and method 'onClick'");
        target.mRlAttachCompany = (RelativeLayout) finder.castView(view, R.id.rl_attach_company, "field 'mRlAttachCompany'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // mTvSingdDays is an extra text bound just before the ContinuQd row views. It gets no
        // listener of its own.
        target.mTvSingdDays = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_signd_days, "field 'mTvSingdDays'"), R.id.tv_signd_days, "field 'mTvSingdDays'");
        target.mTvContinuQd = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_continu_qd, "field 'mTvContinuQd'"), R.id.tv_continu_qd, "field 'mTvContinuQd'");
        target.mTvContinuQdContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_content5, "field 'mTvContinuQdContent'"), R.id.tv_content5, "field 'mTvContinuQdContent'");
        target.mImgContinuQd = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_continu_qd, "field 'mImgContinuQd'"), R.id.img_continu_qd, "field 'mImgContinuQd'");
        view = (View) finder.findRequiredView(source, R.id.rl_continu_qd, "field 'mRlContinuQd' and method 'onClick'");
        target.mRlContinuQd = (RelativeLayout) finder.castView(view, R.id.rl_continu_qd, "field 'mRlContinuQd'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The last four-part row uses tv_content6 for its content text.
        target.mTvPostTopic = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_post_topic, "field 'mTvPostTopic'"), R.id.tv_post_topic, "field 'mTvPostTopic'");
        target.mTvPostTopicContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_content6, "field 'mTvPostTopicContent'"), R.id.tv_content6, "field 'mTvPostTopicContent'");
        target.mImgPostTopic = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_post_topic, "field 'mImgPostTopic'"), R.id.img_post_topic, "field 'mImgPostTopic'");
        view = (View) finder.findRequiredView(source, R.id.rl_post_topic, "field 'mRlPostTopic' and method 'onClick'");
        target.mRlPostTopic = (RelativeLayout) finder.castView(view, R.id.rl_post_topic, "field 'mRlPostTopic'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The comment row binds two texts and an image as fields, but its clickable layout is not
        // kept in any field.
        target.mCompanyCommentContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_post_comment_content, "field 'mCompanyCommentContent'"), R.id.tv_post_comment_content, "field 'mCompanyCommentContent'");
        target.mCompanyCommentGold = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_post_comment_gold, "field 'mCompanyCommentGold'"), R.id.tv_post_comment_gold, "field 'mCompanyCommentGold'");
        target.mImgCompanyComment = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_post_comment, "field 'mImgCompanyComment'"), R.id.img_post_comment, "field 'mImgCompanyComment'");
        ((View) finder.findRequiredView(source, R.id.rl_post_comment, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            // rl_post_comment is looked up only to attach this listener, so unbind has nothing to
            // clear for it. It must still exist in the layout, or bind throws here.
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        ((View) finder.findRequiredView(source, R.id.rl_back, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            // rl_back, like the comment row, gets only a listener and shares the target's onClick
            // with all the rows.
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    /**
     * Sets back to null exactly the 31 fields that bind assigned, in the same order. The click
     * listeners set in bind stay attached to their views and keep their reference to target.
     */
    public void unbind(T target) {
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
    }
}
