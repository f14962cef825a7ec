/*
 * Shows an agent's income for one month: a header with the month's total, and a paged list that
 * mixes reward rows and commission rows. onLazyInitView builds the views, refresh layout, adapter
 * and picker, then starts a refresh. The refresh and load-more listeners set isRefresh and the
 * page index before getIncomeDetailsData sends a request, and getCallback merges each reply into
 * mData. On refresh the list is rebuilt with rewards first and commissions after. On load-more,
 * new commissions are appended, and the reward block at the top is replaced only when the reply
 * holds more rewards than mRewardCount.
 */
package com.renmezo.youlan.mvp.view.professionalbroker;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;

import com.bigkoo.pickerview.OptionsPickerView;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.base.fragmentation.BaseFragment;
import com.renmezo.youlan.mvp.model.enties.broker.AgentCommissionsBean;
import com.renmezo.youlan.mvp.model.enties.broker.AgentRewardRecordBean;
import com.renmezo.youlan.mvp.model.enties.broker.BrokerCommissionData;
import com.renmezo.youlan.mvp.model.enties.broker.PackageCommissionItemData;
import com.renmezo.youlan.mvp.model.task.BrokerIncomeDetailsTask;
import com.renmezo.youlan.mvp.task.Callback;
import com.renmezo.youlan.mvp.task.Code;
import com.renmezo.youlan.mvp.task.TaskHelper;
import com.renmezo.youlan.mvp.view.professionalbroker.adapter.BrokerIncomeDetailsAdapter;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.LogJoneUtil;
import com.renmezo.youlan.util.MyVolley;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.util.UserUtils;
import com.renmezo.youlan.util.ViewUtils;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 经纪人个人主页  收入明细 界面
 */
public class BrokerIncomeDetailsFragment extends BaseFragment{

    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.toolbar_top)
    Toolbar mToolbarTop;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.refresh)
    TwinklingRefreshLayout mRefresh;
    @Bind(R.id.iv_home_top)
    ImageView mIvHomeTop;
    @Bind(R.id.img_close)
    ImageView mImgClose;
    @Bind(R.id.rl_income_details)
    RelativeLayout mRlIncomeDetails;

    private BrokerIncomeDetailsAdapter mDetailsAdapter;

    private View mHeaderView;
    private TextView mTvCurrentTotal;
    private TextView mTvDate;
    private LinearLayout mBonusLayout;
    private TextView mTvNewPeopleBonus;
    private RelativeLayout mRlCurrentDetailsTitle;
    private List<PackageCommissionItemData> mData;
    /**
     * Number of reward (type 0) rows currently at the top of mData. Load-more compares the reply
     * against it to decide whether to replace that block.
     */
    private int mRewardCount;
    /**
     * Tells the shared callback whether the pending reply belongs to a refresh (rebuild the list)
     * or a load-more (append). It is set just before each request and read when the reply arrives.
     */
    private boolean isRefresh;
    /**
     * 1-based page number sent as the page parameter. Refresh resets it to 1 and load-more
     * increments it.
     */
    private int mIndex = 1;
    private OptionsPickerView mPickerView;
    private String mCurrentMonth;
    private String year_month;

    /**
     * Stores the month under "year_month" in the arguments, where onCreate reads it back. Every
     * request sends it as the month parameter.
     */
    public static BrokerIncomeDetailsFragment newInstance(String yearMonth) {
        Bundle bundle = new Bundle();
        bundle.putString("year_month", yearMonth);
        BrokerIncomeDetailsFragment fragment = new BrokerIncomeDetailsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null unless arguments were set, as newInstance does. A fragment
        // created without them fails here.
        year_month = getArguments().getString("year_month");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_broker_income_details, container, false);
        // Fills the @Bind fields through the generated ViewBinder. They stay valid until
        // onDestroyView unbinds them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        // The order matters. The refresh listener and the adapter, header and mData must all exist
        // before startRefresh, because the request's reply writes into them.
        initView();
        initRefresh();
        initIncomeDetailsAdapter();
        initSelecter();
        // Starting a refresh goes through onRefresh below, which resets the page to 1 and loads
        // the first page.
        mRefresh.startRefresh();
    }

    /**
     * 初始化收入明细
     */
    private void initIncomeDetailsAdapter() {
        mData = new ArrayList<>();
        // mData is the same list instance that the callback later clears and refills in place, so
        // the fragment and the adapter share it.
        mDetailsAdapter = new BrokerIncomeDetailsAdapter(mRecyclerView);
        mDetailsAdapter.setData(mData);
        final LinearLayoutManager manager = new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);

        //  添加收入header
        mHeaderView = LayoutInflater.from(_mActivity).inflate(R.layout.header_income_layout, null);
        initHeadView(mHeaderView);
        // The header is added before the adapter is attached. The RecyclerView gets the wrapping
        // header-and-footer adapter, not mDetailsAdapter itself, so the header sits above the
        // rows.
        mDetailsAdapter.addHeaderView(mHeaderView);
        mRecyclerView.setAdapter(mDetailsAdapter.getHeaderAndFooterAdapter());
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The button's visibility is re-evaluated only when scrolling settles, not on
                // every scroll step.
                if (newState== RecyclerView.SCROLL_STATE_IDLE){
                    int position = manager.findFirstVisibleItemPosition();// 当前显示的第一个位置
                    // 滚动超过一定条目后显示回到顶部按钮
                    if (position>16){
                        ViewUtils.setViewVisable(mIvHomeTop);
                    }else{
                        ViewUtils.setViewGone(mIvHomeTop);
                    }
                }

            }
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // 点击条目子控件，关闭收入详情界面
        mDetailsAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                // A click on any child view of any row pops this fragment. The row position is not
                // used.
                pop();
            }
        });
    }

    private void initHeadView(View headerView) {
        mTvCurrentTotal = (TextView)headerView.findViewById(R.id.tv_current_total);
        mTvDate = (TextView)headerView.findViewById(R.id.tv_income_date);
        mRlCurrentDetailsTitle = (RelativeLayout)headerView.findViewById(R.id.rl_current_details_title);
        LinearLayout linearLayout = (LinearLayout)headerView.findViewById(R.id.ll_select_month);
        // Tapping the month area hands a back press to the hosting activity instead of opening
        // mPickerView.
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                _mActivity.onBackPressed();
            }
        });
    }


    private void setHeaderData(BrokerCommissionData.AgentSummaryRewardMonthBean agentSummaryRewardMonth) {
        // Appends the yuan suffix to the month's total amount. The month string is shown as
        // returned.
        mTvCurrentTotal.setText(agentSummaryRewardMonth.getTotalAmountMonth() + "元");
        mTvDate.setText(agentSummaryRewardMonth.getMonth());
    }

    private void initSelecter() {
        // The picker is given an empty option list. Its selection listener stores the entry at
        // options1 in mCurrentMonth and restarts the refresh; the request itself reads year_month.
        mPickerView = new OptionsPickerView(_mActivity);
        List<String> array = new ArrayList<>();
        mPickerView.setPicker((ArrayList) array);
        mPickerView.setCyclic(false);
        mPickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                //返回的分别是三个级别的选中位置
                mCurrentMonth = array.get(options1);
                LogJoneUtil.d("TAG",mCurrentMonth);
                mRefresh.startRefresh();

            }
        });
    }

    /**
     * 设置刷新属性
     */
    private void initRefresh() {
        // A ProgressLayout header replaces the default one. The header and bottom heights cap how
        // far each end can be pulled.
        ProgressLayout header = new ProgressLayout(_mActivity);
        mRefresh.setHeaderView(header);
        mRefresh.setFloatRefresh(true);
        mRefresh.setEnableOverScroll(false);
        mRefresh.setHeaderHeight(100);// 刷新头高度
        mRefresh.setMaxHeadHeight(120);
        mRefresh.setBottomHeight(40);
        mRefresh.setMaxBottomHeight(80);
        mRefresh.setTargetView(mRecyclerView);
        mRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Refresh resets paging to page 1 and marks the reply as a full rebuild.
                isRefresh = true;
                mIndex = 1;
                getIncomeDetailsData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                isRefresh = false;
                // The page is advanced before the request. The callback's failure branch steps it
                // back so the same page is asked for again.
                mIndex ++;
                getIncomeDetailsData();
            }

        });
    }

    /**
     * 获取数据
     */
    private void getIncomeDetailsData() {
        // Each request gets a new TaskHelper, but all of them report to the single getCallback
        // field.
        TaskHelper<BrokerCommissionData, String> taskHelper = new TaskHelper();
        Uri.Builder builder = Uri.parse("https://api.example/api/agent/v1/reward/findAgentSummaryRewardInfo").buildUpon();
        builder.appendQueryParameter("appkey","YOUR_APP_KEY");
        // The session token and agent id come from shared preferences under "token" and
        // "broker_id". If nothing is stored there, whatever AbSharedUtil returns is sent as is.
        builder.appendQueryParameter("client_id", UserUtils.getDeviceId(_mActivity));
        builder.appendQueryParameter("token",AbSharedUtil.getString(_mActivity, "token"));
        builder.appendQueryParameter("agent_id",AbSharedUtil.getString(_mActivity, "broker_id"));
        builder.appendQueryParameter("month",year_month);
        builder.appendQueryParameter("page",String.valueOf(mIndex));
        // Pages hold 20 items, so page 2 asks for items 21 to 40.
        builder.appendQueryParameter("size","20");
        // Logs only the path of the built URI, so the query parameters, including the token, are
        // not written out.
        LogJoneUtil.d("builder==", builder.build().getPath());
        taskHelper.setTask(new BrokerIncomeDetailsTask(_mActivity, builder, 1));
        taskHelper.setCallback(getCallback);
        taskHelper.execute();
    }

    /**
     * One callback instance serves every request and reads isRefresh when the reply arrives. A
     * reply is therefore handled by the mode of the most recent request.
     */
    Callback<BrokerCommissionData,String> getCallback = new Callback<BrokerCommissionData, String>() {
        @Override
        public void onPreExecute() {

        }

        @Override
        public void onProgressUpdate(int percent, long current, long total, Object exraData) {

        }

        @Override
        public void onPostExecute(Code code, Exception ex, BrokerCommissionData bean, String userInfo) {
            switch (code) {
                case FAIL:
                case EXCEPTION:
                    Toast.makeText(_mActivity,Res.getString(R.string.error_network),Toast.LENGTH_SHORT).show();
                    // Ends whichever animation the failed request started: the refresh spinner or
                    // the load-more footer.
                    if (isRefresh){
                        if (mRefresh != null) mRefresh.finishRefreshing();
                    }else{
                        // The failed page is requested again on the next load-more.
                        mIndex --;
                        if (mRefresh != null) mRefresh.finishLoadmore();
                    }
                    break;
                case SUCESS:
                    // mHeaderView is set in initIncomeDetailsAdapter. Until then, a successful
                    // reply is ignored entirely.
                    if (mHeaderView != null) {
                        //当前月份汇总信息
                        if (bean.getAgentSummaryRewardMonth() != null) {
                            BrokerCommissionData.AgentSummaryRewardMonthBean agentSummaryRewardMonth = bean.getAgentSummaryRewardMonth();
                            setHeaderData(agentSummaryRewardMonth);
                        }
                        // Because unbind nulls mRefresh in onDestroyView, a reply that arrives
                        // after the views are gone changes no list state.
                        if (mRefresh != null) {
                            // && binds tighter than ||, so the branch runs when either list is
                            // non-empty. For example, zero commissions with two rewards still
                            // counts as data.
                            if (bean.getAgentCommissions() != null&&bean.getAgentCommissions().size()>0||
                                    bean.getAgentRewardRecordVOs() != null&&bean.getAgentRewardRecordVOs().size()>0){
                                ViewUtils.setViewVisable(mRlCurrentDetailsTitle);
                                //收益刷新，加载
                                if (isRefresh) {
                                    // 可加载更多
                                    List<AgentCommissionsBean> agentCommissions = bean.getAgentCommissions();// 业绩和保险订单
                                    List<AgentRewardRecordBean> agentRewardRecordVOs = bean.getAgentRewardRecordVOs();// 奖金
                                    List<PackageCommissionItemData> packageCommissionItemData = new ArrayList<>();
                                    // Rewards go in first as type 0 and are counted in
                                    // mRewardCount. Commissions follow as type 1, so the reward
                                    // rows always lead the list.
                                    if (agentRewardRecordVOs != null && agentRewardRecordVOs.size() > 0) {
                                        mRewardCount = agentRewardRecordVOs.size();
                                        for (int i = 0; i < agentRewardRecordVOs.size(); i++) {
                                            PackageCommissionItemData pkgData = new PackageCommissionItemData();
                                            pkgData.setType(0);  // 奖金
                                            pkgData.setObject(agentRewardRecordVOs.get(i)); // 奖励的条目
                                            packageCommissionItemData.add(pkgData);
                                        }
                                    }
                                    if (agentCommissions!= null && agentCommissions.size() > 0) {
                                        for (int i = 0; i < agentCommissions.size(); i++) {
                                            PackageCommissionItemData pkgData = new PackageCommissionItemData();
                                            pkgData.setType(1);  // 业绩和保险佣金
                                            pkgData.setObject(agentCommissions.get(i));
                                            packageCommissionItemData.add(pkgData);
                                        }
                                    }
                                    // Clearing and refilling mData in place keeps the one list
                                    // instance the adapter was given.
                                    mData.clear();
                                    mData.addAll(packageCommissionItemData);
                                    // Only the commission count decides auto-loading. With 15
                                    // commissions auto load-more is on; with 14 it is off, even if
                                    // rewards also came back.
                                    if (agentCommissions != null && agentCommissions.size()>14){
                                        mRefresh.setAutoLoadMore(true);
                                    }else{
                                        mRefresh.setAutoLoadMore(false);
                                    }
                                    mDetailsAdapter.setData(mData);
                                    // A refresh with data always re-enables load-more, undoing an
                                    // earlier page that ran out.
                                    mRefresh.setEnableLoadmore(true);
                                    mRefresh.finishRefreshing();

                                } else {
                                    // 可加载更多
                                    List<AgentRewardRecordBean> agentRewardRecordVOs = bean.getAgentRewardRecordVOs();
                                    // Only a reward list larger than the one shown replaces it. An
                                    // equal or smaller list leaves the reward rows untouched. For
                                    // example, with 3 shown, a reply with 5 replaces them and a
                                    // reply with 3 does not.
                                    if (agentRewardRecordVOs != null && agentRewardRecordVOs.size() > 0 && agentRewardRecordVOs.size() > mRewardCount) {
                                        mRewardCount = agentRewardRecordVOs.size();
                                        // 先删除掉所有的奖金条目
                                        for (int index = mData.size() - 1; index >= 0; index --){
                                            if (mData.get(index).getType() == 0){
                                                mData.remove(index);
                                            }
                                        }
                                        // 再进行重新添加
                                        for (int index = 0; index  < agentRewardRecordVOs.size(); index ++){
                                            PackageCommissionItemData pkgData = new PackageCommissionItemData();
                                            pkgData.setType(0);
                                            pkgData.setObject(agentRewardRecordVOs.get(index));
                                            // Inserting at the loop index puts the new rewards at
                                            // positions 0 to n-1, in reply order, ahead of all
                                            // commission rows.
                                            mData.add(index,pkgData);
                                        }
                                        // mData was changed directly, so the adapter must be told
                                        // to redraw.
                                        mDetailsAdapter.notifyDataSetChanged();

                                    }
                                    List<AgentCommissionsBean> agentCommissions = bean.getAgentCommissions();
                                    List<PackageCommissionItemData> packageCommissionItemData = new ArrayList<>();
                                    if (agentCommissions!= null && agentCommissions.size() > 0) {
                                        for (int i = 0; i < agentCommissions.size(); i++) {
                                            PackageCommissionItemData pkgData = new PackageCommissionItemData();
                                            pkgData.setType(1);
                                            pkgData.setObject(agentCommissions.get(i));
                                            packageCommissionItemData.add(pkgData);
                                        }
                                        // New commission rows are appended after the ones already
                                        // loaded, and the footer is closed.
                                        mDetailsAdapter.addMoreData(packageCommissionItemData);
                                        mRefresh.setEnableLoadmore(true);
                                        mRefresh.finishLoadmore();
                                    } else {
                                        // 没有更多的数据了
                                        mRefresh.finishLoadmore();
                                        // A page with no commissions turns load-more off. The next
                                        // refresh with data turns it on again.
                                        mRefresh.setEnableLoadmore(false);
                                    }
                                }
                            }else{
                                //没有任何收益和奖励情况下
                                mRewardCount = 0;
                                if (isRefresh){
                                    mRefresh.setEnableLoadmore(false);
                                    mRefresh.finishRefreshing();
                                    mData.clear();
                                    mDetailsAdapter.setData(mData);
                                    // An empty refresh clears the list and hides the details title
                                    // row in the header.
                                    ViewUtils.setViewGone(mRlCurrentDetailsTitle);
                                }else{
                                    mRefresh.setEnableLoadmore(false);
                                    // An empty load-more keeps the rows already shown and stops
                                    // further paging.
                                    mRefresh.finishLoadmore();
                                }

                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }


    };

    private void initView() {
        mTvTitle.setText("我的收入");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views. Later callback replies see mRefresh as null and skip all list
        // updates.
        ButterKnife.unbind(this);
        // Cancels the MyVolley queue named after the task when the views go away.
        MyVolley.cancleQueue("BrokerIncomeDetailsTask");
    }

    @OnClick({R.id.iv_home_top, R.id.img_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_home_top:
                // Jumps straight to the top and hides the button at once, without waiting for the
                // scroll listener to hide it.
                mRecyclerView.scrollToPosition(0);
                ViewUtils.setViewGone(mIvHomeTop);
                break;
            case R.id.img_close:
                // Closes this fragment, as a child click on a row also does.
                pop();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        // The base handler's result is discarded. This method's return value depends only on the
        // picker.
        super.onBackPressedSupport();
        boolean isConsumeEvent = false;

        // If the picker is open, the back press only closes it and reports the event as consumed.
        // Otherwise it returns false.
        if (mPickerView.isShowing()){
            mPickerView.dismiss();
            isConsumeEvent = true;
        }
        return isConsumeEvent;
    }
}
