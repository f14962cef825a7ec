/*
 * Reuses the name and ID form of ConfirmCheckSalaryFragment unchanged, supplying only its own
 * title through the same "title" argument.
 */
package com.renmezo.youlan.mvp.view.fragment;

import android.os.Bundle;

/**
 * 工资查询的基本信息（姓名与身份证号）：与个人资料确认同一张表，标题不同
 */
public class CheckSalaryBaseInfoFragment extends ConfirmCheckSalaryFragment {

    public static CheckSalaryBaseInfoFragment newInstance() {
        Bundle args = new Bundle();
        args.putString("title", "基本信息");
        CheckSalaryBaseInfoFragment fragment = new CheckSalaryBaseInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
