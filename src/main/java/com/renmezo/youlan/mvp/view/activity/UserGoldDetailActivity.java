/*
 * Shows the user's coin balance, sign-in state and links to tasks, coin history, the coin shop,
 * the rules page and redemption codes. The balance first comes from the launch extras or saved
 * state, is fetched again over Retrofit on every onResume, and is read from shared preferences
 * when a ChangeBtnColor event arrives. changeSignStatus compares the stored sign date with
 * SigndActivity.signMark to disable the sign button and count down to the next midnight. The count
 * of consecutive sign days is fetched at creation and after a matching RefreshUrl event, then
 * handed to SigndActivity. onDestroy stops the timer and both request kinds, then unregisters from
 * EventBus and ButterKnife.
 */
package com.renmezo.youlan.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.base.lce.BaseActivity;
import com.renmezo.youlan.mvp.data.ChangeBtnColor;
import com.renmezo.youlan.mvp.data.RefreshUrl;
import com.renmezo.youlan.rxmvp.request.RequestManager;
import com.renmezo.youlan.rxmvp.request.RetrofitClient;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.IsLoginAndBindPhone;
import com.renmezo.youlan.util.MyVolley;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.util.UserUtils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import io.reactivex.disposables.Disposable;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import org.json.JSONObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 我的工币：余额、签到（连续天数、下次签到倒计时）、新手任务、每日任务、收支明细、工币商城、规则、兑换码
 */
public class UserGoldDetailActivity extends BaseActivity {

    /**
     * Intent extra keys; onSaveInstanceState writes under the same names, so onCreate can read
     * either bundle the same way.
     */
    private static final String USERGOLD = "USERGOLD";
    private static final String USERID = "USERID";
    /** 登录、绑定手机后回到签到的 EventBus 值 */
    private static final int mLoginValue = 6740031;
    /**
     * Both values go to isLoginOrBind, and reFreshData ignores RefreshUrl events carrying any
     * other value.
     */
    private static final int mBindValue = 6740032;

    @BindView(R.id.lin_qd)
    LinearLayout mLinQd;
    @BindView(R.id.lin_new_person)
    LinearLayout mLinNewPerson;
    @BindView(R.id.lin_gold_sz)
    LinearLayout mLinGoldSz;
    @BindView(R.id.lin_gold_shopping)
    LinearLayout mLinGoldShopping;
    @BindView(R.id.lin_gold_rules)
    LinearLayout mLinGoldRules;
    @BindView(R.id.content_user_gold_detail)
    RelativeLayout mContentUserGoldDetail;
    @BindView(R.id.btn_qd)
    Button mBtnQd;
    @BindView(R.id.tv_next_time)
    TextView easyCountDownTextureView;
    @BindView(R.id.tv_user_gold)
    TextView mTvUserGold;
    @BindView(R.id.lin_day_task)
    LinearLayout mLinDayTask;
    @BindView(R.id.lin_rude)
    LinearLayout mLinRude;
    @BindView(R.id.rl_back)
    RelativeLayout mRlBack;

    private Unbinder unbinder;
    private String userGold;
    private String userId;
    /**
     * Stays "0" until getSignCount gets a non-null count; a sign tap before that opens
     * SigndActivity with "0".
     */
    private String signDay = "0";
    /**
     * Non-null while a countdown runs; changeSignStatus checks it so repeated calls never start a
     * second timer.
     */
    private CountDownTimer countDownTimer;
    /**
     * Holds only the latest balance request, since each onResume replaces it; onDestroy disposes
     * whichever is current.
     */
    private Disposable goldRequest;

    /**
     * The passed balance is shown at once, before the network value from getUserGold replaces it.
     */
    public static void newInstance(Context context, String userGold, String userId) {
        Intent intent = new Intent(context, UserGoldDetailActivity.class);
        intent.putExtra(USERGOLD, userGold);
        intent.putExtra(USERID, userId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_gold_detail);
        unbinder = ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // After recreation the saved state wins over the launch intent, so a balance refreshed
        // during this visit is kept.
        Bundle bundle = savedInstanceState != null ? savedInstanceState : getIntent().getExtras();
        userGold = bundle.getString(USERGOLD, "0");
        userId = bundle.getString(USERID, "");
        mTvUserGold.setText(userGold);
        // Sign state comes from local preferences only, so the button is correct before any
        // request returns.
        changeSignStatus();
        getSignCount();
    }

    /** 每次回到本页都重新取余额: 兑换码、签到、任务后的新工币数 */
    @Override
    protected void onResume() {
        super.onResume();
        getUserGold();
    }

    /** 用户的工币: 与"我的"页同一请求 (getUserResume 的 integral), 不只靠打开者传来的数 */
    private void getUserGold() {
        // Without a stored token no request is sent and the balance passed in stays on screen.
        if (TextUtils.isEmpty(AbSharedUtil.getString(this, "token"))) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("client_id", UserUtils.getDeviceIds(this));
        params.put("token", AbSharedUtil.getString(this, "token"));
        // The two params become a JSON object body of the form {"client_id": ..., "token": ...}.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(params).toString());
        goldRequest = RetrofitClient.getApiService("https://api.jobs.example/api/").getUserResume(body)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(resume -> {
                    // Only a successful reply with a non-null integral replaces the shown value; a
                    // failed request leaves the last value in place.
                    if (resume.isSuccess() && resume.getData() != null && resume.getData().getIntegral() != null) {
                        userGold = resume.getData().getIntegral();
                        mTvUserGold.setText(userGold);
                    }
                }, error -> { });
    }

    /** 连续签到天数，签到弹窗里显示 */
    private void getSignCount() {
        if (TextUtils.isEmpty(AbSharedUtil.getString(this, "token"))) {
            return;
        }
        // A null count keeps the previous signDay.
        SigndActivity.requestSignCount(this, count -> {
            if (count != null) {
                signDay = count;
            }
        });
    }

    /** 今天已签到：按钮变灰，倒计时到明天零点 */
    private void changeSignStatus() {
        // Signed today means the stored "signDate" string equals the mark SigndActivity.signMark
        // gives for now; the button is disabled and the countdown shown.
        boolean signedToday = TextUtils.equals(AbSharedUtil.getString(this, "signDate"), SigndActivity.signMark(this));
        mBtnQd.setEnabled(!signedToday);
        mBtnQd.setText(signedToday ? Res.getString(R.string.gold_signed) : Res.getString(R.string.gold_sign));
        easyCountDownTextureView.setVisibility(signedToday ? View.VISIBLE : View.GONE);
        // The null check keeps a second ChangeBtnColor event or a call from onFinish from stacking
        // timers.
        if (signedToday && countDownTimer == null) {
            // Target is tomorrow at 00:00:00 local time; e.g. at 22:30:15 the countdown starts at
            // about 1h29m45s.
            Calendar tomorrow = Calendar.getInstance();
            tomorrow.add(Calendar.DAY_OF_MONTH, 1);
            tomorrow.set(Calendar.HOUR_OF_DAY, 0);
            tomorrow.set(Calendar.MINUTE, 0);
            tomorrow.set(Calendar.SECOND, 0);
            countDownTimer = new CountDownTimer(tomorrow.getTimeInMillis() - System.currentTimeMillis(), 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Example: 5,025,000 ms left gives s = 5025, shown as 01:23:45 (5025/3600 = 1,
                    // 5025/60 % 60 = 23, 5025 % 60 = 45).
                    long s = millisUntilFinished / 1000;
                    easyCountDownTextureView.setText(String.format("%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60));
                }

                @Override
                public void onFinish() {
                    // Cleared first so the following changeSignStatus call may start a fresh timer
                    // if the sign date still matches.
                    countDownTimer = null;
                    changeSignStatus();
                }
            }.start();
        }
    }

    /**
     * Dispatches by view id. The sign row and button open SigndActivity only when the button is
     * enabled and isLoginOrBind returns true; the shop gets the balance currently held, which may
     * be the network value.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lin_qd:
            case R.id.btn_qd:
                if (mBtnQd.isEnabled() && IsLoginAndBindPhone.isLoginOrBind(true, this, mLoginValue, mBindValue)) {
                    SigndActivity.newInstance(this, signDay);
                }
                break;
            case R.id.lin_new_person:
                startActivity(new Intent(this, NewPersonTaskActivity.class));
                break;
            case R.id.lin_day_task:
                startActivity(new Intent(this, EverydayTaskActivity.class));
                break;
            case R.id.lin_gold_sz:
                UserGoldActivity.newIntance(this, userId);
                break;
            case R.id.lin_gold_shopping:
                UserGoldListActivity.newIntance(this, userId, userGold);
                break;
            case R.id.lin_gold_rules:
                WebViewWithTitleActivity.newIntance(this, Res.getString(R.string.gold_rules_url), Res.getString(R.string.gold_rules), "");
                break;
            case R.id.lin_rude:
                startActivity(new Intent(this, UseRedemptionCodeActivity.class));
                break;
            case R.id.rl_back:
                finish();
                break;
        }
    }

    /** 签到成功 */
    @Subscribe
    public void changeButtonColor(ChangeBtnColor changeBtnColor) {
        // The new balance is read from the "USERGOLD" preference, not the network, then sign state
        // is recomputed, which shows the countdown.
        userGold = AbSharedUtil.getString(this, "USERGOLD");
        mTvUserGold.setText(userGold);
        changeSignStatus();
    }

    @Subscribe
    public void reFreshData(RefreshUrl refreshUrl) {
        // Only the values this page passed to isLoginOrBind trigger a new sign-count request.
        if (refreshUrl.getmValue() == mLoginValue || refreshUrl.getmValue() == mBindValue) {
            if (IsLoginAndBindPhone.isLoginOrBind(true, this, mLoginValue, mBindValue)) {
                getSignCount();
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the balance as last shown, which may be newer than the launch extra.
        outState.putString(USERGOLD, userGold);
        outState.putString(USERID, userId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without cancel the timer would keep ticking and writing to the unbound text view.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Cancels Volley requests queued under the tag "signCount".
        MyVolley.cancleQueue("signCount");
        if (goldRequest != null) {
            goldRequest.dispose();
        }
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }
}
