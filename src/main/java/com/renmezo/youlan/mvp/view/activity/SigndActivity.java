/*
 * Hosts the sign-in fragment in its own activity and handles what follows a successful sign-in.
 * SignInFragment calls changTabs with the new coin total, which is saved together with today's
 * sign mark; a ChangeBtnColor event is then posted and the activity closes. Two static helpers sit
 * beside this: requestSignCount fetches the consecutive sign-in count, and signMark builds the
 * value stored under "signDate".
 */
package com.renmezo.youlan.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.base.lce.BaseActivity;
import com.renmezo.youlan.mvp.data.ChangeBtnColor;
import com.renmezo.youlan.mvp.data.RefreshUrl;
import com.renmezo.youlan.mvp.model.enties.BasicRequestResult;
import com.renmezo.youlan.mvp.model.task.RequestBasicTask;
import com.renmezo.youlan.mvp.task.Callback;
import com.renmezo.youlan.mvp.task.Code;
import com.renmezo.youlan.mvp.task.TaskHelper;
import com.renmezo.youlan.mvp.view.fragment.SignInFragment;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.DateUtils;
import com.renmezo.youlan.util.UserUtils;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 签到弹窗页：放一个 SignInFragment，签到成功后记下今天、更新工币并通知工币页
 */
public class SigndActivity extends BaseActivity implements SignInFragment.changeTab {

    private static final String SIGNDAY = "SIGNDAY";

    public static void newInstance(Context context, String signDay) {
        Intent intent = new Intent(context, SigndActivity.class);
        intent.putExtra(SIGNDAY, signDay);
        context.startActivity(intent);
    }

    /** 取到的连续签到天数；没取到时为 null */
    public interface SignCountListener {
        void onSignCount(String count);
    }

    /** 向服务器取连续签到天数（请求 tag "signCount"，调用方关页时取消） */
    public static void requestSignCount(Context context, SignCountListener listener) {
        Uri.Builder builder = Uri.parse("https://api.example/api/v1/sign/continuousSignCount").buildUpon();
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(context));
        builder.appendQueryParameter("token", AbSharedUtil.getString(context, "token"));
        TaskHelper<BasicRequestResult, String> task = new TaskHelper<>();
        task.setTask(new RequestBasicTask(context, "signCount", builder, 0));
        task.setCallback(new Callback<BasicRequestResult, String>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onPostExecute(Code code, Exception exception, BasicRequestResult result, String extra) {
                // The listener gets the count only on SUCESS with a non-null result and a
                // non-empty count. Every other outcome, a network exception included, reaches it
                // as null, so the listener must handle null.
                boolean counted = code == Code.SUCESS && result != null && !TextUtils.isEmpty(result.getCount());
                listener.onSignCount(counted ? result.getCount() : null);
            }

            @Override
            public void onProgressUpdate(int progress, long total, long totalExpectedBytes, Object obj) {
            }
        });
        task.execute();
    }

    /** 签到时记在 "signDate" 下的值：今天的日期和签到的用户，退出登录时清掉 */
    public static String signMark(Context context) {
        // The date is joined with the user id so that a mark from another account on the same
        // device does not match. For user id "42" the mark is the date string, one space, then
        // "42".
        return DateUtils.getDate(new Date(System.currentTimeMillis())) + " " + AbSharedUtil.getString(context, "ylUserId");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_platform_for_fragment);
        EventBus.getDefault().register(this);
        // On recreation the fragment manager restores the earlier SignInFragment, so a new one is
        // added only on a fresh start. A missing sign-day extra becomes "0".
        if (savedInstanceState == null) {
            String signDay = getIntent().getStringExtra(SIGNDAY);
            loadRootFragment(R.id.fl_platform_content, SignInFragment.newInstance(signDay == null ? "0" : signDay));
        }
    }

    @Override
    public void changTabs(String userGold) {
        AbSharedUtil.putString(this, "USERGOLD", userGold);
        // The mark is written only after the fragment reports success. Comparing the stored value
        // with signMark(context) therefore shows whether the current user has already signed
        // today.
        AbSharedUtil.putString(this, "signDate", signMark(this));
        EventBus.getDefault().post(new ChangeBtnColor());
        finish();
    }

    /** 登录、绑定的结果由 SignInFragment 自己接着签到；没登录就关掉弹窗 */
    @Subscribe
    public void refreshData(RefreshUrl refreshUrl) {
        if (android.text.TextUtils.isEmpty(AbSharedUtil.getString(this, "token"))) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
