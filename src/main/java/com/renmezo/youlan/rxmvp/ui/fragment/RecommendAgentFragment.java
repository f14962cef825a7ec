/*
 * Lists the agents handed in at creation and runs a call to a chosen agent as a chain of server
 * round trips. A tap on a row's call button saves that agent in mCallAgent, then checks that the
 * user is logged in and has a bound phone. The presenter then checks resume completeness, fetches
 * the number to dial, and logs the call. Each result comes back through a refresh callback, which
 * starts the next step. If the login or bind check sends the user away, an EventBus RefreshUrl
 * event carrying one of this class's request codes restarts the chain for the saved agent.
 */
package com.renmezo.youlan.rxmvp.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.data.RefreshUrl;
import com.renmezo.youlan.mvp.view.professionalbroker.adapter.JoneBaseAdapter;
import com.renmezo.youlan.rxmvp.base.BaseMvpFragment;
import com.renmezo.youlan.rxmvp.contract.RecommendAgentContract;
import com.renmezo.youlan.rxmvp.data.model.AgentCenterModel;
import com.renmezo.youlan.rxmvp.data.model.AgentTelModel;
import com.renmezo.youlan.rxmvp.data.model.ResumeIntegrityModel;
import com.renmezo.youlan.rxmvp.presenter.RecommendAgentPresenter;
import com.renmezo.youlan.rxmvp.ui.activity.PlatformForFragmentActivity;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.GlideUtils;
import com.renmezo.youlan.util.IsLoginAndBindPhone;
import com.renmezo.youlan.util.ParamUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * 推荐经纪人: 列出可联系的经纪人, 拨打前要求登录并有简历, 拨打隐私号并记日志
 */
public class RecommendAgentFragment extends BaseMvpFragment<RecommendAgentPresenter> implements RecommendAgentContract.View {

    /**
     * Request codes handed to the login/bind check. refreshData matches an incoming event against
     * them, and either one resumes the pending call.
     */
    private static final int toLoginCall = 88001, toBindCall = 88002;
    private RecyclerView mRvAgent;
    private JoneBaseAdapter<AgentCenterModel.AgentCenter> mAdapter;
    /**
     * Starts as an empty list, so setData still gets a list when the arguments hold no List.
     */
    private List<AgentCenterModel.AgentCenter> mAgents = new ArrayList<>();
    /**
     * The agent from the latest call tap. Callbacks and the post-login event read it. It stays
     * null until the first tap, and in that case agentId is sent as "".
     */
    private AgentCenterModel.AgentCenter mCallAgent;

    @SuppressWarnings("unchecked")
    public static RecommendAgentFragment newInatance(Serializable agentModelList) {
        Bundle args = new Bundle();
        args.putSerializable("agentModelList", agentModelList);
        RecommendAgentFragment fragment = new RecommendAgentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any value that is not a List keeps the empty default. The cast does not check element
        // types, so every element is assumed to be an AgentCenter.
        Serializable list = getArguments().getSerializable("agentModelList");
        if (list instanceof List) {
            mAgents = (List<AgentCenterModel.AgentCenter>) list;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recommend_agent;
    }

    @Override
    protected RecommendAgentPresenter getPresenter() {
        return new RecommendAgentPresenter(_mActivity, this);
    }

    @Override
    public void initView(View rootView) {
        ((TextView) rootView.findViewById(R.id.tv_title)).setText("推荐经纪人");
        rootView.findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                _mActivity.onBackPressed();
            }
        });
        mRvAgent = rootView.findViewById(R.id.rv_agent);
        mRvAgent.setLayoutManager(new LinearLayoutManager(_mActivity));
        mAdapter = new JoneBaseAdapter<AgentCenterModel.AgentCenter>(mRvAgent, R.layout.item_recommend_agent) {
            @Override
            public void fillItemData(BGAViewHolderHelper helper, int position, AgentCenterModel.AgentCenter model) {
                GlideUtils.loadImageByUrl(model.getAvatar(), helper.getImageView(R.id.img_user_avatar), R.mipmap.agent_default_avarter);
                helper.setText(R.id.tv_name, model.getRealName());
                // A missing service relation and an empty count both show as 0. For example, a
                // resumeCount of "12" gives "总共服务过12人", and a null relation gives "总共服务过0人".
                String count = model.getSaasSysUserServiceRelCount() == null ? "" : model.getSaasSysUserServiceRelCount().getResumeCount();
                helper.setText(R.id.tv_num, "总共服务过" + (TextUtils.isEmpty(count) ? "0" : count) + "人");
                // Marks tv_call as a clickable child, so its taps reach the item-child listener
                // set below.
                helper.setItemChildClickListener(R.id.tv_call);
            }
        };
        mAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                if (CommonUtils.isFastDoubleClick()) {
                    return;
                }
                // Saved before the login check, so refreshData can resume with this agent after
                // login or binding finishes elsewhere.
                mCallAgent = mAdapter.getItem(position);
                // When this returns false, nothing more happens here, and the chain continues only
                // if a matching RefreshUrl event arrives later.
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, toLoginCall, toBindCall)) {
                    checkResume();
                }
            }
        });
        mRvAgent.setAdapter(mAdapter);
        mAdapter.setData(mAgents);
    }

    /**
     * 联系经纪人前先看简历完整度
     */
    private void checkResume() {
        // Sends user id and token. The answer arrives in refreshResumeIntegrity.
        Map<String, String> map = new HashMap<>();
        map.put("ylUserId", ParamUtils.getUserId());
        map.put("token", ParamUtils.getToken());
        mPresenter.requestResumeIntegrity(map);
    }

    @Override
    public void refreshResumeIntegrity(ResumeIntegrityModel model) {
        // Integrity must be strictly above 0. A failed call, null data or a 0 score all show the
        // prompt and open platform page type 31, tagged with baseType "recommend_agent".
        if (model.isSuccess() && model.getData() != null && model.getData().getIntegrity() > 0) {
            Map<String, String> map = new HashMap<>();
            map.put("ylUserId", ParamUtils.getUserId());
            map.put("mobile", ParamUtils.getMobilePhone());
            map.put("agentId", mCallAgent == null ? "" : mCallAgent.getId());
            mPresenter.requestRealTelNum(map);
        } else {
            ToastUtil("请先完善简历再联系经纪人");
            Bundle bundle = new Bundle();
            bundle.putInt("type", 31);
            bundle.putString("baseType", "recommend_agent");
            PlatformForFragmentActivity.newInstance(_mActivity, bundle);
        }
    }

    @Override
    public void refreshRealTelNum(AgentTelModel agentTelModel) {
        // The call is logged with the number the server returned, and only then handed to
        // handleClickTelLayout. An empty number counts as failure and shows the server's message.
        if (agentTelModel.isSuccess() && !TextUtils.isEmpty(agentTelModel.getData())) {
            Map<String, String> map = new HashMap<>();
            map.put("ylUserId", ParamUtils.getUserId());
            map.put("mobile", agentTelModel.getData());
            map.put("agentId", mCallAgent == null ? "" : mCallAgent.getId());
            mPresenter.postTelPhoneLog(map);
            handleClickTelLayout(agentTelModel.getData());
        } else {
            ToastUtil(agentTelModel.getMessage());
        }
    }

    @Subscribe
    public void refreshData(RefreshUrl refreshUrl) {
        // All three conditions are needed: the code must match, an agent must already have been
        // tapped, and the presenter must exist.
        if ((refreshUrl.getmValue() == toLoginCall || refreshUrl.getmValue() == toBindCall) && mCallAgent != null && mPresenter != null) {
            checkResume();
        }
    }

    @Override
    public void showToast(String message) {
        ToastUtil(message);
    }
}
