/*
 * Hosts RecordOvertimeSetttingFragment as the root of its frame. It loads the fragment only when
 * savedInstanceState is null, so a recreated activity keeps the fragment the manager restored
 * instead of adding a second one.
 */
package com.renmezo.youlan.mvp.view.activity;

import android.os.Bundle;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.base.lce.BaseActivity;
import com.renmezo.youlan.mvp.view.fragment.RecordOvertimeSetttingFragment;

/**
 * 记加班设置：页面内容就是 RecordOvertimeSetttingFragment，工资与扣款设置从它进入
 */
public class RecordOvertimeSettingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_overtime_setting);
        if (savedInstanceState == null) {
            loadRootFragment(R.id.fl_record_overtime_setting, RecordOvertimeSetttingFragment.newInstance());
        }
    }
}
