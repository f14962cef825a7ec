/*
 * Shows the user's bank cards passed in by the caller and lets them toggle a card's selection,
 * view transfer limits, delete a card or go to add one. Deletion takes two steps: the confirm
 * dialog stores the row index and sends the unbind request, and the success callback removes that
 * row. Two public static fields act as flags shared with other screens: refreshData makes onResume
 * reload the card list from the account service, and bankName, when set, is shown in a one-off
 * notice after that reload. Both requests report back through the IHttpHandler callbacks, told
 * apart by action name.
 */
package com.evvinia.sdk.youlan.activity.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.evvinia.sdk.youlan.R;
import com.evvinia.sdk.youlan.activity.YouLanHomeActivity;
import com.evvinia.sdk.youlan.activity.base.BaseActivity;
import com.evvinia.sdk.youlan.activity.digmoney.HLCSupportCardListActivity;
import com.evvinia.sdk.youlan.adapter.BankCardListAdapter;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.StringUtil;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONArray;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONObject;
import com.evvinia.sdk.youlan.dialog.CustomDialog;
import com.evvinia.sdk.youlan.http.net.HResHandlers;
import com.evvinia.sdk.youlan.http.net.HttpReqs;
import com.evvinia.sdk.youlan.http.netcore.IHttpHandler;
import com.evvinia.sdk.youlan.list.AccountsInfoVo;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.io.Serializable;
import java.util.List;

/**
 * 我的卡列表
 */

public class MyCardDetailsActivity extends BaseActivity implements IHttpHandler, View.OnClickListener, ListView.OnItemClickListener {

    /**
     * Both flags are reset in init so values left from an earlier visit have no effect; nothing in
     * this class sets refreshData to true, and onResume clears it before reloading.
     */
    public static boolean refreshData = false;
    public static String bankName = "";

    private ListView lv_bank_card;
    private List<AccountsInfoVo> accInfos;
    private BankCardListAdapter mAdapter;

    /**
     * Set only when a delete is confirmed and read when the unbind succeeds, so it must still
     * index the same card at that point.
     */
    private int deletePosition = 0; //要删除的银行卡位置

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_card_details, 3);
    }

    @Override
    public void init() {
        getTitlebarView().setTitle(R.string.my_card_details_title);
        refreshData = false;
        bankName = "";

        Button rightBtn = getTitlebarView().getRightBtn();
        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setBackgroundResource(R.drawable.btn_add_img);
        rightBtn.setOnClickListener(this);

        // Without an intent the screen closes at once and the list is never set up.
        if (getIntent() == null) {
            showShortToast("卡列表信息为空");
            finish();
        } else {
            lv_bank_card = (ListView) findViewById(R.id.lv_bank_card);
            // The list read from the extra is the adapter's backing list; later changes are made
            // to it in place and followed by notifyDataSetChanged.
            accInfos = (List<AccountsInfoVo>) getIntent().getSerializableExtra("accInfos");
            mAdapter = new BankCardListAdapter(this, accInfos);
            mAdapter.setOnClick(clickListener);
            lv_bank_card.setAdapter(mAdapter);
            lv_bank_card.setOnItemClickListener(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 需要时重新获取卡列表
        if (refreshData) {
            refreshData = false;
            doGetAccountInfo();
        }
    }

    // 添加银行卡
    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // Sets the shared FaceCheck flag before opening the add-card screen, which receives this
        // class's simple name under toBackActivity.
        FaceVerificationActivity.FaceCheck = true;
        Bundle bundle = new Bundle();
        bundle.putString("toBackActivity", MyCardDetailsActivity.class.getSimpleName());
        toActivity(AddCardActivity.class, bundle, false);
    }

    BankCardListAdapter.OnClickListener clickListener = new BankCardListAdapter.OnClickListener() {
        @Override
        public void onClick(View v, final int position) {
            int viewId = v.getId();
            if (viewId == R.id.btn_limit_info) { // 查看限额
                HLCSupportCardListActivity.startActivity(mActivity, "", true);
            } else if (viewId == R.id.btn_delete_card) { // 删除银行卡
                CustomDialog dialog = new CustomDialog(mActivity);
                dialog.doubleBtnDialog("", "", getString(R.string.my_card_del_tip),
                        "保留", "继续删除", new CustomDialog.DoubleBtnListener() {
                            @Override
                            public void onRightBtnListener() {
                                // The index is captured only on confirm; choosing 保留 does nothing
                                // and leaves deletePosition unchanged.
                                deletePosition = position;
                                doDelbankcard(accInfos.get(position).getId(), accInfos.get(position).getContractNo());
                            }
                            @Override
                            public void onLeftBtnListener() {

                            }
                        });
            }
        }
    };

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        VdsAgent.onItemClick(this, adapterView, view, position, id);
        // 切换银行卡选中状态
        if (accInfos.get(position).isSelected()) {
            // Each tap flips the card's selected flag, so a second tap restores it.
            accInfos.get(position).setSelected(false);
        } else {
            accInfos.get(position).setSelected(true);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 获取账户信息
     */
    private void doGetAccountInfo() {
        // 请求参数
        JSONObject params = new JSONObject();
        // Only the user id is sent; the reply's ZHXX object carries the card list handled in
        // onActionCompleted.
        params.put("YHBH", YouLanHomeActivity.mAccountInfo.accountId);
        HttpReqs.doGetAccountInfo(mActivity, params, new HResHandlers(this, "getAccountInfo"));
    }

    /**
     * 删除银行卡
     */
    private void doDelbankcard(long cardId, String xyh) {
        // 请求参数
        JSONObject params = new JSONObject();
        params.put("YHBH", YouLanHomeActivity.mAccountInfo.accountId);
        params.put("YHKH", cardId);
        params.put("XYLX", "02");//卡
        params.put("SQLX", "02");//删除
        params.put("TLXY", xyh);// 通联协议
        // The reply is matched as unbindBankCard in onActionCompleted, where the row at
        // deletePosition is removed.
        HttpReqs.doUnbindBankCard(mActivity, params, new HResHandlers(this, "unbindBankCard"));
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
    public void onActionCompleted(JSONObject reVal, String actionName) {
        if ("unbindBankCard".equals(actionName)) { // 解绑银行卡
            // Marks the shared account info for refresh, then updates this screen's own list:
            // deleting the last remaining card closes the screen; otherwise the stored row goes,
            // e.g. with three cards and position 1 deleted, the old rows 0 and 2 become positions
            // 0 and 1.
            YouLanHomeActivity.mAccountInfo.isRefresh = true;
            showShortToast("删除成功");
            // 同时更新本地账户内存对象
            if (accInfos == null || accInfos.size() == 1) {
                finish();
            } else {
                accInfos.remove(deletePosition);
                mAdapter.notifyDataSetChanged();
            }
        } else if ("getAccountInfo".equals(actionName)) { // 查询账户信息
            JSONObject body = reVal.optJSONObject("ZHXX");

            if (!StringUtil.isNull(body)) {
                JSONArray bankCardList = body.optJSONArray("BANKCARD");
                // The list is rebuilt only when BANKCARD has entries; a missing or empty array
                // leaves the cards already shown.
                if (bankCardList != null && bankCardList.length() > 0) {
                    accInfos.clear();
                    for (int i = 0; i < bankCardList.length(); i++) {
                        JSONObject bank = bankCardList.optJSONObject(i);
                        AccountsInfoVo item = new AccountsInfoVo(0, "银行卡");
                        item.setBankcard(bank);
                        accInfos.add(item);
                    }
                    mAdapter.notifyDataSetChanged(); //刷新适配器
                }
                //添加银行卡成功后刷新数据,弹出该银行卡支持免费转账服务提示框
                if (!StringUtil.isNull(bankName)) {
                    // Shown once per value, since bankName is emptied right after, and only when
                    // the reply held a ZHXX object.
                    CustomDialog.showOnlyDialog(mActivity, "亲，该银行卡享受免费转账服务\n" + bankName+"为您成长助力加油~~~");
                    bankName = "";
                }

            }
        }
    }

    @Override
    public void onActionFailed(JSONObject errorVal, String actionName) {
        // Errors and cancels only inform the user; deletePosition and the card list stay as they
        // were.
        CustomDialog.showOnlyDialog(mActivity, errorVal.optString("message"));
    }

    @Override
    public void onActionCancel(String actionName) {
        showLongToast(getString(R.string.cancel));
    }

    public static void startActivity(Activity activity, List<AccountsInfoVo> accInfos) {
        Intent intent = new Intent(activity, MyCardDetailsActivity.class);
        // The cast needs the list to be a Serializable implementation such as ArrayList; any other
        // List throws ClassCastException here.
        intent.putExtra("accInfos", (Serializable) accInfos);
        activity.startActivity(intent);
    }

}
