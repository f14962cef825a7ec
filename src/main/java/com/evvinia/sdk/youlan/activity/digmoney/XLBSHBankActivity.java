/*
 * Shows the card bound to a bank wealth-management account and its balance, and sends the
 * change-card button to one of two screens depending on whether funds remain. startAcitivyt packs
 * the card number, balances and LCSH into the intent. init reads them and sets isRefresh, so the
 * next onResume issues doXlbAccountInfo once. onActionCompleted then fills in the bank name, icon,
 * masked card and button state, and stores the cardNo and phoneNo that onClick later passes to
 * XLBChangeCardActivity. isRefresh is static and public, so its value is shared by every instance
 * of this screen.
 */
package com.evvinia.sdk.youlan.activity.digmoney;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvinia.sdk.youlan.R;
import com.evvinia.sdk.youlan.activity.YouLanHomeActivity;
import com.evvinia.sdk.youlan.activity.base.BaseActivity;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.StringUtil;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONObject;
import com.evvinia.sdk.youlan.constant.Constant;
import com.evvinia.sdk.youlan.dialog.CustomDialog;
import com.evvinia.sdk.youlan.http.net.HResHandlers;
import com.evvinia.sdk.youlan.http.net.HttpReqs;
import com.evvinia.sdk.youlan.http.netcore.IHttpHandler;
import com.evvinia.sdk.youlan.util.MoneyFormat;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 上海银行提示更换绑定银行
 */
public class XLBSHBankActivity extends BaseActivity implements
        View.OnClickListener, IHttpHandler {

    /**
     * 是否需要刷新
     */
    public static boolean isRefresh = false;

    private TextView tv_bank_account_num;

    private TextView tv_bank_account_money;

    private ImageView iv_bank_icon;

    private TextView tv_bank_name;

    private TextView tv_bank_account;

    private TextView tv_copy;

    private Button btn_change_bind_card;
    /**
     * Stay empty until a doXlbAccountInfo response supplies them, so a change-card tap before that
     * response passes empty strings on.
     */
    private String cardNo = "";
    private String phoneNo = "";

    /**
     * Filled from the intent extras and default to 0 when an extra is absent; bankMoney and KYJJFE
     * decide the change-card route, and KYYE is forwarded to the hint screen.
     */
    private long bankMoney = 0;
    private long KYJJFE = 0;
    private long KYYE = 0;

    /**
     * Sent as SHBH in the account query and forwarded unchanged to XLBChangeCardActivity.
     */
    private String LCSH = "";

    /**
     * Created once in init and reused for every copy confirmation.
     */
    private CustomDialog dialog;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_xlb_sh_bank, 3);
    }

    @Override
    public void init() {
        getTitlebarView().setTitle("上海银行理财");
        tv_bank_account_num = (TextView) findViewById(R.id.tv_bank_account_num);
        tv_bank_account_money = (TextView) findViewById(R.id.tv_bank_account_money);
        iv_bank_icon = (ImageView) findViewById(R.id.iv_bank_icon);
        tv_bank_name = (TextView) findViewById(R.id.tv_bank_name);
        tv_bank_account = (TextView) findViewById(R.id.tv_bank_account);
        tv_copy = (TextView) findViewById(R.id.tv_copy);
        tv_copy.setOnClickListener(this);
        dialog=new CustomDialog(mActivity);
        btn_change_bind_card = (Button) findViewById(R.id.btn_change_bind_card);
        btn_change_bind_card.setOnClickListener(this);

        // Only a launch with extras flags a refresh; without extras no account query runs and the
        // bank labels keep their layout defaults.
        if (getIntent().getExtras() != null) {
            isRefresh = true;
            bankMoney = getIntent().getLongExtra("bankMoney", 0);
            KYJJFE = getIntent().getLongExtra("KYJJFE", 0);
            KYYE = getIntent().getLongExtra("KYYE", 0);
            LCSH = getIntent().getStringExtra("LCSH");
            tv_bank_account_num.setText(getIntent().getStringExtra("bankNum"));
            // The long is turned into a string because MoneyFormat.formatMoney takes text.
            tv_bank_account_money.setText(MoneyFormat.formatMoney(bankMoney + ""));
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        int vId = v.getId();
        if (vId == R.id.btn_change_bind_card) {// 更换绑定银行卡
            // A direct card change is allowed only when both bankMoney and KYJJFE are zero; for
            // example bankMoney 0 and KYJJFE 500 goes to the hint screen with KYYE. Both branches
            // close this screen.
            if ((bankMoney == 0) && (KYJJFE == 0)) {
                XLBChangeCardActivity.startActivity(mActivity,cardNo, phoneNo,LCSH);
                finish();
            } else {
                XLBSHBankHintActivity.startActivity(mActivity, KYYE);
                finish();
            }
        }else if (vId == R.id.tv_copy) {//复制
            // Copies only when a card number is shown; the confirmation's OK callback does nothing
            // beyond closing the dialog.
            if(!StringUtil.isNull(tv_bank_account_num.getText())){
                ClipboardManager cmb = (ClipboardManager) getSystemService(Activity.CLIPBOARD_SERVICE); //得到剪切板管理器
                ClipData myClip = ClipData.newPlainText("text", tv_bank_account_num.getText().toString());
                cmb.setPrimaryClip(myClip);
                dialog.onlyBtnListener("", "", "已经复制卡号" + tv_bank_account_num.getText()+"\n转账到此卡即可自动享受增值收益", "知道了", new CustomDialog.OnlyBtnListener() {

                    @Override
                    public void onOkListener() {
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        // init runs before onResume, so the flag set there triggers exactly one query. Clearing it
        // stops later resumes from re-querying unless the flag is set to true again.
        if (isRefresh) {
            isRefresh = false;
            doXlbAccountInfo();
        }
        super.onResume();
    }

    /**
     * 查询存管户信息
     */
    private void doXlbAccountInfo() {
        JSONObject params = new JSONObject();
        // The account query identifies the user by userId and the merchant by LCSH; the result is
        // handled in onActionCompleted under the "doXlbAccountInfo" action name.
        params.put("YHBH", YouLanHomeActivity.mAccountInfo.userId);
        params.put("LCJG", "");
        params.put("SHBH", LCSH);
        HttpReqs.doXlbAccountInfo(mActivity, params,
                new HResHandlers(this, "doXlbAccountInfo"));
    }

    /**
     * 查询上海银行卡绑定状态
     */
    private void doVerifyBindCardFromSHBank() {
        JSONObject params = new JSONObject();
        params.put("YHBH", YouLanHomeActivity.mAccountInfo.accountId);
        params.put("CZBZ", "1");
        HttpReqs.doChangeBankcard(mActivity, params, new HResHandlers(this,
                "doVerifyBindCardFromSHBank"));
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
        // Only the account-info action updates the screen; any other action name is ignored.
        if ("doXlbAccountInfo".equals(actionName)) {
            String accountNo = reVal.optString("BDKH");
            tv_bank_name.setText(reVal.optString("YHMC") + " 储蓄卡");
            String bankCode = reVal.optString("YHDM");
            if (!StringUtil.isNull(bankCode)) {
                // The icon is replaced only when Constant.bankImgs maps the bank code; otherwise
                // the layout's default image stays.
                if (!StringUtil.isNull(Constant.bankImgs.get(bankCode))) {
                    iv_bank_icon.setImageResource(Constant.bankImgs
                            .get(bankCode));
                }
            }
            // Masks all but the last four digits, e.g. "6222001234567890" becomes
            // "************7890". Numbers of four characters or fewer leave cardNo empty and the
            // label unchanged.
            if ((!StringUtil.isNull(accountNo)) && (accountNo.length() > 4)) {
                cardNo = accountNo;
                tv_bank_account.setText("************"
                        + accountNo.substring(accountNo.length() - 4));
            }

            phoneNo = reVal.optString("YHSJ");
            String SFHKZ = reVal.optString("SFHKZ");
            // SFHKZ "3" or "4" enables the button as "更换"; "1" disables it as "审核中" and "2" as
            // "处理中". Any other value leaves the button as the layout defines it.
            if ("3".equals(SFHKZ) || "4".equals(SFHKZ)) { // 可更换
                btn_change_bind_card.setVisibility(View.VISIBLE);
                btn_change_bind_card.setEnabled(true);
                btn_change_bind_card.setTextColor(getResources().getColor(
                        R.color.ime_text_color0));
                btn_change_bind_card.setText("更换");
            } else if ("1".equals(SFHKZ) || "2".equals(SFHKZ)) {
                btn_change_bind_card.setVisibility(View.VISIBLE);
                btn_change_bind_card.setEnabled(false);
                btn_change_bind_card.setTextColor(getResources().getColor(
                        R.color.ime_text_color));
                btn_change_bind_card.setText("1".equals(SFHKZ) ? "审核中" : "处理中");
            }
        }
    }

    @Override
    public void onActionFailed(JSONObject errorVal, String actionName) {
        // Every failed request shows the server's "message" field in a single-button dialog.
        CustomDialog.showOnlyDialog(mActivity, errorVal.optString("message"));
    }

    @Override
    public void onActionCancel(String actionName) {
        showShortToast(R.string.cancel);
    }

    /**
     * 启动界面
     */
    public static void startAcitivyt(Activity context, String cardNo, long ZHYE, long KYJJFE, long KYYE,
                                     String LCSH) {
        // The extra keys must match those read in init; ZHYE is stored under "bankMoney".
        Intent intent = new Intent(context, XLBSHBankActivity.class);
        intent.putExtra("bankNum", cardNo);
        intent.putExtra("bankMoney", ZHYE);
        intent.putExtra("KYJJFE", KYJJFE);
        intent.putExtra("KYYE", KYYE);
        intent.putExtra("LCSH", LCSH);
        context.startActivity(intent);
    }
}
