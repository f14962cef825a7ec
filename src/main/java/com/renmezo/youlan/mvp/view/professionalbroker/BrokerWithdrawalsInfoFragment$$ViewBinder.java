/*
 * Wires the withdrawal-info fragment's layout to its fields. It looks each view up by id, stores
 * the seven views in their fields, and sends clicks on the save text and the close image to the
 * fragment's onClick. unbind sets the same seven fields back to null.
 */
package com.renmezo.youlan.mvp.view.professionalbroker;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renmezo.youlan.R;

public class BrokerWithdrawalsInfoFragment$$ViewBinder<T extends BrokerWithdrawalsInfoFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from source, so every view bound here must
    // exist in the inflated layout. The quoted string only describes the binding in that error.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'onClick'");
    target.tv_save = finder.castView(view, R.id.tv_save, "field 'tv_save'");
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a fast double tap on save opens a single confirmation dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_agent_name, "field 'et_agent_name'");
    target.et_agent_name = finder.castView(view, R.id.et_agent_name, "field 'et_agent_name'");
    view = finder.findRequiredView(source, R.id.et_agent_phone, "field 'et_agent_phone'");
    target.et_agent_phone = finder.castView(view, R.id.et_agent_phone, "field 'et_agent_phone'");
    view = finder.findRequiredView(source, R.id.et_agent_idcard, "field 'et_agent_idcard'");
    target.et_agent_idcard = finder.castView(view, R.id.et_agent_idcard, "field 'et_agent_idcard'");
    view = finder.findRequiredView(source, R.id.et_agent_idcard_type, "field 'et_agent_idcard_type'");
    target.et_agent_idcard_type = finder.castView(view, R.id.et_agent_idcard_type, "field 'et_agent_idcard_type'");
    view = finder.findRequiredView(source, R.id.et_agent_idcard_type_branch, "field 'et_agent_idcard_type_branch'");
    target.et_agent_idcard_type_branch = finder.castView(view, R.id.et_agent_idcard_type_branch, "field 'et_agent_idcard_type_branch'");
    // The close image is wired for clicks only and is never stored in a field, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.img_close, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tv_title = null;
    target.tv_save = null;
    target.et_agent_name = null;
    target.et_agent_phone = null;
    target.et_agent_idcard = null;
    target.et_agent_idcard_type = null;
    target.et_agent_idcard_type_branch = null;
  }
}
