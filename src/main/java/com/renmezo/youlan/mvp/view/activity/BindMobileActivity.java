package com.renmezo.youlan.mvp.view.activity;

import android.content.Context;
import android.content.Intent;

/**
 * 绑定手机号：签到、职位列表与公司主页用的这一份与 rxmvp 的同一个页面，只是各自的入口
 */
public class BindMobileActivity extends com.renmezo.youlan.rxmvp.ui.activity.BindMobileActivity {

    public static void newInstance(Context context, int value) {
        Intent it = new Intent(context, BindMobileActivity.class);
        it.putExtra("mToLogin", value);
        context.startActivity(it);
    }
}
