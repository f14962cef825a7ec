package com.renmezo.youlan.mvp.view.popularplatform;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.data.RefreshUrl;
import com.renmezo.youlan.mvp.model.enties.platform.AskInfo;
import com.renmezo.youlan.mvp.view.professionalbroker.adapter.JoneBaseAdapter;
import com.renmezo.youlan.util.IsLoginAndBindPhone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 我的提问：向企业里的人（姓名、公司、职位、介绍）提的问题和对方的回答（还没回答的显示“等待回复”）。要登录才看得到，
 * 登录、绑定手机回来后（RefreshUrl）重新拉列表。
 */
public class CommunityAskFragment extends PlatformListFragment<AskInfo> {

    private static final int mToLoginAsk = 3030001;
    private static final int mToBindAsk = 3030002;

    static class Result extends ListResult<AskInfo> {
    }

    public static CommunityAskFragment newInstance() {
        return new CommunityAskFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginAsk, mToBindAsk);
    }

    @Override
    protected String getTitle() {
        return getString(R.string.community_ask_title);
    }

    /** 在社区首页里作标签页时没有自己的标题栏 */
    @Override
    protected boolean hasTitleBar() {
        return getParentFragment() == null;
    }

    @Override
    protected BGARecyclerViewAdapter<AskInfo> createAdapter(RecyclerView recyclerView) {
        return new JoneBaseAdapter<AskInfo>(recyclerView, R.layout.item_community_ask) {
            @Override
            public void fillItemData(BGAViewHolderHelper helper, int position, AskInfo model) {
                helper.setText(R.id.tv_ask_name, model.getName());
                helper.setText(R.id.tv_ask_time, model.getCreate_time());
                helper.setText(R.id.tv_ask_title, model.getAbbreviation() + " " + model.getTitle());
                helper.getTextView(R.id.tv_ask_intro).setText(model.getIntroduction());
                helper.setText(R.id.tv_ask_content, TextUtils.isEmpty(model.getContent())
                        ? getString(R.string.community_ask_wait) : model.getContent());
            }
        };
    }

    @Override
    protected String getListUrl() {
        return "https://life-api.uat.example/api/platform/v1/community/myAskList";
    }

    @Override
    protected Class<Result> getResultClass() {
        return Result.class;
    }

    @Subscribe
    public void refreshUrl(RefreshUrl refreshUrl) {
        switch (refreshUrl.getmValue()) {
            case mToLoginAsk:
            case mToBindAsk:
                reload();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
