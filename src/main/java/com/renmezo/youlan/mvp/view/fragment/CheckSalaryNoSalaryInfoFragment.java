/*
 * Shows the notice for a salary query that found nothing, with a button that opens a chat with the
 * service desk. The chat opens only after isLoginOrBind passes. Otherwise the page waits for a
 * RefreshUrl event carrying one of its two codes and then repeats the same launch. EventBus
 * registration lasts from onCreateView to onDestroyView.
 */
package com.renmezo.youlan.mvp.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.baiiu.filter.util.CommonUtil;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.base.fragmentation.BaseFragment;
import com.renmezo.youlan.mvp.data.RefreshUrl;
import com.renmezo.youlan.mvp.view.activity.ChatActivity;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.IsLoginAndBindPhone;
import com.renmezo.youlan.util.Res;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 工资查询：按姓名与身份证号查不到工资信息时的说明页，可咨询在线客服
 */
public class CheckSalaryNoSalaryInfoFragment extends BaseFragment {

    /** 登录、绑定手机后回到本页的 EventBus 值 */
    private static final int mToLoginhxFriend = 474612;
    /**
     * These values differ from the codes used by the password page, so each page reacts only to
     * its own return from login or binding.
     */
    private static final int mToBindhxFriend = 474613;

    public static CheckSalaryNoSalaryInfoFragment newInstance() {
        Bundle args = new Bundle();
        CheckSalaryNoSalaryInfoFragment fragment = new CheckSalaryNoSalaryInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_checksalary_no_salary_info, container, false);
        ((TextView) view.findViewById(R.id.tv_title)).setText(R.string.check_salary_title);
        view.findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _mActivity.finish();
            }
        });
        view.findViewById(R.id.seek_service).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap that comes too soon after the previous one is dropped, so only one chat
                // launch starts.
                if (!CommonUtil.isFastDoubleClick()) {
                    connectServerOnLine();
                }
            }
        });
        EventBus.getDefault().register(this);
        return view;
    }

    private void connectServerOnLine() {
        // When this returns false, no chat opens now; the retry comes later from refreshData.
        if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginhxFriend, mToBindhxFriend)) {
            Intent intent = new Intent(_mActivity, ChatActivity.class);
            intent.putExtra("toUserName", Res.getString(R.string.ylkf));
            // The same service desk id is sent under three keys: userId, userid and fromUserid.
            intent.putExtra("userId", "servicedesk");
            intent.putExtra("userid", "servicedesk");
            intent.putExtra("fromUserid", "servicedesk");
            intent.putExtra("nickName", AbSharedUtil.getString(_mActivity, "USERNAME"));
            // userLogo is added only when a stored image path exists, while toUserLogo is always
            // sent as an empty string.
            if (!TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "USERIMGPATH")))
                intent.putExtra("userLogo", AbSharedUtil.getString(_mActivity, "USERIMGPATH"));
            intent.putExtra("toUserLogo", "");
            startActivity(intent);
        }
    }

    @Subscribe
    public void refreshData(RefreshUrl refreshUrl) {
        // Login or binding finished for this page, so connectServerOnLine runs again and repeats
        // the check before opening the chat.
        if (refreshUrl.getmValue() == mToLoginhxFriend || refreshUrl.getmValue() == mToBindhxFriend) {
            connectServerOnLine();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
