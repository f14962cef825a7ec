/*
 * An activity that shows one savings product's holdings and income, a list of other products, and
 * a hint dialog, and routes taps to related screens. Three identifiers read from the launching
 * intent go into every request and every screen it opens. Each time the static refreshData flag is
 * found set in onResume, a detail query runs; its reply arrives in onActionCompleted under the
 * action name given to HResHandlers and fills mLCBAsset plus all the views. Most tap handlers need
 * mLCBAsset, so until that first reply arrives they do nothing or show a toast. Opening funds
 * without an account first queries the last bound bank card, whose reply leads either to adding a
 * card or to binding one.
 */
package com.evvinia.sdk.youlan.activity.digmoney;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvinia.sdk.youlan.R;
import com.evvinia.sdk.youlan.activity.YouLanHomeActivity;
import com.evvinia.sdk.youlan.activity.account.AddCardActivity;
import com.evvinia.sdk.youlan.activity.base.AgreementH5Activity;
import com.evvinia.sdk.youlan.activity.base.BaseActivity;
import com.evvinia.sdk.youlan.adapter.BFLCAdapter;
import com.evvinia.sdk.youlan.adapter.bean.BFLCVo;
import com.evvinia.sdk.youlan.adapter.bean.LCBUserAssetVo;
import com.evvinia.sdk.youlan.adapter.bean.LastBindBankCardInfoVo;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.SP;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.StringUtil;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONArray;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONObject;
import com.evvinia.sdk.youlan.dialog.CustomDialog;
import com.evvinia.sdk.youlan.http.net.HResHandlers;
import com.evvinia.sdk.youlan.http.net.HttpReqs;
import com.evvinia.sdk.youlan.http.netcore.IHttpHandler;
import com.evvinia.sdk.youlan.merchant.MerchantWebActivity;
import com.evvinia.sdk.youlan.util.DoubleFormat;
import com.evvinia.sdk.youlan.util.IMEUtil;
import com.evvinia.sdk.youlan.util.MoneyFormat;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 理财宝
 */
public class LCBFinanceInfoActivity extends BaseActivity implements View.OnClickListener, IHttpHandler {
    private TextView tv_income, tv_total_fund, tv_qr;
    private ImageView iv_lcb_share, iv_five_percent;
    private LinearLayout ll_about_lcb, ll_latest_revenue;
    private RelativeLayout rl_rule_explain, rl_vailable_bank;
    private Button btn_redeem, btn_apply_fund;
    private ListView lv_bflc;

    /**
     * Start empty so requests never carry null when the activity is opened without extras.
     */
    private String mLCJG = "", mLCSH = "", mCPDM = "";
    /**
     * Null until the first detail reply, then replaced on every later reply.
     */
    private LCBUserAssetVo mLCBAsset;
    private BFLCAdapter mAdapter;
    /**
     * Backing list shared with mAdapter; it is filled in place so the adapter sees changes after
     * notifyDataSetChanged.
     */
    private List<BFLCVo> mData = new ArrayList<>();

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_lcb_finance_info, 3);
    }

    @Override
    public void init() {
        // A key missing from non-null extras still yields null from getStringExtra, overwriting
        // the empty default.
        if (getIntent().getExtras() != null) {
            mLCJG = getIntent().getStringExtra("LCJG");
            mLCSH = getIntent().getStringExtra("LCSH");
            mCPDM = getIntent().getStringExtra("CPDM");
        }

        getTitlebarView().setTitle("理财宝");
        tv_income = (TextView) findViewById(R.id.tv_income);
        tv_total_fund = (TextView) findViewById(R.id.tv_total_fund);
        tv_qr = (TextView) findViewById(R.id.tv_qr);
        ll_about_lcb = (LinearLayout) findViewById(R.id.ll_about_lcb);
        rl_rule_explain = (RelativeLayout) findViewById(R.id.rl_rule_explain);
        rl_vailable_bank = (RelativeLayout) findViewById(R.id.rl_vailable_bank);
        ll_latest_revenue = (LinearLayout) findViewById(R.id.ll_latest_revenue);
        ll_latest_revenue.setOnClickListener(this);
        btn_redeem = (Button) findViewById(R.id.btn_redeem);
        btn_apply_fund = (Button) findViewById(R.id.btn_apply_fund);
        iv_lcb_share = (ImageView) findViewById(R.id.iv_lcb_share);
        iv_lcb_share.setOnClickListener(this);
        iv_five_percent = (ImageView) findViewById(R.id.iv_five_percent);
        lv_bflc = (ListView) findViewById(R.id.lv_bflc);

        // The title bar's right button is stretched to full height, sized to its text, labelled
        // and sent to onClick.
        Button btnRight = getTitlebarView().getRightBtn();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) btnRight.getLayoutParams();
        layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
        layoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
        btnRight.setLayoutParams(layoutParams);
        btnRight.setText("明细");
        btnRight.setVisibility(View.VISIBLE);
        btnRight.setOnClickListener(this);

        tv_income.setOnClickListener(this);
        tv_total_fund.setOnClickListener(this);
        tv_qr.setOnClickListener(this);
        ll_about_lcb.setOnClickListener(this);
        rl_rule_explain.setOnClickListener(this);
        rl_vailable_bank.setOnClickListener(this);
        btn_redeem.setOnClickListener(this);
        btn_apply_fund.setOnClickListener(this);

        mAdapter = new BFLCAdapter(mActivity, mData);
        lv_bflc.setAdapter(mAdapter);
        lv_bflc.setOnItemClickListener(itemListener);

        // Setting the flag here makes the first onResume load the detail data.
        refreshData = true;
        setAddReceiverAction(LCBFinanceInfoActivity.class.getSimpleName());
    }

    /**
     * Rows whose SFJR is false open the web page at BJRDZ. Other rows pick a detail screen by
     * LCBK: "C" and "G" open their own product screens, and "F" opens this activity again for that
     * row's product. Any other LCBK value does nothing.
     */
    AdapterView.OnItemClickListener itemListener = new AdapterView.OnItemClickListener() {
        @Override
        @Instrumented
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            VdsAgent.onItemClick(this, parent, view, position, id);
            BFLCVo data = mData.get(position);
            if (!data.SFJR) {
                MerchantWebActivity.startActivity(mActivity, data.BJRDZ);
            } else {
                if ("C".equals(data.LCBK)) {
                    DJSProductDetailActivity.startActivity(mActivity, data.CPMC, data.CPDM, data.CPLX, data.LCJG, data.LCSH);
                    Map<String, String> map = new HashMap<>();
                    map.put("local", "理财缤纷购-大金所");
                } else if ("F".equals(data.LCBK)) {
                    Map<String, String> map = new HashMap<>();
                    map.put("local", "理财缤纷购-理财宝");
                    startActivity(mActivity, data.LCJG, data.LCSH, data.CPDM);
                } else if ("G".equals(data.LCBK)) {
                    Map<String, String> map = new HashMap<>();
                    map.put("local", "理财缤纷购-半月宝");
                    BYBProductDetailActivity.startActivity(mActivity, data.CPMC, data.CPDM, data.CPLX, data.LCJG, data.LCSH);
                }
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();

        // The flag is cleared before the query, so each set of the flag causes one refresh. Being
        // public and static, other classes can set it to force a reload when this screen returns.
        if (refreshData) {
            refreshData = false;
            doQueryLCBDetail();
        }
    }

    /**
     * 提示弹框
     */
    private Dialog mDialog;

    /**
     * Builds and shows the hint dialog at 80% of screen width, e.g. 864 px on a 1080 px wide
     * display. It then stores false under "lcbFirstIn", so onActionCompleted shows it only once
     * per install. Its close icon is handled in onClick.
     */
    private void createHintAnimDialog() {
        // 布局显示
        View view = LayoutInflater.from(this).inflate(R.layout.popu_lcb_finance_info, null);

        view.findViewById(R.id.iv_close_popu).setOnClickListener(this);
        // 设置Dialog的大小
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        mDialog = new Dialog(this, R.style.custom_dialog_lcb_hint);
        mDialog.setContentView(view);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setCancelable(true);

        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams mLp = dialogWindow.getAttributes();
        mLp.width = (int) (dm.widthPixels * 0.8);
        dialogWindow.setAttributes(mLp);
        VdsAgent.showDialog(mDialog);
        SP.setBooleanDataIntoSP("lcbFirstIn", false);
    }

    public static boolean refreshData = true;


    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // The share banner opens a different agreement page for SFFX "1", "2" and "3". Other
        // values, or no asset loaded yet, do nothing.
        if (v.getId() == R.id.iv_lcb_share) {
            if (mLCBAsset == null) {
                return;
            }
            if ("1".equals(mLCBAsset.getSFFX())) {
                AgreementH5Activity.startActivity(mActivity, 10027);
            } else if ("2".equals(mLCBAsset.getSFFX())) {
                AgreementH5Activity.startActivity(mActivity, 10028);
            } else if ("3".equals(mLCBAsset.getSFFX())) {
                AgreementH5Activity.startActivity(mActivity, 10029);
            }
        } else if (v.getId() == R.id.btn_right | v.getId() == R.id.tv_total_fund) {
            LCBTransListActivity.startActivity(mActivity, mLCJG, "");
        } else if (v.getId() == R.id.tv_qr | v.getId() == R.id.ll_latest_revenue) {
            if (mLCBAsset != null) {
                //WFSY 万份收益, QTSYL 7日年化
                JSONObject products = new JSONObject();
                products.put("WFSY", mLCBAsset.getWFSY());
                products.put("QTSYL", mLCBAsset.getQTSYL());
                XLBProductInfoActivity.startActivity(mActivity, LCBFinanceInfoActivity.class.getSimpleName(), "理财宝",
                        mLCBAsset.getLJSY() + "", mLCBAsset.getZYSY() + "", products.toString());
            }
        } else if (v.getId() == R.id.ll_about_lcb) {
            if (mLCBAsset != null) {
                AgreementH5Activity.startActivity(mActivity, 10022, mLCBAsset.getCPSM());
            }
        } else if (v.getId() == R.id.rl_rule_explain) {
            // The rules page needs both a loaded asset and a non-null SYGZ value to pass along.
            if (!StringUtil.isNull(mLCBAsset) && !StringUtil.isNull(mLCBAsset.getSYGZ())) {
                AgreementH5Activity.startActivity(mActivity, 10023, mLCBAsset.getSYGZ());
            }
        } else if (v.getId() == R.id.rl_vailable_bank) {
            HLCSupportCardListActivity.startActivity(mActivity, mLCSH, false);
        } else if (v.getId() == R.id.btn_redeem) {
            // Redeem passes false where apply passes true. The button is only enabled when the
            // account is open and holdings are above zero.
            LCBTransferInOutActivity.startActivity(mActivity, false, mLCJG, mLCSH, mCPDM, false);
        } else if (v.getId() == R.id.btn_apply_fund) {
            // Without a loaded asset this shows a busy toast. With an open account (isSFKH) it
            // goes straight to the transfer-in screen; otherwise the bound-card query decides the
            // next step.
            if (StringUtil.isNull(mLCBAsset)) {
                showShortToast("系统繁忙，请稍后再试");
            } else {
                if (mLCBAsset.isSFKH()) {
                    Map<String, String> map = new HashMap<>();
                    map.put("local", "理财宝转入");
                    LCBTransferInOutActivity.startActivity(mActivity, true, mLCJG, mLCSH, mCPDM, false);
                } else {
                    doQueryLatestBindBankCard();
                }
            }
        } else if (v.getId() == R.id.iv_close_popu) {
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
        }
    }

    /**
     * 查询理财宝详情数据
     */
    private void doQueryLCBDetail() {
        JSONObject reqInfo = new JSONObject();
        // Reads the static account held by YouLanHomeActivity, so that account must be set before
        // this screen runs.
        reqInfo.put("YHBH", YouLanHomeActivity.mAccountInfo.accountId);
        reqInfo.put("SHBH", mLCSH);
        reqInfo.put("JGBH", mLCJG);
        reqInfo.put("CPDM", mCPDM);

        HttpReqs.doQueryLCBDetail(mActivity, reqInfo, new HResHandlers(this, "doQueryLCBDetail"));
    }

    /**
     * Asks for the user's most recently bound card under this product's LCSH. The reply comes back
     * as "doQueryLatestBindBankCard".
     */
    private void doQueryLatestBindBankCard() {
        JSONObject reqInfo = new JSONObject();
        reqInfo.put("YHBH", YouLanHomeActivity.mAccountInfo.accountId);
        reqInfo.put("SHBH", mLCSH);
        reqInfo.put("BDKZ", "01");

        HttpReqs.doQueryLatestBindBankCard(mActivity, reqInfo, new HResHandlers(this, "doQueryLatestBindBankCard"));
    }

    @Override
    public void onStartReq() {
        // Called around every request made with this handler, so both queries show and hide the
        // same loading dialog.
        showLoadingDialog();
    }

    @Override
    public void onFinishReq() {
        dismissLoadingDialog();
    }

    @Override
    public void onActionCompleted(JSONObject reVal, String actionName) {
        if ("doQueryLCBDetail".equals(actionName)) {
            mLCBAsset = new LCBUserAssetVo(reVal);
            tv_income.setText(MoneyFormat.formatMoney(mLCBAsset.getZYSY() + ""));
            tv_total_fund.setText(MoneyFormat.formatMoney(mLCBAsset.getCYZC() + ""));

            if (!StringUtil.isNull(mLCBAsset.getQTSYL()) && mLCBAsset.getQTSYL().length() > 0) {
                // Only the last entry of the QTSYL array is shown. Its SYL fraction is multiplied
                // by 100 and formatted to three decimals rounded half up, e.g. 0.0312 becomes
                // "3.120%". If the array is empty or null, the previous text stays.
                JSONObject qr = mLCBAsset.getQTSYL().optJSONObject(mLCBAsset.getQTSYL().length() - 1);
                tv_qr.setText(DoubleFormat.doubleFormat(qr.optDouble("SYL", 0) * 100, "0.000", 3, RoundingMode.HALF_UP) + "%");
            }

            // Redeem is enabled only when the account is open and CYZC is positive, so a zero
            // balance disables it.
            if (mLCBAsset.isSFKH() && mLCBAsset.getCYZC() > 0) {
                btn_redeem.setEnabled(true);
            } else {
                btn_redeem.setEnabled(false);
            }

            // SFFX "0" hides both images. Only "3" shows iv_five_percent. A value other than "0"
            // to "3" makes the banner visible while keeping whatever image it already had.
            if ("0".equals(mLCBAsset.getSFFX())) {
                iv_lcb_share.setVisibility(View.GONE);
                iv_five_percent.setVisibility(View.GONE);
            } else {
                iv_lcb_share.setVisibility(View.VISIBLE);
                if ("1".equals(mLCBAsset.getSFFX())) {
                    iv_lcb_share.setImageResource(R.drawable.hlc_share_banner01);
                    iv_five_percent.setVisibility(View.GONE);
                } else if ("2".equals(mLCBAsset.getSFFX())) {
                    iv_lcb_share.setImageResource(R.drawable.hlc_share_banner02);
                    iv_five_percent.setVisibility(View.GONE);
                } else if ("3".equals(mLCBAsset.getSFFX())) {
                    iv_lcb_share.setImageResource(R.drawable.hlc_share_banner03);
                    iv_five_percent.setVisibility(View.VISIBLE);
                }
            }

            JSONArray LCCP = reVal.optJSONArray("LCCP");
            // The old rows are cleared only when the new list is non-empty; an empty reply just
            // hides the list and leaves the stale rows in mData.
            if (!StringUtil.isNull(LCCP) && LCCP.length() > 0) {
                mData.clear();
                // Index 0 is a header row, so each product sits one position later than in LCCP.
                mData.add(new BFLCVo(true, null));
                for (int i = 0; i < LCCP.length(); i++) {
                    mData.add(new BFLCVo(false, LCCP.optJSONObject(i)));
                }

                // The list is sized to fit every row: 81.5 dp per product plus 30 dp for the
                // header. For example, 3 products give 274.5 dp, converted to pixels, so the list
                // shows all rows without scrolling itself.
                int height = IMEUtil.dip2px(mActivity, 81.5f * (mData.size() - 1) + 30);
                ViewGroup.LayoutParams params = lv_bflc.getLayoutParams();
                params.height = height;
                lv_bflc.setLayoutParams(params);
                lv_bflc.setVisibility(View.VISIBLE);
                mAdapter.notifyDataSetChanged();
            } else {
                lv_bflc.setVisibility(View.GONE);
            }

            // The default of true means the hint appears on the first successful load;
            // createHintAnimDialog then stores false.
            if (SP.getBooleanValueFromSP("lcbFirstIn", true)) {
                createHintAnimDialog();
            }
        } else if ("doQueryLatestBindBankCard".equals(actionName)) {
            LastBindBankCardInfoVo cardInfo = new LastBindBankCardInfoVo(reVal);
            // An empty card number leads to the add-card screen, which gets this activity's name
            // to return to. Otherwise the card found is handed to the bind-card screen with the
            // three identifiers.
            if (StringUtil.isNull(cardInfo.getYHKH())) {
                CustomDialog dialog = new CustomDialog(mActivity);
                dialog.onlyBtnListener("", "", "您尚未绑卡或者绑定的卡不支持，请先完成绑卡", "确认", new CustomDialog.OnlyBtnListener() {
                    @Override
                    public void onOkListener() {

                        Bundle bundle = new Bundle();
                        bundle.putString("account", YouLanHomeActivity.mAccountInfo.phoneNum);
                        bundle.putString("CJF_SHBH", mLCSH);
                        bundle.putString("merberCode", "LCB");
                        bundle.putString("toBackActivity", LCBFinanceInfoActivity.class.getSimpleName());
                        toActivity(AddCardActivity.class, bundle, false);
                    }
                });
            } else {
                LCBBindCardActivity.startActivity(mActivity, cardInfo, mLCJG, mLCSH, mCPDM);
            }
        }
    }

    @Override
    public void onActionFailed(JSONObject errorVal, String actionName) {
        // Both actions fail the same way: the server message appears in a dialog and the screen
        // stays as it was.
        CustomDialog.showOnlyDialog(mActivity, errorVal.optString("message"));
    }

    @Override
    public void onActionCancel(String actionName) {

    }

    /**
     * The three values become the extras that init reads back under the same keys.
     */
    public static void startActivity(Activity context, String LCJG, String LCSH, String CPDM) {
        Intent intent = new Intent(context, LCBFinanceInfoActivity.class);
        intent.putExtra("LCJG", LCJG);
        intent.putExtra("LCSH", LCSH);
        intent.putExtra("CPDM", CPDM);
        context.startActivity(intent);
    }
}
