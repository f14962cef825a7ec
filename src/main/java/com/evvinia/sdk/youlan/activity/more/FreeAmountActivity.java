/*
 * Lets the user pick a password-free payment limit from a list supplied by the server, then submit
 * it. init wires up the list and the button, shows a placeholder amount and requests the quota
 * list. The response fills mList with one selectable row per amount and preselects the row equal
 * to the account's current freeLimit. Tapping a row keeps exactly one row selected and copies its
 * value into amount. The OK button sends amount together with the pay password and random value
 * passed in through startActivity. Both requests report back to this activity and are told apart
 * by their action name.
 */
package com.evvinia.sdk.youlan.activity.more;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.evvinia.sdk.youlan.R;
import com.evvinia.sdk.youlan.activity.YouLanHomeActivity;
import com.evvinia.sdk.youlan.activity.base.BaseActivity;
import com.evvinia.sdk.youlan.adapter.FreeAmountItem;
import com.evvinia.sdk.youlan.adapter.FreeAmountItemAdapter;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONArray;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONObject;
import com.evvinia.sdk.youlan.dialog.CustomDialog;
import com.evvinia.sdk.youlan.http.net.HResHandlers;
import com.evvinia.sdk.youlan.http.net.HttpReqs;
import com.evvinia.sdk.youlan.http.netcore.IHttpHandler;
import com.evvinia.sdk.youlan.util.MoneyFormat;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 免密额度
 */
public class FreeAmountActivity extends BaseActivity implements IHttpHandler, View.OnClickListener,
        AdapterView.OnItemClickListener {

    private ListView free_rl_001 = null;
    private TextView free_amount_001 = null;
    private Button free_btn_ok = null;

    /**
     * Stays null until the list response finds the current limit or the user taps a row.
     * doSetfreepass refuses to submit while it is null.
     */
    private Long amount = null;// 免密额度选择

    /**
     * This list is shared with the adapter. It is changed in place, and each change is followed by
     * notifyDataSetChanged.
     */
    private List<FreeAmountItem> mList = new ArrayList<FreeAmountItem>();
    private FreeAmountItemAdapter mAdapter = null;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_free_limit_setting, 3);
    }

    @Override
    public void init() {
        getTitlebarView().setTitle(R.string.free_title);

        free_rl_001 = (ListView) findViewById(R.id.free_rl_001);
        free_rl_001.setAdapter(mAdapter = new FreeAmountItemAdapter(this, mList));
        free_rl_001.setOnItemClickListener(this);

        free_amount_001 = (TextView) findViewById(R.id.free_amount_001);
        // A placeholder value. The quota response replaces it only when the account has a
        // freeLimit.
        free_amount_001.setText("1000");

        free_btn_ok = (Button) findViewById(R.id.free_btn_ok);
        free_btn_ok.setOnClickListener(this);

        doGetQuotaList();
    }

    /**
     * 获取免密额度设定列表
     */
    private void doGetQuotaList() {
        // The quota list request sends an empty body.
        final JSONObject reqInfo = new JSONObject();
        HttpReqs.doGetFreeQuotaList(mActivity, reqInfo, new HResHandlers(this, "getFreeQuotaList"));
    }

    /**
     * 免密额度提交
     */
    private void doSetfreepass() {
        if (amount == null) {
            showShortToast("免密金额未设置");
            return;
        }
        final JSONObject reqInfo = new JSONObject();
        reqInfo.put("YHBH", YouLanHomeActivity.mAccountInfo.accountId);//用户编号
        reqInfo.put("SFMM", 1);//是否为复合密码
        // The pay password and the random value both come from the extras set by startActivity.
        // The random value goes to doSetFree as a separate argument, not inside the body.
        reqInfo.put("ZFMM", getIntent().getStringExtra("pwd"));//支付密码
        // The limit is sent in yuan, exactly as it arrived in the list's MMED field.
        reqInfo.put("MMED", amount);//请求参数密码额度 （元）
        HttpReqs.doSetFree(mActivity, getIntent().getStringExtra("random"), reqInfo, new HResHandlers(this, "setFree"));
    }

    @Override
    public void onActionCompleted(JSONObject reVals, String actionName) {
        if ("setFree".equals(actionName)) {// 用户设置免密成功
            // Success needs no further UI, so the activity simply closes.
            finish();
        } else if ("getFreeQuotaList".equals(actionName)) {
            Long free_limit = YouLanHomeActivity.mAccountInfo.freeLimit;

            // When EDLB is missing or empty, a toast asks the user to contact support. The list
            // then stays empty and amount stays null, so OK only shows the "not set" toast.
            JSONArray quotaList = reVals.optJSONArray("EDLB");// 额度列表
            if (quotaList == null || quotaList.length() == 0) {
                showShortToast("免密金额未设置，请联系客服。");
                return;
            }
            JSONObject edob;
            int len = quotaList.length();
            for (int i = 0; i < len; i++) {
                edob = quotaList.optJSONObject(i);
                // This local amount shadows the field, which is why the selection below writes
                // through this.amount. For example, 500 becomes the label formatMoney("500") plus
                // the suffix, and the value "500", which onItemClick parses back.
                Long amount = edob.optLong("MMED");// 请求参数密码额度 （元）

                FreeAmountItem item = new FreeAmountItem();
                item.setLabel(MoneyFormat.formatMoney("" + amount) + "元以下免密码支付");
                item.setValue("" + amount);

                // Long.equals compares values and returns false when free_limit is null. In that
                // case no row is preselected and amount stays null.
                if (amount.equals(free_limit)) {
                    item.setSelected(true);
                    this.amount = amount;
                } else {
                    item.setSelected(false);
                }
                mList.add(item);

            }

            if (free_limit != null) {
                free_amount_001.setText(MoneyFormat.formatMoney("" + free_limit));
            }

            // 控制Listview的高度
            int h = (int) getResources().getDimension(R.dimen.item_line_height);
            ViewGroup.LayoutParams params = free_rl_001.getLayoutParams();
            // The height gives each row h pixels plus one pixel for each gap between rows. For
            // example, 3 rows at h = 48 give 144 + 2 = 146.
            params.height = mList.size() * h + mList.size() - 1;
            free_rl_001.setLayoutParams(params);

            mAdapter.notifyDataSetChanged();

        }
    }

    @Override
    public void onActionFailed(JSONObject errorVal, String actionName) {
        // This one handler serves both the list request and the submit request, showing the
        // server's message in a dialog.
        CustomDialog.showOnlyDialog(mActivity, errorVal.optString("message"));
    }

    @Override
    public void onActionCancel(String actionName) {
        showShortToast(getString(R.string.cancel));
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (v.getId() == R.id.free_btn_ok) {
            doSetfreepass();
        }
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);

        // Clearing every row before marking the tapped one keeps exactly one row selected.
        for (int i = 0, j = mList.size(); i < j; i++) {
            mList.get(i).setSelected(false);
        }
        mList.get(position).setSelected(true);
        // The row's value string was built from a Long in the list response, so parsing it back
        // gives the same amount.
        amount = Long.valueOf(mList.get(position).getValue());
        mAdapter.notifyDataSetChanged();

    }

    @Override
    public void onStartReq() {
        showLoadingDialog();
    }

    @Override
    public void onFinishReq() {
        dismissLoadingDialog();
    }

    /**
     * The random value and the pay password passed here are later read back by doSetfreepass.
     */
    public static void startActivity(Activity activity, String random,String pwd) {
        Intent intent = new Intent(activity, FreeAmountActivity.class);
        intent.putExtra("random", random);
        intent.putExtra("pwd", pwd);
        activity.startActivity(intent);
    }

}
