/*
 * Offers two service entries. Each click is ignored during a fast double click. The resume entry
 * opens a titled web page whose address carries the stored token and the device id. The service
 * entry opens a chat screen with a fixed support account, passing the stored user name and, when
 * one is saved, the user's image path.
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

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.base.lce.BaseFragment;
import com.renmezo.youlan.mvp.view.activity.ChatActivity;
import com.renmezo.youlan.mvp.view.activity.WebViewWithTitleActivity;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.util.UserUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class MoreServeFragment extends BaseFragment {
    private TextView mTvUserRemuse;
    private TextView mTvYLServe;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_more_serve, container, false);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs here, after onCreateView, so getView returns the inflated layout that initView
        // searches.
        initView();
    }

    private void initView() {
        mTvUserRemuse = (TextView) getView().findViewById(R.id.tv_user_resume);
        mTvYLServe = (TextView) getView().findViewById(R.id.tv_yl_serve);
        mTvUserRemuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                if (!CommonUtils.isFastDoubleClick()) {
                    // The token is read from shared preferences on each click, so a token stored
                    // after this screen opened is still used.
                    WebViewWithTitleActivity.newIntance(getActivity(), "https://app.m.jobapp.example/app//resumeDetail?&token=" + AbSharedUtil.getString(getActivity(), "token") + "&client_id=" + UserUtils.getDeviceIds(getActivity()), Res.getString(R.string.tv_me_topic), "h5_resume");
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        mTvYLServe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                if (!CommonUtils.isFastDoubleClick()) {
                    Intent intent = new Intent(getActivity(), ChatActivity.class);
                    intent.putExtra("toUserName", Res.getString(R.string.online_consultation));
                    // The same account id is sent under three keys, "userId", "userid" and
                    // "fromUserid", so the chat screen finds it under any of them.
                    intent.putExtra("userId", "support_agent");
                    intent.putExtra("userid", "support_agent");
                    intent.putExtra("fromUserid", "support_agent");
                    intent.putExtra("nickName", AbSharedUtil.getString(getActivity(), "USERNAME"));
                    // "userLogo" is added only when a stored image path is non-empty; otherwise
                    // the extra is absent, not an empty string.
                    if (!TextUtils.isEmpty(AbSharedUtil.getString(getActivity(), "USERIMGPATH"))) {
                        intent.putExtra("userLogo", AbSharedUtil.getString(getActivity(), "USERIMGPATH"));
                    }
                    // The support side's logo is always sent as an empty string.
                    intent.putExtra("toUserLogo", "");
                    startActivity(intent);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }


}
