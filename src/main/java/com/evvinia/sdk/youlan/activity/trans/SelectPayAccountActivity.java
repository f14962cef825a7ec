/*
 * Lets the user pick a funding account for a trade and hands it back to the caller as an activity
 * result. Each onResume requests the trade rule for the trade type and subtype passed in the
 * intent. The response rebuilds the list: one cash entry first, then each bank card whose card
 * type is "01", marking the entry whose id equals the preselected id. Every rebuild then starts an
 * authentication query, and its result, kept in auth, gates clicks on entries with aType 1. Both
 * responses arrive through onActionCompleted and are told apart by action name.
 */
package com.evvinia.sdk.youlan.activity.trans;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.evvinia.sdk.youlan.R;
import com.evvinia.sdk.youlan.activity.YouLanHomeActivity;
import com.evvinia.sdk.youlan.activity.account.AddAccountActivity;
import com.evvinia.sdk.youlan.activity.authentication.MyAuthenticationRevisionActivity;
import com.evvinia.sdk.youlan.activity.base.BaseActivity;
import com.evvinia.sdk.youlan.adapter.SelectPayAccountAdapter;
import com.evvinia.sdk.youlan.adapter.bean.AuthenticationQuery;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONArray;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONObject;
import com.evvinia.sdk.youlan.dialog.CustomDialog;
import com.evvinia.sdk.youlan.http.net.HResHandlers;
import com.evvinia.sdk.youlan.http.net.HttpReqs;
import com.evvinia.sdk.youlan.http.netcore.IHttpHandler;
import com.evvinia.sdk.youlan.list.AccountsInfoVo;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择付款账户
 */

public class SelectPayAccountActivity extends BaseActivity implements
        IHttpHandler, AdapterView.OnItemClickListener, View.OnClickListener {

    private ListView lvSelectPayAccount;
    private SelectPayAccountAdapter mAdapter;
    /**
     * The adapter holds this same list object, so responses clear and refill it in place and then
     * notify the adapter; assigning a new list here would leave the adapter showing the old one.
     */
    private List<AccountsInfoVo> mList = new ArrayList<>();
    /**
     * Stays null until the authenticationQuery response arrives; onItemClick treats null as not
     * yet known and sends the query again instead of accepting the click.
     */
    private AuthenticationQuery auth = null;
    /**
     * Id of the entry to mark as selected, taken from the "selected" extra, 0 when the extra is
     * absent.
     */
    private Long mSelected = 0L;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_select_pay_account, 3);
    }

    @Override
    public void init() {
        Intent intent = getIntent();
        if (intent == null) {
            showShortToast("交易类型为空");
            finish();
        } else {
            getTitlebarView().setTitle(R.string.select_pay_account_title);
            getTitlebarView().getRightBtn().setVisibility(View.VISIBLE);
            getTitlebarView().getRightBtn().setBackgroundResource(R.drawable.btn_add_img);
            getTitlebarView().getRightBtn().setOnClickListener(this);

            lvSelectPayAccount = (ListView) findViewById(R.id.lv_select_pay_account);
            lvSelectPayAccount.setOnItemClickListener(this);

            mAdapter = new SelectPayAccountAdapter(mActivity, mList);
            lvSelectPayAccount.setAdapter(mAdapter);

            mSelected = intent.getLongExtra("selected", 0L);
        }
    }

    @Override
    protected void onResume() {
        showLoadingDialog();
        // Runs on every resume, including the return from AddAccountActivity, so the list is
        // fetched again and shows accounts added there.
        getTradeRule(getIntent().getStringExtra("tradeType"), getIntent().getStringExtra("subTradeType"));
        super.onResume();
    }

    private void getTradeRule(String tradeType, String subTradeType) {
        JSONObject params = new JSONObject();
        // Reads the signed-in account held statically on YouLanHomeActivity; mAccountInfo must
        // already be set before this screen opens.
        params.put("YHBH", YouLanHomeActivity.mAccountInfo.accountId);
        params.put("YWLX", tradeType);
        params.put("YWZL", subTradeType);
        params.put("DDLX", "3");
        params.put("SHBH", YouLanHomeActivity.mAccountInfo.merchantNo);
        HttpReqs.doGetTradeRule(mActivity, params, new HResHandlers(this, "getTradeRule"));
    }

    private void getAuthenticationQuery() {
        JSONObject params = new JSONObject();
        params.put("YHBH", YouLanHomeActivity.mAccountInfo.accountId);
        HttpReqs.doAuthenticationQuery(mActivity, params, new HResHandlers(this, "authenticationQuery"));
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        VdsAgent.onItemClick(this, adapterView, view, i, l);
        // For aType 1 the account must exist, auth must be loaded, and its check number must be at
        // least 3. For example, a check number of 2 shows the dialog offering authentication and
        // returns without selecting anything.
        if (1 == mList.get(i).getaType()) {
            if (!mList.get(i).isExits()) {
                CustomDialog.showOnlyDialog(mActivity, "您的账户尚未开通");
                return;
            } else if (auth == null) {
                // The click is consumed here; once the response fills auth, the user has to tap
                // the entry again.
                getAuthenticationQuery();
                return;
            } else if (auth.getAccountCheckNumber() < 3L) {

                CustomDialog dialog = new CustomDialog(mActivity);
                dialog.doubleBtnDialog("", "", "账户尚未达到实名认证要求，请完成高级安全认证后使用钱包余额", "取消", "去认证", new CustomDialog.DoubleBtnListener() {
                    @Override
                    public void onRightBtnListener() {
                        toActivity(MyAuthenticationRevisionActivity.class, true);
                    }

                    @Override
                    public void onLeftBtnListener() {
                    }
                });

                return;
            }
        }

        // Locked entries ignore the click with no message; entries of other types skip the checks
        // above and reach this point directly.
        if (!mList.get(i).isLock()) {
            Intent intent = new Intent();
            intent.putExtra("accountInfo", mList.get(i));
            setResult(RESULT_OK, intent);
            finish();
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
    public void onActionCompleted(JSONObject reVals, String actionName) {
        if ("getTradeRule".equals(actionName)) {
            JSONObject ZHXX = reVals.optJSONObject("ZHXX");

            mList.clear();

            JSONObject cash = ZHXX.optJSONObject("CASH");
            // The cash entry is added even when the response has no bank cards, so the list is
            // never empty after a successful load.
            AccountsInfoVo cashAccount = new AccountsInfoVo(0, getResources().getString(R.string.aip_cash_hint));
            cashAccount.setCash(cash);

            if (mSelected.equals(cashAccount.getId())) {
                cashAccount.setSelected(true);
            }
            mList.add(cashAccount);

            JSONArray bankcard = ZHXX.optJSONArray("BANKCARD");
            if (bankcard != null && bankcard.length() > 0) {
                for (int i = 0; i < bankcard.length(); i++) {
                    JSONObject temp = bankcard.optJSONObject(i);
                    AccountsInfoVo bankAccount = new AccountsInfoVo(0, temp.optString("YHMC"));
                    bankAccount.setBankcard(temp);
                    // Cards of any other type are dropped without being shown, even if their id
                    // matches mSelected.
                    if ("01".equals(bankAccount.getCardType())) {
                        if (mSelected.equals(bankAccount.getId())) {
                            bankAccount.setSelected(true);
                        }
                        mList.add(bankAccount);
                    }
                }
            }

            mAdapter.notifyDataSetChanged();
            // Chained after each list rebuild so auth reflects the state at the latest load; the
            // click that caused an earlier query is not replayed.
            getAuthenticationQuery();
        } else if ("authenticationQuery".equals(actionName)) {
            auth = new AuthenticationQuery(reVals);
        }
    }

    @Override
    public void onActionFailed(JSONObject errorVal, String actionName) {
        // Used for failures of both requests; the list and auth keep their previous values.
        CustomDialog.showOnlyDialog(mActivity, errorVal.optString("message"));
    }

    @Override
    public void onActionCancel(String actionName) {
        showShortToast(R.string.cancel);
    }

    /**
     * Callers receive the chosen AccountsInfoVo under "accountInfo" in onActivityResult for
     * request code 10004, and only when the user picks an allowed, unlocked entry.
     */
    public static void startActivityForResult(Activity activity, String tradeType, String subTradeType, Long selected) {
        Intent intent = new Intent(activity, SelectPayAccountActivity.class);
        intent.putExtra("tradeType", tradeType);
        intent.putExtra("subTradeType", subTradeType);
        intent.putExtra("selected", selected);
        activity.startActivityForResult(intent, 10004);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // The right title-bar button is the only view sent here; the list reloads when this screen
        // resumes.
        toActivity(AddAccountActivity.class);
    }
}
