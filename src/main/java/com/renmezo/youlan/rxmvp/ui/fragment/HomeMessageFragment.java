package com.renmezo.youlan.rxmvp.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.OnClick;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.data.RefreshUrl;
import com.renmezo.youlan.mvp.view.popularplatform.PlatformForFragmentActivity;
import com.renmezo.youlan.rxmvp.base.BaseMvpFragment;
import com.renmezo.youlan.rxmvp.contract.HomeMessageContract;
import com.renmezo.youlan.rxmvp.data.model.HomeMessageData;
import com.renmezo.youlan.rxmvp.data.model.HomeMessageDataallItem;
import com.renmezo.youlan.rxmvp.presenter.HomeMessagePresenter;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.DateUtils;
import com.renmezo.youlan.util.ParamUtils;
import com.renmezo.youlan.witgets.dialog.HomeAgentDialog;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Message home screen with three rows: service, system and interaction. Each row shows its newest
 * item, that item's time and an unread badge. The data loads through pull-to-refresh, and loads
 * again whenever the fragment is shown or a read status changes.
 */
public class HomeMessageFragment extends BaseMvpFragment<HomeMessagePresenter> implements HomeMessageContract.View {
    @Bind(R.id.twinkling_refreshlayout)
    TwinklingRefreshLayout mRefreshLayout;
    @Bind(R.id.lin_content)
    LinearLayout linContent;
    @Bind(R.id.tv_server_tips)
    TextView tvServerTips;
    @Bind(R.id.tv_server_content)
    TextView tvServerContent;
    @Bind(R.id.tv_system_tips)
    TextView tvSystemTitle;
    @Bind(R.id.tv_system_content)
    TextView tvSustemContent;
    @Bind(R.id.tv_hudong_tips)
    TextView tvHudongTips;
    @Bind(R.id.tv_hudong_content)
    TextView tvHudongContent;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_time2)
    TextView tvTime2;
    @Bind(R.id.tv_time3)
    TextView tvTime3;
    @Bind(R.id.tv_unred)
    TextView tvUnred;
    @Bind(R.id.tv_unred2)
    TextView tvUnred2;
    @Bind(R.id.tv_unred3)
    TextView tvUnred3;
    private HomeAgentDialog homeAgentDialog;
    /**
     * This is the last non-null response. Clicks on the system and interaction rows pass its lists
     * on. It stays null until the first response arrives.
     */
    private HomeMessageData messageDatas;
    /**
     * The arguments bundle is empty. It is set only so that getArguments() is non-null.
     */
    public static HomeMessageFragment newInstance() {
        Bundle args = new Bundle();
        HomeMessageFragment fragment = new HomeMessageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected HomeMessagePresenter getPresenter() {
        // Each call builds a new presenter bound to this activity and this view.
        return new HomeMessagePresenter(_mActivity, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        initRefresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reload on every return to visible so that the counts pick up reads done on other
        // screens. The null check covers calls made while the views are not bound.
        if (!hidden){
            if (mRefreshLayout!=null){
                mRefreshLayout.startRefresh();
            }
        }
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    /**
     * Only pull-down refresh is set up here. Load-more is off, and its callback does nothing
     * beyond the adapter default. The header rests at 100 and can be pulled to 120.
     */
    private void initRefresh() {
        ProgressLayout headerView = new ProgressLayout(_mActivity);
        mRefreshLayout.setHeaderView(headerView);
        mRefreshLayout.setFloatRefresh(true);
        mRefreshLayout.setEnableOverScroll(false);//是否惯性滑动
        mRefreshLayout.setHeaderHeight(100);
        mRefreshLayout.setMaxHeadHeight(120);
        mRefreshLayout.setBottomHeight(40);
        mRefreshLayout.setMaxBottomHeight(80);
        mRefreshLayout.setEnableLoadmore(false);
        mRefreshLayout.setTargetView(linContent);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                getMessage();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
            }
        });
        // This starts the first load at once: startRefresh fires onRefresh, which calls
        // getMessage.
        mRefreshLayout.startRefresh();
    }

    /**
     * Each row first reports its category as read with type "1", "2" or "3". It then opens
     * PlatformForFragmentActivity with that row's page code. The read report is asynchronous, so
     * the new screen opens before it completes.
     */
    @OnClick({R.id.rl_server, R.id.rl_system, R.id.rl_hudong})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_server:
                //用户服务
                Map<String, String> params = new HashMap<>();
                params.put("token", AbSharedUtil.getString(_mActivity, "token"));
                params.put("clientId", ParamUtils.getClientId());
                params.put("type", "1");
                getPresenter().sendMessageStatus(params);
                Bundle bundle = new Bundle();
                bundle.putInt("type", 89);
                PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                break;
            case R.id.rl_system:
                Map<String, String> params1 = new HashMap<>();
                params1.put("token", AbSharedUtil.getString(_mActivity, "token"));
                params1.put("clientId", ParamUtils.getClientId());
                params1.put("type", "2");
                getPresenter().sendMessageStatus(params1);

                //系统消息
                Bundle bundle1 = new Bundle();
                bundle1.putInt("type", 91);
                // The system list is attached only once a response with data exists. Otherwise the
                // screen opens without the "SYSTEM" extra.
                if (messageDatas!=null&&messageDatas.getData()!=null){
                    bundle1.putSerializable("SYSTEM", (Serializable) messageDatas.getData().getSysTem());
                }
                PlatformForFragmentActivity.newInstance(_mActivity,bundle1);
                break;
            case R.id.rl_hudong:
                Map<String, String> params2 = new HashMap<>();
                params2.put("token", AbSharedUtil.getString(_mActivity, "token"));
                params2.put("clientId", ParamUtils.getClientId());
                params2.put("type", "3");
                getPresenter().sendMessageStatus(params2);

                //互动消息
                Bundle bundle2 = new Bundle();
                bundle2.putInt("type", 92);
                // Same rule as the system row, but under the "INTERACTION" key.
                if (messageDatas!=null&&messageDatas.getData()!=null){
                    bundle2.putSerializable("INTERACTION", (Serializable) messageDatas.getData().getInteractive());
                }
                PlatformForFragmentActivity.newInstance(_mActivity,bundle2);
                break;
        }
    }

    /**
     * A null response changes nothing. A response whose data is null is still stored, but the
     * views keep their old values.
     */
    @Override
    public void refreHomeMessage(HomeMessageData messageData) {
        if (messageData!=null) {
            this.messageDatas = messageData;
            if (messageData.getData() != null) {
                if (messageData.getData().getAllCount() != null) {
                    // The parsed total is posted on EventBus as a RefreshUrl event. A non-numeric
                    // allCount is swallowed here and no event is posted.
                    try {
                        EventBus.getDefault().post(new RefreshUrl(10009921, Integer.parseInt(messageData.getData().getAllCount())));
                    } catch (Exception e) {
                    }
                }
                // A count of "0" hides the badge and clears its text. Any other value is shown as
                // received, e.g. "3" shows "3".
                tvUnred.setVisibility(Integer.parseInt(messageData.getData().getServicecount()) == 0 ? View.GONE : View.VISIBLE);
                tvUnred.setText(Integer.parseInt(messageData.getData().getServicecount()) == 0 ? "" : messageData.getData().getServicecount());
                tvUnred2.setVisibility(Integer.parseInt(messageData.getData().getSysTemcount()) == 0 ? View.GONE : View.VISIBLE);
                tvUnred2.setText(Integer.parseInt(messageData.getData().getSysTemcount()) == 0 ? "" : messageData.getData().getSysTemcount());
                tvUnred3.setVisibility(Integer.parseInt(messageData.getData().getInteractivecount()) == 0 ? View.GONE : View.VISIBLE);
                tvUnred3.setText(Integer.parseInt(messageData.getData().getInteractivecount()) == 0 ? "" : messageData.getData().getInteractivecount());
                // Only the first list item is previewed. A null or empty list hides the time but
                // leaves the earlier title and content text in place.
                if (messageData.getData().getService() != null && messageData.getData().getService().size() > 0) {
                    HomeMessageDataallItem title = messageData.getData().getService().get(0);
                    // createTime is parsed as epoch milliseconds and compared with the current
                    // time. On the same day it shows "HH:mm", e.g. "09:05". On an earlier day it
                    // shows "MM-dd", e.g. "03-07". An empty createTime hides the time view.
                    if (!TextUtils.isEmpty(title.getCreateTime())) {
                        tvTime.setVisibility(View.VISIBLE);
                        if (DateUtils.isLikeDay(Long.parseLong(title.getCreateTime()), System.currentTimeMillis())) {
                            tvTime.setText(CommonUtils.getStringByFormat(Long.parseLong(title.getCreateTime()), "HH:mm"));
                        } else {
                            tvTime.setText(CommonUtils.getStringByFormat(Long.parseLong(title.getCreateTime()), "MM-dd"));
                        }
                    } else {
                        tvTime.setVisibility(View.GONE);
                    }
                    tvServerTips.setText(title.getTitle());
                    tvServerContent.setText(title.getContent());
                } else {
                    tvTime.setVisibility(View.GONE);
                }
                if (messageData.getData().getSysTem() != null && messageData.getData().getSysTem().size() > 0) {
                    HomeMessageDataallItem title = messageData.getData().getSysTem().get(0);
                    if (!TextUtils.isEmpty(title.getCreateTime())) {
                        tvTime2.setVisibility(View.VISIBLE);
                        if (DateUtils.isLikeDay(Long.parseLong(title.getCreateTime()), System.currentTimeMillis())) {
                            tvTime2.setText(CommonUtils.getStringByFormat(Long.parseLong(title.getCreateTime()), "HH:mm"));
                        } else {
                            tvTime2.setText(CommonUtils.getStringByFormat(Long.parseLong(title.getCreateTime()), "MM-dd"));
                        }
                    } else {
                        tvTime2.setVisibility(View.GONE);
                    }
                    tvSystemTitle.setText(title.getTitle());
                    String yuanStr;
                    // Types "8", "11" and "12" use the unit 金币 and every other type uses 元. The
                    // content line joins source + block + unit + "请及时查看" with no separators.
                    if (title.getType().equals("8") || title.getType().equals("11") || title.getType().equals("12")) {
                        yuanStr = "金币";
                    } else {
                        yuanStr = "元";
                    }
                    tvSustemContent.setText(title.getMsgSource() + title.getMsgCenterBlock() + yuanStr + "请及时查看");
                } else {
                    tvTime2.setVisibility(View.GONE);
                }
                if (messageData.getData().getInteractive() != null && messageData.getData().getInteractive().size() > 0) {
                    HomeMessageDataallItem title = messageData.getData().getInteractive().get(0);
                    if (!TextUtils.isEmpty(title.getCreateTime())) {
                        tvTime3.setVisibility(View.VISIBLE);
                        if (DateUtils.isLikeDay(Long.parseLong(title.getCreateTime()), System.currentTimeMillis())) {
                            tvTime3.setText(CommonUtils.getStringByFormat(Long.parseLong(title.getCreateTime()), "HH:mm"));
                        } else {
                            tvTime3.setText(CommonUtils.getStringByFormat(Long.parseLong(title.getCreateTime()), "MM-dd"));
                        }
                    } else {
                        tvTime3.setVisibility(View.GONE);
                    }
                    // The sender name is put directly before the title, with no separator.
                    tvHudongTips.setText(title.getSendUserName() + title.getTitle());
                    tvHudongContent.setText(title.getMsgCenterBlock());
                } else {
                    tvTime3.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * After a read-status change, refresh again so the badges update. It is skipped if the views
     * are unbound.
     */
    @Override
    public void refreshReadStatus() {
        if (mRefreshLayout!=null){
            mRefreshLayout.startRefresh();
        }
    }

    /**
     * This closes the refresh header. The null check covers a callback that arrives after the
     * views are unbound.
     */
    @Override
    public void requestMessageFinally() {
        if (mRefreshLayout!=null){
            mRefreshLayout.finishRefreshing();
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtil(msg);
    }

    /**
     * Without a token, no request is sent and the refresh is closed at once. Without that, the
     * header would keep spinning.
     */
    private void getMessage(){
        if (TextUtils.isEmpty(ParamUtils.getToken())){
            if (mRefreshLayout!=null){
                mRefreshLayout.finishRefreshing();
            }
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("token", AbSharedUtil.getString(_mActivity, "token"));
        params.put("clientId", ParamUtils.getClientId());
        getPresenter().getUserServserNotice(params);
    }
}
