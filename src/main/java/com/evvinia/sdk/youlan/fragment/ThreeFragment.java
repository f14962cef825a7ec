/*
 * Hosts a finance screen: a title bar, a ViewPager built from mFrags, and public handlers that
 * take a clicked resource id or a product record and open the matching activity, page or query.
 * Two server queries can be started from these handlers, and their replies return through
 * onActionCompleted, matched by action name. lcbInfo is the one piece of state shared across that
 * round trip. onCellClick stores the product when the open button is tapped, and the bind-card
 * reply reads it to build the next screen's arguments.
 */
package com.evvinia.sdk.youlan.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.evvinia.sdk.youlan.R;
import com.evvinia.sdk.youlan.activity.YouLanHomeActivity;
import com.evvinia.sdk.youlan.activity.account.AddCardActivity;
import com.evvinia.sdk.youlan.activity.base.AgreementH5Activity;
import com.evvinia.sdk.youlan.activity.base.BaseActivity;
import com.evvinia.sdk.youlan.activity.base.FunctionCode;
import com.evvinia.sdk.youlan.activity.digmoney.BYBProductDetailActivity;
import com.evvinia.sdk.youlan.activity.digmoney.DJSFinanceListActivity;
import com.evvinia.sdk.youlan.activity.digmoney.DJSProductDetailActivity;
import com.evvinia.sdk.youlan.activity.digmoney.LCBBindCardActivity;
import com.evvinia.sdk.youlan.activity.digmoney.LCBFinanceInfoActivity;
import com.evvinia.sdk.youlan.activity.digmoney.LCBTransferInOutActivity;
import com.evvinia.sdk.youlan.activity.digmoney.XLBHomeActivity;
import com.evvinia.sdk.youlan.adapter.MyFragPagerAdapter;
import com.evvinia.sdk.youlan.adapter.bean.FinanceCellVo;
import com.evvinia.sdk.youlan.adapter.bean.FinanceProductVo;
import com.evvinia.sdk.youlan.adapter.bean.LastBindBankCardInfoVo;
import com.evvinia.sdk.youlan.bocsoft.ofa.fragment.BaseFragment;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.StringUtil;
import com.evvinia.sdk.youlan.dialog.CustomDialog;
import com.evvinia.sdk.youlan.http.net.HResHandlers;
import com.evvinia.sdk.youlan.http.net.HttpReqs;
import com.evvinia.sdk.youlan.http.netcore.IHttpHandler;
import com.evvinia.sdk.youlan.merchant.MerchantWebActivity;
import com.evvinia.sdk.youlan.util.IMEUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class ThreeFragment extends BaseSDKFragment implements View.OnClickListener, IHttpHandler {
    private MyFragPagerAdapter mFragAdapter;

    private TextView tv_my_finance;               // 我的理财

    private TextView tv_title_lc;
    private View v_line_lc;
    private TextView tv_title_xd;
    private View v_line_xd;
    private Button btn_main_left;
    private TextView tv_title_bx;
    private View v_line_bx;
    private ViewPager vp_lcinfo;

    /**
     * Pages handed to the pager adapter in init; the array holds a single fragment.
     */
    private BaseFragment[] mFrags = {

            new ThreeLCFragment()       // 恒利利（普通理财）
    };

    /**
     * Set only in onCellClick for tv_lcb_open, before the bind-card query is sent. Because the
     * reply arrives later, the product has to be kept here for the handler to read its LCSH, LCJG
     * and CPDM. It stays null until that button is tapped.
     */
    private FinanceProductVo lcbInfo = null;        // 零钱宝

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        return obtainContentView(R.layout.youlan_activity_main_finance, null);
    }

    @Override
    public void init() {
        // Below KITKAT, the title bar is given a fixed 85dp height and its padding is removed.
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            View v = findViewById(R.id.ll_title);
            v.getLayoutParams().height = IMEUtil.dip2px(getActivity(), 85.0F);
            v.setPadding(0, 0, 0, 0);
        }
        tv_my_finance = (TextView) findViewById(R.id.tv_my_finance);
        tv_my_finance.setOnClickListener(this);
        tv_title_lc = (TextView) findViewById(R.id.tv_title_lc);
        tv_title_xd = (TextView) findViewById(R.id.tv_title_xd);
        tv_title_bx = (TextView) findViewById(R.id.tv_title_bx);
        v_line_lc = findViewById(R.id.v_line_lc);
        v_line_xd = findViewById(R.id.v_line_xd);
        v_line_bx = findViewById(R.id.v_line_bx);
        vp_lcinfo = (ViewPager) findViewById(R.id.vp_lcinfo);
        // The pager pages come from mFrags in array order.
        mFragAdapter = new MyFragPagerAdapter(getFragmentManager(), mFrags);
        vp_lcinfo.setAdapter(mFragAdapter);

        btn_main_left = (Button) findViewById(R.id.btn_main_left);
        btn_main_left.setOnClickListener(this);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Dispatches on the view id: tv_my_finance hands its own id to FunctionCode.doMapping, and
        // btn_main_left finishes the host activity.
        int viewId = v.getId();
        if (viewId == R.id.tv_my_finance) {    // 我的理财
            FunctionCode fc = new FunctionCode((BaseActivity) getActivity());
            fc.doMapping(v.getId());
        } else if (viewId == R.id.btn_main_left) {     // 返回
            getActivity().finish();
        }
    }

    /**
     * 切换界面颜色
     *
     * @param index
     */
    private void chagedLable(int index) {
        // Acts only when index is below the pager's attached child view count. All three titles
        // are first reset to 15sp blue with hidden underlines, and then the selected one is set to
        // 16sp white with its underline shown. For example, index 1 highlights tv_title_xd, and an
        // index above 2 leaves all three reset.
        if (index < vp_lcinfo.getChildCount()) {
            vp_lcinfo.setCurrentItem(index);

            tv_title_lc.setTextSize(15);
            tv_title_lc.setTextColor(ContextCompat.getColor(getActivity(), R.color.ime_text_color_blue));
            v_line_lc.setVisibility(View.INVISIBLE);
            tv_title_xd.setTextSize(15);
            tv_title_xd.setTextColor(ContextCompat.getColor(getActivity(), R.color.ime_text_color_blue));
            v_line_xd.setVisibility(View.INVISIBLE);
            tv_title_bx.setTextSize(15);
            tv_title_bx.setTextColor(ContextCompat.getColor(getActivity(), R.color.ime_text_color_blue));
            v_line_bx.setVisibility(View.INVISIBLE);
            switch (index) {
                case 0:
                    tv_title_lc.setTextSize(16);
                    tv_title_lc.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                    v_line_lc.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    tv_title_xd.setTextSize(16);
                    tv_title_xd.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                    v_line_xd.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    tv_title_bx.setTextSize(16);
                    tv_title_bx.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                    v_line_bx.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    /**
     * 查询通道绑定的最近绑定信息
     */
    private void doQueryLatestBindBankCard(String LCSH) {
        // 接口入参
        com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONObject reqInfo = new com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONObject();
        reqInfo.put("YHBH", YouLanHomeActivity.mAccountInfo.accountId); // 用户编号
        reqInfo.put("SHBH", LCSH);           // 理财商户编号
        reqInfo.put("BDKZ", "01");       // 绑定扩展 01标识绑定用户的借记卡，02信用卡
        // The reply is routed by the action name "doQueryLatestBindBankCard".
        HttpReqs.doQueryLatestBindBankCard(getActivity(), reqInfo, new HResHandlers(this, "doQueryLatestBindBankCard"));
    }

    /**
     * 查询是否购买福利通
     */
    private void xzbAssetsInfo() {
        com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONObject params = new com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONObject();
        params.put("YHBH", YouLanHomeActivity.mAccountInfo.accountId);
        // Only the user's YHBH is sent; the reply is routed by the action name "xzbAssetsInfo".
        HttpReqs.doXzbAssetsInfo(getActivity(), params, new HResHandlers(this, "xzbAssetsInfo"));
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
    public void onActionCompleted(com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONObject reVal, String actionName) {
        if ("xzbAssetsInfo".equals(actionName)) {
            // Scans CPDM in order and opens XLBHomeActivity for the first entry whose LCBK is "B",
            // then stops. A non-empty array without such an entry opens nothing, while a missing
            // or empty array shows a dialog.
            com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONArray CPDMS = reVal.optJSONArray("CPDM");
            if (!StringUtil.isNull(CPDMS) && CPDMS.length() > 0) {
                for (int i = 0; i < CPDMS.length(); i++) {
                    com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONObject CPDM = CPDMS.optJSONObject(i);
                    if (CPDM != null && "B".equals(CPDM.optString("LCBK"))) {
                        XLBHomeActivity.startActivity(getActivity());
                        break;
                    }
                }
            } else {
                CustomDialog.showOnlyDialog(getActivity(), "获取福利通信息为空");
            }
        } else if ("doQueryLatestBindBankCard".equals(actionName)) {
            LastBindBankCardInfoVo cardInfo = new LastBindBankCardInfoVo(reVal);
            // An empty YHKH shows a one-button dialog whose OK opens AddCardActivity. Its extras
            // are the phone number as account, CJF_SHBH from lcbInfo (or "" when lcbInfo is null),
            // merberCode "LCB", and LCBFinanceInfoActivity's simple name as toBackActivity. A
            // non-empty YHKH opens LCBBindCardActivity, but only when lcbInfo is set.
            if (StringUtil.isNull(cardInfo.getYHKH())) {    // 没有绑定信用卡，或没有绑定借记卡
                CustomDialog dialog = new CustomDialog(getActivity());
                dialog.onlyBtnListener("", "", "您尚未绑卡或者绑定的卡不支持，请先完成绑卡", "确认", new CustomDialog.OnlyBtnListener() {
                    @Override
                    public void onOkListener() {
                        Bundle bundle = new Bundle();
                        bundle.putString("account", YouLanHomeActivity.mAccountInfo.phoneNum);
                        bundle.putString("CJF_SHBH", null != lcbInfo ? lcbInfo.getLCSH()
                                : "");
                        bundle.putString("merberCode", "LCB");
                        bundle.putString("toBackActivity", LCBFinanceInfoActivity.class.getSimpleName());
                        Intent intent = new Intent(getActivity(), AddCardActivity.class);
                        intent.putExtras(bundle);
                        getActivity().startActivity(intent);
                    }
                });
            } else {        // 绑卡成功跳转交易界面
                // 获取通道绑定的最近绑卡信息成功
                if (null != lcbInfo)
                    LCBBindCardActivity.startActivity(getActivity(), cardInfo, lcbInfo.getLCJG(), lcbInfo.getLCSH(), lcbInfo.getCPDM());
            }
        }
    }

    @Override
    public void onActionFailed(com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONObject errorVal, String actionName) {
        // The same message dialog is shown for failures of either query.
        CustomDialog.showOnlyDialog(getActivity(), errorVal.optString("message"));
    }

    @Override
    public void onActionCancel(String actionName) {
        // A cancelled request only shows a short toast.
        showShortToast(R.string.cancel);
    }

    /**
     * 普通理财点击事件（保险，信贷只处理item的点击事件）
     *
     * @param resId
     * @param finance
     */
    public void onCellClick(int resId, FinanceProductVo finance) {
        // Chooses the action from the clicked resource id; ids not listed below do nothing. The
        // recharge id opens the transfer screen directly with this product's LCJG, LCSH and CPDM.
        if (resId == R.id.tv_lcb_recharge) {                                // 充值
            LCBTransferInOutActivity.startActivity(getActivity(), true, finance.getLCJG(), finance.getLCSH(), finance.getCPDM(), false);
        } else if (resId == R.id.tv_lcb_open) {                             // 绑卡
            // lcbInfo is stored before the query starts, because the asynchronous reply reads it
            // instead of receiving the product.
            lcbInfo = finance;
            doQueryLatestBindBankCard(lcbInfo.getLCSH());
        } else if (resId == R.id.iv_share_hint) {                           // flag
            // SFFX values "1", "2" and "3" open the page codes 10027, 10028 and 10029; any other
            // value opens nothing.
            if (("1").equals(finance.getSFFX())) {
                AgreementH5Activity.startActivity(getActivity(), 10027);
            } else if ("2".equals(finance.getSFFX())) {
                AgreementH5Activity.startActivity(getActivity(), 10028);
            } else if ("3".equals(finance.getSFFX())) {
                AgreementH5Activity.startActivity(getActivity(), 10029);
            }
        } else if (resId == R.id.ll_djs_more) {                             // 点金石查看更多
            DJSFinanceListActivity.startActivity(getActivity(), finance);
        } else if (resId == R.id.ll_child_item) {                           // 点金石子项
            // A product that is not SFJR opens its BJRDZ link; otherwise the detail screen opens
            // with name, code, type, LCJG and LCSH.
            if (!finance.isSFJR()) {      // 未加入理财时打开链接
                MerchantWebActivity.startActivity(getActivity(), finance.getBJRDZ());
            } else {
                // 点看详情
                DJSProductDetailActivity.startActivity(getActivity(), finance.getCPMC(), finance.getCPDM(), finance.getCPLX(), finance.getLCJG(), finance.getLCSH());
            }
        }
    }

    /**
     * 点推荐理财种子用户活动
     *
     * @param finance
     */
    public void onCellClick(FinanceCellVo finance) {
        if (null != finance) {
            // Only a non-null cell with a non-empty TZDZ opens a page; anything else is ignored.
            if (!StringUtil.isNull(finance.TZDZ)) {
                MerchantWebActivity.startActivity(getActivity(), finance.TZDZ);
            }
        }
    }

    /**
     * 普通理财条目click
     *
     * @param finance
     */
    public void onItemClick(FinanceProductVo finance) {
        if (null != finance) {
            if (1 == finance.getType()) {

            }
            // A product that is not SFJR opens its BJRDZ link and returns before LCBK is checked.
            if (!finance.isSFJR()) {
                MerchantWebActivity.startActivity(getActivity(), finance.getBJRDZ());
                return;
            }
            // LCBK "B" only starts the xzbAssetsInfo query, and that reply decides whether
            // anything opens. "F" and "G" open their screens directly, and other values do
            // nothing.
            if ("B".equals(finance.getLCBK())) {
                xzbAssetsInfo();
            } else if ("F".equals(finance.getLCBK())) {
                LCBFinanceInfoActivity.startActivity(getActivity(), finance.getLCJG(), finance.getLCSH(), finance.getCPDM());
            } else if ("G".equals(finance.getLCBK())) {
                BYBProductDetailActivity.startActivity(getActivity(), finance.getCPMC(), finance.getCPDM(), finance.getCPLX(), finance.getLCJG(), finance.getLCSH());
            } else if ("H".equals(finance.getLCBK())) {
            }
        }
    }

}
