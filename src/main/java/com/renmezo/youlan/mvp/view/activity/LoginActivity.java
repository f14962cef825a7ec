/*
 * Starts login with a phone-number fragment. Once the fragment's callback or a SelectView event
 * arrives, it opens the verify-code screen with the number read from shared preferences. The
 * fragment is added only on a first creation, so recreation keeps the restored one.
 */
package com.renmezo.youlan.mvp.view.activity;

import android.os.Bundle;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.base.lce.BaseActivity;
import com.renmezo.youlan.mvp.data.SelectView;
import com.renmezo.youlan.mvp.view.fragment.InputMobileFragment;
import com.renmezo.youlan.rxmvp.ui.activity.LoginVerifyCodeActivity;
import com.renmezo.youlan.util.AbSharedUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 登录：先输入手机号(InputMobileFragment)，验证码发出后到输入验证码页。登录失效时回到这里
 */
public class LoginActivity extends BaseActivity implements InputMobileFragment.Godown {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_host);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_login, InputMobileFragment.newInstance("", "")).commit();
        }
    }

    // Registered only while in front: the code page posts SelectView again on a resend.
    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 验证码已发出：到输入验证码页
     */
    @Subscribe
    public void selectView(SelectView selectView) {
        // Godown ignores its argument, so this event and the fragment's callback lead to the same
        // screen.
        Godown(1);
    }

    @Override
    public void Godown(int fg) {
        // The number is read back from the "PHONENUMBER" preference rather than passed in, so it
        // has to be saved before the event or callback fires.
        LoginVerifyCodeActivity.newIntent(this, AbSharedUtil.getString(this, "PHONENUMBER"), 0);
    }
}
