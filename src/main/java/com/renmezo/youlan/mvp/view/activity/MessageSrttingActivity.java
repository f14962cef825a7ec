/*
 * Shows a titled page with a back row and one row that opens the system notification settings for
 * this app. Both rows use the activity as their click listener, and onClick dispatches by view id.
 */
package com.renmezo.youlan.mvp.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.base.lce.BaseActivity;
import com.renmezo.youlan.util.CommonUtils;

/**
 * 消息设置：新消息的通知、声音和震动由系统的应用通知设置管，这里给出入口
 */
public class MessageSrttingActivity extends BaseActivity implements View.OnClickListener {

    private RelativeLayout mRlBack;
    private TextView mTvTitle;
    private RelativeLayout mRlNotifySetting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_setting);
        mRlBack = findViewById(R.id.rl_back);
        mTvTitle = findViewById(R.id.tv_title);
        mRlNotifySetting = findViewById(R.id.rl_notify_setting);
        mTvTitle.setText(R.string.message_setting_title);
        mRlBack.setOnClickListener(this);
        mRlNotifySetting.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_notify_setting:
                // Quick repeated taps are dropped, so the settings screen isn't opened twice.
                if (!CommonUtils.isFastDoubleClick()) {
                    Intent intent;
                    // Android 8.0 (API 26) and later have a per-app notification settings screen
                    // keyed by the package name in EXTRA_APP_PACKAGE. Older versions get the app
                    // details screen, addressed by a "package:" URI instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                        intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                    } else {
                        intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.parse("package:" + getPackageName()));
                    }
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }
}
