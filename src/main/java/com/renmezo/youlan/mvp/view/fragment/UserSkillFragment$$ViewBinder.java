/*
 * Looks up three views of a UserSkillFragment by resource id, stores them in the fragment's
 * fields, and sets those fields back to null on unbind.
 */
package com.renmezo.youlan.mvp.view.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.renmezo.youlan.R;

public class UserSkillFragment$$ViewBinder<T extends UserSkillFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so if the source lacks any of these ids, binding fails, and the
    // quoted text names the affected field in the error.
    view = finder.findRequiredView(source, R.id.tv_job_name, "field 'tvJobName'");
    target.tvJobName = finder.castView(view, R.id.tv_job_name, "field 'tvJobName'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.rv_user_skill_list, "field 'mRvUserSkillList'");
    target.mRvUserSkillList = finder.castView(view, R.id.rv_user_skill_list, "field 'mRvUserSkillList'");
  }

  /**
   * Clearing all three fields leaves the fragment holding no references to the bound views.
   */
  @Override public void unbind(T target) {
    target.tvJobName = null;
    target.toolbar = null;
    target.mRvUserSkillList = null;
  }
}
