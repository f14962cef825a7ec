/*
 * Shows the user's finance holdings: total asset and cumulative revenue figures, a show/hide
 * toggle and a list of asset rows that each open a different screen. When the static refreshData
 * flag is set, onResume requests asset info. The success handler rebuilds mAssets from the
 * response's CPDM array, grouped by LCBK and BKLX, and then starts a risk-assessment query whose
 * result fills in the type-1 row. The eye checkbox state is read from SP when data arrives and
 * saved back on destroy; it controls both the header text and each row's hide flag.
 */
package com.evvinia.sdk.youlan.activity.digmoney;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvinia.sdk.youlan.R;
import com.evvinia.sdk.youlan.activity.YouLanHomeActivity;
import com.evvinia.sdk.youlan.activity.account.BillCountActivity;
import com.evvinia.sdk.youlan.activity.base.AgreementH5Activity;
import com.evvinia.sdk.youlan.activity.base.BaseActivity;
import com.evvinia.sdk.youlan.adapter.MyFinanceAdapter;
import com.evvinia.sdk.youlan.adapter.bean.BillSelectInfoVo;
import com.evvinia.sdk.youlan.adapter.bean.PersonalAssetsVo;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.SP;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.StringUtil;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONArray;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONObject;
import com.evvinia.sdk.youlan.constant.Constant;
import com.evvinia.sdk.youlan.dialog.CustomDialog;
import com.evvinia.sdk.youlan.http.net.HResHandlers;
import com.evvinia.sdk.youlan.http.net.HttpReqs;
import com.evvinia.sdk.youlan.http.netcore.IHttpHandler;
import com.evvinia.sdk.youlan.merchant.MerchantWebActivity;
import com.evvinia.sdk.youlan.util.DateFormat;
import com.evvinia.sdk.youlan.util.MoneyFormat;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * @Description: 我的理财
 */
public class XLBMyFinanceActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, IHttpHandler {

    /**
     * Static so other code can ask for a reload; init sets it, onResume clears it, and tapping the
     * type-1 row sets it again so returning from the assessment page reloads the data.
     */
    public static boolean refreshData = false;

    private TextView tv_total_asset;//总资产
    private TextView tv_total_revenue;//累计收入
    private ListView lv_my_finance;

    private CheckBox iv_eye;
    /**
     * Raw values from ZZC and LJZSY, kept so checkEye can render them again whenever the eye is
     * toggled.
     */
    private long totalAsset;
    private long cumulativeRevenue;

    private MyFinanceAdapter mAdapter;
    /**
     * Backing list shared with the adapter; it is changed in place and followed by
     * notifyDataSetChanged, never replaced, so the adapter always sees this same list.
     */
    private List<PersonalAssetsVo> mAssets = new ArrayList<>();

    /**
     * Set only after an asset query succeeds; until then onItemClick shows a busy dialog instead
     * of opening non-type-1 rows.
     */
    private boolean reqSuccess = false;

    @Override
    public void setLayout() {
        setContentView(R.layout.youlan_activity_xlb_my_finance, 3);
    }


    @Override
    public void init() {
        getTitlebarView().setTitle("我的理财");
        tv_total_asset = (TextView) findViewById(R.id.tv_total_asset);
        tv_total_revenue = (TextView) findViewById(R.id.tv_total_revenue);
        lv_my_finance = (ListView) findViewById(R.id.lv_my_finance);
        Button btnRight = getTitlebarView().getRightBtn();
        android.widget.RelativeLayout.LayoutParams layPm = (RelativeLayout.LayoutParams) btnRight.getLayoutParams();
        layPm.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layPm.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        btnRight.setVisibility(View.VISIBLE);
        btnRight.setText("交易明细");
        btnRight.setOnClickListener(this);

        iv_eye = (CheckBox) findViewById(R.id.iv_eye);
        iv_eye.setOnClickListener(this);
        mAdapter = new MyFinanceAdapter(mActivity, mAssets);
        lv_my_finance.setAdapter(mAdapter);
        lv_my_finance.setOnItemClickListener(this);

        // Makes the first onResume after init issue the asset query.
        refreshData = true;
    }

    @Override
    protected void onResume() {
        if (refreshData) {
            // The flag is cleared before querying, so each refresh request causes one query.
            refreshData = false;
            queryXLBMyFinance();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Saved under the same key onActionCompleted reads with default true, so the amounts start
        // visible unless the user hid them.
        SP.setBooleanDataIntoSP("myFinanceIsShow", iv_eye.isChecked());
        super.onDestroy();
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        int i = v.getId();
        if (i == R.id.btn_right) {//交易明细
            Intent intent = new Intent(this, BillCountActivity.class);
            // Passes a preset BillSelectInfoVo filter and this class's simple name to the bill
            // list screen.
            intent.putExtra("filter", new BillSelectInfoVo(9, "理财", "#ffb400"));
            intent.putExtra("fromActivity", XLBMyFinanceActivity.class.getSimpleName());
            startActivity(intent);

        } else if (i == R.id.iv_eye) {
            // A CheckBox flips its checked state before the click listener runs, so isChecked here
            // is already the new state; checked means amounts are shown, so each row's hide flag
            // is the inverse.
            checkEye();
            if (iv_eye.isChecked()) {
                for (PersonalAssetsVo vo : mAssets) {
                    vo.setMoneyHide(false);
                }
                mAdapter.notifyDataSetChanged();
            } else {
                for (PersonalAssetsVo vo : mAssets) {
                    vo.setMoneyHide(true);
                }
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        final PersonalAssetsVo assets = mAssets.get(position);
        // Rows with SFJR true or an empty BJRDZ are routed by type and LCBK; every other row opens
        // its BJRDZ address in the merchant web page.
        if (assets.isSFJR() || StringUtil.isNull(assets.getBJRDZ())) {
            // The type-1 row is the risk row from defaultData; it opens the assessment page built
            // from the URL, user id and phone number, and is not gated by reqSuccess.
            if (1 == assets.getType()) {
                refreshData = true;
                AgreementH5Activity.startActivity(mActivity, 10010,
                        Constant.FinanceRiskExamUrl + "/" + YouLanHomeActivity.mAccountInfo.userId + "/" + YouLanHomeActivity.mAccountInfo.phoneNum);
            } else if (!reqSuccess) {
                CustomDialog.showOnlyDialog(mActivity, "系统繁忙，请稍后再试");
            } else if ("B".equals(assets.getLCBK())) {
                XLBHomeActivity.startActivity(mActivity);
            } else if ("C".equals(assets.getLCBK())) {
                DJSTransListActivity.startActivity(mActivity, assets);
            } else if ("F".equals(assets.getLCBK())) {
                // F rows whose CPDM matches Constant.LCB_CPDM open the detail screen with CPJG,
                // LCSH and CPDM; other F rows go to the flexible-finance list.
                if (assets.getCPDM().equals(Constant.LCB_CPDM)) {
                    LCBFinanceInfoActivity.startActivity(mActivity, assets.getCPJG(), assets.getLCSH(), assets.getCPDM());
                } else {
                    toActivity(MyFlexibleFinanceActivity.class);

                }
            } else if ("G".equals(assets.getLCBK())) {
                toActivity(MyFlexibleFinanceActivity.class);
            } else if ("Z".equals(assets.getLCBK())) {
                // Z rows open the merchant web page with their sysid and url; an LCBK value
                // matching none of these branches does nothing.
                MerchantWebActivity.startActivity(mActivity, assets.getSysid(), assets.getUrl(), "");
            }
        } else {
            MerchantWebActivity.startActivity(mActivity, assets.getBJRDZ());
        }
    }

    /**
     * Resets the list to two fixed rows: index 0 is a type-2 placeholder with LCBK "F" and value
     * "0", index 1 the type-1 risk row with default grade text. onActionCompleted relies on index
     * 0 being this placeholder when it swaps in a real F asset.
     */
    private void defaultData() {
        mAssets.clear();
        mAssets.add(new PersonalAssetsVo(2, "理财宝", "F", "0", ""));
        mAssets.add(new PersonalAssetsVo(1, "风险承受能力评估", "", "谨慎型（默认）", "主动评估更准确"));
    }

    private void queryRiskGradeInfo() {
        JSONObject reqInfo = new JSONObject();
        reqInfo.put("YHBH", YouLanHomeActivity.mAccountInfo.userId);
        reqInfo.put("SHJ", YouLanHomeActivity.mAccountInfo.phoneNum);
        // The action name must match the branch in onActionCompleted that updates the risk row.
        HttpReqs.doQueryLCFXExamResult(mActivity, reqInfo, new HResHandlers(this, "doQueryLCFXExamResult"));
    }

    private void queryXLBMyFinance() {
        JSONObject reqInfo = new JSONObject();
        reqInfo.put("YHBH", YouLanHomeActivity.mAccountInfo.userId);
        HttpReqs.doXzbAssetsInfo(mActivity, reqInfo, new HResHandlers(this, "queryXLBMyFinance"));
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
        if ("queryXLBMyFinance".equals(actionName)) {
            // optLong gives 0 when the key is missing, so absent totals display as zero.
            totalAsset = reVal.optLong("ZZC");
            cumulativeRevenue = reVal.optLong("LJZSY");
            JSONArray CPDM = reVal.optJSONArray("CPDM");
            if (!StringUtil.isNull(CPDM) && CPDM.length() > 0) {
                // The eye state is restored before building rows because each new row's hide flag
                // comes from !iv_eye.isChecked().
                iv_eye.setChecked(SP.getBooleanValueFromSP("myFinanceIsShow", true));
                checkEye();
                defaultData();
                List<PersonalAssetsVo> lc = new ArrayList<>();
                List<PersonalAssetsVo> xd = new ArrayList<>();
                PersonalAssetsVo lcbAsset = null;
                // Example: entries with LCBK F, G with BKLX "0", and C with BKLX "1" give [F
                // asset, risk row, header, G entry, header, C entry]. If several entries have LCBK
                // F, only the last one is kept.
                for (int i = 0; i < CPDM.length(); i++) {
                    PersonalAssetsVo vo = new PersonalAssetsVo(2, CPDM.optJSONObject(i), !iv_eye.isChecked());
                    if ("F".equals(vo.getLCBK())) {
                        lcbAsset = vo;
                    } else {
                        if ("0".equals(vo.getBKLX())) {
                            lc.add(vo);
                        } else {
                            xd.add(vo);
                        }
                    }
                }
                // Replacing index 0 keeps the risk row at index 1 and puts the real F asset where
                // the placeholder was.
                if (lcbAsset != null && !mAssets.isEmpty()) {
                    mAssets.remove(0);
                    mAssets.add(0, lcbAsset);
                }
                if (!lc.isEmpty()) {
                    // Type-3 rows act as section headers; each header is added only when its group
                    // has entries.
                    mAssets.add(new PersonalAssetsVo(3, "理财产品", "", "", ""));
                    mAssets.addAll(lc);
                }
                if (!xd.isEmpty()) {
                    mAssets.add(new PersonalAssetsVo(3, "网贷产品", "", "", ""));
                    mAssets.addAll(xd);
                }
                mAdapter.notifyDataSetChanged();
                reqSuccess = true;

                // The risk query is started after the list is rebuilt, so its handler can find the
                // type-1 row.
                queryRiskGradeInfo();

            } else {
                // With no CPDM entries, only the two default rows are shown, but the request still
                // counts as successful.
                iv_eye.setChecked(SP.getBooleanValueFromSP("myFinanceIsShow", true));
                checkEye();
                defaultData();
                mAdapter.notifyDataSetChanged();
                reqSuccess = true;
                queryRiskGradeInfo();
            }
        } else if ("doQueryLCFXExamResult".equals(actionName)) {
            // Skips the update if no rows exist yet.
            if (mAssets.isEmpty()) {
                return;
            }
            // Only the first type-1 row gets the grade and hint.
            for (PersonalAssetsVo temp : mAssets) {
                if (1 == temp.getType()) {
                    String[] riskHint = checkRiskGrade(reVal.optString("LCFGLX"), reVal.optString("PCYXQZ"));
                    temp.setRiskGrade(riskHint[0]);
                    temp.setRiskTime(riskHint[1]);
                    break;
                }
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onActionFailed(JSONObject reVal, String actionName) {
        if ("queryXLBMyFinance".equals(actionName)) {
            // On asset query failure the default rows are still shown and the risk query still
            // runs, but reqSuccess is left unchanged.
            defaultData();
            mAdapter.notifyDataSetChanged();

            queryRiskGradeInfo();
        }
        // The server's message is shown for any failed action, including the risk query.
        CustomDialog.showOnlyDialog(mActivity, reVal.optString("message"));
    }

    @Override
    public void onActionCancel(String actionName) {
        // Any cancelled request, whichever action it was, only shows a toast.
        showShortToast(R.string.cancel);
    }

    private void checkEye() {
        if (iv_eye.isChecked()) {
            // The raw long is passed to formatMoney as a decimal string.
            tv_total_asset.setText(MoneyFormat.formatMoney("" + totalAsset));
            tv_total_revenue.setText(MoneyFormat.formatMoney("" + cumulativeRevenue));
        } else {
            tv_total_asset.setText("****");
            tv_total_revenue.setText("****");
        }
    }

    /**
     * Returns {grade, hint}. The defaults are kept when either input is empty, the date fails to
     * parse, or LCFGLX has no entry in Constant.mFinanceLevel. Otherwise the grade comes from that
     * map, and the hint is either the expiry notice or the validity text with the date in user
     * format.
     */
    private String[] checkRiskGrade(String LCFGLX, String PCYXQZ) {
        String[] riskHint = {"谨慎型（默认）", "主动评估更准确"};
        if (StringUtil.isNull(LCFGLX) || StringUtil.isNull(PCYXQZ)) {
            return riskHint;
        }

        Date yxq = DateFormat.defulatFromatDateSTD(DateFormat.DATE_FORMAT_MODE_PC, PCYXQZ);
        if (StringUtil.isNull(yxq)) {
            return riskHint;
        }

        String risk = Constant.mFinanceLevel.get(LCFGLX);

        if (StringUtil.isNull(risk)) {
            return riskHint;
        }


        String hint;
        Date cur = new Date();
        // before is strict, so an expiry equal to the current instant still counts as valid.
        if (yxq.before(cur)) {
            hint = "(历史评测已过期) 请重新评测";
        } else {
            hint = "有效期至" + DateFormat.fromatDate(DateFormat.DATE_FORMAT_MODE_USER, yxq);
        }
        riskHint[0] = risk;
        riskHint[1] = hint;
        return riskHint;
    }

    /**
     * Convenience launcher; no extras are needed because the screen loads its data on first
     * resume.
     */
    public static void startActivity(Activity context) {
        Intent intent = new Intent(context, XLBMyFinanceActivity.class);
        context.startActivity(intent);
    }

}
