/*
 * Shows the contact layout with a toolbar back arrow that finishes the screen, and also finishes
 * when a FinishActivity event is posted on the default EventBus.
 */
package com.renmezo.youlan.mvp.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.base.lce.BaseActivity;
import com.renmezo.youlan.mvp.data.FinishActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 联系人（借款人信息填好后由 LenderUserInfoActivity 打开）；FinishActivity 事件关闭本页。
 */
public class ContactPeopleActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_people);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.mipmap.menu_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Stays registered until onDestroy, so the event closes this screen even while another
        // screen is on top of it.
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void finishThis(FinishActivity a) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
