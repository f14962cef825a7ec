/*
 * Lists the agreement documents and opens each one in CompanyDetailActivity with its title from
 * string resources and a code. The codes are "2" for user_a, "8" for private_agreement and "9" for
 * fullsky_salary_agreement. Back closes the screen.
 */
package com.renmezo.youlan.rxmvp.ui.activity;

import android.view.View;

import butterknife.OnClick;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.view.activity.CompanyDetailActivity;
import com.renmezo.youlan.rxmvp.base.BaseMvpActivity;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.Res;

public class UserAgreementActivity extends BaseMvpActivity {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_agreement;
    }

    @OnClick({R.id.full_sky_clause, R.id.private_policy, R.id.rl_back, R.id.user_private_agreement})
    public void onViewClicked(View view) {
        // Taps that CommonUtils.isFastDoubleClick flags as repeated are dropped before any
        // navigation, so a quick double tap cannot open the same page twice.
        if (CommonUtils.isFastDoubleClick()) return;
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.user_private_agreement:
                CompanyDetailActivity.newInatance(this, Res.getString(R.string.user_a), "2");
                break;
            case R.id.private_policy:
                CompanyDetailActivity.newInatance(this, Res.getString(R.string.private_agreement), "8");
                break;
            case R.id.full_sky_clause:
                CompanyDetailActivity.newInatance(this, Res.getString(R.string.fullsky_salary_agreement), "9");
                break;
        }
    }

}
