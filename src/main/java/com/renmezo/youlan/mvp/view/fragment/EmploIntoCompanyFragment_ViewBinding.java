/*
 * Binds the seventeen views of the company-entry form to fields of an EmploIntoCompanyFragment and
 * sends every click on them to its onViewClicked. The constructor looks up each required id under
 * the root and casts it to the field's type: one RelativeLayout, four TextViews, eleven
 * EmployeeItemView rows and one Button. It keeps its own reference to each view and wires a
 * debouncing listener to it. unbind clears the fragment's fields, then removes the listeners
 * through those private references, and it may run only once.
 */
package com.renmezo.youlan.mvp.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.renmezo.youlan.witgets.EmployeeItemView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmezo.youlan.R;

public class EmploIntoCompanyFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to reject a second call.
   */
  private EmploIntoCompanyFragment target;
  /**
   * One private reference per bound view, matching the seventeen lookups below; unbind needs these
   * because it nulls the fragment's fields before removing listeners.
   */
  private View view_img_back;
  private View view_tv_title;
  private View view_view_lin;
  private View view_entry_phone;
  private View view_entry_username;
  private View view_entry_indentity_card;
  private View view_entry_sex;
  private View view_company_logo;
  private View view_entry_company;
  private View view_entry_job;
  private View view_entry_bank_card;
  private View view_entry_bank_type;
  private View view_entry_bank_open_hu;
  private View view_entry_content_person;
  private View view_entry_sos_phone;
  private View view_sos_username;
  private View view_entry_submit;

  /**
   * source must contain every id below. A missing id or a view of another class makes
   * findRequiredView or castView fail, so the whole binding fails during construction.
   */
  public EmploIntoCompanyFragment_ViewBinding(final EmploIntoCompanyFragment target, View source) {
    this.target = target;

    View view;
    // The same local view is reused for each id; its value is saved to a view_ field before the
    // next lookup replaces it.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", RelativeLayout.class);
    view_img_back = view;
    // Every listener here forwards to the one onViewClicked, so the fragment must branch on the
    // clicked view. The debouncing base ignores clicks that arrive before the re-enable posted
    // after a click has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view_tv_title = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // view_lin is bound as a TextView, like tv_title, company_logo and sos_username.
    view = Utils.findRequiredView(source, R.id.view_lin, "field 'viewLin' and method 'onViewClicked'");
    target.viewLin = Utils.castView(view, R.id.view_lin, "field 'viewLin'", TextView.class);
    view_view_lin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The rows from entry_phone through entry_sos_phone, apart from company_logo, are cast to
    // EmployeeItemView; eleven fields take that type.
    view = Utils.findRequiredView(source, R.id.entry_phone, "field 'entryPhone' and method 'onViewClicked'");
    target.entryPhone = Utils.castView(view, R.id.entry_phone, "field 'entryPhone'", EmployeeItemView.class);
    view_entry_phone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.entry_username, "field 'entryUsername' and method 'onViewClicked'");
    target.entryUsername = Utils.castView(view, R.id.entry_username, "field 'entryUsername'", EmployeeItemView.class);
    view_entry_username = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.entry_indentity_card, "field 'entryIndentityCard' and method 'onViewClicked'");
    target.entryIndentityCard = Utils.castView(view, R.id.entry_indentity_card, "field 'entryIndentityCard'", EmployeeItemView.class);
    view_entry_indentity_card = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.entry_sex, "field 'entrySex' and method 'onViewClicked'");
    target.entrySex = Utils.castView(view, R.id.entry_sex, "field 'entrySex'", EmployeeItemView.class);
    view_entry_sex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // company_logo sits between the sex and company rows here; each lookup uses its own id, so the
    // order only decides which check fails first.
    view = Utils.findRequiredView(source, R.id.company_logo, "field 'companyLogo' and method 'onViewClicked'");
    target.companyLogo = Utils.castView(view, R.id.company_logo, "field 'companyLogo'", TextView.class);
    view_company_logo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.entry_company, "field 'entryCompany' and method 'onViewClicked'");
    target.entryCompany = Utils.castView(view, R.id.entry_company, "field 'entryCompany'", EmployeeItemView.class);
    view_entry_company = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.entry_job, "field 'entryJob' and method 'onViewClicked'");
    target.entryJob = Utils.castView(view, R.id.entry_job, "field 'entryJob'", EmployeeItemView.class);
    view_entry_job = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three bank rows bind the same way as the personal rows, with the same shared click
    // handler.
    view = Utils.findRequiredView(source, R.id.entry_bank_card, "field 'entryBankCard' and method 'onViewClicked'");
    target.entryBankCard = Utils.castView(view, R.id.entry_bank_card, "field 'entryBankCard'", EmployeeItemView.class);
    view_entry_bank_card = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.entry_bank_type, "field 'entryBankType' and method 'onViewClicked'");
    target.entryBankType = Utils.castView(view, R.id.entry_bank_type, "field 'entryBankType'", EmployeeItemView.class);
    view_entry_bank_type = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.entry_bank_open_hu, "field 'entryBankOpenHu' and method 'onViewClicked'");
    target.entryBankOpenHu = Utils.castView(view, R.id.entry_bank_open_hu, "field 'entryBankOpenHu'", EmployeeItemView.class);
    view_entry_bank_open_hu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.entry_content_person, "field 'entryContentPerson' and method 'onViewClicked'");
    target.entryContentPerson = Utils.castView(view, R.id.entry_content_person, "field 'entryContentPerson'", EmployeeItemView.class);
    view_entry_content_person = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.entry_sos_phone, "field 'entrySosPhone' and method 'onViewClicked'");
    target.entrySosPhone = Utils.castView(view, R.id.entry_sos_phone, "field 'entrySosPhone'", EmployeeItemView.class);
    view_entry_sos_phone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field keeps its underscore name in both the lookup message and the cast. Unlike
    // entry_sos_phone, it is cast to a plain TextView.
    view = Utils.findRequiredView(source, R.id.sos_username, "field 'sos_username' and method 'onViewClicked'");
    target.sos_username = Utils.castView(view, R.id.sos_username, "field 'sos_username'", TextView.class);
    view_sos_username = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // entry_submit must be a Button; its clicks reach onViewClicked like every other bound view.
    view = Utils.findRequiredView(source, R.id.entry_submit, "field 'entrySubmit' and method 'onViewClicked'");
    target.entrySubmit = Utils.castView(view, R.id.entry_submit, "field 'entrySubmit'", Button.class);
    view_entry_submit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EmploIntoCompanyFragment target = this.target;
    // Rejects a second unbind, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Marks the binding released before any field or listener is cleared.
    this.target = null;

    // Only the fragment's references are cleared; the views stay in the layout.
    target.imgBack = null;
    target.tvTitle = null;
    target.viewLin = null;
    target.entryPhone = null;
    target.entryUsername = null;
    target.entryIndentityCard = null;
    target.entrySex = null;
    target.companyLogo = null;
    target.entryCompany = null;
    target.entryJob = null;
    target.entryBankCard = null;
    target.entryBankType = null;
    target.entryBankOpenHu = null;
    target.entryContentPerson = null;
    target.entrySosPhone = null;
    target.sos_username = null;
    target.entrySubmit = null;

    // Each listener is removed and the private reference dropped. The listeners capture the
    // fragment, so this stops clicks from reaching it after unbind.
    view_img_back.setOnClickListener(null);
    view_img_back = null;
    view_tv_title.setOnClickListener(null);
    view_tv_title = null;
    view_view_lin.setOnClickListener(null);
    view_view_lin = null;
    view_entry_phone.setOnClickListener(null);
    view_entry_phone = null;
    view_entry_username.setOnClickListener(null);
    view_entry_username = null;
    view_entry_indentity_card.setOnClickListener(null);
    view_entry_indentity_card = null;
    view_entry_sex.setOnClickListener(null);
    view_entry_sex = null;
    view_company_logo.setOnClickListener(null);
    view_company_logo = null;
    view_entry_company.setOnClickListener(null);
    view_entry_company = null;
    view_entry_job.setOnClickListener(null);
    view_entry_job = null;
    view_entry_bank_card.setOnClickListener(null);
    view_entry_bank_card = null;
    view_entry_bank_type.setOnClickListener(null);
    view_entry_bank_type = null;
    view_entry_bank_open_hu.setOnClickListener(null);
    view_entry_bank_open_hu = null;
    view_entry_content_person.setOnClickListener(null);
    view_entry_content_person = null;
    view_entry_sos_phone.setOnClickListener(null);
    view_entry_sos_phone = null;
    view_sos_username.setOnClickListener(null);
    view_sos_username = null;
    view_entry_submit.setOnClickListener(null);
    view_entry_submit = null;
  }
}
