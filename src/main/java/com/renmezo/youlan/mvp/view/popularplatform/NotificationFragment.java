/*
 * Shows a paged list of job interview and onboarding notices, with pull-to-refresh and load-more.
 * The list category comes from the "type" argument set in newInstance and read in onCreate.
 * onLazyInitView builds the adapter and then the refresh layout, whose startRefresh begins the
 * first load. Refresh and load-more both call requestJobInterviewNotification, which sends the
 * page and the limit to the presenter. Results come back through the contract callbacks below. The
 * shared fields mIndex, isRefresh and mDataList decide whether a result replaces the list or is
 * appended, and which page a failure rolls back.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.model.enties.platform.JobNotivicationData;
import com.renmezo.youlan.mvp.model.enties.platform.UserReallyIdcardBean;
import com.renmezo.youlan.mvp.model.enties.userresume.JobDetail;
import com.renmezo.youlan.mvp.model.enties.userresume.UserNoticeCenter;
import com.renmezo.youlan.mvp.view.activity.UserOrderDetailActivity;
import com.renmezo.youlan.mvp.view.professionalbroker.adapter.JoneBaseAdapter;
import com.renmezo.youlan.rxmvp.base.BaseMvpFragment;
import com.renmezo.youlan.rxmvp.contract.NotificationContract;
import com.renmezo.youlan.rxmvp.presenter.NotificationPresenter;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.ParamUtils;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.util.ToastUtilMsg;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class NotificationFragment extends BaseMvpFragment<NotificationPresenter> implements NotificationContract.View {

    /**
     * These views are assigned by the view binder and are null before bind and after unbind, so
     * the callbacks return early when refresh_layout is null.
     */
    TwinklingRefreshLayout refresh_layout;
    RecyclerView recyclerView;
    LinearLayout ll_empty;

    /**
     * These are the items shown in the list. A refresh clears it before adding the new page, and a
     * load-more appends to it.
     */
    private ArrayList<JobNotivicationData.JobNotivicationItem> mDataList = new ArrayList<JobNotivicationData.JobNotivicationItem>();
    /**
     * These are the argument values for the list category. requestJobInterviewNotification maps
     * them to the request's "type", and type_closed (3) is sent as "4".
     */
    private static int type_all = 0;
    private static int type_to_interview = 1;
    private static int type_to_entry = 2;
    private static int type_closed = 3;
    /**
     * The category is read from the arguments in onCreate and defaults to 0, the same value as
     * type_all.
     */
    private int type = 0;
    private JoneBaseAdapter<JobNotivicationData.JobNotivicationItem> joneBaseAdapter;

    /**
     * Stores the category in the arguments bundle under "type", so it is restored when Android
     * re-creates the fragment.
     */
    public static NotificationFragment newInstance(int type) {
        NotificationFragment mainFragment = new NotificationFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        mainFragment.setArguments(bundle);
        return mainFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Requires creation through newInstance, because getArguments returns null when no
        // arguments were set.
        type = arguments.getInt("type", 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_notification;
    }

    @Override
    protected NotificationPresenter getPresenter() {
        return new NotificationPresenter(_mActivity, this);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        // initRecycleView runs first so that joneBaseAdapter exists before startRefresh in
        // initRefreshLayout starts the load whose result uses it.
        initRecycleView();
        initRefreshLayout();
    }

    public void onClick(View view) {
        // Ignores a tap that CommonUtils.isFastDoubleClick reports as a repeat. This is on top of
        // the binder's debouncing.
        if (CommonUtils.isFastDoubleClick()) {
            return;
        }
        if (view.getId() == R.id.tv_go_appointment){
            Bundle mBundle = new Bundle();
            mBundle.putInt("type", 67);
            PlatformForFragmentActivity.newInstance(_mActivity, mBundle);
        }
    }

    private void initRecycleView() {
        // Each new adapter starts from an empty list.
        mDataList.clear();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        joneBaseAdapter = new JoneBaseAdapter<JobNotivicationData.JobNotivicationItem>(recyclerView, R.layout.item_fragment_notification) {
            @Override
            public void fillItemData(BGAViewHolderHelper helper, int position, JobNotivicationData.JobNotivicationItem model) {
                // Registers rl_detaillayout as a clickable child. A tap on it fires the item-child
                // listener set below.
                helper.setItemChildClickListener(R.id.rl_detaillayout);
                // Only notices whose flow node is "21" or "12" can show the address and time rows;
                // any other node hides both rows.
                if (TextUtils.equals(model.getFlowNode(), "21") || TextUtils.equals(model.getFlowNode(), "12")) {
                    helper.setText(R.id.tv_address, model.getInterviewPlace());
                    // Joins the day and the time with no separator, and skips a part that is
                    // empty. For example, day "A" and time "B" give "AB". If both are empty, the
                    // time row is hidden below.
                    String entrytime = "";
                    if (!TextUtils.isEmpty(model.getYearMonthDay())){
                        entrytime = entrytime + model.getYearMonthDay();
                    }
                    if (!TextUtils.isEmpty(model.getInterviewDate())){
                        entrytime = entrytime + model.getInterviewDate();
                    }
                    helper.setText(R.id.tv_entrytime, entrytime);
                    if (TextUtils.isEmpty(model.getInterviewPlace())){
                        helper.getView(R.id.ll_address).setVisibility(View.GONE);
                    } else {
                        helper.getView(R.id.ll_address).setVisibility(View.VISIBLE);
                    }
                    if (TextUtils.isEmpty(entrytime)){
                        helper.getView(R.id.ll_entrytime).setVisibility(View.GONE);
                    } else {
                        helper.getView(R.id.ll_entrytime).setVisibility(View.VISIBLE);
                    }
                } else {
                    helper.getView(R.id.ll_address).setVisibility(View.GONE);
                    helper.getView(R.id.ll_entrytime).setVisibility(View.GONE);
                }
                helper.setText(R.id.tv_time_title, model.getFlowOperateTimeString());
                helper.setText(R.id.tv_status, model.getNoticeTitle());
                helper.setText(R.id.tv_status_intro, model.getNotifyCopywriter());
                if (TextUtils.isEmpty(model.getTitle())){
                    helper.setText(R.id.tv_jobname, model.getTitle());
                }else {
                    helper.setText(R.id.tv_jobname, model.getTitle());
                }
                helper.setText(R.id.tv_salary, "¥" + model.getSalaryfrom() + "-" + model.getSalaryto() + "元");
                // The subsidy row appears only when both values are non-empty. For example, 30
                // days and 500 give "入职30天，补贴500元".
                if (!TextUtils.isEmpty(model.getOnboardDays()) && !TextUtils.isEmpty(model.getRewardPrice())){
                    helper.setText(R.id.tv_intro, "入职" + model.getOnboardDays()+ "天，补贴" + model.getRewardPrice() + "元");
                    helper.getView(R.id.ll_otherintro).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.ll_otherintro).setVisibility(View.GONE);
                }
                helper.setText(R.id.tv_company, model.getCompanyName());
                // dontAnimate turns off Glide's transition when the logo is set into the row's
                // image view.
                Glide.with(_mActivity)
                        .load(model.getLogoImgPath())
                        .placeholder(R.mipmap.item_job_placeholder_img) //占位图
                        .error(R.mipmap.item_job_placeholder_img) //加载错误时的图片
                        .dontAnimate()
                        .into(helper.getImageView(R.id.img_company));

            }
        };

        recyclerView.setAdapter(joneBaseAdapter);
        joneBaseAdapter.setData(mDataList);
        joneBaseAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup viewGroup, View view, int position) {
                // Builds a UserNoticeCenter from the tapped item and opens the order detail screen
                // with it. The apply id goes into linkEntityId, the base id is carried in the
                // weburl field, and an empty JobDetail is attached.
                JobNotivicationData.JobNotivicationItem item = joneBaseAdapter.getItem(position);
                UserNoticeCenter userNoticeCenter = new UserNoticeCenter();
                JobDetail jobDetail = new JobDetail();
                userNoticeCenter.setLinkEntityId(item.getJobApplyId());
                userNoticeCenter.setWeburl(item.getBaseId());
                userNoticeCenter.setJobDetail(jobDetail);
                UserOrderDetailActivity.newInstance(_mActivity, userNoticeCenter);
            }
        });
    }

    private void initRefreshLayout() {
        ProgressLayout headerView = new ProgressLayout(_mActivity);
        refresh_layout.setHeaderView(headerView);
        refresh_layout.setFloatRefresh(true);
        refresh_layout.setEnableOverScroll(false);
        refresh_layout.setHeaderHeight(100);
        refresh_layout.setMaxHeadHeight(120);
        refresh_layout.setBottomHeight(40);
        refresh_layout.setMaxBottomHeight(80);
        // Load-more starts enabled. refreshJobNotificatin turns it off once a page returns fewer
        // than pageSize items.
        refresh_layout.setEnableLoadmore(true);
        refresh_layout.setTargetView(recyclerView);
        // Both handlers set isRefresh and mIndex before requesting. The callbacks then know
        // whether to replace or append, and which indicator to finish.
        refresh_layout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                isRefresh = true;
                // A refresh always restarts from page 1.
                mIndex = 1;
                requestJobInterviewNotification();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                isRefresh = false;
                // Advances the page before requesting. If that request fails,
                // requestJobNotificatinException decrements mIndex again, so the next load-more
                // asks for the same page.
                mIndex++;
                requestJobInterviewNotification();
            }
        });
        // Runs the onRefresh handler above to fetch page 1 once the layout is configured.
        refresh_layout.startRefresh();
    }

    @Override
    public void showToast(String msg) {
        ToastUtilMsg.showToast(_mActivity, msg);
    }

    @Override
    public void requestJobNotificatinFinally() {
        // Returns early when the views are unbound, so a response that arrives after the view is
        // gone changes nothing.
        if (null == refresh_layout) {
            return;
        }
        // Finishes only the indicator that matches the current kind of request.
        if (isRefresh) {
            refresh_layout.finishRefreshing();
        } else {
            refresh_layout.finishLoadmore();
        }
    }

    @Override
    public void requestJobNotificatinException() {
        if (null == refresh_layout) {
            return;
        }
        // A failed refresh shows the empty view and hides the list. A failed load-more keeps the
        // current items and steps mIndex back; for example, if page 3 fails, mIndex returns to 2.
        Toast.makeText(_mActivity, Res.getString(R.string.networkfailure), Toast.LENGTH_SHORT).show();
        if (isRefresh) {
            refresh_layout.finishRefreshing();
            ll_empty.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            refresh_layout.finishLoadmore();
            mIndex--;
        }
    }

    /**
     * 获取面试消息和入职消息
     *
     * @param data
     */
    @Override
    public void refreshJobNotificatin(JobNotivicationData data) {
        if (null == refresh_layout) {
            return;
        }
        if (isRefresh) {
            refresh_layout.finishRefreshing();
            mDataList.clear();
            // No data, or a page shorter than pageSize, marks the last page and disables
            // load-more. With pageSize 10, a page of 7 stops further loading, while a full page of
            // 10 leaves it on.
            if (data == null || data.getData() == null || data.getData().size() < pageSize) {
                refresh_layout.setEnableLoadmore(false);
            } else {
                refresh_layout.setEnableLoadmore(true);
            }
            if (data != null && data.getData() != null){
                mDataList.addAll(data.getData());
            }
            joneBaseAdapter.notifyDataSetChanged();
            // The empty view replaces the list whenever mDataList has no items after the update.
            if (mDataList.size() <= 0){
                ll_empty.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            } else {
                ll_empty.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }
        } else {
            // Load-more keeps the current items and appends the new page after them, using the
            // same last-page test as a refresh.
            refresh_layout.finishLoadmore();
            if (data == null || data.getData() == null || data.getData().size() < pageSize) {
                refresh_layout.setEnableLoadmore(false);
            } else {
                refresh_layout.setEnableLoadmore(true);
            }
            if (data != null && data.getData() != null){
                mDataList.addAll(data.getData());
            }
            joneBaseAdapter.notifyDataSetChanged();
            if (mDataList.size() <= 0){
                ll_empty.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            } else {
                ll_empty.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void refreshRellaynfo(UserReallyIdcardBean dataInfoBean) {

    }

    /**
     * This is the page number sent as "page". It starts at 1 and is reset by each refresh.
     */
    private int mIndex = 1;
    /**
     * This is the page size, sent as "limit" and also used to detect the last page.
     */
    private int pageSize = 10;
    /**
     * True while the latest request is a refresh. It selects between replacing and appending, and
     * decides which indicator to finish.
     */
    private boolean isRefresh = true;

    private void requestJobInterviewNotification() {
        // All request parameters are strings: app key, client id, token, category, page and limit.
        Map<String, String> map = new HashMap<>();
        map.put("appkey", "YOUR_APP_KEY");
        map.put("client_id", ParamUtils.getClientId());
        map.put("token", ParamUtils.getToken());
        // A type outside 0 to 3 matches no branch, so no "type" entry is sent.
        if (type == type_all) {
            map.put("type", "0");
        } else if (type == type_to_interview) {
            map.put("type", "1");
        } else if (type == type_to_entry) {
            map.put("type", "2");
        } else if (type == type_closed) {
            map.put("type", "4");
        }
        map.put("page", "" + mIndex);
        map.put("limit", "" + pageSize);
        getPresenter().requestJobNotification(map);
    }

}
