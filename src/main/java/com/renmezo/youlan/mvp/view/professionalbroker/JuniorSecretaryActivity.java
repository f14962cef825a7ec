/*
 * Shows the broker customer-service conversation full screen: the activity's intent extras are
 * handed unchanged to PBCustomerServiceFragment as its arguments, that fragment becomes the root
 * of the layout's frame, and screen changes slide horizontally.
 */
package com.renmezo.youlan.mvp.view.professionalbroker;

import android.os.Bundle;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.base.lce.BaseActivity;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * 智能秘书：经纪人客服会话页，来源页的聊天参数（toUserName、userId、nickName、userLogo…）原样交给会话
 */
public class JuniorSecretaryActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_junior_secretary);
        // Only on first creation; after recreation the existing root is restored, so loading again
        // would add a second conversation. Null extras become an empty bundle inside newInstance.
        if (savedInstanceState == null) {
            loadRootFragment(R.id.fl_junior_secretary, PBCustomerServiceFragment.newInstance(getIntent().getExtras()));
        }
    }

    @Override
    protected FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultHorizontalAnimator();
    }
}
