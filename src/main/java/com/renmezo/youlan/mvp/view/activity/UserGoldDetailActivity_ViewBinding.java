/*
 * Binds UserGoldDetailActivity's layout views to its fields, routes clicks on ten of them to
 * target.onClick, and undoes all of it in unbind. The constructor finds each view under source,
 * stores it in the activity field, keeps its own reference in a matching view... field and
 * attaches a forwarding listener. Two text views are bound as fields only, with no listener.
 * unbind clears the activity fields first and then detaches each listener through the kept
 * references. One instance binds one target and can be unbound only once.
 */
package com.renmezo.youlan.mvp.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmezo.youlan.R;

public class UserGoldDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the activity; it is set to null by unbind, which marks this binding
   * as cleared.
   */
  private UserGoldDetailActivity target;

  /**
   * Each view... field keeps one clickable view so unbind can remove its listener after the
   * activity's own fields have been nulled.
   */
  private View view2131756766;

  private View view2131756767;

  private View view2131756768;

  private View view2131756769;

  private View view2131756770;

  private View view2131756757;

  private View view2131756775;

  private View view2131756772;

  private View view2131756773;

  private View view2131756749;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window; the content view must already be set or the required lookups fail.
   */
  public UserGoldDetailActivity_ViewBinding(UserGoldDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserGoldDetailActivity_ViewBinding(final UserGoldDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view with this id exists under source; the quoted description
    // names the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.lin_qd, "field 'mLinQd' and method 'onClick'");
    // castView throws if the found view is not a LinearLayout, so the layout's view types must
    // match the declared field types.
    target.mLinQd = Utils.castView(view, R.id.lin_qd, "field 'mLinQd'", LinearLayout.class);
    view2131756766 = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until it re-enables, so a
    // quick double tap reaches onClick once; the clicked view is passed on so onClick can tell the
    // sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_new_person, "field 'mLinNewPerson' and method 'onClick'");
    target.mLinNewPerson = Utils.castView(view, R.id.lin_new_person, "field 'mLinNewPerson'", LinearLayout.class);
    view2131756767 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_gold_sz, "field 'mLinGoldSz' and method 'onClick'");
    target.mLinGoldSz = Utils.castView(view, R.id.lin_gold_sz, "field 'mLinGoldSz'", LinearLayout.class);
    view2131756768 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_gold_shopping, "field 'mLinGoldShopping' and method 'onClick'");
    target.mLinGoldShopping = Utils.castView(view, R.id.lin_gold_shopping, "field 'mLinGoldShopping'", LinearLayout.class);
    view2131756769 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_gold_rules, "field 'mLinGoldRules' and method 'onClick'");
    target.mLinGoldRules = Utils.castView(view, R.id.lin_gold_rules, "field 'mLinGoldRules'", LinearLayout.class);
    view2131756770 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.content_user_gold_detail, "field 'mContentUserGoldDetail' and method 'onClick'");
    // Unlike the LinearLayout rows above, this view and rl_back are cast to RelativeLayout, yet
    // they go to the same onClick.
    target.mContentUserGoldDetail = Utils.castView(view, R.id.content_user_gold_detail, "field 'mContentUserGoldDetail'", RelativeLayout.class);
    view2131756757 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The button gets the same forwarding listener as the layouts, so onClick must handle its id
    // alongside the row ids.
    view = Utils.findRequiredView(source, R.id.btn_qd, "field 'mBtnQd' and method 'onClick'");
    target.mBtnQd = Utils.castView(view, R.id.btn_qd, "field 'mBtnQd'", Button.class);
    view2131756775 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two text views are display-only: findRequiredViewAsType finds and casts in one call, and
    // no view... reference is kept, so unbind only nulls their fields.
    target.easyCountDownTextureView = Utils.findRequiredViewAsType(source, R.id.tv_next_time, "field 'easyCountDownTextureView'", TextView.class);
    target.mTvUserGold = Utils.findRequiredViewAsType(source, R.id.tv_user_gold, "field 'mTvUserGold'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_day_task, "field 'mLinDayTask' and method 'onClick'");
    target.mLinDayTask = Utils.castView(view, R.id.lin_day_task, "field 'mLinDayTask'", LinearLayout.class);
    view2131756772 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_rude, "field 'mLinRude' and method 'onClick'");
    target.mLinRude = Utils.castView(view, R.id.lin_rude, "field 'mLinRude'", LinearLayout.class);
    view2131756773 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onClick'");
    target.mRlBack = Utils.castView(view, R.id.rl_back, "field 'mRlBack'", RelativeLayout.class);
    view2131756749 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserGoldDetailActivity target = this.target;
    // A second call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references keeps the activity from holding views after unbind; all twelve
    // bound fields are cleared.
    target.mLinQd = null;
    target.mLinNewPerson = null;
    target.mLinGoldSz = null;
    target.mLinGoldShopping = null;
    target.mLinGoldRules = null;
    target.mContentUserGoldDetail = null;
    target.mBtnQd = null;
    target.easyCountDownTextureView = null;
    target.mTvUserGold = null;
    target.mLinDayTask = null;
    target.mLinRude = null;
    target.mRlBack = null;

    // Each listener captures target, so it is removed from its view to stop the view keeping the
    // activity reachable; the kept reference is then nulled.
    view2131756766.setOnClickListener(null);
    view2131756766 = null;
    view2131756767.setOnClickListener(null);
    view2131756767 = null;
    view2131756768.setOnClickListener(null);
    view2131756768 = null;
    view2131756769.setOnClickListener(null);
    view2131756769 = null;
    view2131756770.setOnClickListener(null);
    view2131756770 = null;
    view2131756757.setOnClickListener(null);
    view2131756757 = null;
    view2131756775.setOnClickListener(null);
    view2131756775 = null;
    view2131756772.setOnClickListener(null);
    view2131756772 = null;
    view2131756773.setOnClickListener(null);
    view2131756773 = null;
    view2131756749.setOnClickListener(null);
    view2131756749 = null;
  }
}
