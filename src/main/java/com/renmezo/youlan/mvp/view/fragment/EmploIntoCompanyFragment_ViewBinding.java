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
  private EmploIntoCompanyFragment target;

  public EmploIntoCompanyFragment_ViewBinding(final EmploIntoCompanyFragment target, View source) {
    this.target = target;

    View view;
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.viewLin = Utils.findRequiredViewAsType(source, R.id.view_lin, "field 'viewLin'", TextView.class);
    target.entryPhone = Utils.findRequiredViewAsType(source, R.id.entry_phone, "field 'entryPhone'", EmployeeItemView.class);
    target.entryUsername = Utils.findRequiredViewAsType(source, R.id.entry_username, "field 'entryUsername'", EmployeeItemView.class);
    target.entryIndentityCard = Utils.findRequiredViewAsType(source, R.id.entry_indentity_card, "field 'entryIndentityCard'", EmployeeItemView.class);
    target.entrySex = Utils.findRequiredViewAsType(source, R.id.entry_sex, "field 'entrySex'", EmployeeItemView.class);
    target.companyLogo = Utils.findRequiredViewAsType(source, R.id.company_logo, "field 'companyLogo'", TextView.class);
    target.entryCompany = Utils.findRequiredViewAsType(source, R.id.entry_company, "field 'entryCompany'", EmployeeItemView.class);
    target.entryJob = Utils.findRequiredViewAsType(source, R.id.entry_job, "field 'entryJob'", EmployeeItemView.class);
    target.entryBankCard = Utils.findRequiredViewAsType(source, R.id.entry_bank_card, "field 'entryBankCard'", EmployeeItemView.class);
    target.entryBankType = Utils.findRequiredViewAsType(source, R.id.entry_bank_type, "field 'entryBankType'", EmployeeItemView.class);
    target.entryBankOpenHu = Utils.findRequiredViewAsType(source, R.id.entry_bank_open_hu, "field 'entryBankOpenHu'", EmployeeItemView.class);
    target.entryContentPerson = Utils.findRequiredViewAsType(source, R.id.entry_content_person, "field 'entryContentPerson'", EmployeeItemView.class);
    target.entrySosPhone = Utils.findRequiredViewAsType(source, R.id.entry_sos_phone, "field 'entrySosPhone'", EmployeeItemView.class);
    target.sos_username = Utils.findRequiredViewAsType(source, R.id.sos_username, "field 'sos_username'", TextView.class);
    target.entrySubmit = Utils.findRequiredViewAsType(source, R.id.entry_submit, "field 'entrySubmit'", Button.class);
  }

  @Override
  public void unbind() {
    EmploIntoCompanyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
  }
}
