/*
 * Shows income and spending totals per month for the signed-in account in an expandable list,
 * where each month is a group and its orders load only when needed. getRecentTransaction fetches
 * the last six months, and onActionCompleted rebuilds the group lists with one empty child list
 * per month. getOrderList then loads the first month's orders, and the reply fills that month's
 * slot at mReqIndex. Tapping an unloaded month, the filter button, load more, and returns from the
 * filter or detail screens all lead back into these requests. The group lists, childData and
 * mReqIndex are shared between the requests and their callbacks, so an order-list reply is stored
 * at whatever index was last set.
 */
package com.evvinia.sdk.youlan.activity.account;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvinia.sdk.youlan.R;
import com.evvinia.sdk.youlan.activity.YouLanHomeActivity;
import com.evvinia.sdk.youlan.activity.base.BaseActivity;
import com.evvinia.sdk.youlan.activity.digmoney.XLBMyFinanceActivity;
import com.evvinia.sdk.youlan.adapter.BillCountAdapter;
import com.evvinia.sdk.youlan.adapter.bean.BillCountDataVo;
import com.evvinia.sdk.youlan.adapter.bean.BillCountInfoVo;
import com.evvinia.sdk.youlan.adapter.bean.BillListDataVo;
import com.evvinia.sdk.youlan.adapter.bean.BillSelectInfoVo;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.StringUtil;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONArray;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONObject;
import com.evvinia.sdk.youlan.dialog.CustomDialog;
import com.evvinia.sdk.youlan.http.net.HResHandlers;
import com.evvinia.sdk.youlan.http.net.HttpReqs;
import com.evvinia.sdk.youlan.http.netcore.IHttpHandler;
import com.evvinia.sdk.youlan.util.DateFormat;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 账单统计
 */
public class BillCountActivity extends BaseActivity implements
        IHttpHandler, View.OnClickListener, ExpandableListView.OnGroupClickListener,
        ExpandableListView.OnChildClickListener {

    /**
     * A caller sets this to true to make the next onResume reload from the first month. onResume
     * clears it.
     */
    public static Boolean doRefresh = false;

    /**
     * Request code for the order detail screen; a RESULT_OK return with data under this code
     * triggers a full reload in onActivityResult.
     */
    private int REQ_CODE = 1002;

    private TextView tv_year, tv_count_output, tv_count_input;

    private TextView tv_load_more;

    /**
     * Formats the first and last day of a month for the order list query, for example day 1 and
     * day 30 of a 30-day month, as yyyyMMdd strings.
     */
    private SimpleDateFormat dateFormat0 = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());

    private ExpandableListView elv_order_list;
    private LinearLayout ll_not_data, ll_end_hint;
    private BillCountAdapter mAdapter;

    /**
     * Income and pay totals per month, read by the adapter at the same group position;
     * onGroupClick takes a month's date from groupDataI, so the two lists are expected to line up
     * month by month.
     */
    private List<BillCountDataVo> groupDataI = new ArrayList<>();
    private List<BillCountDataVo> groupDataP = new ArrayList<>();
    /**
     * One child list per month; an empty list marks a month whose orders are not loaded yet, and
     * onGroupClick uses that to decide whether to fetch.
     */
    private List<List<BillListDataVo>> childData = new ArrayList<>();

    /**
     * Holds the latest statistics reply, extended by load more; it also supplies the filter
     * conditions for the filter screen and is passed to CloudBillActivity.
     */
    private BillCountInfoVo mBillInfo = new BillCountInfoVo(null);

    /**
     * Group position that the next getOrderList reply is written to and expanded.
     */
    private int mReqIndex = 0;

    /**
     * Active filter; code -1 means all and leaves SXDM out of every request.
     */
    private BillSelectInfoVo mCrrFilter = new BillSelectInfoVo(-1, "全部", "#333333");//筛选数据

    /**
     * Set only when a filter arrives in the intent; when it names XLBMyFinanceActivity, the back
     * button always finishes instead of resetting to all.
     */
    private String fromActivity = "";

    @Override
    public void setLayout() {
        setContentView(R.layout.youlan_activity_bill_count, 3);
    }

    @Override
    public void init() {

        getTitlebarView().setTitle(R.string.bill_count_title);

        tv_year = (TextView) findViewById(R.id.tv_year);

        tv_count_output = (TextView) findViewById(R.id.tv_count_output);

        tv_count_input = (TextView) findViewById(R.id.tv_count_input);

        elv_order_list = (ExpandableListView) findViewById(R.id.elv_order_list);

        ll_not_data = (LinearLayout) findViewById(R.id.ll_not_data);

        tv_load_more = (TextView) findViewById(R.id.tv_load_more);

        ll_end_hint = (LinearLayout) findViewById(R.id.ll_end_hint);

        tv_load_more.setOnClickListener(this);

        Button btn_customer = getTitlebarView().getRightBtn();

        // Sizes the title bar's right button to its label width and the full bar height.
        RelativeLayout.LayoutParams layoutParam = (RelativeLayout.LayoutParams) btn_customer.getLayoutParams();
        layoutParam.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
        layoutParam.height = RelativeLayout.LayoutParams.MATCH_PARENT;

        btn_customer.setText("筛选");

        btn_customer.setVisibility(View.VISIBLE);

        getTitlebarView().getLeftBtn().setOnClickListener(this);

        btn_customer.setOnClickListener(this);

        elv_order_list.setOnGroupClickListener(this);
        elv_order_list.setOnChildClickListener(this);

        // The adapter holds these same list objects, so later code edits them in place with clear
        // and addAll and then calls notifyDataSetChanged, rather than replacing them.
        mAdapter = new BillCountAdapter(mActivity, groupDataI, groupDataP, childData);
        elv_order_list.setAdapter(mAdapter);

        // 筛选代码
        if (null != getIntent() && getIntent().getSerializableExtra("filter") instanceof BillSelectInfoVo) {
            // A filter from the launching screen replaces the default all filter before the first
            // request.
            mCrrFilter = (BillSelectInfoVo) getIntent().getSerializableExtra("filter");
            // 由我的金融跳转过来则不可返回全部,此值在返回时需要判断
            fromActivity = getIntent().getStringExtra("fromActivity");
        }

        // 获取月列表
        getRecentTransaction(mCrrFilter.getFilterCode());

        // Clears a refresh request left over from earlier, so a following onResume does not repeat
        // the load just issued.
        doRefresh = false;

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (doRefresh) {
            doRefresh = false;
            // Reload from the first month, because the group list is rebuilt.
            mReqIndex = 0;
            // 获取月列表
            getRecentTransaction(mCrrFilter.getFilterCode());
        }
    }

    // 账单收支统计接口
    private void getRecentTransaction(int filter) {

        JSONObject params = new JSONObject();

        // 用户编号
        params.put("YHBH", YouLanHomeActivity.mAccountInfo.accountId);

        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        cal.add(Calendar.MONTH, -6);
        // Moves back six months, then pins day 1 so the range starts on a month boundary; from the
        // 20th of a month this gives the 1st of the month six months earlier, and the end is
        // today.
        cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), 1);
        // 起始日期,及当前日期向前6个月
        params.put("QSRQ", DateFormat.fromatDate(DateFormat.DATE_FORMAT_MODE_PC,
                cal.getTime()));

        // 结束日期,当前日期
        params.put("JZRQ", DateFormat.getCurDate(DateFormat.DATE_FORMAT_MODE_PC));

        // 筛选条件-筛选代码
        if (filter != -1) {
            params.put("SXDM", filter);
        }

        // The action name tags the reply so onActionCompleted can tell the initial load from the
        // order list and load more requests.
        HttpReqs.doGetRecentTransaction(mActivity, params, new HResHandlers(this, "getRecentTransaction"));
    }


    // 账单收支统计点击load more
    private void getRecentTransactionForMore(int filter) {

        JSONObject params = new JSONObject();

        // 用户编号
        params.put("YHBH", YouLanHomeActivity.mAccountInfo.accountId);

        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        cal.add(Calendar.MONTH, -6);
        // The first range's start becomes this range's end, and another six months back becomes
        // its start, so this request covers the six months before the first range.
        cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), 1);
        // 结束日期,当前日期向前6个月
        params.put("JZRQ", DateFormat.fromatDate(DateFormat.DATE_FORMAT_MODE_PC,
                cal.getTime()));

        cal.add(Calendar.MONTH, -6);

        // 起始日期,当前日期向前12个月
        params.put("QSRQ", DateFormat.fromatDate(DateFormat.DATE_FORMAT_MODE_PC,
                cal.getTime()));

        // 筛选条件-筛选代码
        if (filter != -1) {
            params.put("SXDM", filter);
        }

        HttpReqs.doGetRecentTransaction(mActivity, params, new HResHandlers(this, "getRecentTransactionForMore"));
    }

    private void getOrderList(int index, String date, int filter) {

        // The date must hold at least yyyyMM; shorter or empty values stop here with a toast and
        // leave mReqIndex unchanged.
        if (StringUtil.isNull(date) || date.length() < 6) {
            showShortToast("查询日期为空,或者格式有误");
            return;
        }

        // Recorded before sending so the reply lands in this month's child slot.
        mReqIndex = index;

        int year = Integer.parseInt(date.substring(0, 4));
        int month = Integer.parseInt(date.substring(4, 6));

        Calendar calendar = Calendar.getInstance();
        // The day is pinned to 1 in the same call, so today's day of month cannot overflow into
        // the next month when the target month is shorter.
        calendar.set(year, (month - 1), 1); //calendar月份从0开始

        String beginTime = dateFormat0.format(calendar.getTime());

        // getActualMaximum gives 28 to 31 for that month, so the range covers the whole month.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));

        String endTime = dateFormat0.format(calendar.getTime());

        // 账单交易列表接口
        JSONObject params = new JSONObject();

        // 用户编号
        params.put("YHBH", YouLanHomeActivity.mAccountInfo.accountId);

        // 起始日期
        params.put("QSRQ", beginTime);

        // 结束日期
        params.put("JZRQ", endTime);

        // 页码
        params.put("YEMA", 1);

        // 每页笔数
        params.put("MYBS", 10000);

        // 筛选条件-筛选代码-
        if (filter != -1) {
            params.put("SXDM", filter);
        }

        // Asks for page 1 with up to 10000 orders, so the whole month arrives in one reply with no
        // later paging.
        HttpReqs.doGetOrderList(mActivity, params, new HResHandlers(this, "getOrderList"));
    }

    @Override
    public void onActionCompleted(JSONObject reVal, String actionName) {

        if ("getRecentTransaction".equals(actionName)) {
            // Shows the list and the load more button and hides the end hint, undoing the state a
            // previous load more left behind.
            elv_order_list.setVisibility(View.VISIBLE);
            ll_not_data.setVisibility(View.GONE);
            tv_load_more.setVisibility(View.VISIBLE);
            ll_end_hint.setVisibility(View.GONE);

            mBillInfo = new BillCountInfoVo(reVal);

            // Placeholder lists, one per pay month, mark every month as not loaded; after clear,
            // index i always equals the current size, so add(i, ...) appends.
            childData.clear();
            for (int i = 0; i < mBillInfo.getPayList().size(); i++) {
                childData.add(i, new ArrayList<BillListDataVo>());
            }

            groupDataI.clear();
            groupDataI.addAll(mBillInfo.getIncomeList());
            groupDataP.clear();
            mAdapter.setFilter(mCrrFilter);
            groupDataP.addAll(mBillInfo.getPayList());

            mAdapter.notifyDataSetChanged();

            // getRecentTransaction 回调成功后,默认展开第一页
            // 账单分页查询
            BillCountDataVo firstDataI = mBillInfo.getIncomeList().isEmpty() ? null : mBillInfo.getIncomeList().get(0);
            // Only the first income month loads at once, at index 0; the other months load when
            // tapped.
            if (firstDataI != null) {
                String date = firstDataI.getDate();
                getOrderList(0, date, mCrrFilter.getFilterCode());
            }

        } else if ("getOrderList".equals(actionName)) {

            JSONObject returnValue = reVal.optJSONObject("returnValue");
            List<BillListDataVo> billList = new ArrayList<>();

            // Each order becomes a type 2 row, while an empty order array or a missing returnValue
            // yields one type 1 row built from null; a loaded month therefore never has an empty
            // child list, and later taps on it expand or collapse instead of reloading.
            if (!StringUtil.isNull(returnValue)) {
                JSONArray orderList = returnValue.optJSONArray("DDLB");
                if (null != orderList && orderList.length() > 0) {
                    for (int i = 0; i < orderList.length(); i++) {
                        billList.add(new BillListDataVo(orderList.optJSONObject(i),
                                YouLanHomeActivity.mAccountInfo.accountId, 2));
                    }
                } else {
                    // 获取单个月账单列表接口调用成功，数据为空时
                    billList.add(new BillListDataVo(null,
                            YouLanHomeActivity.mAccountInfo.accountId, 1));
                }
            } else {
                // 获取单个月账单列表接口调用成功，但returnValue为空
                billList.add(new BillListDataVo(null,
                        YouLanHomeActivity.mAccountInfo.accountId, 1));
            }

            // 替换该月的占位列表,不移动其他月的数据
            if (mReqIndex < childData.size()) {
                // Replaces the month's placeholder in place; the add branch runs only when the
                // index is past the end, and then appends.
                childData.set(mReqIndex, billList);
            } else {
                childData.add(billList);
            }

            // Expansion happens here, not in onGroupClick, which consumes the tap while the month
            // loads.
            elv_order_list.expandGroup(mReqIndex);

            mAdapter.notifyDataSetChanged();

        } else if ("getRecentTransactionForMore".equals(actionName)) {

            elv_order_list.setVisibility(View.VISIBLE);
            ll_not_data.setVisibility(View.GONE);
            // Hides load more and shows the end hint, so only one older range can be fetched until
            // a full reload shows the button again.
            tv_load_more.setVisibility(View.GONE);
            ll_end_hint.setVisibility(View.VISIBLE);

            BillCountInfoVo temp = new BillCountInfoVo(reVal);

            // 收入
            mBillInfo.getIncomeList().addAll(temp.getIncomeList());
            // 支出
            mBillInfo.getPayList().addAll(temp.getPayList());

            // New months are appended after the existing ones in mBillInfo, the group lists and
            // childData, each with an empty child list, so existing positions and already loaded
            // months stay as they are.
            for (int i = 0; i < temp.getPayList().size(); i++) {
                childData.add(new ArrayList<BillListDataVo>());
            }
            groupDataI.addAll(temp.getIncomeList());
            groupDataP.addAll(temp.getPayList());

            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onActionFailed(JSONObject errorVal, String actionName) {
        // Only a failed initial load swaps the list for the empty view; other failures keep the
        // current list and show the reply's message field.
        if ("getRecentTransaction".equals(actionName)) {
            elv_order_list.setVisibility(View.GONE);
            ll_not_data.setVisibility(View.VISIBLE);
        } else {
            CustomDialog.showOnlyDialog(mActivity, errorVal.optString("message"));
        }
    }

    @Override
    public void onStartReq() {
        showLoadingDialog();
    }

    @Override
    public void onFinishReq() {
        dismissLoadingDialog();
    }

    @Override
    public void onActionCancel(String actionName) {
        showShortToast(R.string.cancel);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (RESULT_OK == resultCode && null != data) {
            switch (requestCode) {
                // Code 1001 is used by both the filter screen and CloudBillActivity; a RESULT_OK
                // reply under it must carry a BillSelectInfoVo in selectData, which becomes the
                // filter before a reload from the first month.
                case 1001:
                    // 收入支出
                    mCrrFilter = (BillSelectInfoVo) data.getSerializableExtra("selectData");
                    mReqIndex = 0;//从第一页开始请求筛选数据
                    getRecentTransaction(mCrrFilter.getFilterCode());
                    break;
                default:
            }

            // 判断详情页面是否需要刷新
            if (REQ_CODE == requestCode) {
                // The detail screen returned RESULT_OK with data, so the list reloads with the
                // current filter.
                mReqIndex = 0;
                getRecentTransaction(mCrrFilter.getFilterCode());
            }

        }

    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Reports the click to the GrowingIO agent before handling it.
        VdsAgent.onClick(this, v);
        int viewId = v.getId();
        if (viewId == R.id.btn_right) {
            // The filter screen opens only when the last statistics reply listed filter
            // conditions.
            if (null == mBillInfo.getFilterCondition() || mBillInfo.getFilterCondition().size() <= 0) {
                showShortToast("暂无筛选条件");
            } else {
                BillCountSelectActivity.startActivityForResult(mActivity, 1001, mBillInfo);
            }
        } else if (viewId == R.id.rl_first_month_info) {
            if (null != mBillInfo && (!mBillInfo.getIncomeList().isEmpty() || !mBillInfo.getPayList().isEmpty())) {
                // 账单分页信息
                CloudBillActivity.startActivityForResult(mActivity, mBillInfo, 1001);
            } else {
                showShortToast("暂无交易数据");
            }
        } else if (viewId == R.id.btn_left) {
            // Leaves when opened from the finance screen or when no filter is active; otherwise
            // the first back press clears the filter and reloads all months.
            if (XLBMyFinanceActivity.class.getSimpleName().equals(fromActivity)
                    || mCrrFilter.getFilterCode() == -1) {
                this.finish();
                return;
            }
            // 筛选后进入页面之前点击左上角按钮,如果是全部,直接finish
            mReqIndex = 0;
            mCrrFilter = new BillSelectInfoVo(-1, "全部", "#333333");
            getRecentTransaction(mCrrFilter.getFilterCode());
        } else if (viewId == R.id.tv_load_more) {
            // Fetches the older six months with the current filter.
            getRecentTransactionForMore(mCrrFilter.getFilterCode());
        }
    }

    @Override
    @Instrumented
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        VdsAgent.onGroupClick(this, parent, v, groupPosition, id);

        //如果列表为空,加载网络数据,默认展开
        if (null == childData.get(groupPosition) || childData.get(groupPosition).isEmpty()) {
            // For a month with no loaded orders, this fetches them and returns true so the list
            // does not expand an empty group; the reply expands it. Loaded months return false, so
            // the list toggles them itself.
            mReqIndex = groupPosition;
            getOrderList(groupPosition, groupDataI.get(groupPosition).getDate(), mCrrFilter.getFilterCode());
            VdsAgent.handleClickResult(new Boolean(true));
            return true;
        }

        VdsAgent.handleClickResult(new Boolean(false));
        return false;
    }

    @Override
    @Instrumented
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
                                int childPosition, long id) {
        VdsAgent.onChildClick(this, parent, v, groupPosition, childPosition, id);

        // Looks up the tapped row in childData at the same positions the adapter shows.
        BillListDataVo bill = childData.get(groupPosition).get(childPosition);

        // Rows without an order number have no detail screen, so only a toast is shown.
        if (StringUtil.isNull(bill.getOrderNo())) {
            showShortToast("无订单详情");
            VdsAgent.handleClickResult(new Boolean(true));
            return true;
        }

        //云生活账单类型
        if ("08".equals(bill.getTradeType())) {
            // Trade type 08 opens TradingDetailLCActivity without a result; every other type opens
            // the detail screen for a result under REQ_CODE, and its RESULT_OK return reloads this
            // screen.
            TradingDetailLCActivity.startActivity(mActivity, bill.getOrderNo());
        } else {
            // 点击子列表账单，查询账单详情
            TradingParticularsDetailActivity.startActivityForResult(mActivity, bill.getOrderNo(), REQ_CODE);
        }

        VdsAgent.handleClickResult(new Boolean(true));
        return true;
    }

    /**
     * Puts only the filter extra, so fromActivity stays null and the back button clears a non-all
     * filter before leaving.
     */
    public static void startActivity(Activity context, BillSelectInfoVo filter) {

        Intent intent = new Intent(context, BillCountActivity.class);
        intent.putExtra("filter", filter);
        context.startActivity(intent);
    }
}
