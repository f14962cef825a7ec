/*
 * Looks up the tv_title view in the source and stores it in the target holder's tvTitle field,
 * then clears that field on unbind.
 */
package com.renmezo.youlan.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renmezo.youlan.R;

public class UserResumeAddJobTagAdapter$ViewHolderResume$$ViewBinder<T extends UserResumeAddJobTagAdapter.ViewHolderResume> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This is a required lookup, so a layout without tv_title makes binding fail, and the quoted
    // text names the field in that error.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
  }
}
