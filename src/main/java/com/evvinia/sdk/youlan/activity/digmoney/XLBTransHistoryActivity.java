/*
 * Shows paged transaction history with pull-down reload and pull-up paging, plus account totals
 * taken from a PersonalAssetsVo in the intent. mQSTS is a 1-based start index that moves in steps
 * of pageSize. Each request's action name carries its direction: "getTradeList_all_up" clears the
 * list first, and "getTradeList_all_down" appends. After every request onFinishReq shows either
 * the empty view or the list. Tapping tv_shyhzh opens XLBSHBankActivity with the same asset
 * fields.
 */
package com.evvinia.sdk.youlan.activity.digmoney;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evvinia.sdk.youlan.R;
import com.evvinia.sdk.youlan.activity.YouLanHomeActivity;
import com.evvinia.sdk.youlan.activity.base.BaseActivity;
import com.evvinia.sdk.youlan.adapter.XLBTransDetailAdapter;
import com.evvinia.sdk.youlan.adapter.bean.PersonalAssetsVo;
import com.evvinia.sdk.youlan.adapter.bean.XLBTransDetailItem;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.StringUtil;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONArray;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONObject;
import com.evvinia.sdk.youlan.constant.Constant;
import com.evvinia.sdk.youlan.dialog.CustomDialog;
import com.evvinia.sdk.youlan.http.net.HResHandlers;
import com.evvinia.sdk.youlan.http.net.HttpReqs;
import com.evvinia.sdk.youlan.http.netcore.IHttpHandler;
import com.evvinia.sdk.youlan.list.pull.PullToRefreshBase;
import com.evvinia.sdk.youlan.list.pull.PullToRefreshListView;
import com.evvinia.sdk.youlan.util.DateFormat;
import com.evvinia.sdk.youlan.util.MoneyFormat;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 交易明细
 */
public class XLBTransHistoryActivity extends BaseActivity implements
        View.OnClickListener, IHttpHandler {

    private TextView tv_total_money;

    private TextView tv_jjfe;

    private TextView tv_shyhzh;

    private List<XLBTransDetailItem> mListItemsAll = new ArrayList<XLBTransDetailItem>();
    private XLBTransDetailAdapter mAdapterAll;
    private PullToRefreshListView prlv_fund_history;
    /**
     * Shown instead of the list whenever no items are loaded after a request finishes.
     */
    private LinearLayout rl_no_history;// 当前理财明细空

    private PersonalAssetsVo mAssets;// 资金汇总信息

    /**
     * 20 items per page, starting at item 1; successive pull-ups request items from 21, 41 and so
     * on.
     */
    private Long pageSize = 20L;
    private Long mQSTS = 1L;// 起始位置

    /**
     * Counts successful pages; it is reset to 1 on pull-down and must hold ALL before the first
     * response, since onActionCompleted unboxes it.
     */
    private Map<String, Long> pageSizeMap = new HashMap<String, Long>();// 用于保存当前的页码
    private final String ALL = "all";
    private final String UP = "up", DOWN = "down";

    @Override
    public void init() {

        getTitlebarView().setTitle("上海银行理财");
        tv_total_money = (TextView) findViewById(R.id.tv_total_money);
        tv_jjfe = (TextView) findViewById(R.id.tv_jjfe);
        tv_shyhzh = (TextView) findViewById(R.id.tv_shyhzh);
        prlv_fund_history = (PullToRefreshListView) findViewById(R.id.prlv_fund_history);
        prlv_fund_history.setShowIndicator(false);
        rl_no_history = (LinearLayout) findViewById(R.id.rl_no_history);
        tv_shyhzh.setOnClickListener(this);

        // The list stays hidden until onFinishReq decides between the list and the empty view.
        prlv_fund_history.setVisibility(View.GONE);
        mAdapterAll = new XLBTransDetailAdapter(this, mListItemsAll);
        prlv_fund_history.setAdapter(mAdapterAll);

        prlv_fund_history.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down restarts from the first item so the response replaces the list.
                pageSizeMap.put(ALL, 1L);
                mQSTS = 1l;
                queryXLBTransHistory(ALL, UP, false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The start index advances before the request; onActionFailed moves it back if
                // that page fails.
                mQSTS = mQSTS + pageSize;
                queryXLBTransHistory(ALL, DOWN, false);
            }
        });
        pageSizeMap.put(ALL, 1L);
        // The first load uses the UP direction so it starts from a cleared list.
        queryXLBTransHistory(ALL, UP, true);
        // Totals come from the intent, not the network, so they are shown while the history
        // request is still running.
        initData();
    }

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_xzb_finance_info, 3);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Without an assets extra, taps do nothing.
        if (!StringUtil.isNull(mAssets)) {
            XLBSHBankActivity.startAcitivyt(mActivity,
                    mAssets.getLCZH(),
                    mAssets.getZHYE(),
                    mAssets.getKYJJFE(),
                    mAssets.getKYYE(),
                    mAssets.getLCSH());
        }
    }

    private void initData() {
        if (getIntent().getExtras() != null) {
            Serializable data = getIntent().getSerializableExtra("assets");
            // The instanceof check also covers null, so any other serialized type leaves mAssets
            // null and the totals at their layout defaults.
            if (data != null && data instanceof PersonalAssetsVo) {
                mAssets = (PersonalAssetsVo) data;
                tv_total_money.setText(MoneyFormat.formatMoney(""
                        + mAssets.getKYYE()));
                tv_jjfe.setText(MoneyFormat.formatMoney(""
                        + mAssets.getKYJJFE()));
                tv_shyhzh.setText(MoneyFormat.formatMoney(""
                        + mAssets.getZHYE()));
            }
        }
    }

    /**
     * 查询交易明细
     *
     * @param type      ALL 查询全部类型
     * @param direction UP 正向，下拉刷新
     */
    private void queryXLBTransHistory(String type, String direction,
                                      boolean isshow) {

        JSONObject params = new JSONObject();
        params.put("YHBH", YouLanHomeActivity.mAccountInfo.accountId);
        // Fixed start date; only the end date changes between environments.
        params.put("KSRQ", "20150101");//开始日期
        // The test environment uses a fixed end date, otherwise today's date in the PC date
        // format.
        params.put("JSRQ",Constant.ENVIRONMENT.IS_TEST?"20171229":DateFormat.getCurDate(DateFormat.DATE_FORMAT_MODE_PC));//结束日期
        params.put("CPCS", "201701010102");
        params.put("MYTS", pageSize);//每页显示条数
        params.put("QSTS", mQSTS);//起始条数

        // The action name is built as "getTradeList_" + type + "_" + direction, e.g.
        // "getTradeList_all_down", which onActionCompleted matches literally.
        HttpReqs.doXlbTransHistory(mActivity, params, new HResHandlers(this,
                "getTradeList_" + type + "_" + direction));
    }

    @Override
    public void onStartReq() {
        showLoadingDialog();
    }

    @Override
    public void onFinishReq() {
        // Runs after every request, success or failure, so the empty view reflects whatever the
        // list holds at that point.
        if (mListItemsAll == null || mListItemsAll.isEmpty()) {
            rl_no_history.setVisibility(View.VISIBLE);
            prlv_fund_history.setVisibility(View.GONE);
        } else {
            rl_no_history.setVisibility(View.GONE);
            prlv_fund_history.setVisibility(View.VISIBLE);
        }
        dismissLoadingDialog();
    }

    @Override
    public void onActionCompleted(JSONObject reVal, String actionName) {

        if ("getTradeList_all_up".equals(actionName)
                || "getTradeList_all_down".equals(actionName)) {
            // Stops the pull indicator before the list is changed.
            prlv_fund_history.onRefreshComplete();
            if ("getTradeList_all_up".equals(actionName)) {
                mListItemsAll.clear();
            }

            JSONArray TXN = reVal.optJSONArray("TXN");
            XLBTransDetailItem XLBTransDetailItem = null;
            if ((TXN != null) && (TXN.length() > 0)) {
                for (int i = 0, len = TXN.length(); i < len; i++) {
                    JSONObject item = TXN.optJSONObject(i);
                    XLBTransDetailItem = new XLBTransDetailItem(item);
                    mListItemsAll.add(XLBTransDetailItem);
                }
            }

            // 判断是否有更多数据
            if (TXN == null || TXN.length() == 0) {
                // An empty page disables pull-up, leaving only pull-down. Any non-empty page
                // re-enables both modes, even one shorter than pageSize.
                prlv_fund_history.setMode(PullToRefreshBase.Mode.PULL_FROM_START);// 设置只有头部可以刷新

            } else {
                prlv_fund_history.setMode(PullToRefreshBase.Mode.BOTH);// 头部尾部就可以刷新
            }
            mAdapterAll.notifyDataSetChanged();
            // Safe to unbox because init stores ALL before the first request.
            pageSizeMap.put(ALL, pageSizeMap.get(ALL) + 1);
        }

    }

    @Override
    public void onActionFailed(JSONObject errorVal, String actionName) {
        CustomDialog.showOnlyDialog(mActivity, errorVal.optString("message"));
        prlv_fund_history.onRefreshComplete();
        if ("getTradeList_all_down".equals(actionName)) {
            // Rolls back the advance made on pull-up, e.g. 41 back to 21, so the next pull-up
            // retries the same page.
            mQSTS = mQSTS - pageSize;
        }

    }

    @Override
    public void onActionCancel(String actionName) {
        showShortToast(getString(R.string.cancel));

    }

    /**
     * 启动界面
     */
    public static void startActivity(Activity context, PersonalAssetsVo assets) {
        Intent intent = new Intent(context, XLBTransHistoryActivity.class);
        // Stored as a Serializable extra; initData reads it back under the same "assets" key.
        intent.putExtra("assets", assets);
        context.startActivity(intent);
        return;
    }

}
