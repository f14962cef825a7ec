/*
 * Shows a screen with a toolbar whose back icon closes it. onCreate inflates the layout and then
 * calls initview, which installs the toolbar as the action bar and wires its navigation click.
 */
package com.renmezo.youlan.mvp.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.base.lce.BaseActivity;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class JPushViewActivity extends BaseActivity {

    private Toolbar toolbar;
    private TextView tv_jpush;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jpush_view);
        // initview looks views up with findViewById, so it has to run after setContentView or the
        // toolbar lookup finds nothing.
        initview();
    }

    private void initview() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        //把toolbar设置到Activity中
        setSupportActionBar(toolbar);
        //自定义的一些操作
        toolbar.setNavigationIcon(R.mipmap.menu_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is handed to the GrowingIO agent first, then the activity finishes.
                VdsAgent.onClick(this, v);
                //点击finish();
                finish();
            }
        });
        Bundle b = this.getIntent().getExtras();
    }

}
