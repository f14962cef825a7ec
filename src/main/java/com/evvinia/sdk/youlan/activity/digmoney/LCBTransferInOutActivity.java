/*
 * Runs one screen that moves money into or out of a product, with the direction set by the
 * isApplyFund extra. Each onResume queries the account detail, and that response fills the views
 * and mAssets. The confirm button checks the amount against mAssets and opens the pay-password
 * popup. After the password, a transfer-in first passes newTerminalCheck and, if the server asks,
 * an SMS code step; a transfer-out is submitted directly. Every HTTP reply comes back through
 * onActionCompleted, keyed by the action-name string given to HResHandlers, so those strings must
 * match the branches there.
 */
package com.evvinia.sdk.youlan.activity.digmoney;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvinia.sdk.youlan.R;
import com.evvinia.sdk.youlan.activity.YouLanHomeActivity;
import com.evvinia.sdk.youlan.activity.base.AgreementH5Activity;
import com.evvinia.sdk.youlan.activity.base.BaseActivity;
import com.evvinia.sdk.youlan.adapter.bean.LCBUserAssetVo;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.StringUtil;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONObject;
import com.evvinia.sdk.youlan.constant.Constant;
import com.evvinia.sdk.youlan.dialog.CustomDialog;
import com.evvinia.sdk.youlan.http.net.HResHandlers;
import com.evvinia.sdk.youlan.http.net.HttpReqs;
import com.evvinia.sdk.youlan.http.netcore.IHttpHandler;
import com.evvinia.sdk.youlan.pay.PayUtil;
import com.evvinia.sdk.youlan.pay.PayUtilSmsPopu;
import com.evvinia.sdk.youlan.util.MoneyFormat;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Title: LCBTransferInOutActivity
 * Description:零存宝-转入转出
 */
public class LCBTransferInOutActivity extends BaseActivity implements View.OnClickListener, IHttpHandler {
    
    // 是否申购
    private boolean isApplyFund = true;
    
    /**
     * Read from intent extras in init and sent with the detail query; mJGBH and mSHBH are also
     * passed to the change-card screen and used in the order requests.
     */
    private String mCPDM, mJGBH, mSHBH;
    
    // 账户信息
    private LCBUserAssetVo mAssets = null;
    /**
     * Set on each confirm click from the formatted field text, shown in the password popup, and
     * later copied into mSLJE for the result screen.
     */
    private long inputMoney; // 输入的金额
    
    /**
     * Only read when the order-status reply arrives for a transfer-in, to decide whether to set
     * the return-to-purchase flags.
     */
    private boolean isRecharged;
    
    private EditText etv_transfer_amount;// 转出金额
    
    private TextView tv_bank_name, // 转出银行名
            tv_bank_account, // 转出卡号
            tv_receive_time; // 到账时间
    private Button btn_transfer, // 确认转入/转出
            btn_change_card; // 更换账户
    private ImageView iv_bank_icon;
    
    /**
     * Raw JSON text of the latest detail reply, handed unparsed to the change-card screen; it
     * stays null until the first reply arrives.
     */
    private String LCBUserAsset; // 产品详情查询结果
    
    private TextView tv_transfer_tag, // 转出标题
            tv_transfer_money_tag, // 转出金额标题
            tv_transfer_time_tag; // 到账时间标题
    
    private LinearLayout ll_transin_time_hint, // 转入时间提示
            ll_trans_out;// 转出--
    
    private CheckBox cb_quick_redeem, // 快速赎回
            cb_comm_redeem;// 普通赎回
    
    private TextView tv_comm_hint, // 普通赎回提示
            tv_fast_trans_hint, // 快速赎回提示
            tv_bottom;// 底部提示
    
    private LinearLayout ll_upper_limit; // 当日累计交易金额所在布局
    
    private TextView tv_upper_limit; // ---当日累计交易金额
                                     
    @Override
    public void setLayout() {
        setContentView(R.layout.activity_lcb_transfer_inout, 3);
    }
    
    @Override
    public void init() {
        
        etv_transfer_amount = (EditText) findViewById(R.id.etv_transfer_out_amount);
        tv_bank_name = (TextView) findViewById(R.id.tv_transfer_bank_name);
        tv_bank_account = (TextView) findViewById(R.id.tv_transfer_bank_account);
        tv_receive_time = (TextView) findViewById(R.id.tv_receive_time);
        btn_transfer = (Button) findViewById(R.id.btn_transfer_out);
        btn_transfer.setOnClickListener(this);
        
        // --银行图标
        iv_bank_icon = (ImageView) findViewById(R.id.iv_transfer_bank_icon);
        
        btn_change_card = (Button) findViewById(R.id.btn_transfer_change_card);
        tv_transfer_tag = (TextView) findViewById(R.id.tv_transfer_tag);
        tv_transfer_money_tag = (TextView) findViewById(R.id.tv_transfer_money_tag);
        tv_transfer_time_tag = (TextView) findViewById(R.id.tv_transfer_time_tag);
        
        ll_transin_time_hint = (LinearLayout) findViewById(R.id.ll_transin_time_hint);
        ll_trans_out = (LinearLayout) findViewById(R.id.ll_trans_out);
        
        cb_quick_redeem = (CheckBox) findViewById(R.id.cb_quick_redeem);
        cb_comm_redeem = (CheckBox) findViewById(R.id.cb_comm_redeem);
        
        tv_comm_hint = (TextView) findViewById(R.id.tv_comm_hint);
        tv_fast_trans_hint = (TextView) findViewById(R.id.tv_fast_trans_hint);
        
        tv_bottom = (TextView) findViewById(R.id.tv_bottom);
        
        // --当日累计交易所在布局
        ll_upper_limit = (LinearLayout) findViewById(R.id.ll_upper_limit);
        
        // --当日累计交易金额
        tv_upper_limit = (TextView) findViewById(R.id.tv_upper_limit);
        
        btn_change_card.setOnClickListener(this);
        
        // Only toggles the fast-redeem hint, and only while quick redeem is checked; for example,
        // text that formats to 5000001 shows the hint and 5000000 hides it.
        etv_transfer_amount.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                
            }
            
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                
            }
            
            @Override
            public void afterTextChanged(Editable s) {
                if (cb_quick_redeem.isChecked())
                {
                    if (Long.parseLong(MoneyFormat.formatMoneyStr(s.toString())) > 5000000)
                    {
                        tv_fast_trans_hint.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        tv_fast_trans_hint.setVisibility(View.GONE);
                    }
                }
                
            }
        });
        
        // finish only schedules the close, so the rest of init still runs; a missing extra falls
        // back to the defaults given below.
        if (getIntent().getExtras() == null)
        {
            finish(); // 直接退出
        }
        // Must be read before initLayoutView, because that method builds either the transfer-in or
        // the transfer-out layout from this flag.
        isApplyFund = getIntent().getBooleanExtra("isApplyFund", true);
        initLayoutView();
        
        mCPDM = getIntent().getStringExtra("CPDM");
        mJGBH = getIntent().getStringExtra("JGBH");
        mSHBH = getIntent().getStringExtra("SHBH");
        
        isRecharged = getIntent().getBooleanExtra("isRecharged", false);
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        
        // Re-queried on every resume, so coming back from the change-card screen refreshes the
        // card, the limits and the available balance.
        doQueryUserAccountInfo();
    }
    
    /**
     * Sets the static labels for the chosen direction. Transfer-in hides the redemption options.
     * Transfer-out adds a title-bar rules button, routed to onClick by its btn_right id, and
     * defaults to quick redeem.
     */
    private void initLayoutView() {
        if (isApplyFund)
        {
            getTitlebarView().setTitle("转入");
            tv_transfer_tag.setText("支付方式");
            tv_transfer_money_tag.setText("转入金额");
            etv_transfer_amount.setHint("建议转入100元以上金额");
            btn_transfer.setText("确认转入");
            tv_transfer_time_tag.setText("预计收益到账时间");
            ll_transin_time_hint.setVisibility(View.VISIBLE);
            tv_bottom.setVisibility(View.VISIBLE);
            ll_trans_out.setVisibility(View.GONE);
            tv_fast_trans_hint.setVisibility(View.GONE);
            
        }
        else
        {
            getTitlebarView().setTitle("转出");
            Button btnRight = getTitlebarView().getRightBtn();
            // 设置按钮宽高
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) btnRight.getLayoutParams();
            layoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
            layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
            btnRight.setVisibility(View.VISIBLE);
            btnRight.setText("转出规则");
            btnRight.setOnClickListener(this);
            
            tv_transfer_tag.setText("转出到银行卡");
            tv_transfer_money_tag.setText("转出金额");
            etv_transfer_amount.setHint("最多可转出--.--元");
            btn_transfer.setText("确认转出");
            ll_transin_time_hint.setVisibility(View.GONE);
            tv_transfer_time_tag.setVisibility(View.GONE);
            tv_receive_time.setVisibility(View.GONE);
            tv_bottom.setVisibility(View.GONE);
            tv_fast_trans_hint.setVisibility(View.GONE);
            
            // Quick redeem as the default matters later: the order then sends ZCFS 1, and the
            // confirm click applies the daily quick-out check.
            cb_quick_redeem.setChecked(true);
            cb_comm_redeem.setChecked(false);
            
            // The two boxes act as a radio pair only through the branches in onClick that force
            // one on and the other off.
            cb_comm_redeem.setOnClickListener(this);
            cb_quick_redeem.setOnClickListener(this);
        }
    }
    
    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // One handler serves the confirm button, the change-card button, the title-bar rules
        // button and both redemption boxes, chosen by view id.
        int viewId = v.getId();
        if (viewId == R.id.btn_transfer_out)
        {
            // mAssets stays null until the first detail reply, so a click made while the query is
            // still running stops here.
            if (StringUtil.isNull(mAssets))
            {
                CustomDialog.showOnlyDialog(mActivity, "查询账户信息有误，请稍后再试");
                return;
            }
            String money = etv_transfer_amount.getText().toString().trim();
            
            if (StringUtil.isNull(money))
            {
                CustomDialog.showOnlyDialog(mActivity, "请输入金额");
                return;
            }
            
            // The field text is normalised by MoneyFormat.formatMoneyStr before parsing, so every
            // comparison below uses that formatted value.
            inputMoney = Long.parseLong(MoneyFormat.formatMoneyStr(money));
            
            if (StringUtil.isNull(mAssets.getCYZC()))
            {
                return;
            }
            
            // Checks run in order: transfer-out above CYZC, then zero, then transfer-in below 100.
            // For example, with transfer-out, a CYZC of 1000 and input 1500, the first dialog
            // shows; with transfer-in and input 50, the third.
            if (!isApplyFund && inputMoney > mAssets.getCYZC())
            {
                CustomDialog.showOnlyDialog(mActivity, "请输入正确的金额");
            }
            else if (inputMoney == 0)
            {
                CustomDialog.showOnlyDialog(mActivity, "请输入正确的金额");
            }
            else if (isApplyFund && inputMoney < 100)
            {
                CustomDialog.showOnlyDialog(mActivity, "投资金额过小，1元起购");
            }
            else
            {
                // Reached only after the amount checks pass; the quick-out limit compares against
                // the reply's DR_SYZCJE only when transfer-out and quick redeem are both selected.
                if (StringUtil.isNull(mAssets.getDR_SYZCJE()))
                {
                    return;
                }
                // 在转出情况下，若选中快速赎回，但是输入金额大于当日剩余可转出金额，弹框提示
                else if (!isApplyFund && cb_quick_redeem.isChecked() && inputMoney > mAssets.getDR_SYZCJE())
                {
                    CustomDialog.showOnlyDialog(mActivity,
                            "快速转出单日限额20万，您已超额，大额可选择普通转出");
                }
                else
                {
                    // Despite its name, this opens the password popup for both directions; the
                    // direction is decided in its callback.
                    doLCBTransferOut();
                }
            }
        }
        else if (viewId == R.id.btn_transfer_change_card) // 更换银行卡
        {
            // Passes the raw detail JSON, so the next screen gets the current card and product
            // data without another query.
            LCBChangeCardStartActivity.startActivity(mActivity, mJGBH, mSHBH, LCBUserAsset);
        }
        else if (viewId == R.id.btn_right) // 转出规则
        {
            if (StringUtil.isNull(mAssets))
            {
                CustomDialog.showOnlyDialog(mActivity, "查询账户信息有误，请稍后再试");
                return;
            }
            // Opens the rules page using the SYGZ value from the detail reply, which is why it
            // needs mAssets to be loaded first.
            AgreementH5Activity.startActivity(mActivity, 10010, mAssets.getSYGZ());
        }
        else if (viewId == R.id.cb_quick_redeem) // 快速转出
        {
            // A checkbox flips its own state before onClick runs, so forcing both states here
            // keeps the clicked box checked even when it was already checked.
            cb_quick_redeem.setChecked(true);
            cb_comm_redeem.setChecked(false);
        }
        else if (viewId == R.id.cb_comm_redeem) // 普通转出
        {
            cb_quick_redeem.setChecked(false);
            cb_comm_redeem.setChecked(true);
        }
        
    }
    
    /**
     * 理财详情参数查询
     */
    private void doQueryUserAccountInfo() {
        // The loading dialog is dismissed in the matching onActionCompleted branch or in
        // onActionFailed.
        showLoadingDialog();
        JSONObject reqInfo = new JSONObject();
        reqInfo.put("YHBH", YouLanHomeActivity.mAccountInfo.userId); // 用户编号
        reqInfo.put("SHBH", mSHBH);// 商户编号
        reqInfo.put("JGBH", mJGBH);// 机构编号
        reqInfo.put("CPDM", mCPDM);// 产品代码
        
        // The action name given to HResHandlers selects the first branch of onActionCompleted.
        HttpReqs.doQueryLCBDetail(mActivity, reqInfo, new HResHandlers(this, "doLCBQueryProductDetail"));
    }
    
    /**
     * 转入、转出二次前台校验
     */
    private void newTerminalCheck() {
        // The reply field SFYZDX decides whether an SMS code is needed before the order is
        // submitted.
        JSONObject reqInfo = new JSONObject();
        // YHBH is filled from accountId here, while the detail and order requests fill it from
        // userId.
        reqInfo.put("YHBH", YouLanHomeActivity.mAccountInfo.accountId);// 用户编号
        reqInfo.put("JGBH", mJGBH); // 机构编号
        // The amount is taken again from the current field text rather than from inputMoney.
        reqInfo.put("DDJE", MoneyFormat.formatMoneyStr(etv_transfer_amount.getText().toString()));// 订单金额
        HttpReqs.newTerminalCheck(mActivity, reqInfo, new HResHandlers(this, "newTerminalCheck"));
    }
    
    // 支付密码
    private String mPwd = "";
    
    // 随机字符串
    private String mRandom = "";
    
    // 短信验证码
    private String mApplyCode = "";
    
    // 短信发送流水
    private String mApplyFSLS = "";
    
    /**
     * 转出-密码输入框
     */
    private void doLCBTransferOut() {
        // Exceptions thrown while building or showing the popup are caught here, and no dialog
        // follows.
        try
        {
            
            PayUtil pay = new PayUtil(this);
            // The popup shows inputMoney; the callback stores the password and random value that
            // doLCBTransferInOrOut sends later.
            pay.showPayPwdPopuCheck(inputMoney, "请输入支付密码", 0, "",
                    new PayUtil.PayPwdChecked()
                    {
                        @Override
                        public void onPayPwdChecked(String pwd, String random) {
                            // Saved before either path, because the order request needs both mPwd
                            // and mRandom.
                            mPwd = pwd;
                            mRandom = random;
                            if (isApplyFund) // 转入需二次前台校验
                            {
                                showLoadingDialog();
                                newTerminalCheck();
                            }
                            else
                            {
                                doLCBTransferInOrOut(); // 直接转出
                            }
                        }
                    });
        }
        catch (Exception e)
        {
        }
        
    }
    
    /**
     * These result fields are filled from the order reply and read again in the later status
     * branch, so they must stay as fields.
     */
    String mTLDD = "";// 订单号
    
    String mSLJE = ""; // 金额
    
    String mSLSJ = ""; // 时间
    
    String mTime2 = ""; // 转入为计算收益日期，转出为转出确认日期
    
    String mTime3 = ""; // 转入为收益到账日期，转出为资金到账日期
    
    /**
     * 转入或转出
     */
    private void doLCBTransferInOrOut() {
        // Builds and sends the order for both directions; the direction goes out as KHCZ and the
        // redemption mode as ZCFS.
        showLoadingDialog();
        JSONObject reqInfo = new JSONObject();
        reqInfo.put("YHBH", YouLanHomeActivity.mAccountInfo.userId); // ---用户编号
        // 机构编号
        reqInfo.put("JGBH", mJGBH);
        
        reqInfo.put("SHDD", HttpReqs.getJRLS()); // 订单号(本机流水)
        reqInfo.put("CPMS", mAssets.getCPMC()); // 产品名称
        reqInfo.put("CPBH", mAssets.getCPDM()); // 产品代码
        // The amount is reformatted from the field text at send time, like in newTerminalCheck.
        reqInfo.put("DDJE", MoneyFormat.formatMoneyStr(etv_transfer_amount.getText().toString()));// ---订单金额
        reqInfo.put("DDLX", "2"); // 订单类型
        reqInfo.put("YWLX", "08"); // 业务类型
        reqInfo.put("YWZL", "0813"); // 业务种类
        reqInfo.put("ZFMM", mPwd); // 交易密码(加密)
        // ZCFS follows the quick-redeem box in both directions, even though the box is hidden for
        // transfer-in.
        if (cb_quick_redeem.isChecked()) // 转出是否快速赎回1是，0不是
        {
            reqInfo.put("ZCFS", "1");
        }
        else
        {
            reqInfo.put("ZCFS", "0");
        }
        if (isApplyFund)
        {
            reqInfo.put("KHCZ", "CH");// 购入传入常量CH，赎回传入常量WH。
        }
        else
        {
            reqInfo.put("KHCZ", "WH");
        }
        
        // 经过短信验证时带上验证码和发送流水
        if (!StringUtil.isNull(mApplyFSLS))
        {
            reqInfo.put("DXYZ", mApplyCode);// 短信验证码
            reqInfo.put("FSLS", mApplyFSLS);
        }
        
        // mRandom is passed beside the request body, and the reply returns under the name
        // doLCBTransferOut.
        HttpReqs.doLCBTransferInOrOut(mActivity, mRandom, reqInfo, new HResHandlers(this, "doLCBTransferOut"));
    }
    
    /**
     * 查询单状态
     * 
     * @param TLDD 订单号
     */
    private void doLCBOrderStatus(String TLDD) {
        // Takes the order number from the transfer reply; its reply comes back under the name
        // doLCBOrderStatus.
        JSONObject reqInfo = new JSONObject();
        reqInfo.put("TLDD", TLDD);
        HttpReqs.doLCBOrderStatus(mActivity, reqInfo, new HResHandlers(this, "doLCBOrderStatus"));
    }
    
    @Override
    public void onStartReq() {
        
    }
    
    @Override
    public void onFinishReq() {
        
    }
    
    @Override
    public void onActionCompleted(JSONObject reVal, String actionName) {
        // Each branch matches one action name given to an HResHandlers above.
        if ("doLCBQueryProductDetail".equals(actionName))// 查询产品详情
        {
            dismissLoadingDialog();
            // The raw text is stored before parsing, so the change-card screen gets the same data
            // that fills mAssets.
            LCBUserAsset = reVal.toString(); // 记录产品详情结果，为全局变量
            mAssets = new LCBUserAssetVo(reVal);
            if (mAssets == null)
            {
                CustomDialog.showOnlyDialog(mActivity, "查询该产品信息为空");
                return;
            }
            
            // With transfer-out and a held balance of zero, confirm stays disabled; any other case
            // turns it back on after a refresh.
            if (!isApplyFund && mAssets.getCYZC() == 0)
            {
                btn_transfer.setEnabled(false);
            }
            else
            {
                btn_transfer.setEnabled(true);
            }
            
            String bankName = mAssets.getYHMC();
            String tail = "";
            // Builds a last-four suffix; for example, a card number ending in 1234 gives "(1234)",
            // and numbers shorter than four characters give no suffix.
            if (mAssets.getYHKH().length() >= 4)
            {
                tail = "(" + mAssets.getYHKH().substring(mAssets.getYHKH().length() - 4) + ")";
            }
            tv_bank_name.setText(bankName);
            
            // --银行图标--
            if (!StringUtil.isNull(mAssets.getYHID()))
            {
                
                // The bank icon changes only when YHID is present and has an entry in
                // Constant.bankImgs; otherwise the layout's default image stays.
                if (!StringUtil.isNull(Constant.bankImgs.get(mAssets.getYHID())))
                {
                    iv_bank_icon.setImageResource(Constant.bankImgs.get(mAssets.getYHID()));
                }
            }
            
            // Transfer-in shows the per-transaction and daily limits in the account line and puts
            // the last-four suffix after the bank name.
            if (isApplyFund)
            {
                tv_bank_account.setText("单笔" + MoneyFormat.formatMoneyLimit("" + mAssets.getDBXE()) + "  单日"
                        + MoneyFormat.formatMoneyLimit("" + mAssets.getDRXE())); // 单笔和单日
                tv_receive_time.setText(mAssets.getSYDZ());
                
                tv_bank_name.setText(bankName + tail);
                
                // 当日累计交易额度
                if (mAssets.getGRED() >= 0)
                {
                    ll_upper_limit.setVisibility(View.VISIBLE);
                    tv_upper_limit.setText(MoneyFormat.formatMoney("" + mAssets.getGRED()));
                }
                else
                {
                    ll_upper_limit.setVisibility(View.GONE);
                }
            }
            else
            {
                // Transfer-out shows the formatted CYZC as the maximum in the hint and masks the
                // card, for example as "**** **** **** 1234".
                etv_transfer_amount.setHint("最多可转出" + MoneyFormat.formatMoney("" + mAssets.getCYZC()) + "元");
                if (!StringUtil.isNull(mAssets.getYHKH()) && mAssets.getYHKH().length() >= 4) // 只取后四位
                {
                    tv_bank_account.setText("**** **** **** "
                            + mAssets.getYHKH().substring(mAssets.getYHKH().length() - 4));
                }
                else
                {
                    tv_bank_account.setText(mAssets.getYHKH());
                }
                // ZJDZ from the reply fills the normal-redemption hint text.
                tv_comm_hint.setText(mAssets.getZJDZ());
            }
        }
        else if ("newTerminalCheck".equals(actionName))// 申购验证
        {
            dismissLoadingDialog();
            // Only the exact value "0" skips SMS; any other value, including a missing field that
            // optString turns into "", shows the SMS popup.
            String SFYZDX = reVal.optString("SFYZDX");
            
            if ("0".equals(SFYZDX)) // 不验证短信
            {
                doLCBTransferInOrOut();
            }
            else
            // 验证短信
            {
                PayUtilSmsPopu sms = new PayUtilSmsPopu(this);
                sms.setmListener(new PayUtilSmsPopu.BtnClickListener()
                {
                    @Override
                    public void onRetry() {
                        showLoadingDialog();
                        newTerminalCheck();
                        
                    }
                    
                    @Override
                    public void onOkkey(String Code) {
                        // The entered code is stored first so that doLCBTransferInOrOut can send
                        // it with FSLS.
                        mApplyCode = Code;
                        doLCBTransferInOrOut();
                    }
                    
                    @Override
                    public void onDismiss() {
                        
                    }
                    
                    @Override
                    public void onCancel() {
                        
                    }
                    
                });
                // Stored before the popup shows, so the serial is in place by the time onOkkey
                // submits the order.
                mApplyFSLS = reVal.optString("FSLS"); // 发送流水
                
                String SJHM = reVal.optString("SJHM");// 手机号码
                sms.showMobileVerifyCodeAlert(SJHM);
            }
        }
        else if ("doLCBTransferOut".equals(actionName))// 理财转入转出订单返回
        {
            // Static flags that tell those screens to reload their data when shown again.
            LCBFinanceInfoActivity.refreshData = true;
            XLBMyFinanceActivity.refreshData = true;
            
            mTLDD = reVal.optString("TLDD");// 订单号
            
            // The amount comes from the local inputMoney, not from the reply.
            mSLJE = "" + inputMoney;// ---成交金额
            
            mSLSJ = reVal.optString("SLSJ");// 受理时间
            
            // Transfer-in leaves the loading dialog up and queries the order status after 4000 ms.
            // The TimerTask runs on the Timer's own thread, and the status branch closes the
            // dialog and opens the result screen.
            if (isApplyFund)
            {
                mTime2 = reVal.optString("JSSY");// 计算收益日期
                mTime3 = reVal.optString("SYDZ");// 收益到账日期
                // 4秒后查询订单状态
                new Timer().schedule(new TimerTask()
                {
                    @Override
                    public void run() {
                        doLCBOrderStatus(mTLDD);
                    }
                }, 4 * 1000);
            }
            else
            {
                mTime2 = reVal.optString("ZCQR");// 转出确认日期
                mTime3 = reVal.optString("ZJDZ"); // 资金到账日期
                
                // Transfer-out skips the status query and opens the result screen at once with
                // status "S".
                LCBTransferInOutResultActivity.startActivity(mActivity, isApplyFund, cb_quick_redeem.isChecked(),
                        mAssets.getCPMC(), mTLDD, mSLJE, mSLSJ, mTime2, mTime3, "S");
                finish();
            }
            
        }
        else if ("doLCBOrderStatus".equals(actionName))// 理财转入转出订单状态
        {
            dismissLoadingDialog();
            String DDZT = reVal.optString("DDZT");
            // 转入订单状态为P且来自充值时，标记结果页返回定期申购
            if (DDZT.equalsIgnoreCase("P") && isRecharged && isApplyFund)
            {
                LCBTransferInOutResultActivity.isBackToDJS = true;
                DJSProductConfirmActivity.isRecharged = true;
            }
            // Every status reaches the result screen, with DDZT passed on for display; this screen
            // then closes.
            LCBTransferInOutResultActivity.startActivity(mActivity, isApplyFund, cb_quick_redeem.isChecked(),
                    mAssets.getCPMC(), mTLDD, mSLJE, mSLSJ, mTime2, mTime3, DDZT);
            finish();
        }
        
    }
    
    @Override
    public void onActionFailed(JSONObject errorVal, String actionName) {
        // Any failed request closes the loading dialog and shows the server's message field.
        dismissLoadingDialog();
        CustomDialog.showOnlyDialog(mActivity, errorVal.optString("message"));
    }
    
    @Override
    public void onActionCancel(String actionName) {
        // Runs when a request is cancelled and shows a short toast.
        showShortToast(R.string.cancel);
    }
    
    /**
     * Description: 启动转入转出
     * 
     * @param context
     * @param isApplyFund true转入，false转出
     * @param JGBH 机构编号
     * @param SHBH 商户编号
     * @param CPDM 产品代码
     * @param isRecharged
     */
    public static void startActivity(Activity context, boolean isApplyFund, String JGBH, String SHBH, String CPDM,
            boolean isRecharged) {
        // The extra keys must match those read in init; a caller that omits isApplyFund gets
        // transfer-in there by default.
        Intent intent = new Intent(context, LCBTransferInOutActivity.class);
        intent.putExtra("isApplyFund", isApplyFund);
        intent.putExtra("JGBH", JGBH);
        intent.putExtra("SHBH", SHBH);
        intent.putExtra("CPDM", CPDM);
        intent.putExtra("isRecharged", isRecharged);
        context.startActivity(intent);
    }
    
}
