/*
 * Reuses the entry-info screen entirely and changes only the header text that the parent's
 * initView shows.
 */
package com.renmezo.youlan.mvp.view.fragment;

import android.os.Bundle;

/**
 * 员工服务-劳动合同：合同双方（所属企业与本人）和起始日期，取自员工资料
 */
public class EmployeeContractFragment extends EmployeeEntryinfoFragment {

    public static EmployeeContractFragment newInstance() {
        EmployeeContractFragment fragment = new EmployeeContractFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    /**
     * Read once by the parent's initView to set the title view.
     */
    @Override
    protected String getTitle() {
        return "劳动合同";
    }
}
