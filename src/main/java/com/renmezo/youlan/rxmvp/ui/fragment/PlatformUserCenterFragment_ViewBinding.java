/*
 * Connects the user-center fragment to its inflated layout. The constructor resolves each required
 * id in source, assigns 27 fragment fields, and puts a debouncing listener on 29 views, each
 * forwarding to the fragment's single onViewClicked(View). Seven of the clickable views are also
 * fragment fields; the other 22 live only in this object's view* fields, kept so unbind can detach
 * them. unbind nulls the fragment fields and removes all 29 listeners, and a second call throws.
 */
package com.renmezo.youlan.rxmvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.renmezo.youlan.R;
import com.renmezo.youlan.witgets.MineResumeCircleProgress;
import com.renmezo.youlan.witgets.SelectableRoundedImageView;

/**
 * Binds PlatformUserCenterFragment's @BindView fields and @OnClick handlers (ButterKnife 10 form).
 */
public class PlatformUserCenterFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind. unbind uses its null state to reject
   * repeated calls.
   */
  private PlatformUserCenterFragment target;

  /**
   * Listener holders for all 29 clickable views, in constructor order. unbind dereferences each
   * one without a null check, so the constructor must have assigned every entry.
   */
  private View viewLlActivity;
  private View viewLlLogin;
  private View viewLlTrueId;
  private View viewTvLogin;
  private View viewLlJobType;
  private View viewLlEye;
  private View viewLlReceive;
  private View viewTvHrCard;
  private View viewFlHead;
  private View viewTvLicence;
  private View viewLlInviteFriend;
  private View viewLlCollectionRecord;
  private View viewLlInterviewAssistant;
  private View viewLlAgent;
  private View viewLlInterviewSend;
  private View viewLlUserSetting;
  private View viewLlServicePhone;
  private View viewLlEditCard;
  private View viewLlKf;
  private View viewPunchCardSeeStandard;
  private View viewLlMineResume;
  private View viewLlMineIntention;
  private View viewLlGoResume;
  private View viewLlGoIntention;
  private View viewLlHistoryBrowser;
  private View viewLlGoWx;
  private View viewTvSignIn;
  private View viewLlManageWork;
  private View viewLlIssueWork;

  /**
   * Each lookup throws through ButterKnife's Utils when source lacks the id or the view has
   * another type. The quoted string names the field or method in that error. A failure part way
   * leaves the earlier fields and listeners already assigned.
   */
  public PlatformUserCenterFragment_ViewBinding(final PlatformUserCenterFragment target, View source) {
    this.target = target;

    // Scratch variable for clickable views: found untyped, cast into the fragment field where
    // there is one, kept in a view* field and given its listener.
    View view;
    target.img_invite_friend = Utils.findRequiredViewAsType(source, R.id.img_invite_friend, "field 'img_invite_friend'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_activity, "field 'll_activity' and method 'onViewClicked'");
    target.ll_activity = Utils.castView(view, R.id.ll_activity, "field 'll_activity'", LinearLayout.class);
    viewLlActivity = view;
    // The listener captures target. DebouncingOnClickListener passes the first click of a rapid
    // burst and drops repeats until its re-enable task runs on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor calls this same handler, so the fragment can tell the
        // 29 sources apart only by the view it receives.
        target.onViewClicked(p0);
      }
    });
    // The field and id differ: progressBar is bound to R.id.progress_bar and must be a
    // MineResumeCircleProgress, not an Android ProgressBar, or the cast throws.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", MineResumeCircleProgress.class);
    // Cast to the app's SelectableRoundedImageView, so a plain ImageView under this id would make
    // the lookup throw.
    target.img_user_avatar = Utils.findRequiredViewAsType(source, R.id.img_user_avatar, "field 'img_user_avatar'", SelectableRoundedImageView.class);
    // The lookup is limited to source, so this ll_login is this layout's view even though other
    // layouts use the same id name.
    view = Utils.findRequiredView(source, R.id.ll_login, "field 'll_login' and method 'onViewClicked'");
    target.ll_login = Utils.castView(view, R.id.ll_login, "field 'll_login'", LinearLayout.class);
    viewLlLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    target.tv_myid = Utils.findRequiredViewAsType(source, R.id.tv_myid, "field 'tv_myid'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_true_id, "field 'll_true_id' and method 'onViewClicked'");
    target.ll_true_id = Utils.castView(view, R.id.ll_true_id, "field 'll_true_id'", LinearLayout.class);
    viewLlTrueId = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_true_id and img_true_id_go are display-only fields; no listener is put on them here.
    target.tv_true_id = Utils.findRequiredViewAsType(source, R.id.tv_true_id, "field 'tv_true_id'", TextView.class);
    target.img_true_id_go = Utils.findRequiredViewAsType(source, R.id.img_true_id_go, "field 'img_true_id_go'", ImageView.class);
    // Both resume containers are looked up as required, so the layout must contain both ids or
    // construction throws.
    target.ll_resume_full = Utils.findRequiredViewAsType(source, R.id.ll_resume_full, "field 'll_resume_full'", LinearLayout.class);
    target.ll_resume_half = Utils.findRequiredViewAsType(source, R.id.ll_resume_half, "field 'll_resume_half'", LinearLayout.class);
    target.tv_resume_num = Utils.findRequiredViewAsType(source, R.id.tv_resume_num, "field 'tv_resume_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'onViewClicked'");
    target.tv_login = Utils.castView(view, R.id.tv_login, "field 'tv_login'", TextView.class);
    viewTvLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_job_type, "field 'll_job_type' and method 'onViewClicked'");
    target.ll_job_type = Utils.castView(view, R.id.ll_job_type, "field 'll_job_type'", LinearLayout.class);
    viewLlJobType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_job_type = Utils.findRequiredViewAsType(source, R.id.tv_job_type, "field 'tv_job_type'", TextView.class);
    target.tv_collect_num = Utils.findRequiredViewAsType(source, R.id.tv_collect_num, "field 'tv_collect_num'", TextView.class);
    target.tv_history_num = Utils.findRequiredViewAsType(source, R.id.tv_history_num, "field 'tv_history_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_eye, "field 'll_eye' and method 'onViewClicked'");
    target.ll_eye = Utils.castView(view, R.id.ll_eye, "field 'll_eye'", LinearLayout.class);
    viewLlEye = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four fields are display-only. Their ids mirror the field names in lower case with
    // underscores, so a rename on either side needs this lookup changed too.
    target.mTvThisWeekMonery = Utils.findRequiredViewAsType(source, R.id.tv_this_week_monery, "field 'mTvThisWeekMonery'", TextView.class);
    target.mTvThisWeekPass = Utils.findRequiredViewAsType(source, R.id.tv_this_week_pass, "field 'mTvThisWeekPass'", TextView.class);
    target.mTvNexWeekMonery = Utils.findRequiredViewAsType(source, R.id.tv_nex_week_monery, "field 'mTvNexWeekMonery'", TextView.class);
    target.mTvNexWeekPass = Utils.findRequiredViewAsType(source, R.id.tv_nex_week_pass, "field 'mTvNexWeekPass'", TextView.class);
    // mlLReceive is bound to R.id.ll_receive. The field name does not follow the id, so search by
    // id when tracing this view.
    view = Utils.findRequiredView(source, R.id.ll_receive, "field 'mlLReceive' and method 'onViewClicked'");
    target.mlLReceive = Utils.castView(view, R.id.ll_receive, "field 'mlLReceive'", LinearLayout.class);
    viewLlReceive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_receive = Utils.findRequiredViewAsType(source, R.id.tv_receive, "field 'tv_receive'", TextView.class);
    target.tv_send_num = Utils.findRequiredViewAsType(source, R.id.tv_send_num, "field 'tv_send_num'", TextView.class);
    target.tv_interview_num = Utils.findRequiredViewAsType(source, R.id.tv_interview_num, "field 'tv_interview_num'", TextView.class);
    // From here to the end of the constructor the views are click-only. No fragment field is
    // assigned, and viewTvHrCard and the 21 holders after it are the only references kept.
    view = Utils.findRequiredView(source, R.id.tv_hr_card, "method 'onViewClicked'");
    viewTvHrCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_head, "method 'onViewClicked'");
    viewFlHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_licence, "method 'onViewClicked'");
    viewTvLicence = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_invite_friend, "method 'onViewClicked'");
    viewLlInviteFriend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collection_record, "method 'onViewClicked'");
    viewLlCollectionRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_interview_assistant, "method 'onViewClicked'");
    viewLlInterviewAssistant = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_agent, "method 'onViewClicked'");
    viewLlAgent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_interview_send, "method 'onViewClicked'");
    viewLlInterviewSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_setting, "method 'onViewClicked'");
    viewLlUserSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service_phone, "method 'onViewClicked'");
    viewLlServicePhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_edit_card, "method 'onViewClicked'");
    viewLlEditCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_kf, "method 'onViewClicked'");
    viewLlKf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.punch_card_see_standard, "method 'onViewClicked'");
    viewPunchCardSeeStandard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_resume, "method 'onViewClicked'");
    viewLlMineResume = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_intention, "method 'onViewClicked'");
    viewLlMineIntention = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_go_resume, "method 'onViewClicked'");
    viewLlGoResume = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_go_intention, "method 'onViewClicked'");
    viewLlGoIntention = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_history_browser, "method 'onViewClicked'");
    viewLlHistoryBrowser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_go_wx, "method 'onViewClicked'");
    viewLlGoWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign_in, "method 'onViewClicked'");
    viewTvSignIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_manage_work, "method 'onViewClicked'");
    viewLlManageWork = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last binding. A new clickable view needs its own view* field, a block like this
    // one and a matching pair of lines in unbind, or its listener is never removed.
    view = Utils.findRequiredView(source, R.id.ll_issue_work, "method 'onViewClicked'");
    viewLlIssueWork = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading into a local, checking, then nulling this.target makes a repeated unbind throw
    // instead of touching a released fragment.
    PlatformUserCenterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the 27 fields the constructor set on the fragment. Click-only views were never stored
    // there, so they are not in this list.
    target.img_invite_friend = null;
    target.ll_activity = null;
    target.progressBar = null;
    target.img_user_avatar = null;
    target.ll_login = null;
    target.tv_username = null;
    target.tv_myid = null;
    target.ll_true_id = null;
    target.tv_true_id = null;
    target.img_true_id_go = null;
    target.ll_resume_full = null;
    target.ll_resume_half = null;
    target.tv_resume_num = null;
    target.tv_login = null;
    target.ll_job_type = null;
    target.tv_job_type = null;
    target.tv_collect_num = null;
    target.tv_history_num = null;
    target.ll_eye = null;
    target.mTvThisWeekMonery = null;
    target.mTvThisWeekPass = null;
    target.mTvNexWeekMonery = null;
    target.mTvNexWeekPass = null;
    target.mlLReceive = null;
    target.tv_receive = null;
    target.tv_send_num = null;
    target.tv_interview_num = null;

    // Each listener is detached before its reference is dropped. Every listener holds the fragment
    // through its captured target, so a view kept alive elsewhere would otherwise keep the
    // fragment alive too.
    viewLlActivity.setOnClickListener(null);
    viewLlActivity = null;
    viewLlLogin.setOnClickListener(null);
    viewLlLogin = null;
    viewLlTrueId.setOnClickListener(null);
    viewLlTrueId = null;
    viewTvLogin.setOnClickListener(null);
    viewTvLogin = null;
    viewLlJobType.setOnClickListener(null);
    viewLlJobType = null;
    viewLlEye.setOnClickListener(null);
    viewLlEye = null;
    viewLlReceive.setOnClickListener(null);
    viewLlReceive = null;
    viewTvHrCard.setOnClickListener(null);
    viewTvHrCard = null;
    viewFlHead.setOnClickListener(null);
    viewFlHead = null;
    viewTvLicence.setOnClickListener(null);
    viewTvLicence = null;
    viewLlInviteFriend.setOnClickListener(null);
    viewLlInviteFriend = null;
    viewLlCollectionRecord.setOnClickListener(null);
    viewLlCollectionRecord = null;
    viewLlInterviewAssistant.setOnClickListener(null);
    viewLlInterviewAssistant = null;
    viewLlAgent.setOnClickListener(null);
    viewLlAgent = null;
    viewLlInterviewSend.setOnClickListener(null);
    viewLlInterviewSend = null;
    viewLlUserSetting.setOnClickListener(null);
    viewLlUserSetting = null;
    viewLlServicePhone.setOnClickListener(null);
    viewLlServicePhone = null;
    viewLlEditCard.setOnClickListener(null);
    viewLlEditCard = null;
    viewLlKf.setOnClickListener(null);
    viewLlKf = null;
    viewPunchCardSeeStandard.setOnClickListener(null);
    viewPunchCardSeeStandard = null;
    viewLlMineResume.setOnClickListener(null);
    viewLlMineResume = null;
    viewLlMineIntention.setOnClickListener(null);
    viewLlMineIntention = null;
    viewLlGoResume.setOnClickListener(null);
    viewLlGoResume = null;
    viewLlGoIntention.setOnClickListener(null);
    viewLlGoIntention = null;
    viewLlHistoryBrowser.setOnClickListener(null);
    viewLlHistoryBrowser = null;
    viewLlGoWx.setOnClickListener(null);
    viewLlGoWx = null;
    viewTvSignIn.setOnClickListener(null);
    viewTvSignIn = null;
    viewLlManageWork.setOnClickListener(null);
    viewLlManageWork = null;
    // The list ends with the same view as the constructor, so keep the two in step when bindings
    // are added or removed.
    viewLlIssueWork.setOnClickListener(null);
    viewLlIssueWork = null;
  }
}
