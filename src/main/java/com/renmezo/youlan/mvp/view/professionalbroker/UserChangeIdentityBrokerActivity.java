/*
 * Lets the user choose between broker (0) and job seeker (1), with the current identity from the
 * intent extra shown as selected. Each click first passes a fast-double-click guard; the close
 * icon finishes, and either identity goes to change. Picking the current identity only finishes
 * this page, while picking the other finishes every activity tracked by AppManager and starts the
 * app's launch intent in a fresh task.
 */
package com.renmezo.youlan.mvp.view.professionalbroker;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.baiiu.filter.util.CommonUtil;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.base.lce.BaseActivity;
import com.renmezo.youlan.util.AppManager;

/**
 * 切换身份：经纪人（0）与求职者（1）。选当前身份只关闭本页；选另一身份则关闭当前各页，从应用入口重新进入。
 */
public class UserChangeIdentityBrokerActivity extends BaseActivity implements View.OnClickListener {

    private static final String IDENTITY = "identity";
    public static final int BROKER = 0;
    public static final int JOB_SEEKER = 1;

    private int mIdentity;

    /**
     * @param identity 当前身份
     */
    public static void newInstance(Context context, int identity) {
        Intent intent = new Intent(context, UserChangeIdentityBrokerActivity.class);
        intent.putExtra(IDENTITY, identity);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_change_identity);
        // A missing extra reads as BROKER, so a caller that omits it sees broker selected.
        mIdentity = getIntent().getIntExtra(IDENTITY, BROKER);
        ((TextView) findViewById(R.id.tv_title)).setText("切换身份");
        TextView tv_broker = (TextView) findViewById(R.id.tv_identity_broker);
        TextView tv_job_seeker = (TextView) findViewById(R.id.tv_identity_job_seeker);
        tv_broker.setSelected(mIdentity == BROKER);
        tv_job_seeker.setSelected(mIdentity == JOB_SEEKER);
        findViewById(R.id.img_close).setOnClickListener(this);
        tv_broker.setOnClickListener(this);
        tv_job_seeker.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Taps the guard reports as too fast are dropped, so one choice cannot start two restarts.
        if (CommonUtil.isFastDoubleClick()) return;
        switch (v.getId()) {
            case R.id.img_close:
                finish();
                break;
            case R.id.tv_identity_broker:
                change(BROKER);
                break;
            case R.id.tv_identity_job_seeker:
                change(JOB_SEEKER);
                break;
        }
    }

    private void change(int identity) {
        // Choosing the identity already held changes nothing and only closes the page.
        if (identity == mIdentity) {
            finish();
            return;
        }
        Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
        AppManager.getAppManager().finishAllActivity();
        // Without a launch intent the activities are finished and nothing new is started.
        if (launch != null) {
            // CLEAR_TASK together with NEW_TASK empties the task before the launcher activity
            // starts, so no old screen remains beneath it.
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(launch);
        }
    }
}
