package com.renmezo.youlan.mvp.view.popularplatform;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.base.fragmentation.BaseFragment;
import com.renmezo.youlan.mvp.data.RefreshUrl;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.IsLoginAndBindPhone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 旧版“我的”：用户名（未登录时显示去登录），我的社区、我的日程、我的金库、礼券。
 * 每一项都要登录并绑定手机；登录回来（RefreshUrl）刷新用户名并打开刚才点的那一项。
 */
public class PlatformMeFragment extends BaseFragment implements View.OnClickListener {

    private static final int mToLogin = 3060001;
    private static final int mToBind = 3060002;

    private TextView tv_username;
    private int mClickedId;

    public static PlatformMeFragment newInstance() {
        return new PlatformMeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_platform_me, container, false);
        tv_username = view.findViewById(R.id.tv_username);
        tv_username.setOnClickListener(this);
        view.findViewById(R.id.ll_mine_community).setOnClickListener(this);
        view.findViewById(R.id.ll_my_schedule).setOnClickListener(this);
        view.findViewById(R.id.ll_my_vault).setOnClickListener(this);
        view.findViewById(R.id.ll_gift_ticket).setOnClickListener(this);
        EventBus.getDefault().register(this);
        showUser();
        return view;
    }

    private void showUser() {
        String name = AbSharedUtil.getString(_mActivity, "USERNAME");
        boolean login = !TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "token"));
        tv_username.setText(!login ? getString(R.string.platform_me_login)
                : TextUtils.isEmpty(name) ? AbSharedUtil.getString(_mActivity, "securityMobile") : name);
    }

    @Override
    public void onClick(View v) {
        if (CommonUtils.isFastDoubleClick()) {
            return;
        }
        mClickedId = v.getId();
        if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLogin, mToBind)) {
            open(mClickedId);
        }
    }

    private void open(int id) {
        switch (id) {
            case R.id.ll_mine_community:
                start(MineCommunityFragment.newInstance());
                break;
            case R.id.ll_my_schedule:
                start(MyScheduleFragment.newInstance(0));
                break;
            case R.id.ll_my_vault:
                start(MyVaultFragment.newInstance());
                break;
            case R.id.ll_gift_ticket:
                start(UserGifTicketFragment.newInstance());
                break;
        }
    }

    @Subscribe
    public void refreshData(RefreshUrl refreshUrl) {
        switch (refreshUrl.getmValue()) {
            case mToLogin:
            case mToBind:
                showUser();
                open(mClickedId);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
