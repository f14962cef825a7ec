/*
 * Gate page in front of the job-matching robot: a tap on the start button runs the login-and-bind
 * check, and when it passes, BestJobActivity opens and this page closes. When the check does not
 * pass, the page stays registered on EventBus. A later RefreshUrl carrying either of its two
 * values runs the same check again, so coming back from login or binding carries the user straight
 * on.
 */
package com.renmezo.youlan.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.base.lce.BaseActivity;
import com.renmezo.youlan.mvp.data.RefreshUrl;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.IsLoginAndBindPhone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 最优岗位（找工作机器人）的引导页：未登录时先看到这里，登录并绑定手机号后进入机器人问答
 */
public class ResumeGuidanceActivity extends BaseActivity {

    /** 登录、绑定手机后回到本页的 EventBus 值 */
    private static final int mToLoginValue = 6730021;
    private static final int mToBindValue = 6730022;

    @Bind(R.id.rl_back)
    RelativeLayout mRlBack;
    @Bind(R.id.btn_start_guidance)
    Button mBtnStart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resume_guidance);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
    }

    @OnClick({R.id.rl_back, R.id.btn_start_guidance})
    public void onClick(View view) {
        if (view.getId() == R.id.rl_back) {
            finish();
        } else if (!CommonUtils.isFastDoubleClick()) {
            toBestJob();
        }
    }

    private void toBestJob() {
        // The two values go to the check so that the RefreshUrl it leads to can be recognised in
        // refreshData; on false nothing else happens here.
        if (IsLoginAndBindPhone.isLoginOrBind(true, this, mToLoginValue, mToBindValue)) {
            startActivity(new Intent(this, BestJobActivity.class));
            finish();
        }
    }

    @Subscribe
    public void refreshData(RefreshUrl refreshUrl) {
        if (refreshUrl.getmValue() == mToLoginValue || refreshUrl.getmValue() == mToBindValue) {
            toBestJob();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // EventBus keeps a strong reference to each registered subscriber, so without this a
        // closed page would keep receiving RefreshUrl events.
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }
}
