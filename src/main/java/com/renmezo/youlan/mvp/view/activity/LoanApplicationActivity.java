/*
 * Shows a static loan application layout whose toolbar back icon finishes it. It also finishes on
 * any FinishActivity event posted to the default EventBus while it is registered, from onCreate
 * until onDestroy.
 */
package com.renmezo.youlan.mvp.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.base.lce.BaseActivity;
import com.renmezo.youlan.mvp.data.FinishActivity;
import com.renmezo.youlan.mvp.data.RefreshUrl;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 借款申请（企业主页网页的 toLoanPage 打开）；FinishActivity 事件关闭本页。
 */
public class LoanApplicationActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan_application);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.mipmap.menu_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void finishThis(FinishActivity a) {
        finish();
    }

    @Subscribe
    public void refreshData(RefreshUrl refreshUrl) {
        // No request of this screen waits on a login or bind result.
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
