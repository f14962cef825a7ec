/*
 * Reuses PlatformHomeFullskySalaryFragment unchanged under this name, adding only a factory that
 * sets an empty argument bundle.
 */
package com.renmezo.youlan.rxmvp.ui.fragment;

import android.os.Bundle;

/**
 * 全天候日薪首页的旧名: 旧路由(类型74)打开的就是日薪首页
 */
public class FullskySalaryNewFragment extends PlatformHomeFullskySalaryFragment {

    public static FullskySalaryNewFragment newInstance() {
        Bundle args = new Bundle();
        FullskySalaryNewFragment fragment = new FullskySalaryNewFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
