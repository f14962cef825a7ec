/*
 * Binds the six views the check-salary screen needs. bind looks each one up by id in the source
 * and assigns it to a package-private field of the fragment, and unbind sets the same six fields
 * back to null.
 */
package com.renmezo.youlan.mvp.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renmezo.youlan.R;

public class CheckSalarySettingFragment$$ViewBinder<T extends CheckSalarySettingFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // ButterKnife's findRequiredView fails, reporting the quoted field description, when the id is
    // missing, so every id here must exist in the inflated layout. Note that the R.id.content view
    // is stored in the field named content_layout.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_first, "field 'tv_first'");
    target.tv_first = finder.castView(view, R.id.tv_first, "field 'tv_first'");
    view = finder.findRequiredView(source, R.id.tv_second, "field 'tv_second'");
    target.tv_second = finder.castView(view, R.id.tv_second, "field 'tv_second'");
    view = finder.findRequiredView(source, R.id.tv_third, "field 'tv_third'");
    target.tv_third = finder.castView(view, R.id.tv_third, "field 'tv_third'");
    view = finder.findRequiredView(source, R.id.content, "field 'content_layout'");
    target.content_layout = finder.castView(view, R.id.content, "field 'content_layout'");
    view = finder.findRequiredView(source, R.id.rl_back, "field 'mRlBack'");
    target.mRlBack = finder.castView(view, R.id.rl_back, "field 'mRlBack'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the fragment's references to the destroyed view tree. The fragment
    // triggers this through ButterKnife.unbind in onDestroyView.
    target.tv_title = null;
    target.tv_first = null;
    target.tv_second = null;
    target.tv_third = null;
    target.content_layout = null;
    target.mRlBack = null;
  }
}
