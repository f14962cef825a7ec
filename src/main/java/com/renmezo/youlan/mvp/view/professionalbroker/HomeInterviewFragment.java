/*
 * Builds the interview-management page: four tabs over a ViewPager, each titled with a status name
 * and a count on a second line. Titles start at zero on lazy init and are refetched from a network
 * count request each time the page becomes visible. ItemCountChange events also patch them one tab
 * at a time. Each update rewrites mTitles in place, then calls notifyDataSetChanged on the
 * adapter, which was constructed with mTitles. The history link and the wallet banner each sit
 * behind a chain of login, phone-binding and permission checks. The request codes given to those
 * checks are matched again in RefreshUrl events, which replay the matching action.
 * Shared-preference flags decide whether the banner is shown.
 */
package com.renmezo.youlan.mvp.view.professionalbroker;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.base.fragmentation.BaseFragment;
import com.renmezo.youlan.mvp.data.RefreshUrl;
import com.renmezo.youlan.mvp.model.enties.BasicRequestResult;
import com.renmezo.youlan.mvp.model.enties.broker.ItemCountChange;
import com.renmezo.youlan.mvp.model.task.RequestBasicTask;
import com.renmezo.youlan.mvp.task.Callback;
import com.renmezo.youlan.mvp.task.Code;
import com.renmezo.youlan.mvp.task.TaskHelper;
import com.renmezo.youlan.mvp.view.professionalbroker.adapter.BrokerInterviewManagerFragmentAdapter;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.IsLoginAndBindPhone;
import com.renmezo.youlan.util.LogJoneUtil;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.util.UserUtils;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeInterviewFragment extends BaseFragment {
    /**
     * Tab titles in tab order (pending confirmation, pending interview, pending onboarding,
     * ended), each written as "status\ncount". Each index must match its tab position.
     */
    private String[] mTitles;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.img_close)
    ImageView img_close;
    @Bind(R.id.tv_save)
    TextView tv_save;
    @Bind(R.id.tab_layout)
    TabLayout tab_layout;
    @Bind(R.id.view_pager)
    ViewPager view_pager;
    /**
     * Created in initView, and null before that.
     */
    private BrokerInterviewManagerFragmentAdapter fmAdapter;

    private TabLayout.Tab one, two, three, four;
    @Bind(R.id.rl_open_wallet_server)
    RelativeLayout rl_open_wallet_server;//开通钱包服务
    @Bind(R.id.tv_money)
    TextView tv_money;

    /**
     * Request codes handed to the login, binding and permission checks. RefreshUrl compares
     * incoming values against them to decide what to resume: the first three belong to the history
     * link, the last five to the wallet banner.
     */
    private int toLoginSignUp = 907873246;
    private int toBindSignUp = 907245126;
    private int toAuthorSignUp = 2345126;
    private int mToLoginMonthlyIncome = 50027;
    private int mToBindMonthlyIncome = 50028;
    private int mToAuthorMonthlyIncome = 50029;
    private int mToImproveInfoMonthlyIncome = 50030;
    private int mToWithdrawalsMonthlyIncome = 50031;

    public static HomeInterviewFragment newInstance() {
        Bundle args = new Bundle();
        HomeInterviewFragment fragment = new HomeInterviewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_interview, container, false);
        ButterKnife.bind(this, view);
        // Registering here and unregistering in onDestroyView limits event delivery to the
        // lifetime of the bound view.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Every count starts at 0 until getInterviewCount or an ItemCountChange event replaces it.
        mTitles = new String[]{"待确认\n0", "待面试\n0", "待入职\n0", "已结束\n0"};
        initView();
    }


    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Runs on each return to this page, so the counts and the banner state are refreshed every
        // time, not just once.
        getInterviewCount();
        checkItmeShow();
    }

    private void initView() {
        img_close.setVisibility(View.GONE);
        tv_title.setText(Res.getString(R.string.interview_manger));
        tv_save.setText(Res.getString(R.string.interview_hostory));
        tv_save.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv_save.setVisibility(View.VISIBLE);

        // The offscreen limit follows the title count: 2 for two titles, otherwise 4, which keeps
        // every page alive once it is created.
        if (mTitles.length == 2) {
            view_pager.setOffscreenPageLimit(2);
        } else {
            view_pager.setOffscreenPageLimit(4);
        }

        fmAdapter = new BrokerInterviewManagerFragmentAdapter(getChildFragmentManager(), mTitles);
        // These tabs are added by hand, but setupWithViewPager then rebuilds the tab strip from
        // the adapter's page titles, so the visible labels come from mTitles.
        one = tab_layout.newTab();
        two = tab_layout.newTab();
        three = tab_layout.newTab();
        four = tab_layout.newTab();

        tab_layout.addTab(one);
        tab_layout.addTab(two);
        tab_layout.addTab(three);
        tab_layout.addTab(four);

        view_pager.setAdapter(fmAdapter);
        tab_layout.setupWithViewPager(view_pager);
        view_pager.setCurrentItem(0);

        // A stored reward_quota is inserted into the banner text. For example, "50" gives
        // "开通钱包服务，领取50元红包"; an empty value falls back to the fixed hundred-yuan wording.
        String money = AbSharedUtil.getString(_mActivity, "reward_quota");
        if (!TextUtils.isEmpty(money)) {
            tv_money.setText("开通钱包服务，领取" + money + "元红包");
        } else {
            tv_money.setText("开通钱包服务，领取百元红包");
        }
    }


    @OnClick({R.id.tv_save, R.id.rl_open_wallet_server, R.id.iv_item_close})
    @Instrumented
    public void onClick(View view) {
        // The click is reported to the analytics agent before branching on the view id.
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.tv_save:
                toHistory();
                break;

            case R.id.rl_open_wallet_server:
                startPageForMonthlyIncome();
                break;
            case R.id.iv_item_close:
                close();
                break;
        }
    }

    /**
     * 月收入
     */
    private void startPageForMonthlyIncome() {
        // The four checks run in order: login or binding, broker permission, completed profile,
        // withdrawal setup. The first one that returns false ends the method.
        // UserOpenBrokerActivity opens with type 6 only after all four pass.
        if (!IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginMonthlyIncome, mToBindMonthlyIncome)) {
            return;
        }
        if (!IsLoginAndBindPhone.hasBrokerPermission(_mActivity, mToAuthorMonthlyIncome)) {
            return;
        }
        if (!IsLoginAndBindPhone.hasBrokerPerfectInfo(_mActivity, mToImproveInfoMonthlyIncome)) {
            return;
        }
        if (!IsLoginAndBindPhone.hasBrokerWithdrawals(_mActivity, mToWithdrawalsMonthlyIncome)) {
            return;
        }
        Intent intent = new Intent(_mActivity, UserOpenBrokerActivity.class);
        intent.putExtra("type", 6);
        _mActivity.startActivity(intent);
    }

    private void toHistory() {
        // A tap that isFastDoubleClick reports as a repeat is dropped before any check runs.
        if (CommonUtils.isFastDoubleClick()) {
            return;
        }
        if (!IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, toLoginSignUp, toBindSignUp)) {
            return;
        }
        // Unlike the banner path, only login/binding and the stored permission value are checked
        // here; the page then opens with type 2.
        if (!hasPermissionForAgent(toAuthorSignUp))
            return;
        Intent intent = new Intent(_mActivity, UserOpenBrokerActivity.class);
        intent.putExtra("type", 2);
        startActivity(intent);
    }

    /**
     * Any non-empty alex_make_money_s value counts as permission. When the value is empty, it
     * opens UserOpenBrokerActivity with the code under "authorValue" instead of "type", and
     * returns false so the caller stops.
     */
    private boolean hasPermissionForAgent(int code) {
        String perString = AbSharedUtil.getString(_mActivity, "alex_make_money_s");
        if (TextUtils.isEmpty(perString)) {
            Intent intent = new Intent(_mActivity, UserOpenBrokerActivity.class);
            intent.putExtra("authorValue", code);
            startActivity(intent);
            return false;
        } else return true;

    }


    @Subscribe
    public void onItemCountChange(ItemCountChange change) {
        // Only events of type "broker_interview_count" are handled. changeItemType 0 to 3 picks
        // the title to rewrite; for example, type 1 with count 5 makes mTitles[1] "待面试\n5". Any
        // other item type leaves the titles alone but still triggers the adapter refresh.
        switch (change.getType()) {
            case "broker_interview_count":
                switch (change.getChangeItemType()) {
                    case 0:
                        mTitles[0] = "待确认\n" + change.getChangeCount();
                        break;
                    case 1:
                        mTitles[1] = "待面试\n" + change.getChangeCount();
                        break;
                    case 2:
                        mTitles[2] = "待入职\n" + change.getChangeCount();
                        break;
                    case 3:
                        mTitles[3] = "已结束\n" + change.getChangeCount();
                        break;
                }
                // This guard covers events that arrive before initView has created the adapter.
                if (fmAdapter != null)
                    fmAdapter.notifyDataSetChanged();
                break;

        }
    }


    @Subscribe
    public void RefreshUrl(RefreshUrl refreshUrl) {
        // History-link codes rerun toHistory and banner codes rerun startPageForMonthlyIncome;
        // either way the full check chain repeats from the start. Any other code is ignored.
        int code = refreshUrl.getmValue();
        if (code == toLoginSignUp || code == toBindSignUp || code == toAuthorSignUp || code == toAuthorSignUp) {
            toHistory();
        } else if (code == mToLoginMonthlyIncome || code == mToBindMonthlyIncome
                || code == mToAuthorMonthlyIncome || code == mToImproveInfoMonthlyIncome || code == mToWithdrawalsMonthlyIncome) {
            startPageForMonthlyIncome();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Pairs with the registration in onCreateView, so a recreated view registers again without
        // a double subscription.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 获取面试统计数据
     */
    private void getInterviewCount() {

        // Requests the four interview counts using the stored token and the device id. The reply
        // arrives in onPostExecute, which writes the counts into mTitles in fixed tab order.
        TaskHelper<BasicRequestResult, String> taskHelper = new TaskHelper<BasicRequestResult, String>();
        Uri.Builder uri = Uri.parse("https://app-api.example/api/agent/v1/job/findAgentRecommendRecordCount").buildUpon();
        uri.appendQueryParameter("appkey", "YOUR_APP_KEY");
        uri.appendQueryParameter("id", "ids");
        uri.appendQueryParameter("client_id", UserUtils.getDeviceIds(_mActivity));
        uri.appendQueryParameter("token", AbSharedUtil.getString(_mActivity, "token"));
        // Log only the path so the token and device id stay out of the log
        LogJoneUtil.d("tag", "uri==" + uri.build().getPath());
        taskHelper.setTask(new RequestBasicTask(_mActivity, "getCountInterview", uri, 1));
        taskHelper.setCallback(new Callback<BasicRequestResult, String>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onProgressUpdate(int percent, long current, long count, Object exraData) {

            }

            @Override
            public void onPostExecute(com.renmezo.youlan.mvp.task.Code code, Exception e, BasicRequestResult basicRequestResult, String s) {
                // FAIL and EXCEPTION both show the network-error toast. A success with null data
                // changes nothing.
                switch (code) {
                    case FAIL:
                    case EXCEPTION:

                        Toast.makeText(_mActivity, Res.getString(R.string.nrtwork_erro), Toast.LENGTH_SHORT).show();
                        break;
                    case SUCESS:
                        if (basicRequestResult.data != null) {
                            mTitles[0] = "待确认\n" + basicRequestResult.data.getUnconfirmedCount();//待确认
                            mTitles[1] = "待面试\n" + basicRequestResult.data.getUnInterviewCount();//待面试
                            mTitles[2] = "待入职\n" + basicRequestResult.data.getCanCashCount();//待入职
                            mTitles[3] = "已结束\n" + basicRequestResult.data.getFailureCount();//已结束
                            if (fmAdapter != null)
                                fmAdapter.notifyDataSetChanged();
                        }
                        break;
                }
            }
        });
        taskHelper.execute();

    }

    private void checkItmeShow() {
        // Hides the banner when token, securityMobile or alex_make_money_s is empty, or when both
        // the improveinfo and withdrawals flags are true. It is shown only for a logged-in, bound
        // and permitted user with at least one of those two steps unfinished; for example,
        // improveinfo true and withdrawals false shows it.
        if (TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "token"))
                || TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "securityMobile"))
                || TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "alex_make_money_s"))) {
            close();
        } else {
            if ((AbSharedUtil.getBoolean(_mActivity, "alex_make_money_improveinfo", false)
                    && AbSharedUtil.getBoolean(_mActivity, "alex_make_money_withdrawals", false))
                ) {
                close();
            } else {
                open();
            }
        }
    }

    private void open() {
        // The null check covers calls made after unbind has cleared the field. Visibility is set
        // only when it would actually change.
        if (rl_open_wallet_server != null && rl_open_wallet_server.getVisibility() != View.VISIBLE) {
            rl_open_wallet_server.setVisibility(View.VISIBLE);
        }
    }

    private void close() {
        if (rl_open_wallet_server != null && rl_open_wallet_server.getVisibility() != View.GONE) {
            rl_open_wallet_server.setVisibility(View.GONE);
        }
    }
}
