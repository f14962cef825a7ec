/*
 * Runs the home message tab: a header with notice and activity rows sits above a recycler list of
 * chat conversations, and a pop menu and a dialog let the user switch job-seeking status.
 * onActivityCreated binds the header views, adapter and listeners, and fills the header rows from
 * shared preferences. refresh rebuilds the conversation list, newest first, on resume and when the
 * fragment becomes visible after first use. Each status change sets mStastus and then calls
 * upDataUserIdentity, whose shared callback reads mStastus back to update the menu label,
 * preferences and an EventBus event.
 */
package com.renmezo.youlan.mvp.view.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renmezo.youlan.R;
import com.renmezo.youlan.adapter.HomeUserMessageAdapter;
import com.renmezo.youlan.mvp.base.MvpFragment;
import com.renmezo.youlan.mvp.data.ChangeStatus;
import com.renmezo.youlan.mvp.model.enties.BasicRequestResult;
import com.renmezo.youlan.mvp.model.enties.SystemAnnountLIst;
import com.renmezo.youlan.mvp.model.task.RequestBasicTask;
import com.renmezo.youlan.mvp.model.task.SystemAnnountActivityTask;
import com.renmezo.youlan.mvp.presenter.presenterimp.HomeMessagePresenter;
import com.renmezo.youlan.mvp.task.Code;
import com.renmezo.youlan.mvp.task.TaskHelper;
import com.renmezo.youlan.mvp.view.activity.HomeActivity;
import com.renmezo.youlan.mvp.view.activity.MessageSrttingActivity;
import com.renmezo.youlan.mvp.view.activity.MessageTopicActivity;
import com.renmezo.youlan.mvp.view.activity.NoticeMessageActivity;
import com.renmezo.youlan.mvp.view.activity.SystemAnnountActivitys;
import com.renmezo.youlan.mvp.view.interfaceview.HomeMessageView;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.Constant;
import com.renmezo.youlan.util.DateUtils;
import com.renmezo.youlan.util.LogUtil;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.util.UserUtils;
import com.renmezo.youlan.util.ViewUtils;
import com.renmezo.youlan.witgets.EasyDialog;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.growingio.android.sdk.collection.GrowingIO;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Acts as the MVP view, the click handler for the header rows, and the receiver of status choices
 * made in the ViewUtils pop menu.
 */
@NBSInstrumented
public class HomeMessageFragment extends MvpFragment<HomeMessagePresenter>
        implements HomeMessageView, View.OnClickListener, ViewUtils.chageStatus {

    /**
     * Bundle keys under which newInstance stores its two strings and onCreate reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private TextView tv_message_content, tv_govement_message, tv_notify_message;
    private HomeUserMessageAdapter homeUserMessageAdapter;
    /**
     * Holds the conversations from loadConversationsWithRecentChat; refresh clears and refills it
     * in place, so the list object itself never changes.
     */
    private List<EMConversation> conversationList = new ArrayList<EMConversation>();
    private RecyclerView rec_user_menssage;
    private EMConversation conversation;
    private String mParam1;
    private TextView mtvTimeBeforeOne, mtvTimeBeforeTwo;
    private ImageView img_yl_activity, img_red_pornt;
    private String userName;
    private View headView;
    private RelativeLayout rl_more_detail, rl_message_list, rl_system_message_list, rl_notice_message;
    private EasyDialog dialog;
    private View menuView;
    private String mParam2;
    private ViewUtils viewUtils;
    private AlertDialog dialogs;
    private TextView tvStatus;
    /**
     * Stays true until onActivityCreated has built the views and adapter; while it is true,
     * setUserVisibleHint does not call refresh.
     */
    boolean isFirstUsed = true; 

    /**
     * 刷新通知消息与活动消息的展示
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Codes 1 and 3 show text carried in the message and turn a badge on; codes 2 and 4
            // show text stored under the same key in preferences and turn the badge off; any other
            // code is ignored.
            switch (msg.what) {
            case 1:
                tv_message_content.setVisibility(View.VISIBLE);
                img_red_pornt.setVisibility(View.VISIBLE);
                // The text comes from the message's data bundle under the key "noticecenter"; if
                // it is absent, getString returns null.
                tv_message_content.setText(msg.getData().getString("noticecenter"));
                break;
            case 2:
                tv_message_content.setVisibility(View.VISIBLE);
                img_red_pornt.setVisibility(View.GONE);
                // If nothing is stored under "noticecenter", the row shows the nomessage string in
                // place of an empty line.
                if (!TextUtils.isEmpty(AbSharedUtil.getString(getActivity(), "noticecenter"))) {
                    tv_message_content.setText(AbSharedUtil.getString(getActivity(), "noticecenter"));
                    if (!TextUtils.isEmpty(AbSharedUtil.getString(getActivity(), "noticecenter"))) {
                        mtvTimeBeforeTwo.setText(DateUtils.formatDateByFormat(
                                new Date(AbSharedUtil.getString(getActivity(), "noticecenter")), "hh::mm").toString());
                    }
                } else {
                    tv_message_content.setText(Res.getString(R.string.nomessage));
                }
                break;
            case 3:
                tv_govement_message.setText(msg.getData().getString("messageactivity"));
                tv_govement_message.setVisibility(View.VISIBLE);
                img_yl_activity.setVisibility(View.VISIBLE);
                break;
            case 4:
                tv_govement_message.setVisibility(View.VISIBLE);
                img_yl_activity.setVisibility(View.GONE);
                // Same as case 2, but for the activity row, its badge and the stored
                // "messageactivity" text; with nothing stored, the row shows nomessage_center.
                if (!TextUtils.isEmpty(AbSharedUtil.getString(getActivity(), "messageactivity"))) {
                    tv_govement_message.setText(AbSharedUtil.getString(getActivity(), "messageactivity"));
                    if (!TextUtils.isEmpty(AbSharedUtil.getString(getActivity(), "MESSAGETITLEACTIVITYTIME"))) {
                        mtvTimeBeforeTwo.setText(DateUtils.formatDateByFormat(
                                new Date(AbSharedUtil.getString(getActivity(), "MESSAGETITLEACTIVITYTIME")),
                                "hh::mm").toString());
                    }
                } else {
                    tv_govement_message.setText(Res.getString(R.string.nomessage_center));
                }
                break;
            default:
                break;
            }
        }
    };

    /**
     * Passing the strings through setArguments keeps them in a bundle the framework restores when
     * it recreates the fragment; a plain constructor would lose them.
     */
    public static HomeMessageFragment newInstance(String param1, String param2) {
        HomeMessageFragment fragment = new HomeMessageFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null when the fragment was built without newInstance; in that case both
        // params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_home_message, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the conversation list each time the page returns to the foreground, then opens
        // the analytics page span that onPause closes.
        refresh();
        MobclickAgent.onPageStart("message_index");
        MobclickAgent.onResume(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("message_index");
        MobclickAgent.onPause(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The status dialog gets both choice listeners; the update callback dismisses it after a
        // successful change.
        dialogs = ViewUtils.showDiaglog(getActivity(), findJobListener, notFindJobListener);
        viewUtils = new ViewUtils();
        // Registering this fragment means a status picked in the pop menu reaches chageStatus.
        viewUtils.setStatus(this);
        // 获取到PopView
        menuView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_add_menu, null);
        tvStatus = (TextView) menuView.findViewById(R.id.tv_status);
        // The header is inflated with no parent and later handed to the adapter as its header row,
        // so its views are looked up here rather than from getView().
        headView = LayoutInflater.from(getActivity()).inflate(R.layout.head_user_message, null);
        rl_message_list = (RelativeLayout) headView.findViewById(R.id.rl_message_list);
        rl_system_message_list = (RelativeLayout) headView.findViewById(R.id.rl_system_message_list);
        tv_govement_message = (TextView) headView.findViewById(R.id.tv_govement_message);
        tv_govement_message = (TextView) headView.findViewById(R.id.tv_govement_message);
        mtvTimeBeforeOne = (TextView) headView.findViewById(R.id.tv_time_befoe_one);
        mtvTimeBeforeTwo = (TextView) headView.findViewById(R.id.tv_time_befoe_two);
        img_yl_activity = (ImageView) headView.findViewById(R.id.img_yl_activity);
        tv_notify_message = (TextView) headView.findViewById(R.id.tv_notify_message);
        rl_notice_message = (RelativeLayout) headView.findViewById(R.id.rl_notice_message);
        tv_message_content = (TextView) headView.findViewById(R.id.tv_message_content);
        img_red_pornt = (ImageView) headView.findViewById(R.id.img_notice_redporint);
        // getView() is non-null here because onActivityCreated runs after onCreateView has
        // returned the layout.
        rl_more_detail = (RelativeLayout) getView().findViewById(R.id.rl_more_detail);
        getPhoneData();
        rec_user_menssage = (RecyclerView) getView().findViewById(R.id.rec_user_message);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL,
                false);
        rec_user_menssage.setLayoutManager(layoutManager);
        rl_system_message_list.setOnClickListener(this);
        rl_message_list.setOnClickListener(this);
        rl_notice_message.setOnClickListener(this);
        // The adapter lists the current chat SDK's conversations, in a list of its own (this
        // fragment's list holds the older SDK's); getPhoneData above opened the cache it reads.
        homeUserMessageAdapter = new HomeUserMessageAdapter(getActivity(), new ArrayList<>(), liteOrm, null);
        homeUserMessageAdapter.addHeader(headView);
        // Shows the last stored activity and notice texts at once. The empty-text fallbacks here
        // are nomessage for the activity row and nomessage_center for the notice row.
        if (!TextUtils.isEmpty(AbSharedUtil.getString(getActivity(), "messageactivity"))) {
            tv_govement_message.setText(AbSharedUtil.getString(getActivity(), "messageactivity"));
        } else {
            tv_govement_message.setText(Res.getString(R.string.nomessage));
        }
        if (!TextUtils.isEmpty(AbSharedUtil.getString(getActivity(), "noticecenter"))) {
            tv_message_content.setText(AbSharedUtil.getString(getActivity(), "noticecenter"));
        } else {
            tv_message_content.setText(Res.getString(R.string.nomessage_center));
        }
        tv_govement_message.setVisibility(View.VISIBLE);
        tv_message_content.setVisibility(View.VISIBLE);
        rec_user_menssage.setAdapter(homeUserMessageAdapter);
        // On first visible use, the flag is cleared before calling setUserVisibleHint(true), so
        // that call sees isFirstUsed false and runs refresh now that the adapter exists. If the
        // fragment starts hidden, the flag is simply cleared, so its first later visibility
        // refreshes the list.
        if (getUserVisibleHint()) {
            if (isFirstUsed) {
                isFirstUsed = false;
                this.setUserVisibleHint(true);
                MobclickAgent.onPageStart("message_index");
            }
        } else {
            isFirstUsed = false;
            MobclickAgent.onPageEnd("message_index");
        }
        // The pop menu opens only when the tap is not a fast repeat, but the menu event is logged
        // on every tap.
        rl_more_detail.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (!CommonUtils.isFastDoubleClick()) {
                    viewUtils.showPopView(getActivity(), rl_more_detail, menuView);
                }
                MobclickAgent.onEvent(getActivity(), "all_barmenu");
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Takes every conversation that has messages, pairs it with its last message time, sorts the
     * pairs newest first, and strips the times. It then moves the conversation whose user name is
     * "youlankefu" to the front.
     */
    private List<EMConversation> loadConversationsWithRecentChat() {
        // 获取所有会话
        Hashtable<String, EMConversation> conversations = EMChatManager.getInstance()
                .getAllConversations();
        List<Pair<Long, EMConversation>> sortList = new ArrayList<Pair<Long, EMConversation>>();
        /**
         * lastMsgTime将近的会话排在前面
         */
        synchronized (conversations) {
            for (EMConversation conversation : conversations.values()) {
                // Only conversations with at least one message are kept, so getLastMessage is
                // called only on non-empty conversations.
                if (conversation.getAllMessages().size() != 0) {
                    sortList.add(new Pair<Long, EMConversation>(conversation.getLastMessage()
                            .getMsgTime(), conversation));
                }
            }
        }
        // If sorting throws, the exception is printed and the pairs are used in whatever order
        // they are then in.
        try {
            sortConversationByLastChatTime(sortList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        List<EMConversation> list = new ArrayList<EMConversation>();
        for (Pair<Long, EMConversation> sortItem : sortList) {
            list.add(sortItem.second);
        }
        // 客服会话置顶
        int index = 0;
        EMConversation item = null;
        try {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getUserName().equals("youlankefu")) {
                    item = list.get(i);
                    index = i;
                }
            }
            if (item != null && index != 0) {
                list.remove(index);
                list.add(0, item);
            }
        } catch (Exception e) {
        }
        return list;
    }

    /**
     * Called by the framework when the pager shows or hides this page. Becoming visible refreshes
     * the list only once isFirstUsed has been cleared in onActivityCreated.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            // 已经可见，可以进行相关操作了
            LogUtil.e("CartVisible");
            if (!isFirstUsed) {
                refresh();
            }
        } else {
            LogUtil.e("CartGone");
            // 不可见
        }
    }

    /**
     * 根据最后一条消息的时间排序
     * 
     * @param conversationList
     */
    private void sortConversationByLastChatTime(List<Pair<Long, EMConversation>> conversationList) {
        // Sorts newest first. For times 100 and 300, con2 is greater, so compare returns 1 and the
        // 300 entry sorts before the 100 entry. equals is used for the tie because == on Long
        // objects compares references.
        Collections.sort(conversationList, new Comparator<Pair<Long, EMConversation>>() {
            @Override
            public int compare(final Pair<Long, EMConversation> con1, final Pair<Long, EMConversation> con2) {

                if (con1.first.equals(con2.first)) {
                    return 0;
                } else if (con2.first > con1.first) {
                    return 1;
                } else {
                    return -1;
                }
            }

        });
    }

    
    /**
     * Refills the fragment's list and tells the adapter to redraw. Before onActivityCreated the
     * adapter is null, so only the list is rebuilt.
     */
    public void refresh() {
        conversationList.clear();
        conversationList.addAll(loadConversationsWithRecentChat());
        if (homeUserMessageAdapter != null) {
            homeUserMessageAdapter.notifyDatasetChanged();
        }
    }

    /**
     * Records the HomeActivity account state in the saved bundle. A conflict takes precedence, so
     * at most one of the two flags is written.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (HomeActivity.isConflict) {
            outState.putBoolean("isConflict", true);
        } else if (HomeActivity.getCurrentAccountRemoved()) {
            outState.putBoolean("account_removed", true);
        }
    }

    /**
     * Supplies the presenter type the MvpFragment base is parameterised with; each call returns a
     * new instance.
     */
    @Override
    public HomeMessagePresenter createPresenter() {
        return new HomeMessagePresenter();
    }

    /**
     * These HomeMessageView callbacks have empty bodies, so presenter calls to them do not change
     * the screen.
     */
    @Override
    public void setData(JSONObject message) {

    }

    @Override
    public void setDatas(Object message) {

    }

    @Override
    public void getMessage() {

    }

    @Override
    public void loadData(boolean pullToRefresh) {

    }

    @Override
    public void showContent() {

    }

    @Override
    public void showError(String message, Throwable e, boolean pullToRefresh) {

    }

    @Override
    public void showLoading(boolean pullToRefresh) {

    }

    @Override
    public void showTip(String message) {

    }

    /**
     * Each case opens its screen only when the tap is not a fast repeat. The instrumentation enter
     * and exit calls wrap the whole switch.
     */
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
        case R.id.img_message_setting:
            if (!CommonUtils.isFastDoubleClick()) {
                Intent st = new Intent(getActivity(), MessageSrttingActivity.class);
                startActivity(st);
            }
            break;
        case R.id.rl_message_list:
            if (!CommonUtils.isFastDoubleClick()) {
                Intent in = new Intent(getActivity(), MessageTopicActivity.class);
                startActivity(in);
                MobclickAgent.onEvent(getActivity(), "message_index_info");
            }
            break;
        case R.id.rl_system_message_list:
            if (!CommonUtils.isFastDoubleClick()) {
                // Hides the activity badge before opening the announcements, so it is gone when
                // the user comes back; the notice case below does the same with its red dot.
                img_yl_activity.setVisibility(View.GONE);
                MobclickAgent.onEvent(getActivity(), "message_index_activity");
                Intent sys = new Intent(getActivity(), SystemAnnountActivitys.class);
                startActivity(sys);
            }
            break;
        case R.id.rl_notice_message:
            if (!CommonUtils.isFastDoubleClick()) {
                img_red_pornt.setVisibility(View.GONE);
                Intent notice = new Intent(getActivity(), NoticeMessageActivity.class);
                startActivity(notice);
            }
            break;
        default:
            break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 获取系统公告
     */
    private void getSysAnnountActivity() {

        com.renmezo.youlan.mvp.task.TaskHelper<SystemAnnountLIst, String> taskHelper = new com.renmezo.youlan.mvp.task.TaskHelper<SystemAnnountLIst, String>();
        Uri.Builder builder = Uri.parse("https://api.service.example/api/v1/notice/list").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        // The request carries the device id and the login token stored under "token" in
        // preferences.
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(getActivity()));
        builder.appendQueryParameter("token", AbSharedUtil.getString(getActivity(), "token"));
        builder.appendQueryParameter("page", "1");
        builder.appendQueryParameter("limit", "1");
        taskHelper.setTask(new SystemAnnountActivityTask(getActivity(), builder, "getlist"));
        taskHelper.setCallback(new com.renmezo.youlan.mvp.task.Callback<SystemAnnountLIst, String>() {

            @Override
            public void onProgressUpdate(int task, long current, long total, Object description) {

            }

            @Override
            public void onPreExecute() {

            }

            @Override
            public void onPostExecute(Code code, Exception excp, SystemAnnountLIst regsiterBean, String action) {
                switch (code) {
                case EXCEPTION:
                    break;
                case SUCESS:

                    try {

                        tv_govement_message.setText(regsiterBean.getData().get(0).getTitle());

                    } catch (Exception e) {
                        tv_govement_message.setText(Res.getString(R.string.nomessage));
                    }
                    break;
                case FAIL:
                    break;
                default:
                    break;
                }
            }
        });
        taskHelper.execute();
    }

    /**
     * Maps the pop menu choice to the server code: 1 becomes "-1" (job seeking) and 2 becomes "1"
     * (employed); other values do nothing. The preference label is written before the request is
     * sent.
     */
    @Override
    public void chageStatus(int status) {
        switch (status) {
        case 1:
            mStastus = "-1";
            AbSharedUtil.putString(getActivity(), "STATUSUSER", "求职");
            upDataUserIdentity(mStastus);
            break;
        case 2:
            mStastus = "1";
            AbSharedUtil.putString(getActivity(), "STATUSUSER", "在职");
            upDataUserIdentity(mStastus);
            break;

        default:
            break;
        }

    }

    /**
     * Set by every status path before upDataUserIdentity runs, and read again in
     * mUpDataUserIdentityCallback. It therefore holds "-1" or "1" whenever the callback fires
     * after a request from this fragment.
     */
    private String mStastus;
    /**
     * 修改求职状态的接口回调
     */
    com.renmezo.youlan.mvp.task.Callback<BasicRequestResult, String> mUpDataUserIdentityCallback = new com.renmezo.youlan.mvp.task.Callback<BasicRequestResult, String>() {

        @Override
        public void onProgressUpdate(int task, long current, long total, Object description) {

        }

        @Override
        public void onPreExecute() {

        }

        @Override
        public void onPostExecute(Code code, Exception excp, BasicRequestResult regsiterBean, String action) {
            switch (code) {
            case EXCEPTION:
            case FAIL:
                // FAIL and EXCEPTION only show a toast; the STATUSUSER label written before the
                // request is left in place.
                Toast.makeText(getActivity(), Res.getString(R.string.networkfailure), Toast.LENGTH_SHORT).show();
                break;
            case SUCESS:
                // The label offers the opposite action: after "1" (employed) it reads 我要求职, and
                // after "-1" it reads 我已工作.
                if (mStastus.equals("1")) {
                    tvStatus.setText("我要求职");
                } else {
                    tvStatus.setText("我已工作");
                }
                Toast.makeText(getActivity(), "设置成功", Toast.LENGTH_SHORT).show();
                AbSharedUtil.putString(getActivity(), "USERWPRKSTATUS", mStastus);
                // Integer.parseInt turns "-1" into -1 and "1" into 1 for the ChangeStatus event
                // that other EventBus subscribers receive.
                EventBus.getDefault().post(new ChangeStatus(Integer.parseInt(mStastus)));
                // The dialog may already be closed when the change came from the pop menu, so it
                // is dismissed only while it is showing.
                if (dialogs.isShowing()) {
                    dialogs.dismiss();
                }
                break;
            default:
                break;
            }
        }
    };
    /**
     * The dialog's job-seeking choice follows the same steps as case 1 of chageStatus, and logs
     * the code sent.
     */
    View.OnClickListener findJobListener = new View.OnClickListener() {
        public void onClick(View v) {
            NBSActionInstrumentation.onClickEventEnter(v, this);
            mStastus = "-1";
            AbSharedUtil.putString(getActivity(), "STATUSUSER", "求职");
            upDataUserIdentity(mStastus);
            Log.d("userStatus", mStastus);
            NBSActionInstrumentation.onClickEventExit();
        }
    };
    /**
     * The dialog's employed choice follows the same steps as case 2 of chageStatus.
     */
    View.OnClickListener notFindJobListener = new View.OnClickListener() {

        public void onClick(View v) {
            NBSActionInstrumentation.onClickEventEnter(v, this);
            mStastus = "1";
            AbSharedUtil.putString(getActivity(), "STATUSUSER", "在职");
            upDataUserIdentity(mStastus);
            Log.d("userStatus", mStastus);
            NBSActionInstrumentation.onClickEventExit();
        }
    };

    /**
     * 修改求职状态
     */
    private void upDataUserIdentity(String status) {
        setGrowingIOCS();
        com.renmezo.youlan.mvp.task.TaskHelper<BasicRequestResult, String> helper = new com.renmezo.youlan.mvp.task.TaskHelper<BasicRequestResult, String>();
        Uri.Builder builder = Uri.parse("https://api.service.example/api/v3/account/changeWorkingLife").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", UserUtils.getDeviceId(getActivity()));
        builder.appendQueryParameter("status", status);
        builder.appendQueryParameter("token", AbSharedUtil.getString(getActivity(), "token"));
        helper.setTask(new RequestBasicTask(getActivity(), "updata_user_status", builder, 1));
        helper.setCallback(mUpDataUserIdentityCallback);
        helper.execute();
    }

    /**
     * Copies the stored uid, company id and STATUSUSER label into the GrowingIO user and app
     * variables.
     */
    private void setGrowingIOCS() {
        GrowingIO growingIO = GrowingIO.getInstance();
        growingIO.setUserId(AbSharedUtil.getString(getActivity(), "uid"));
        growingIO.setAppVariable("company_id", AbSharedUtil.getString(getActivity(), Constant.USERCOMPANYID));
        growingIO.setAppVariable("status", AbSharedUtil.getString(getActivity(), "STATUSUSER"));
    }

}
