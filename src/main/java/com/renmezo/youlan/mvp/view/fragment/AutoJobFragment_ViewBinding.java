/*
 * Connects the views of an inflated layout to the fields of an AutoJobFragment and routes clicks
 * from seven of them to the fragment's onViewClicked method. The constructor does every lookup at
 * once, so the fragment's view fields are usable only after it returns. unbind reverses the work:
 * it nulls every field the constructor set and detaches the seven click listeners. A second call
 * to unbind throws instead of running again.
 */
package com.renmezo.youlan.mvp.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import com.renmezo.youlan.witgets.EmployeeItemView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmezo.youlan.R;

/**
 * Implementing Unbinder lets the owner release every binding below through one unbind call.
 */
public class AutoJobFragment_ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the fragment; set to null by unbind, which is also how a repeated
   * unbind is detected.
   */
  private AutoJobFragment target;

  /**
   * Each view_ field keeps the raw clickable view, so unbind can still remove its listener after
   * the fragment's typed fields have been cleared.
   */
  private View view_leave_reason_lin;

  private View view_rl_back;

  private View view_submit_button_leave;

  private View view_apply_time_lin;

  private View view_plan_apply_time_lin;

  private View view_bd_leave_state;

  private View view_zd_leave_state;

  /**
   * source is the root of the inflated layout, and every lookup below searches beneath it.
   */
  public AutoJobFragment_ViewBinding(final AutoJobFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type; the quoted text only describes the field in that error message.
    target.rootlin = Utils.findRequiredViewAsType(source, R.id.rootlin, "field 'rootlin'", LinearLayout.class);
    target.leave_reason_tv = Utils.findRequiredViewAsType(source, R.id.leave_reason_tv, "field 'leave_reason_tv'", TextView.class);
    target.leave_speak = Utils.findRequiredViewAsType(source, R.id.leave_speak, "field 'leave_speak'", EditText.class);
    // Clickable views are fetched untyped first, so the same View object can be cast into the
    // typed field and also stored for listener removal.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view_rl_back = view;
    // Butterknife's DebouncingOnClickListener drops rapid repeat clicks before calling doClick.
    // All seven clickable views forward to the same onViewClicked, which receives the clicked view
    // and has to tell them apart by it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.linActivity = Utils.findRequiredViewAsType(source, R.id.lin_activity, "field 'linActivity'", TextView.class);
    target.imgAssistantGo = Utils.findRequiredViewAsType(source, R.id.img_assistant_go, "field 'imgAssistantGo'", ImageView.class);
    target.root_scrollview = Utils.findRequiredViewAsType(source, R.id.root_scrollview, "field 'root_scrollview'", NestedScrollView.class);
    target.linContent = Utils.findRequiredViewAsType(source, R.id.lin_content, "field 'linContent'", LinearLayout.class);
    target.change_num = Utils.findRequiredViewAsType(source, R.id.change_num, "field 'change_num'", TextView.class);
    target.plan_apply_tv = Utils.findRequiredViewAsType(source, R.id.plan_apply_tv, "field 'plan_apply_tv'", TextView.class);
    // apply_time_lin and plan_apply_time_lin are bound as LinearLayout containers and also act as
    // click targets.
    view = Utils.findRequiredView(source, R.id.apply_time_lin, "field 'apply_time_lin' and method 'onViewClicked'");
    target.apply_time_lin = Utils.castView(view, R.id.apply_time_lin, "field 'apply_time_lin'", LinearLayout.class);
    view_apply_time_lin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.plan_apply_time_lin, "field 'plan_apply_time_lin' and method 'onViewClicked'");
    target.plan_apply_time_lin = Utils.castView(view, R.id.plan_apply_time_lin, "field 'plan_apply_time_lin'", LinearLayout.class);
    view_plan_apply_time_lin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.apply_tv = Utils.findRequiredViewAsType(source, R.id.apply_tv, "field 'apply_tv'", TextView.class);
    // bd_leave_state and zd_leave_state are TextViews that also act as click targets.
    view = Utils.findRequiredView(source, R.id.bd_leave_state, "field 'bd_leave_state' and method 'onViewClicked'");
    target.bd_leave_state = Utils.castView(view, R.id.bd_leave_state, "field 'bd_leave_state'", TextView.class);
    view_bd_leave_state = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zd_leave_state, "field 'zd_leave_state' and method 'onViewClicked'");
    target.zd_leave_state = Utils.castView(view, R.id.zd_leave_state, "field 'zd_leave_state'", TextView.class);
    view_zd_leave_state = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_button_leave, "field 'submitButtonLeave' and method 'onViewClicked'");
    target.submitButtonLeave = Utils.castView(view, R.id.submit_button_leave, "field 'submitButtonLeave'", Button.class);
    view_submit_button_leave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.leave_reason_lin, "field 'leave_reason_lin' and method 'onViewClicked'");
    target.leave_reason_lin = Utils.castView(view, R.id.leave_reason_lin, "field 'leave_reason_lin'", RelativeLayout.class);
    view_leave_reason_lin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.linBottom = Utils.findRequiredViewAsType(source, R.id.lin_bottom, "field 'linBottom'", LinearLayout.class);
    // Both interview rows are cast to the custom EmployeeItemView, so the layout must declare that
    // class or a subclass for the lookup to pass.
    target.interviewCompany = Utils.findRequiredViewAsType(source, R.id.interview_company, "field 'interviewCompany'", EmployeeItemView.class);
    target.interviewJob = Utils.findRequiredViewAsType(source, R.id.interview_job, "field 'interviewJob'", EmployeeItemView.class);
    target.viewLin = Utils.findRequiredViewAsType(source, R.id.view_lin, "field 'viewLin'", TextView.class);
    target.future_plan = Utils.findRequiredViewAsType(source, R.id.future_plan, "field 'future_plan'", EditText.class);
  }

  @Override
  public void unbind() {
    // The field is copied into a local before it is cleared, so the fragment stays reachable for
    // the rest of this method.
    AutoJobFragment target = this.target;
    // A null target means unbind already ran, so a double unbind fails here and does not reach the
    // null views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later call takes the exception path above.
    this.target = null;

    // Every field set in the constructor is nulled, so the fragment no longer holds views from a
    // destroyed layout.
    target.rootlin = null;
    target.leave_reason_tv = null;
    target.leave_speak = null;
    target.rlBack = null;
    target.tvTitle = null;
    target.linActivity = null;
    target.imgAssistantGo = null;
    target.root_scrollview = null;
    target.linContent = null;
    target.change_num = null;
    target.plan_apply_tv = null;
    target.apply_time_lin = null;
    target.plan_apply_time_lin = null;
    target.apply_tv = null;
    target.bd_leave_state = null;
    target.zd_leave_state = null;
    target.submitButtonLeave = null;
    target.leave_reason_lin = null;
    target.tvUsername = null;
    target.linBottom = null;
    target.interviewCompany = null;
    target.interviewJob = null;
    target.viewLin = null;
    target.future_plan = null;

    // Removing each listener detaches the anonymous class, which captures the fragment, from its
    // view. The view_ reference is then nulled as well.
    view_leave_reason_lin.setOnClickListener(null);
    view_leave_reason_lin = null;
    view_rl_back.setOnClickListener(null);
    view_rl_back = null;
    view_submit_button_leave.setOnClickListener(null);
    view_submit_button_leave = null;
    view_apply_time_lin.setOnClickListener(null);
    view_apply_time_lin = null;
    view_plan_apply_time_lin.setOnClickListener(null);
    view_plan_apply_time_lin = null;
    view_bd_leave_state.setOnClickListener(null);
    view_bd_leave_state = null;
    view_zd_leave_state.setOnClickListener(null);
    view_zd_leave_state = null;
  }
}
