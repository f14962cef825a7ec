/*
 * Reuses the employee-entry page, changing only the title by type and hiding the title bar.
 */
package com.renmezo.youlan.mvp.view.fragment;

import android.os.Bundle;
import android.view.View;

/**
 * 社保信息的子页：0 社保、1 公积金，显示参保单位（所属企业）和起始日期（入职时间），取自员工资料；
 * 外层页已有标题栏，这里不显示
 */
public class SocialSecurityChildFragment extends EmployeeEntryinfoFragment {

    private int mType;

    public static SocialSecurityChildFragment newInstance(int type) {
        SocialSecurityChildFragment fragment = new SocialSecurityChildFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read in onCreate, which runs before any view callback; the arguments come from
        // newInstance.
        mType = getArguments().getInt("type");
    }

    @Override
    protected String getTitle() {
        // Any type other than 0, not only 1, gives the housing-fund title.
        return mType == 0 ? "社保" : "公积金";
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        ((View) mRlBack.getParent()).setVisibility(View.GONE);
    }
}
