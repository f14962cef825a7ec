/*
 * Connects the quiz fragment's question text, three answer titles and three answer images to its
 * fields, and sends clicks on the three answer rows to the fragment's onClick. bind must run on a
 * view tree that already holds every listed id, because findRequiredView throws when one is
 * missing. unbind clears only the seven view fields and leaves the click listeners attached to the
 * views.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renmezo.youlan.R;

public class CareerQuizChildFragment$$ViewBinder<T extends CareerQuizChildFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the missing field in the error, so a layout without this id
    // fails at bind time with that name rather than later with a null field.
    view = finder.findRequiredView(source, R.id.tv_question_title, "field 'tv_question_title'");
    // castView returns the view as the field's declared type, here a TextView.
    target.tv_question_title = finder.castView(view, R.id.tv_question_title, "field 'tv_question_title'");
    view = finder.findRequiredView(source, R.id.tv_title1, "field 'tv_title1'");
    target.tv_title1 = finder.castView(view, R.id.tv_title1, "field 'tv_title1'");
    view = finder.findRequiredView(source, R.id.iv_image1, "field 'iv_image1'");
    target.iv_image1 = finder.castView(view, R.id.iv_image1, "field 'iv_image1'");
    view = finder.findRequiredView(source, R.id.tv_title2, "field 'tv_title2'");
    target.tv_title2 = finder.castView(view, R.id.tv_title2, "field 'tv_title2'");
    view = finder.findRequiredView(source, R.id.iv_image2, "field 'iv_image2'");
    target.iv_image2 = finder.castView(view, R.id.iv_image2, "field 'iv_image2'");
    view = finder.findRequiredView(source, R.id.tv_title3, "field 'tv_title3'");
    target.tv_title3 = finder.castView(view, R.id.tv_title3, "field 'tv_title3'");
    view = finder.findRequiredView(source, R.id.iv_image3, "field 'iv_image3'");
    target.iv_image3 = finder.castView(view, R.id.iv_image3, "field 'iv_image3'");
    view = finder.findRequiredView(source, R.id.rl_item1, "method 'onClick'");
    // Each of the three rows gets its own listener, and all of them call the same onClick, which
    // tells the rows apart by view id; the debouncing base class filters rapid repeat clicks
    // before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_item2, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_item3, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields lets the fragment outlive its destroyed view without keeping that view
    // tree reachable.
    target.tv_question_title = null;
    target.tv_title1 = null;
    target.iv_image1 = null;
    target.tv_title2 = null;
    target.iv_image2 = null;
    target.tv_title3 = null;
    target.iv_image3 = null;
  }
}
