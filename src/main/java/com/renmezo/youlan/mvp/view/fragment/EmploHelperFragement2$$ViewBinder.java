/*
 * Binds the layout views of EmploHelperFragement2 to its fields and sends three clickable views to
 * its onViewClicked handler. bind looks up each required view in the source by resource id, casts
 * it to the field's type and assigns it. unbind clears those same ten fields so the fragment holds
 * no view references after teardown. Binding must run once the layout exists, and unbind must run
 * before the views are discarded.
 */
package com.renmezo.youlan.mvp.view.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renmezo.youlan.R;

public class EmploHelperFragement2$$ViewBinder<T extends EmploHelperFragement2> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView raises an error when an id is absent from the source, and the quoted text
   * names the field or method that needed it. castView converts the found view to the type of the
   * field it is assigned to.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.employee_recyview, "field 'employee_recyview'");
    target.employee_recyview = finder.castView(view, R.id.employee_recyview, "field 'employee_recyview'");
    view = finder.findRequiredView(source, R.id.company_logo, "field 'company_logo'");
    target.company_logo = finder.castView(view, R.id.company_logo, "field 'company_logo'");
    view = finder.findRequiredView(source, R.id.img_assistant_go, "field 'img_assistant_go'");
    target.img_assistant_go = finder.castView(view, R.id.img_assistant_go, "field 'img_assistant_go'");
    view = finder.findRequiredView(source, R.id.beloong_company, "field 'beloong_company'");
    target.beloong_company = finder.castView(view, R.id.beloong_company, "field 'beloong_company'");
    view = finder.findRequiredView(source, R.id.rl_userInfo, "field 'rl_userInfo'");
    target.rl_userInfo = finder.castView(view, R.id.rl_userInfo, "field 'rl_userInfo'");
    view = finder.findRequiredView(source, R.id.user_idcarrd, "field 'user_idcarrd'");
    target.user_idcarrd = finder.castView(view, R.id.user_idcarrd, "field 'user_idcarrd'");
    view = finder.findRequiredView(source, R.id.username, "field 'username'");
    target.username = finder.castView(view, R.id.username, "field 'username'");
    view = finder.findRequiredView(source, R.id.state_post_relat, "field 'state_post_relat'");
    target.state_post_relat = finder.castView(view, R.id.state_post_relat, "field 'state_post_relat'");
    view = finder.findRequiredView(source, R.id.post_time, "field 'post_time'");
    target.post_time = finder.castView(view, R.id.post_time, "field 'post_time'");
    view = finder.findRequiredView(source, R.id.post_state, "field 'post_state'");
    target.post_state = finder.castView(view, R.id.post_state, "field 'post_state'");
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    // A DebouncingOnClickListener drops a click that comes too soon after another, then passes the
    // view on. All three listeners call the same onViewClicked, which tells them apart by
    // view.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_kefu_tv, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.intocompanydetail_rela, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields are cleared here. The click listeners attached in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.employee_recyview = null;
    target.company_logo = null;
    target.img_assistant_go = null;
    target.beloong_company = null;
    target.rl_userInfo = null;
    target.user_idcarrd = null;
    target.username = null;
    target.state_post_relat = null;
    target.post_time = null;
    target.post_state = null;
  }
}
