/*
 * Shows the about page. `onCreate` sets the layout, prefixes the version code with "V" for
 * display, and closes the page when the back area is tapped.
 */
package com.renmezo.youlan.mvp.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.base.lce.BaseActivity;
import com.renmezo.youlan.util.APPConfig;

/**
 * 关于友蓝：应用图标与当前版本号
 */
public class AboutYolanActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_yolan);
        ((TextView) findViewById(R.id.tv_about_version)).setText("V" + APPConfig.getVersionCode(this));
        findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
