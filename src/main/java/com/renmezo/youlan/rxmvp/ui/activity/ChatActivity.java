package com.renmezo.youlan.rxmvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.data.RefreshUrl;
import com.renmezo.youlan.mvp.view.professionalbroker.adapter.JoneBaseAdapter;
import com.renmezo.youlan.rxmvp.base.BaseMvpActivity;
import com.renmezo.youlan.rxmvp.contract.ChatContract;
import com.renmezo.youlan.mvp.model.enties.ResumeCheckBean;
import com.renmezo.youlan.rxmvp.data.model.UserResume;
import com.renmezo.youlan.rxmvp.presenter.ChatPresenter;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.ParamUtils;
import com.renmezo.youlan.util.UserUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.ChatManager;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * 在线客服会话: 显示与对方的消息, 发文字消息; 发出的消息带上访客的简历信息, 进入时查简历是否完整
 */
public class ChatActivity extends BaseMvpActivity<ChatPresenter> implements ChatContract.View, ChatManager.MessageListener, View.OnClickListener {

    private RecyclerView mRvMessage;
    private EditText mEtMessage;
    private JoneBaseAdapter<EMMessage> mAdapter;
    private String toUserName;
    private String nickName;
    private String userLogo;
    private String resumeName = "";
    /**
     * 本次会话里发出的消息: 聊天替身不向服务器发送, 只在本页显示
     */
    private final List<EMMessage> mSent = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    protected ChatPresenter getPresenter() {
        return new ChatPresenter(mContext, this);
    }

    @Override
    protected void initViewAndData(Bundle savedInstanceState) {
        super.initViewAndData(savedInstanceState);
        toUserName = getIntent().getStringExtra("userId");
        nickName = getIntent().getStringExtra("nickName");
        userLogo = getIntent().getStringExtra("userLogo");
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("toUserName"));
        mRvMessage = findViewById(R.id.rv_message);
        mEtMessage = findViewById(R.id.et_message);
        findViewById(R.id.rl_back).setOnClickListener(this);
        findViewById(R.id.btn_send).setOnClickListener(this);
        mRvMessage.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new JoneBaseAdapter<EMMessage>(mRvMessage, R.layout.item_job_detail_line) {
            @Override
            public void fillItemData(BGAViewHolderHelper helper, int position, EMMessage model) {
                helper.setText(R.id.tv_title, model.direct() == EMMessage.Direct.SEND ? "我" : getIntent().getStringExtra("toUserName"));
                helper.setText(R.id.tv_content, model.getBody() instanceof EMTextMessageBody ? ((EMTextMessageBody) model.getBody()).getMessage() : "");
            }
        };
        mRvMessage.setAdapter(mAdapter);
        ChatManager.getInstance().addMessageListener(this);
        showMessages();
        if (!TextUtils.isEmpty(ParamUtils.getToken())) {
            Map<String, String> map = new HashMap<>();
            map.put("client_id", UserUtils.getDeviceIds(this));
            map.put("token", ParamUtils.getToken());
            getPresenter().getUserResume(RequestBody.create(MediaType.parse("Content-Type, application/json"), new JSONObject(map).toString()));
            Map<String, String> params = new HashMap<>();
            params.put("ylUserId", ParamUtils.getUserId());
            params.put("token", ParamUtils.getToken());
            getPresenter().isCheckPersonInfoAndApplyIntention(params);
        }
    }

    private void showMessages() {
        EMConversation conversation = EMClient.getInstance().chatManager().getAllConversations().get(toUserName);
        List<EMMessage> messages = conversation == null ? new ArrayList<EMMessage>() : conversation.getAllMessages();
        messages.addAll(mSent);
        mAdapter.setData(messages);
        if (messages.size() > 0) {
            mRvMessage.scrollToPosition(messages.size() - 1);
        }
    }

    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (v.getId() == R.id.rl_back) {
            finish();
        } else if (v.getId() == R.id.btn_send && !CommonUtils.isFastDoubleClick()) {
            String content = mEtMessage.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                return;
            }
            EMMessage message = new Message(EMMessage.Type.TXT, EMMessage.Direct.SEND, ParamUtils.getUserId(), toUserName, new EMTextMessageBody(content));
            message.setAttribute("userNickName", TextUtils.isEmpty(resumeName) ? nickName : resumeName);
            message.setAttribute("userId", ParamUtils.getUserId());
            message.setAttribute("userLogo", userLogo == null ? "" : userLogo);
            mSent.add(message);
            mEtMessage.setText("");
            showMessages();
        }
    }

    @Override
    public void refreshUserResume(UserResume result) {
        if (result.getData() != null && result.getData().getSaasResumeInfoResult() != null) {
            resumeName = result.getData().getSaasResumeInfoResult().getName();
        }
    }

    /**
     * 简历或求职意向未完善时提示去完善, 客服据简历推荐岗位
     */
    @Override
    public void refreshCheckPersonInfoAndApplyIntention(ResumeCheckBean result) {
        if (result.isSuccess() && result.getData() != null
                && (!TextUtils.equals(result.getData().getIsCompleteBasic(), "1") || !TextUtils.equals(result.getData().getIsCompleteIntention(), "1"))) {
            ToastUtil("完善简历和求职意向，客服可以更快为您推荐岗位");
        }
    }

    @Override
    public void onMessage(final List<Message> messages) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showMessages();
            }
        });
    }

    @Override
    public void onCmdMessage(List<Message> messages) {

    }

    @Override
    public void onMessageSent() {
        onMessage(null);
    }

    @Override
    public void onMessageStatusUpdate() {
        onMessage(null);
    }

    @Subscribe
    public void refreshdata(RefreshUrl refreshUrl) {
        if (TextUtils.isEmpty(AbSharedUtil.getString(this, "token"))) {
            finish();
        }
    }

    @Override
    public void showToast(String message) {
        ToastUtil(message);
    }

}
