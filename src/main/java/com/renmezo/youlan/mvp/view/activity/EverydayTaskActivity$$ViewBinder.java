/*
 * Fills twenty-one view fields of the activity from the source passed to bind, and unbind sets the
 * same twenty-one fields back to null. Every field goes through the same two steps:
 * findRequiredView locates the view by id and fails with the quoted field description if it is
 * missing, then castView converts it to the field's declared type. bind has to run before the
 * activity reads any of these fields. After unbind they all read as null again.
 */
package com.renmezo.youlan.mvp.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renmezo.youlan.R;

public class EverydayTaskActivity$$ViewBinder<T extends EverydayTaskActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup and only holds the current result until castView
    // assigns it to its field.
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_post_topic, "field 'mTvPostTopic'");
    target.mTvPostTopic = finder.castView(view, R.id.tv_post_topic, "field 'mTvPostTopic'");
    // Ids do not always match field names: tv_content feeds mTvPostTopicContent, and further down
    // tv_content1, tv_content2 and tv_content3 feed mTvReadTopicContent, mReplyTopicContent and
    // mTvDoPrisesContent.
    view = (View) finder.findRequiredView(source, R.id.tv_content, "field 'mTvPostTopicContent'");
    target.mTvPostTopicContent = finder.castView(view, R.id.tv_content, "field 'mTvPostTopicContent'");
    view = (View) finder.findRequiredView(source, R.id.img_post_topic, "field 'mImgPostTopic'");
    target.mImgPostTopic = finder.castView(view, R.id.img_post_topic, "field 'mImgPostTopic'");
    view = (View) finder.findRequiredView(source, R.id.rl_post_topic, "field 'mRlPostTopic'");
    target.mRlPostTopic = finder.castView(view, R.id.rl_post_topic, "field 'mRlPostTopic'");
    // The post group's title, content, image and container pattern repeats for the read, recode
    // and do-prise groups, so adding a view means one lookup pair here and one null assignment in
    // unbind.
    view = (View) finder.findRequiredView(source, R.id.tv_read_topic, "field 'mTvReadTopic'");
    target.mTvReadTopic = finder.castView(view, R.id.tv_read_topic, "field 'mTvReadTopic'");
    view = (View) finder.findRequiredView(source, R.id.tv_content1, "field 'mTvReadTopicContent'");
    target.mTvReadTopicContent = finder.castView(view, R.id.tv_content1, "field 'mTvReadTopicContent'");
    view = (View) finder.findRequiredView(source, R.id.img_read_topic, "field 'mImgReadTopic'");
    target.mImgReadTopic = finder.castView(view, R.id.img_read_topic, "field 'mImgReadTopic'");
    view = (View) finder.findRequiredView(source, R.id.rl_read_topic, "field 'mRlReadTopic'");
    target.mRlReadTopic = finder.castView(view, R.id.rl_read_topic, "field 'mRlReadTopic'");
    view = (View) finder.findRequiredView(source, R.id.tv_recode_topic, "field 'mTvRecodeTopic'");
    target.mTvRecodeTopic = finder.castView(view, R.id.tv_recode_topic, "field 'mTvRecodeTopic'");
    view = (View) finder.findRequiredView(source, R.id.tv_content2, "field 'mReplyTopicContent'");
    target.mReplyTopicContent = finder.castView(view, R.id.tv_content2, "field 'mReplyTopicContent'");
    view = (View) finder.findRequiredView(source, R.id.img_recode_topic, "field 'mImgRecodeTopic'");
    target.mImgRecodeTopic = finder.castView(view, R.id.img_recode_topic, "field 'mImgRecodeTopic'");
    view = (View) finder.findRequiredView(source, R.id.rl_recode_topic, "field 'mRlRecodeTopic'");
    target.mRlRecodeTopic = finder.castView(view, R.id.rl_recode_topic, "field 'mRlRecodeTopic'");
    view = (View) finder.findRequiredView(source, R.id.tv_do_prise, "field 'mTvDoPrise'");
    target.mTvDoPrise = finder.castView(view, R.id.tv_do_prise, "field 'mTvDoPrise'");
    // The do-prise group binds one more view than the others: a separate title, tv_title3, sits
    // beside its content tv_content3.
    view = (View) finder.findRequiredView(source, R.id.tv_title3, "field 'mTvDoPrisesTitle'");
    target.mTvDoPrisesTitle = finder.castView(view, R.id.tv_title3, "field 'mTvDoPrisesTitle'");
    view = (View) finder.findRequiredView(source, R.id.tv_content3, "field 'mTvDoPrisesContent'");
    target.mTvDoPrisesContent = finder.castView(view, R.id.tv_content3, "field 'mTvDoPrisesContent'");
    view = (View) finder.findRequiredView(source, R.id.img_do_prise, "field 'mImgDoPrise'");
    target.mImgDoPrise = finder.castView(view, R.id.img_do_prise, "field 'mImgDoPrise'");
    view = (View) finder.findRequiredView(source, R.id.rl_do_prise, "field 'mRlDoPrise'");
    target.mRlDoPrise = finder.castView(view, R.id.rl_do_prise, "field 'mRlDoPrise'");
    // The comment group has no title or container lookup; only its content, plus-gold view and
    // image are bound.
    view = (View) finder.findRequiredView(source, R.id.tv_comment_content, "field 'mCommentContent'");
    target.mCommentContent = finder.castView(view, R.id.tv_comment_content, "field 'mCommentContent'");
    view = (View) finder.findRequiredView(source, R.id.do_comment_plusgold, "field 'mCommentPlusGold'");
    target.mCommentPlusGold = finder.castView(view, R.id.do_comment_plusgold, "field 'mCommentPlusGold'");
    view = (View) finder.findRequiredView(source, R.id.img_do_comment, "field 'mImgDoComment'");
    target.mImgDoComment = finder.castView(view, R.id.img_do_comment, "field 'mImgDoComment'");
    // A missing view makes findRequiredView throw, which stops bind at that point, so every field
    // after the failing lookup, down to mRlBack here, stays unassigned.
    view = (View) finder.findRequiredView(source, R.id.rl_back, "field 'mRlBack'");
    target.mRlBack = finder.castView(view, R.id.rl_back, "field 'mRlBack'");
  }

  /**
   * Sets every field that bind assigned back to null, in the same order, so the activity stops
   * holding its views; anything reading them afterwards gets null.
   */
  @Override public void unbind(T target) {
    target.mTvPostTopic = null;
    target.mTvPostTopicContent = null;
    target.mImgPostTopic = null;
    target.mRlPostTopic = null;
    target.mTvReadTopic = null;
    target.mTvReadTopicContent = null;
    target.mImgReadTopic = null;
    target.mRlReadTopic = null;
    target.mTvRecodeTopic = null;
    target.mReplyTopicContent = null;
    target.mImgRecodeTopic = null;
    target.mRlRecodeTopic = null;
    target.mTvDoPrise = null;
    target.mTvDoPrisesTitle = null;
    target.mTvDoPrisesContent = null;
    target.mImgDoPrise = null;
    target.mRlDoPrise = null;
    target.mCommentContent = null;
    target.mCommentPlusGold = null;
    target.mImgDoComment = null;
    target.mRlBack = null;
  }
}
