/*
 * Wires the views of a CommunityRecommendFragment layout into the fragment's fields and sends
 * their clicks to it. The constructor looks up each id in the given root view and stores the typed
 * view in the matching target field. For sixteen of those views it also attaches a debouncing
 * click listener that forwards to target.onViewClicked. The clickable views are kept in this
 * object's own fields, because unbind needs them: it clears every target field, detaches those
 * listeners, and can run only once for each binding.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.renmezo.youlan.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class CommunityRecommendFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It becomes null once unbind has run, which is how a second unbind
   * call is detected.
   */
  private CommunityRecommendFragment target;

  /**
   * Each of these sixteen View fields holds one clickable view only so that unbind can remove its
   * listener. The target field for the same view is nulled separately, and rl_receive_goldcoin has
   * no target field at all.
   */
  private View llSigninView;

  private View llOnlineClassView;

  private View tvRecommendCircleAllView;

  private View tvHighSalaryAllView;

  private View tvNewestCommentAllView;

  private View tvRecommendClassAllView;

  private View rlCheckSalaryView;

  private View rlRechargeView;

  private View rlFreeCourseView;

  private View rlEarnCommissionView;

  private View btnLanbeiView;

  private View btnVoteView;

  private View llMakeFriendView;

  private View llMakeFriendVoteView;

  private View tvRecommendFriendCircleAllView;

  private View rlReceiveGoldcoinView;

  /**
   * source must be a root that contains every id looked up here. Utils.findRequiredView and
   * castView throw IllegalStateException, using the quoted description in the message, when an id
   * is missing or the view is of another class. A layout change that drops or retypes one of these
   * ids therefore fails here, at bind time. The listeners capture the constructor parameter
   * target, not this.target.
   */
  public CommunityRecommendFragment_ViewBinding(final CommunityRecommendFragment target,
                                                View source) {
    // Stored only for unbind; the click listeners below never read this field.
    this.target = target;

    // Views without a click handler are found and cast in one step with findRequiredViewAsType.
    target.mLlNoBanner = Utils.findRequiredViewAsType(source, R.id.ll_no_banner, "field 'mLlNoBanner'", LinearLayout.class);
    target.mBannerHomeTop = Utils.findRequiredViewAsType(source, R.id.banner_home_top, "field 'mBannerHomeTop'", BGABanner.class);
    // Reused scratch variable. For each clickable view it holds the lookup result long enough to
    // cast it into the target, save it for unbind and attach the listener.
    View view;
    // A clickable view is first found as a plain View and then cast. The same reference can then
    // both fill the typed target field and receive the listener.
    view = Utils.findRequiredView(source, R.id.ll_signin, "field 'mLlSignin' and method 'onViewClicked'");
    target.mLlSignin = Utils.castView(view, R.id.ll_signin, "field 'mLlSignin'", LinearLayout.class);
    llSigninView = view;
    // DebouncingOnClickListener calls doClick only while clicks are enabled and turns them off
    // until a posted re-enable runs, so rapid repeated taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this class forwards to the same onViewClicked, passing the tapped view
        // as p0. The fragment has to tell the sixteen sources apart from that argument.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_online_class, "field 'mLlOnlineClass' and method 'onViewClicked'");
    target.mLlOnlineClass = Utils.castView(view, R.id.ll_online_class, "field 'mLlOnlineClass'", LinearLayout.class);
    llOnlineClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recommend_circle_all, "field 'mTvRecommendCircleAll' and method 'onViewClicked'");
    target.mTvRecommendCircleAll = Utils.castView(view, R.id.tv_recommend_circle_all, "field 'mTvRecommendCircleAll'", TextView.class);
    tvRecommendCircleAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRvRecommendCircle = Utils.findRequiredViewAsType(source, R.id.rv_recommend_circle, "field 'mRvRecommendCircle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_high_salary_all, "field 'mTvHighSalaryAll' and method 'onViewClicked'");
    target.mTvHighSalaryAll = Utils.castView(view, R.id.tv_high_salary_all, "field 'mTvHighSalaryAll'", TextView.class);
    tvHighSalaryAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRvHighSalary = Utils.findRequiredViewAsType(source, R.id.rv_high_salary, "field 'mRvHighSalary'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_newest_comment_all, "field 'mTvNewestCommentAll' and method 'onViewClicked'");
    target.mTvNewestCommentAll = Utils.castView(view, R.id.tv_newest_comment_all, "field 'mTvNewestCommentAll'", TextView.class);
    tvNewestCommentAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRvNewestComment = Utils.findRequiredViewAsType(source, R.id.rv_newest_comment, "field 'mRvNewestComment'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_recommend_class_all, "field 'mTvRecommendClassAll' and method 'onViewClicked'");
    target.mTvRecommendClassAll = Utils.castView(view, R.id.tv_recommend_class_all, "field 'mTvRecommendClassAll'", TextView.class);
    tvRecommendClassAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRvRecommendClass = Utils.findRequiredViewAsType(source, R.id.rv_recommend_class, "field 'mRvRecommendClass'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_check_salary, "field 'mRlCheckSalary' and method 'onViewClicked'");
    target.mRlCheckSalary = Utils.castView(view, R.id.rl_check_salary, "field 'mRlCheckSalary'", RelativeLayout.class);
    rlCheckSalaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_recharge, "field 'mRlRecharge' and method 'onViewClicked'");
    target.mRlRecharge = Utils.castView(view, R.id.rl_recharge, "field 'mRlRecharge'", RelativeLayout.class);
    rlRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_free_course, "field 'mRlFreeCourse' and method 'onViewClicked'");
    target.mRlFreeCourse = Utils.castView(view, R.id.rl_free_course, "field 'mRlFreeCourse'", RelativeLayout.class);
    rlFreeCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_earn_commission, "field 'mRlEarnCommission' and method 'onViewClicked'");
    target.mRlEarnCommission = Utils.castView(view, R.id.rl_earn_commission, "field 'mRlEarnCommission'", RelativeLayout.class);
    rlEarnCommissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_lanbei, "field 'mBtnLanbei' and method 'onViewClicked'");
    target.mBtnLanbei = Utils.castView(view, R.id.btn_lanbei, "field 'mBtnLanbei'", Button.class);
    btnLanbeiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The refresh layout and the plain views that follow are looked up the same way. Their
    // position among the clickable bindings does not matter, because each lookup searches source
    // independently.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", TwinklingRefreshLayout.class);
    target.mIvSignin = Utils.findRequiredViewAsType(source, R.id.iv_signin, "field 'mIvSignin'", ImageView.class);
    target.mTvSignin = Utils.findRequiredViewAsType(source, R.id.tv_signin, "field 'mTvSignin'", TextView.class);
    target.mLlRecommendCircle = Utils.findRequiredViewAsType(source, R.id.ll_recommend_circle, "field 'mLlRecommendCircle'", LinearLayout.class);
    target.mLlHighSalary = Utils.findRequiredViewAsType(source, R.id.ll_high_salary, "field 'mLlHighSalary'", LinearLayout.class);
    target.mLlNewestCommend = Utils.findRequiredViewAsType(source, R.id.ll_newest_commend, "field 'mLlNewestCommend'", LinearLayout.class);
    target.mLlGoodClass = Utils.findRequiredViewAsType(source, R.id.ll_good_class, "field 'mLlGoodClass'", LinearLayout.class);
    target.mRvFriendGril = Utils.findRequiredViewAsType(source, R.id.rv_friend_gril, "field 'mRvFriendGril'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_vote, "field 'mBtnVote' and method 'onViewClicked'");
    target.mBtnVote = Utils.castView(view, R.id.btn_vote, "field 'mBtnVote'", Button.class);
    btnVoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_make_friend, "field 'mLlMakeFriend' and method 'onViewClicked'");
    target.mLlMakeFriend = Utils.castView(view, R.id.ll_make_friend, "field 'mLlMakeFriend'", LinearLayout.class);
    llMakeFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_make_friend_vote, "field 'mLlMakeFriendVote' and method 'onViewClicked'");
    target.mLlMakeFriendVote = Utils.castView(view, R.id.ll_make_friend_vote, "field 'mLlMakeFriendVote'", LinearLayout.class);
    llMakeFriendVoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlActivity = Utils.findRequiredViewAsType(source, R.id.ll_activity, "field 'mLlActivity'", LinearLayout.class);
    // The three vote entries are bound as parallel sets (image, name, count, container) with
    // suffixes 01, 02 and 03. The second container is bound as mLlItemGril012 from
    // ll_item_gril_012.
    target.mIvBigImage01 = Utils.findRequiredViewAsType(source, R.id.iv_big_image_01, "field 'mIvBigImage01'", ImageView.class);
    target.mTvGrilName01 = Utils.findRequiredViewAsType(source, R.id.tv_gril_name_01, "field 'mTvGrilName01'", TextView.class);
    target.mTvVoteCount01 = Utils.findRequiredViewAsType(source, R.id.tv_vote_count_01, "field 'mTvVoteCount01'", TextView.class);
    target.mLlItemGril01 = Utils.findRequiredViewAsType(source, R.id.ll_item_gril_01, "field 'mLlItemGril01'", LinearLayout.class);
    target.mIvBigImage02 = Utils.findRequiredViewAsType(source, R.id.iv_big_image_02, "field 'mIvBigImage02'", ImageView.class);
    target.mTvGrilName02 = Utils.findRequiredViewAsType(source, R.id.tv_gril_name_02, "field 'mTvGrilName02'", TextView.class);
    target.mTvVoteCount02 = Utils.findRequiredViewAsType(source, R.id.tv_vote_count_02, "field 'mTvVoteCount02'", TextView.class);
    target.mLlItemGril012 = Utils.findRequiredViewAsType(source, R.id.ll_item_gril_012, "field 'mLlItemGril012'", LinearLayout.class);
    target.mIvBigImage03 = Utils.findRequiredViewAsType(source, R.id.iv_big_image_03, "field 'mIvBigImage03'", ImageView.class);
    target.mTvGrilName03 = Utils.findRequiredViewAsType(source, R.id.tv_gril_name_03, "field 'mTvGrilName03'", TextView.class);
    target.mTvVoteCount03 = Utils.findRequiredViewAsType(source, R.id.tv_vote_count_03, "field 'mTvVoteCount03'", TextView.class);
    target.mLlItemGril03 = Utils.findRequiredViewAsType(source, R.id.ll_item_gril_03, "field 'mLlItemGril03'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_recommend_friend_circle_all, "field 'mTvRecommendFriendCircleAll' and method 'onViewClicked'");
    target.mTvRecommendFriendCircleAll = Utils.castView(view, R.id.tv_recommend_friend_circle_all, "field 'mTvRecommendFriendCircleAll'", TextView.class);
    tvRecommendFriendCircleAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRvRecommendFriendCircle = Utils.findRequiredViewAsType(source, R.id.rv_recommend_friend_circle, "field 'mRvRecommendFriendCircle'", RecyclerView.class);
    target.mLlRecommendFriendCircle = Utils.findRequiredViewAsType(source, R.id.ll_recommend_friend_circle, "field 'mLlRecommendFriendCircle'", LinearLayout.class);
    // This view is bound for its click only. The description names no field, nothing is written
    // into the fragment, and rlReceiveGoldcoinView is the only reference kept.
    view = Utils.findRequiredView(source, R.id.rl_receive_goldcoin, "method 'onViewClicked'");
    rlReceiveGoldcoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * unbind reads this.target into a local, throws IllegalStateException if it is already null, and
   * nulls it before doing anything else. A repeated call therefore fails at the check instead of
   * clearing everything twice.
   */
  @Override
  public void unbind() {
    CommunityRecommendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to the view tree. Fragment code that
    // touches any of these fields after unbind sees null.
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
    target.mLlRecommendFriendCircle = null;

    // Each listener captured the fragment through the constructor parameter. If a view kept its
    // listener, it would keep the fragment reachable even with every field cleared, so each
    // listener is removed and then the local reference is nulled.
    llSigninView.setOnClickListener(null);
    llSigninView = null;
    llOnlineClassView.setOnClickListener(null);
    llOnlineClassView = null;
    tvRecommendCircleAllView.setOnClickListener(null);
    tvRecommendCircleAllView = null;
    tvHighSalaryAllView.setOnClickListener(null);
    tvHighSalaryAllView = null;
    tvNewestCommentAllView.setOnClickListener(null);
    tvNewestCommentAllView = null;
    tvRecommendClassAllView.setOnClickListener(null);
    tvRecommendClassAllView = null;
    rlCheckSalaryView.setOnClickListener(null);
    rlCheckSalaryView = null;
    rlRechargeView.setOnClickListener(null);
    rlRechargeView = null;
    rlFreeCourseView.setOnClickListener(null);
    rlFreeCourseView = null;
    rlEarnCommissionView.setOnClickListener(null);
    rlEarnCommissionView = null;
    btnLanbeiView.setOnClickListener(null);
    btnLanbeiView = null;
    btnVoteView.setOnClickListener(null);
    btnVoteView = null;
    llMakeFriendView.setOnClickListener(null);
    llMakeFriendView = null;
    llMakeFriendVoteView.setOnClickListener(null);
    llMakeFriendVoteView = null;
    tvRecommendFriendCircleAllView.setOnClickListener(null);
    tvRecommendFriendCircleAllView = null;
    // The gold coin view has no fragment field, so this local reference is the only way its
    // listener gets detached.
    rlReceiveGoldcoinView.setOnClickListener(null);
    rlReceiveGoldcoinView = null;
  }
}
