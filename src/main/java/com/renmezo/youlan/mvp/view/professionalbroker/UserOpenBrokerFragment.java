/*
 * Applies for a personal broker account and then reports back to whoever opened it. A tap on the
 * open button passes the fast-click guard and the login and phone-binding check before openBroker
 * posts the request; when the user comes back from login or binding, a RefreshUrl carrying
 * mToLogin or mToBind retries it. On a success status openBroker saves a marker and calls
 * getBrokerId, which reads the user info, saves broker_id, posts RefreshUrl with the caller's
 * authorValue unless that is -1, and finishes the activity. Both requests use TAG_OPEN, which
 * onDestroy cancels in the request queue.
 */
package com.renmezo.youlan.mvp.view.professionalbroker;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.Request;
import com.baiiu.filter.util.CommonUtil;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.base.fragmentation.BaseFragment;
import com.renmezo.youlan.mvp.data.RefreshUrl;
import com.renmezo.youlan.mvp.model.enties.UserInfo;
import com.renmezo.youlan.mvp.model.enties.broker.BrokerInfo;
import com.renmezo.youlan.mvp.model.task.GetUserInfoTask;
import com.renmezo.youlan.mvp.model.task.UserApplyOpenBorkerTask;
import com.renmezo.youlan.mvp.task.Callback;
import com.renmezo.youlan.mvp.task.Code;
import com.renmezo.youlan.mvp.task.TaskHelper;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.IsLoginAndBindPhone;
import com.renmezo.youlan.util.MyVolley;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.util.UserUtils;
import com.renmezo.youlan.witgets.dialog.CustomProgressDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 开通经纪人：没有经纪人权限时到这里申请，开通后把调用方给的 authorValue 以 RefreshUrl 发回，
 * 调用方据此继续原来的操作
 */
public class UserOpenBrokerFragment extends BaseFragment {

    private static final String ARG_AUTHOR = "authorValue";
    private static final String TAG_OPEN = "openAgentAccount";
    /** 去登录、去绑定手机号后回到本页的值 */
    private static final int mToLogin = 50101;
    private static final int mToBind = 50102;

    /**
     * authorValue from the arguments, -1 when none was given; -1 means no caller is waiting for a
     * result.
     */
    private int mAuthor = -1;

    public static UserOpenBrokerFragment newInstance(int authorValue) {
        Bundle args = new Bundle();
        args.putInt(ARG_AUTHOR, authorValue);
        UserOpenBrokerFragment fragment = new UserOpenBrokerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mAuthor = getArguments().getInt(ARG_AUTHOR, -1);
        }
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_open_broker, container, false);
        ((TextView) view.findViewById(R.id.tv_title)).setText("开通经纪人");
        view.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _mActivity.onBackPressed();
            }
        });
        view.findViewById(R.id.tv_open_broker).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fast-click guard runs first, so a dropped tap does not reach the login check
                // either.
                if (!CommonUtil.isFastDoubleClick()
                        && IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLogin, mToBind)) {
                    openBroker();
                }
            }
        });
        return view;
    }

    /**
     * 申请开通经纪人
     */
    private void openBroker() {
        TaskHelper<BrokerInfo, String> taskHelper = new TaskHelper<>();
        Uri.Builder builder = Uri.parse("https://api.example/api/agent/v1/account/openAgentAccount").buildUpon();
        // The saved token, the device id and type 1 go out as query parameters on a POST.
        builder.appendQueryParameter("token", AbSharedUtil.getString(_mActivity, "token"));
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(_mActivity));
        builder.appendQueryParameter("type", "1");
        taskHelper.setTask(new UserApplyOpenBorkerTask(_mActivity, TAG_OPEN, builder, Request.Method.POST));
        taskHelper.setCallback(new Callback<BrokerInfo, String>() {
            @Override
            public void onPreExecute() {
                // The loading dialog opened here is closed at the start of onPostExecute, whatever
                // the result code.
                CustomProgressDialog.showLoading(_mActivity, false);
            }

            @Override
            public void onProgressUpdate(int percent, long current, long total, Object extraData) {
            }

            @Override
            public void onPostExecute(Code code, Exception e, BrokerInfo brokerInfo, String extraData) {
                CustomProgressDialog.stopLoading();
                switch (code) {
                    case SUCESS:
                        // Success needs both the SUCESS code and a status equal to the sucess
                        // string resource; any other status shows the server's msg, and a null
                        // body shows nothing.
                        if (brokerInfo != null && TextUtils.equals(brokerInfo.status, Res.getString(R.string.sucess))) {
                            // 个人经纪人
                            AbSharedUtil.putString(_mActivity, "alex_make_money_s", "alex_make_money_oneself");
                            getBrokerId();
                        } else if (brokerInfo != null) {
                            ToastUtil(brokerInfo.msg);
                        }
                        break;
                    case FAIL:
                    case EXCEPTION:
                        // FAIL and EXCEPTION both show the network failure text; the request is
                        // not retried.
                        ToastUtil(Res.getString(R.string.networkfailure));
                        break;
                    default:
                        break;
                }
            }
        });
        taskHelper.execute();
    }

    /**
     * 读新开通的经纪人账户 id 存为 broker_id（经纪人首页同样从 v1/user/getUserInfo 读），再回到调用方
     */
    private void getBrokerId() {
        TaskHelper<UserInfo, String> taskHelper = new TaskHelper<>();
        taskHelper.setTask(new GetUserInfoTask(_mActivity, TAG_OPEN, AbSharedUtil.getString(_mActivity, "uid")));
        taskHelper.setCallback(new Callback<UserInfo, String>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onProgressUpdate(int percent, long current, long total, Object extraData) {
            }

            @Override
            public void onPostExecute(Code code, Exception e, UserInfo userInfo, String extraData) {
                // broker_id is written only when the user info has an agent account; the caller is
                // notified and the activity finishes either way, for any result code.
                if (userInfo != null && userInfo.agentAccount != null) {
                    // Appending an empty string turns the id into text, e.g. 42 becomes "42".
                    AbSharedUtil.putString(_mActivity, "broker_id", userInfo.agentAccount.getId() + "");
                }
                // -1：没有调用方等着继续
                if (mAuthor != -1) {
                    // Posted before finishing, so a caller that passed 3 receives RefreshUrl(3)
                    // and can carry on with its action.
                    EventBus.getDefault().post(new RefreshUrl(mAuthor));
                }
                // This finishes the whole hosting activity, not just this fragment.
                _mActivity.finish();
            }
        });
        taskHelper.execute();
    }

    @Subscribe
    public void refreshUrl(RefreshUrl refreshUrl) {
        if (refreshUrl.getmValue() == mToLogin || refreshUrl.getmValue() == mToBind) {
            // After the user returns, the request is sent only if the check now passes.
            if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLogin, mToBind)) {
                openBroker();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cancels queued requests tagged TAG_OPEN, the tag both tasks were created with.
        MyVolley.cancleQueue(TAG_OPEN);
    }
}
