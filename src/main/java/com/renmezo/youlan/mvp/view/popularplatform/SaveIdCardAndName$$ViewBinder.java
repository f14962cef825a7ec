/*
 * Finds the next button, the ID-number and name inputs, the title, and the close frame in the
 * identity-entry layout and assigns them to the fragment. The next button and the close frame both
 * send their clicks to the same onViewClicked, and that method tells them apart by view id. unbind
 * clears the four field references but leaves the listeners on the views.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renmezo.youlan.R;

public class SaveIdCardAndName$$ViewBinder<T extends SaveIdCardAndName>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The next button is both stored in a field and given a click listener, so the found view is
    // kept in a local variable.
    view = finder.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onViewClicked'");
    target.tv_next = finder.castView(view, R.id.tv_next, "field 'tv_next'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
    View p0
  ) {
        target.onViewClicked(p0);
      }
    });
    target.et_cardnum = finder.castView(finder.findRequiredView(source, R.id.et_cardnum, "field 'et_cardnum'"), R.id.et_cardnum, "field 'et_cardnum'");
    target.et_name = finder.castView(finder.findRequiredView(source, R.id.et_name, "field 'et_name'"), R.id.et_name, "field 'et_name'");
    target.mTvtitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvtitle'"), R.id.tv_title, "field 'mTvtitle'");
    // The close frame has no field, only the click method, so this lookup attaches a listener and
    // is not cast or stored.
    view = finder.findRequiredView(source, R.id.fl_close, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
    View p0
  ) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tv_next = null;
    target.et_cardnum = null;
    target.et_name = null;
    target.mTvtitle = null;
  }
}
