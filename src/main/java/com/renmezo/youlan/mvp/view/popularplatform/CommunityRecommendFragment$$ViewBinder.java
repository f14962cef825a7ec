/*
 * Connects the views of an inflated community-recommend layout to the matching fields of a
 * CommunityRecommendFragment and routes clicks on many of those views to its onViewClicked method.
 * bind looks up each view by resource id through the ButterKnife Finder, casts it to the field's
 * declared type, stores it on the target, and for clickable views installs a
 * DebouncingOnClickListener. unbind must follow bind, once the views are no longer needed; it
 * clears the same fields so the fragment stops holding view references. The layout behind source
 * must contain every id requested here, or bind fails partway through.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.renmezo.youlan.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * The type parameter lets one binder serve CommunityRecommendFragment and any subclass, because
 * each lookup writes fields that CommunityRecommendFragment declares.
 */
public class CommunityRecommendFragment$$ViewBinder<T extends CommunityRecommendFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local variable is reused for every lookup; each step overwrites it, so it only ever
    // holds the view currently being bound.
    View view;
    // findRequiredView throws if no view with this id exists under source, and the quoted text
    // names the field in that error. Binding stops at the first missing id, so fields bound
    // earlier are set and later ones stay untouched.
    view = finder.findRequiredView(source, R.id.ll_no_banner, "field 'mLlNoBanner'");
    // castView turns a wrong widget type in the layout into a descriptive error naming the field,
    // instead of a bare ClassCastException.
    target.mLlNoBanner = (LinearLayout) finder.castView(view, R.id.ll_no_banner, "field 'mLlNoBanner'");
    view = finder.findRequiredView(source, R.id.banner_home_top, "field 'mBannerHomeTop'");
    target.mBannerHomeTop = (BGABanner) finder.castView(view, R.id.banner_home_top, "field 'mBannerHomeTop'");
    // The description names both the field and the method because this view is stored and also
    // wired for clicks. It appears in the error if the id is missing.
    view = finder.findRequiredView(source, R.id.ll_signin, "field 'mLlSignin' and method 'onViewClicked'");
    target.mLlSignin = (LinearLayout) finder.castView(view, R.id.ll_signin, "field 'mLlSignin'");
    // The listener is attached to view, not to the field, so it works even if the fragment later
    // reassigns mLlSignin. DebouncingOnClickListener drops further clicks until the main thread
    // re-enables it, which stops a fast double tap from firing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is final so the anonymous listener can capture it. Each click passes the tapped
        // view, whose id lets the single onViewClicked method tell the callers apart.
        target.onViewClicked(p0);
      }
    });
    // Same field-plus-click pattern as the sign-in row. Both listeners call the same
    // onViewClicked, so adding a new clickable id here also needs a matching branch in the
    // fragment.
    view = finder.findRequiredView(source, R.id.ll_online_class, "field 'mLlOnlineClass' and method 'onViewClicked'");
    target.mLlOnlineClass = (LinearLayout) finder.castView(view, R.id.ll_online_class, "field 'mLlOnlineClass'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_recommend_circle_all, "field 'mTvRecommendCircleAll' and method 'onViewClicked'");
    target.mTvRecommendCircleAll = (TextView) finder.castView(view, R.id.tv_recommend_circle_all, "field 'mTvRecommendCircleAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // RecyclerView fields are only looked up and stored; adapters and layout managers are not set
    // here and must be attached by the fragment after binding.
    view = finder.findRequiredView(source, R.id.rv_recommend_circle, "field 'mRvRecommendCircle'");
    target.mRvRecommendCircle = (RecyclerView) finder.castView(view, R.id.rv_recommend_circle, "field 'mRvRecommendCircle'");
    view = finder.findRequiredView(source, R.id.tv_high_salary_all, "field 'mTvHighSalaryAll' and method 'onViewClicked'");
    target.mTvHighSalaryAll = (TextView) finder.castView(view, R.id.tv_high_salary_all, "field 'mTvHighSalaryAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_high_salary, "field 'mRvHighSalary'");
    target.mRvHighSalary = (RecyclerView) finder.castView(view, R.id.rv_high_salary, "field 'mRvHighSalary'");
    view = finder.findRequiredView(source, R.id.tv_newest_comment_all, "field 'mTvNewestCommentAll' and method 'onViewClicked'");
    target.mTvNewestCommentAll = (TextView) finder.castView(view, R.id.tv_newest_comment_all, "field 'mTvNewestCommentAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_newest_comment, "field 'mRvNewestComment'");
    target.mRvNewestComment = (RecyclerView) finder.castView(view, R.id.rv_newest_comment, "field 'mRvNewestComment'");
    view = finder.findRequiredView(source, R.id.tv_recommend_class_all, "field 'mTvRecommendClassAll' and method 'onViewClicked'");
    target.mTvRecommendClassAll = (TextView) finder.castView(view, R.id.tv_recommend_class_all, "field 'mTvRecommendClassAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_recommend_class, "field 'mRvRecommendClass'");
    target.mRvRecommendClass = (RecyclerView) finder.castView(view, R.id.rv_recommend_class, "field 'mRvRecommendClass'");
    // The four RelativeLayout rows from here on are each both stored and clickable, following the
    // same find, cast, then listen order.
    view = finder.findRequiredView(source, R.id.rl_check_salary, "field 'mRlCheckSalary' and method 'onViewClicked'");
    target.mRlCheckSalary = (RelativeLayout) finder.castView(view, R.id.rl_check_salary, "field 'mRlCheckSalary'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_recharge, "field 'mRlRecharge' and method 'onViewClicked'");
    target.mRlRecharge = (RelativeLayout) finder.castView(view, R.id.rl_recharge, "field 'mRlRecharge'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_free_course, "field 'mRlFreeCourse' and method 'onViewClicked'");
    target.mRlFreeCourse = (RelativeLayout) finder.castView(view, R.id.rl_free_course, "field 'mRlFreeCourse'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_earn_commission, "field 'mRlEarnCommission' and method 'onViewClicked'");
    target.mRlEarnCommission = (RelativeLayout) finder.castView(view, R.id.rl_earn_commission, "field 'mRlEarnCommission'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The button is cast to Button, so the layout must declare a Button or a subclass at this id.
    view = finder.findRequiredView(source, R.id.btn_lanbei, "field 'mBtnLanbei' and method 'onViewClicked'");
    target.mBtnLanbei = (Button) finder.castView(view, R.id.btn_lanbei, "field 'mBtnLanbei'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The refresh layout is bound without a listener; any refresh callbacks are the fragment's job
    // once this field is set.
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = (TwinklingRefreshLayout) finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
    // The sign-in icon and label are stored separately from their clickable parent row mLlSignin.
    // Taps on them reach onViewClicked through that row, not through listeners of their own.
    view = finder.findRequiredView(source, R.id.iv_signin, "field 'mIvSignin'");
    target.mIvSignin = (ImageView) finder.castView(view, R.id.iv_signin, "field 'mIvSignin'");
    view = finder.findRequiredView(source, R.id.tv_signin, "field 'mTvSignin'");
    target.mTvSignin = (TextView) finder.castView(view, R.id.tv_signin, "field 'mTvSignin'");
    view = finder.findRequiredView(source, R.id.ll_recommend_circle, "field 'mLlRecommendCircle'");
    target.mLlRecommendCircle = (LinearLayout) finder.castView(view, R.id.ll_recommend_circle, "field 'mLlRecommendCircle'");
    view = finder.findRequiredView(source, R.id.ll_high_salary, "field 'mLlHighSalary'");
    target.mLlHighSalary = (LinearLayout) finder.castView(view, R.id.ll_high_salary, "field 'mLlHighSalary'");
    view = finder.findRequiredView(source, R.id.ll_newest_commend, "field 'mLlNewestCommend'");
    target.mLlNewestCommend = (LinearLayout) finder.castView(view, R.id.ll_newest_commend, "field 'mLlNewestCommend'");
    view = finder.findRequiredView(source, R.id.ll_good_class, "field 'mLlGoodClass'");
    target.mLlGoodClass = (LinearLayout) finder.castView(view, R.id.ll_good_class, "field 'mLlGoodClass'");
    // Stored without a click listener, unlike the vote button and friend rows bound right after
    // it.
    view = finder.findRequiredView(source, R.id.rv_friend_gril, "field 'mRvFriendGril'");
    target.mRvFriendGril = (RecyclerView) finder.castView(view, R.id.rv_friend_gril, "field 'mRvFriendGril'");
    // The vote button is both stored and clickable.
    view = finder.findRequiredView(source, R.id.btn_vote, "field 'mBtnVote' and method 'onViewClicked'");
    target.mBtnVote = (Button) finder.castView(view, R.id.btn_vote, "field 'mBtnVote'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_make_friend, "field 'mLlMakeFriend' and method 'onViewClicked'");
    target.mLlMakeFriend = (LinearLayout) finder.castView(view, R.id.ll_make_friend, "field 'mLlMakeFriend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_make_friend_vote, "field 'mLlMakeFriendVote' and method 'onViewClicked'");
    target.mLlMakeFriendVote = (LinearLayout) finder.castView(view, R.id.ll_make_friend_vote, "field 'mLlMakeFriendVote'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The following image, name, vote-count and container views come in numbered groups and are
    // bound one by one. Each id must exist in the layout even when the fragment hides or leaves
    // that slot empty.
    view = finder.findRequiredView(source, R.id.ll_activity, "field 'mLlActivity'");
    target.mLlActivity = (LinearLayout) finder.castView(view, R.id.ll_activity, "field 'mLlActivity'");
    view = finder.findRequiredView(source, R.id.iv_big_image_01, "field 'mIvBigImage01'");
    target.mIvBigImage01 = (ImageView) finder.castView(view, R.id.iv_big_image_01, "field 'mIvBigImage01'");
    view = finder.findRequiredView(source, R.id.tv_gril_name_01, "field 'mTvGrilName01'");
    target.mTvGrilName01 = (TextView) finder.castView(view, R.id.tv_gril_name_01, "field 'mTvGrilName01'");
    view = finder.findRequiredView(source, R.id.tv_vote_count_01, "field 'mTvVoteCount01'");
    target.mTvVoteCount01 = (TextView) finder.castView(view, R.id.tv_vote_count_01, "field 'mTvVoteCount01'");
    view = finder.findRequiredView(source, R.id.ll_item_gril_01, "field 'mLlItemGril01'");
    target.mLlItemGril01 = (LinearLayout) finder.castView(view, R.id.ll_item_gril_01, "field 'mLlItemGril01'");
    view = finder.findRequiredView(source, R.id.iv_big_image_02, "field 'mIvBigImage02'");
    target.mIvBigImage02 = (ImageView) finder.castView(view, R.id.iv_big_image_02, "field 'mIvBigImage02'");
    view = finder.findRequiredView(source, R.id.tv_gril_name_02, "field 'mTvGrilName02'");
    target.mTvGrilName02 = (TextView) finder.castView(view, R.id.tv_gril_name_02, "field 'mTvGrilName02'");
    view = finder.findRequiredView(source, R.id.tv_vote_count_02, "field 'mTvVoteCount02'");
    target.mTvVoteCount02 = (TextView) finder.castView(view, R.id.tv_vote_count_02, "field 'mTvVoteCount02'");
    // The field and id end in 012 rather than 02, and unbind clears the same name. Any rename must
    // change the field, this lookup and the matching line in unbind together.
    view = finder.findRequiredView(source, R.id.ll_item_gril_012, "field 'mLlItemGril012'");
    target.mLlItemGril012 = (LinearLayout) finder.castView(view, R.id.ll_item_gril_012, "field 'mLlItemGril012'");
    view = finder.findRequiredView(source, R.id.iv_big_image_03, "field 'mIvBigImage03'");
    target.mIvBigImage03 = (ImageView) finder.castView(view, R.id.iv_big_image_03, "field 'mIvBigImage03'");
    view = finder.findRequiredView(source, R.id.tv_gril_name_03, "field 'mTvGrilName03'");
    target.mTvGrilName03 = (TextView) finder.castView(view, R.id.tv_gril_name_03, "field 'mTvGrilName03'");
    view = finder.findRequiredView(source, R.id.tv_vote_count_03, "field 'mTvVoteCount03'");
    target.mTvVoteCount03 = (TextView) finder.castView(view, R.id.tv_vote_count_03, "field 'mTvVoteCount03'");
    view = finder.findRequiredView(source, R.id.ll_item_gril_03, "field 'mLlItemGril03'");
    target.mLlItemGril03 = (LinearLayout) finder.castView(view, R.id.ll_item_gril_03, "field 'mLlItemGril03'");
    // This is the last "all" link on the page and routes to the same shared click handler as the
    // other section links.
    view = finder.findRequiredView(source, R.id.tv_recommend_friend_circle_all, "field 'mTvRecommendFriendCircleAll' and method 'onViewClicked'");
    target.mTvRecommendFriendCircleAll = (TextView) finder.castView(view, R.id.tv_recommend_friend_circle_all, "field 'mTvRecommendFriendCircleAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Stored only; it is filled by the fragment like the other recommendation lists.
    view = finder.findRequiredView(source, R.id.rv_recommend_friend_circle, "field 'mRvRecommendFriendCircle'");
    target.mRvRecommendFriendCircle = (RecyclerView) finder.castView(view, R.id.rv_recommend_friend_circle, "field 'mRvRecommendFriendCircle'");
    view = finder.findRequiredView(source, R.id.ll_recommend_friend_circle, "field 'mLlRecommendFriendCircle'");
    target.mLlRecommendFriendCircle = (LinearLayout) finder.castView(view, R.id.ll_recommend_friend_circle, "field 'mLlRecommendFriendCircle'");
    // This view gets a click listener but no field, so the fragment cannot reach it directly, and
    // unbind has nothing to clear for it. Its description names only the method.
    view = finder.findRequiredView(source, R.id.rl_receive_goldcoin, "method 'onViewClicked'");
    // Like every listener here, it stays attached to its view after unbind, because unbind only
    // nulls fields and never removes listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * unbind only touches the fields that bind assigned. It does not look at source or views, so it
   * works whether or not the views are still attached.
   */
  @Override
  public void unbind(T target) {
    // Every field that bind assigned is cleared here, 44 in all. A field added to bind must also
    // be nulled here, or the fragment keeps a reference to a view from a destroyed layout.
    target.mLlNoBanner = null;
    target.mBannerHomeTop = null;
    target.mLlSignin = null;
    target.mLlOnlineClass = null;
    target.mTvRecommendCircleAll = null;
    target.mRvRecommendCircle = null;
    target.mTvHighSalaryAll = null;
    target.mRvHighSalary = null;
    target.mTvNewestCommentAll = null;
    target.mRvNewestComment = null;
    target.mTvRecommendClassAll = null;
    target.mRvRecommendClass = null;
    target.mRlCheckSalary = null;
    target.mRlRecharge = null;
    target.mRlFreeCourse = null;
    target.mRlEarnCommission = null;
    target.mBtnLanbei = null;
    target.mRefreshLayout = null;
    target.mIvSignin = null;
    target.mTvSignin = null;
    target.mLlRecommendCircle = null;
    target.mLlHighSalary = null;
    target.mLlNewestCommend = null;
    target.mLlGoodClass = null;
    target.mRvFriendGril = null;
    target.mBtnVote = null;
    target.mLlMakeFriend = null;
    target.mLlMakeFriendVote = null;
    target.mLlActivity = null;
    target.mIvBigImage01 = null;
    target.mTvGrilName01 = null;
    target.mTvVoteCount01 = null;
    target.mLlItemGril01 = null;
    target.mIvBigImage02 = null;
    target.mTvGrilName02 = null;
    target.mTvVoteCount02 = null;
    target.mLlItemGril012 = null;
    target.mIvBigImage03 = null;
    target.mTvGrilName03 = null;
    target.mTvVoteCount03 = null;
    target.mLlItemGril03 = null;
    target.mTvRecommendFriendCircleAll = null;
    target.mRvRecommendFriendCircle = null;
    // This is the last field cleared. After this, code in the fragment that reads any bound field
    // before the next bind will see null.
    target.mLlRecommendFriendCircle = null;
  }
}
