/*
 * Shows a user's nickname and company from the UserInfo passed in the intent, and a tap on the
 * company opens the company search. Three default-bus subscribers run on the main thread:
 * CompanyData overwrites the shown company text, any RefreshUrl redraws both fields from the
 * intent's UserInfo, and WxLoginType shows a toast for its code. onCreate calls reFreshData(null)
 * for the first draw, which works because the method never reads its argument.
 */
package com.renmezo.youlan.mvp.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.base.lce.BaseActivity;
import com.renmezo.youlan.mvp.data.CompanyData;
import com.renmezo.youlan.mvp.data.RefreshUrl;
import com.renmezo.youlan.mvp.data.WxLoginType;
import com.renmezo.youlan.mvp.model.enties.UserInfo;
import com.renmezo.youlan.util.ToastUtilMsg;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人资料: 昵称与所在公司; 公司从搜索页选回(CompanyData)
 */
public class PersonInfoActivity extends BaseActivity {
    private static final String USERINFO = "userInfo";

    private TextView tvName;
    private TextView tvCompany;
    private UserInfo userInfo;

    /**
     * UserInfo is stored under USERINFO as a Serializable extra and read back in onCreate with
     * getSerializableExtra.
     */
    public static void newIntance(Activity activity, UserInfo userInfo) {
        Intent intent = new Intent(activity, PersonInfoActivity.class);
        intent.putExtra(USERINFO, userInfo);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_info);
        EventBus.getDefault().register(this);
        tvName = (TextView) findViewById(R.id.tv_person_name);
        tvCompany = (TextView) findViewById(R.id.tv_person_company);
        userInfo = (UserInfo) getIntent().getSerializableExtra(USERINFO);
        reFreshData(null);
        findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "1" argument is passed through unchanged to the search screen.
                SearcCompanyActivity.newIntance(PersonInfoActivity.this, "1");
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setCompanyName(CompanyData data) {
        // Only the label changes and userInfo is left as it was. reFreshData always redraws from
        // userInfo.
        tvCompany.setText(data.getCompanyName());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reFreshData(RefreshUrl refreshUrl) {
        // Each field is null-checked on its own, so a missing entity still lets the company show,
        // and the reverse.
        if (userInfo != null && userInfo.entity != null) {
            tvName.setText(userInfo.entity.nickName);
        }
        if (userInfo != null && userInfo.getAgentAccount() != null) {
            tvCompany.setText(userInfo.getAgentAccount().getCompanyName());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBindWxResult(WxLoginType type) {
        ToastUtilMsg.showToast(this, type.getCode());
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
