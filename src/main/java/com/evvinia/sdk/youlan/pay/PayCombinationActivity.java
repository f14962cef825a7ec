/*
 * Lets a user cover one order with a mix of stored-value accounts, coupons and a bank card, then
 * hands the chosen split to PayUtil. Each resume with isRefresh raised requests the trade rule,
 * rebuilds mList from the ZHXX reply, then fires follow-up balance and authentication queries
 * whose replies fill rows in place through index maps. Row taps go through setCombination to a
 * per-type handler that moves mCurrPayAmount toward mTotalPayAmount, and a selected bank card
 * takes whatever remains after each tap. A background thread animates the progress bar through a
 * main-thread Handler, which swaps the amount bar for the confirm button once the order is
 * covered.
 */
package com.evvinia.sdk.youlan.pay;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvinia.sdk.youlan.R;
import com.evvinia.sdk.youlan.activity.YouLanHomeActivity;
import com.evvinia.sdk.youlan.activity.account.AddAccountActivity;
import com.evvinia.sdk.youlan.activity.account.AddCardActivity;
import com.evvinia.sdk.youlan.activity.authentication.MyAuthenticationRevisionActivity;
import com.evvinia.sdk.youlan.activity.base.BaseActivity;
import com.evvinia.sdk.youlan.activity.digmoney.HLCSupportCardListActivity;
import com.evvinia.sdk.youlan.adapter.PayCombinationAdapter;
import com.evvinia.sdk.youlan.adapter.PayCombinationPopuAdapter;
import com.evvinia.sdk.youlan.adapter.bean.AuthenticationQuery;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.Log;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.SP;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.StringUtil;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONArray;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONObject;
import com.evvinia.sdk.youlan.constant.Constant;
import com.evvinia.sdk.youlan.dialog.CustomDialog;
import com.evvinia.sdk.youlan.http.net.HResHandlers;
import com.evvinia.sdk.youlan.http.net.HttpReqs;
import com.evvinia.sdk.youlan.http.netcore.IHttpHandler;
import com.evvinia.sdk.youlan.list.AccountsInfoVo;
import com.evvinia.sdk.youlan.merchant.EducationPayActivity;
import com.evvinia.sdk.youlan.util.CardFormat;
import com.evvinia.sdk.youlan.util.MoneyFormat;
import com.evvinia.sdk.youlan.util.TPopupUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements four callbacks: list row taps, view clicks, HTTP results keyed by action name, and
 * sub-item clicks from PayCombinationAdapter; all of them work on the shared row list and amount
 * fields below.
 */
public class PayCombinationActivity extends BaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener, IHttpHandler, PayCombinationAdapter.OnSubItemClickedListener {
    private static final String TAG = PayCombinationActivity.class.getSimpleName();
    /**
     * Rows shown by mAdapter, rebuilt on every getTradeRule reply; the index maps,
     * healthCardNoIndex and mPinganIndex point into it, so they hold only until the next rebuild.
     */
    private List<AccountsInfoVo> mList = new ArrayList<>();
    /**
     * Public static so code outside this screen can raise it; onResume lowers it before reloading,
     * so one raise yields one reload.
     */
    public static boolean isRefresh = true;
    /**
     * Public static; read only by OnSubItemClicked to pick the merchant number for the limit
     * detail list.
     */
    public static boolean isFromEducation = false;//是否从教育缴费转入

    // 优惠券处理
    private PopupWindow mYHQPopu = null;
    /**
     * Backing list of the coupon popup: an entry built with 1 and a count label, the available
     * coupons, then the same for unavailable ones; it is refilled only when the reply carries a
     * non-empty YHQ array.
     */
    private List<AccountsInfoVo> mYHQs = new ArrayList<>();
    private AccountsInfoVo myhq = null;
    private PayCombinationPopuAdapter mPopuAdapter;
    /** 通联卡/事通卡卡号与列表位置的对应*/
    private Map<String, Integer> aipCardNo = new HashMap<>();
    /**
     * Maps each type 7 row's account number to its index in mList, so each single-card reply can
     * be written back by addSTAmount.
     */
    private Map<String, Integer> shitongCardNo = new HashMap<>();
    /**
     * Index of the type 8 row, or -1 when the reply had no HEALTHYCARD; queryHealthCardInfo is
     * sent only when it is set.
     */
    private int healthCardNoIndex = -1;

    /** 支付总金额 */
    private Long mTotalPayAmount = 0L;
    /** 当前已选支付金额 */
    private Long mCurrPayAmount = 0L;
    /** 手续费 */
    private Long mFee = 0l;
    /** 合作账户 计数器*/
    private int mOutAccCount = 0;
    /** 当前选中的银行卡*/
    private AccountsInfoVo mBankCardSelected = null;
    /**
     * Order number from the intent; sent as TLDD in the trade rule request and passed to PayUtil
     * on confirm.
     */
    private String mOrderNo = null;
    private String mGoodsNo = null;
    private String mTradeType = null;
    private String mSubTradeType = null;
    /**
     * Merchant number from the intent; when empty the trade rule request falls back to the home
     * account's merchantNo, and it is also the SHBH handed to the add card screen and the limit
     * detail list.
     */
    private String mOutSysid = null;
    /** 订单类型*/
    private String mPayType = "";
    /**
     * Optional sub-merchant number, sent as SEID only when non-empty.
     */
    private String SEID = "";

    /**
     * Simple class name of the launching screen; when it equals EducationPayActivity's and the
     * reply has no bank card, the add card screen opens by itself.
     */
    private String mFromActivity = "";

    // Adapter
    private PayCombinationAdapter mAdapter = null;

    private ListView pcl_pinned_section_listview = null;
    private RelativeLayout pcl_confirm_payment;
    /**
     * Its max follows mTotalPayAmount as an int and its progress trails mCurrPayAmount through
     * progreePadding and handler.
     */
    private ProgressBar payProgress;
    private View mHintImg;
    private TextView pcl_confirm_tv_amount = null;
    private TextView pcl_confirm_tv_confirm;
    /**
     * Index of the setPinganT row in mList, or -1; the point balance reply and the fee calculation
     * reach that row through it.
     */
    private int mPinganIndex = -1;
    /**
     * Filled by the authenticationQuery reply; while null, setCashCom skips its verification-level
     * check.
     */
    private AuthenticationQuery auth = null;

    /**
     * Set when started through a startForResultCombination variant, so the left button, back and a
     * successful payment all set RESULT_OK.
     */
    private boolean mIsReqCode;
    /**
     * Static, written by startForHandlerCombination before launch; on success a message with what
     * 200 and the server text goes to it when mIsHandler is set.
     */
    public static Handler mHandler = null;
    /**
     * Set from the handler extra; chooses the mHandler path on success when mIsReqCode is false.
     */
    private boolean mIsHandler = false;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_pay_combination, 3);
    }

    @Override
    public void init() {
        getTitlebarView().setTitle("选择支付方式");
        getTitlebarView().getTitleView().setOnClickListener(this);
        getTitlebarView().getLeftBtn().setOnClickListener(this);
        // The right title button opens AddAccountActivity with this class as the return target.
        Button rightBtn = getTitlebarView().getRightBtn();
        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setBackgroundResource(R.drawable.btn_add_img);
        rightBtn.setOnClickListener(this);
        mHintImg = findViewById(R.id.ic_hint_img);
        mHintImg.setOnClickListener(this);

        // Reads the extras the static starters put, under the same keys, including the key spelled
        // subTrageType, so a key change on either side must be matched on the other.
        Intent intent = getIntent();
        if (intent != null) {
            mPayType = intent.getStringExtra("bundleKeyPayType");
            mOrderNo = intent.getStringExtra("orderNo");
            mTradeType = intent.getStringExtra("tradeType");
            mSubTradeType = intent.getStringExtra("subTrageType");
            // payAmount is re-read from the intent whenever the coupon-free total is needed again,
            // in changeYHQAccount and the getTradeRule reply.
            mTotalPayAmount = intent.getLongExtra("payAmount", 0L);
            mOutSysid = intent.getStringExtra("outSysid");
            mGoodsNo = intent.getStringExtra("goodsNo");
            SEID = intent.getStringExtra("SEID");
            mIsReqCode = intent.getBooleanExtra("reqCode", false);
            mIsHandler = intent.getBooleanExtra("handler", false);

            mFromActivity = intent.getStringExtra("fromActivity");

            // Binds the list and bottom-bar views that onResume and every later amount update use.
            initList();
            initBotton();

            // Makes the next onResume load the trade rule.
            isRefresh = true;
        } else {
            showShortToast("传入参数不能为空");
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        //需要刷新时重新请求
        if (isRefresh) {
            isRefresh = false;
            mCurrPayAmount = 0L;
            mBankCardSelected = null;
            mOutAccCount = 0;

            // Sends the bar back toward 0 from whatever it showed and resets the amount text.
            exceBottomBarStatus();

            // With mCurrPayAmount just zeroed, the confirm button appears here only when the total
            // is zero or below, such as an intent without payAmount.
            if (mCurrPayAmount < mTotalPayAmount) {
                pcl_confirm_payment.setVisibility(View.VISIBLE);
                pcl_confirm_tv_confirm.setVisibility(View.GONE);
            } else {
                pcl_confirm_payment.setVisibility(View.GONE);
                pcl_confirm_tv_confirm.setVisibility(View.VISIBLE);
            }
            doGetTradeRule();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        TPopupUtil.hideAtLocation();
    }

    /**
     * 初始化Botton
     */
    private void initBotton() {
        payProgress = (ProgressBar) findViewById(R.id.pay_progress);
        // setMax takes an int, so the Long total is narrowed with intValue; progreePadding sets
        // the max again on every run because coupons change the total.
        payProgress.setMax(mTotalPayAmount.intValue());
        payProgress.setProgress(0);

        pcl_confirm_payment = (RelativeLayout) findViewById(R.id.pcl_confirm_payment);
        pcl_confirm_tv_amount = (TextView) findViewById(R.id.pcl_confirm_tv_amount);
        // mCurrPayAmount is 0 at this point, so the full order amount is shown.
        pcl_confirm_tv_amount.setText("订单金额 " + MoneyFormat.formatMoney("" + (mTotalPayAmount - mCurrPayAmount)) + "元");
        pcl_confirm_tv_confirm = (TextView) findViewById(R.id.pcl_confirm_tv_confirm);
        pcl_confirm_tv_confirm.setOnClickListener(this);
    }

    /**
     * 初始化账户列表
     */
    private void initList() {
        pcl_pinned_section_listview = (ListView) findViewById(R.id.pcl_pinned_section_listview);
        // The adapter is given mList, and every later change to rows is followed by
        // notifyDataSetChanged.
        mAdapter = new PayCombinationAdapter(this, mList);
        // Routes the adapter's sub-item taps to OnSubItemClicked.
        mAdapter.setListener(this);
        pcl_pinned_section_listview.setAdapter(mAdapter);
        pcl_pinned_section_listview.setOnItemClickListener(this);
    }

    /**
     * 组合支付请求策略
     */
    private void doGetTradeRule() {
        // Closed in onFinishReq.
        showLoadingDialog();

        JSONObject params = new JSONObject();
        // YouLanHomeActivity.mAccountInfo must already be set; every request in this class reads
        // accountId from it.
        params.put("YHBH", YouLanHomeActivity.mAccountInfo.accountId);
        params.put("YWLX", mTradeType);
        params.put("YWZL", mSubTradeType);
        params.put("DDLX", mPayType);
        // SHBH carries the outside merchant number when given, otherwise the logged-in account's
        // own merchant number.
        if (StringUtil.isNull(mOutSysid)) {
            params.put("SHBH", YouLanHomeActivity.mAccountInfo.merchantNo);
        } else {
            params.put("SHBH", mOutSysid);
        }
        if (!StringUtil.isNull(SEID)) {
            params.put("SEID", SEID);
        }
        if (!StringUtil.isNull(mGoodsNo)) {
            params.put("SPBH", mGoodsNo);
        }
        params.put("TLDD", mOrderNo);

        // The reply arrives in onActionCompleted under the action name getTradeRule; each request
        // below uses its own action name, which is what the three result callbacks switch on.
        HttpReqs.doGetTradeRule(mActivity, params, new HResHandlers(this, "getTradeRule"));
    }

    private void doGetUserTpointBalance() {
        JSONObject params = new JSONObject();
        params.put("YHBH", YouLanHomeActivity.mAccountInfo.accountId);
        // Sent only when the reply has an enabled setPinganT account; its answer fills that row
        // through mPinganIndex.
        HttpReqs.doGetUserTpointBalance(mActivity, params, new HResHandlers(this, "getUserTpointBalance"));
    }

    /**
     * 查询通联卡信息
     *
     */
    private void doQueryEvviniaCard(String cardNo) {
        JSONObject params = new JSONObject();
        params.put("YHBH", YouLanHomeActivity.mAccountInfo.accountId);
        // cardNo is the comma-joined list built in the getTradeRule reply, so one request covers
        // every type 3 card.
        params.put("TLKH", cardNo); // 需要查询的卡号（可多个,分割）

        HttpReqs.doQueryEvviniaCard(mActivity, params, new HResHandlers(this, "queryEvviniaCard"));
    }

    /**
     * 查询事通卡
     *
     */
    private void doQueryShiTongCard(String stCardNo) {
        JSONObject params = new JSONObject();
        params.put("YHBH", YouLanHomeActivity.mAccountInfo.accountId);
        // Takes one card number; the getTradeRule reply sends one call per entry of shitongCardNo.
        params.put("STKH", stCardNo); // 需要查询的卡号

        HttpReqs.doQueryShiTongCard(mActivity, params, new HResHandlers(this, "querySTCard"));
    }

    /**
     * 查询健康卡
     */
    private void doQueryHealthCard() {
        JSONObject params = new JSONObject();
        params.put("YHBH", YouLanHomeActivity.mAccountInfo.accountId);

        // Sends only the account ID; the reply's KYYE goes to the row at healthCardNoIndex.
        HttpReqs.doQueryHealthCard(mActivity, params, new HResHandlers(this, "queryHealthCardInfo"));
    }

    /**
     * @param aipList 通联卡金额
     */
    private void addAIPAmount(JSONArray aipList) {
        // Each returned entry is matched to its row by the TLKH card number; entries for numbers
        // not in aipCardNo are skipped.
        for (int i = 0; i < aipList.length(); i++) {
            JSONObject aip = aipList.optJSONObject(i);
            Integer index = aipCardNo.get(aip.opt("TLKH"));
            if (index != null) {
                mList.get(index).setAllinpaycardAmount(aip);
            }
        }
    }

    // 查询身份认证状态
    private void getAuthenticationQuery() {
        JSONObject params = new JSONObject();
        params.put("YHBH", YouLanHomeActivity.mAccountInfo.accountId);
        // The result is stored in auth; a failed query is silent and leaves auth as it was.
        HttpReqs.doAuthenticationQuery(mActivity, params,
                new HResHandlers(this, "authenticationQuery"));
    }

    /**
     * @param stcard 事通卡余额查询结果
     */
    private void addSTAmount(JSONObject stcard) {
        JSONArray WBKLB = stcard.optJSONArray("WBKLB");
        // Only the first WBKLB entry is read, matching the single card number sent per request.
        if (!StringUtil.isNull(WBKLB) && WBKLB.length() > 0) {
            Integer index = shitongCardNo.get(WBKLB.optJSONObject(0).optString("STKH"));
            if (index != null) {
                mList.get(index).setShitongcardAmount(WBKLB.optJSONObject(0));
            }
        }
    }

    private void addHealthAmount(Long money, String healthyCardNo) {
        // Writes to the row at healthCardNoIndex; its only caller is the queryHealthCardInfo
        // reply, which is requested only when that index is set.
        mList.get(healthCardNoIndex).setHealthcardAmount(money);
    }

    /*
     * 历史记录 获取历史纪录中的账户iD
     */
    private String[] getHistoryCombination() {
        // Reads the historyCombination value through SP and splits it on commas; null when nothing
        // is stored.
        String hisStr = SP.getStringValueFromSP("historyCombination");
        return StringUtil.isNull(hisStr) ? null : hisStr.split(",");
    }

    private void setHistoryCombination() {
        // Replays each stored ID through setCombination in stored order, so the same per-type
        // rules and limits apply as for taps; IDs matching no row change nothing.
        String[] historyId = getHistoryCombination();
        if (historyId != null && historyId.length > 0) {
            for (String id : historyId) {
                for (AccountsInfoVo aInfo : mList) {
                    if (id.equals(aInfo.getId())) {
                        setCombination(aInfo); // 设置账户为选中状态
                    }
                }
            }
        } else {
            // setCombination notifies the adapter itself, so only the no-history path needs it
            // here.
            mAdapter.notifyDataSetChanged();
        }
    }

    // 选择/取消账户参与组合支付
    private void setCombination(AccountsInfoVo info) {
        // Locked rows never toggle; the count check then refuses a fourth type 5 to 8 account,
        // while a selected one can still be deselected because the check skips selected rows.
        if (info == null || info.isLock()) {
            return;
        }
        // 限制支持支付的合作账户
        if (mOutAccCount >= 3 && !info.isSelected() &&
                (info.getaType() == 5 ||
                        info.getaType() == 6 ||
                        info.getaType() == 7 ||
                        info.getaType() == 8)) {
            CustomDialog.showOnlyDialog(mActivity, "单笔交易最多支持3个合作账户参与支付");
            return;
        }
        // Takes the bank card's share back out before dispatch so the tapped account can claim
        // from the full remainder; the block after the switch then gives the card whatever is
        // left. Example: total 100 with the card holding 100; tapping cash with 30 usable drops
        // current to 0, cash adds 30, and the card is reset to 70, bringing current back to 100.
        if (mBankCardSelected != null) {
            mCurrPayAmount -= mBankCardSelected.getSelectAmount();
        }
        // aType picks the handler; a type with no case changes nothing itself but still runs the
        // refill below.
        switch (info.getaType()) {
            case 1:
                setCashCom(info);
                break;
            case 2:
                setBonusCom(info);
                break;
            case 3:
                setAipCard(info);
                break;
            case 5:
                setPinganT(info);
                break;
            case 7:
                setSTCard(info);
                break;
            case 4:
                // Returns before the refill because setBankCard sets mCurrPayAmount and
                // mBankCardSelected itself.
                setBankCard(info); // 银行卡不进行后续操作
                mAdapter.notifyDataSetChanged();
                return;
            case 6:
                setSpecialAccount(info);
                break;
            case 8:
                setHealthCardAccount(info);
                break;
            case 10:
                setYHQAccount(info);
                break;
            case 12:
                setFLTBonusCom(info);
                break;
        }
        if (mBankCardSelected != null) {
            // If the other accounts leave a gap the card takes exactly that gap and current equals
            // the total; otherwise the card is emptied and, at amount 0, released.
            if (mCurrPayAmount < mTotalPayAmount) {
                mBankCardSelected.setSelected(true);
                mBankCardSelected.setSelectAmount(mTotalPayAmount - mCurrPayAmount);
                mCurrPayAmount = mTotalPayAmount;
            } else {
                mBankCardSelected.setSelected(false);
                mBankCardSelected.setSelectAmount(0L);
            }

            if (mBankCardSelected.getSelectAmount() <= 0) {
                mBankCardSelected = null;
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 钱包余额
     *
     */
    private void setCashCom(AccountsInfoVo info) {
        // An unopened account, then a verification level below 3, refuse the tap whether selecting
        // or deselecting; the second case offers MyAuthenticationRevisionActivity in a dialog.
        if (!info.isExits()) {
            CustomDialog.showOnlyDialog(mActivity, "钱包余额 尚未开通");
            return;
        }

        /** 点击钱包余额需判断用户是否身份认证*/
        if (auth != null && auth.getAccountCheckNumber() < 3) { // 认证等级不足时提示去认证
            CustomDialog dialog = new CustomDialog(mActivity);
            dialog.doubleBtnDialog("", "", "账户未达到实名认证要求，请完成高级认证后使用钱包余额", "取消", "去认证", new CustomDialog.DoubleBtnListener() {
                @Override
                public void onRightBtnListener() {
                    toActivity(MyAuthenticationRevisionActivity.class);
                }

                @Override
                public void onLeftBtnListener() {
                }
            });
            return;
        }
        // Usable balance is amount minus frozen amount; with none left the row cannot toggle.
        if (info.getAmount() - info.getFreezeAmount() <= 0) {
            return;
        }
        if (info.isLock()) {
            return;
        }
        // With nothing left to cover a new selection would add 0, so it is refused; deselecting is
        // still allowed.
        if (!info.isSelected() && mTotalPayAmount - mCurrPayAmount <= 0) {
            return;
        }

        if (info.isSelected()) {
            mCurrPayAmount = mCurrPayAmount - info.getSelectAmount();
            info.setSelected(false);
            info.setSelectAmount(0L);
        } else {
            // A non-negative available limit caps the usable balance, a negative one means no cap.
            // Example: amount 500, frozen 100, limit 300 gives 300; with 250 still owed the row
            // takes 250 and current rises by 250.
            Long payAmount = mTotalPayAmount - mCurrPayAmount;
            Long aviable = 0L;
            if (info.getAvailableLimit() >= 0) {
                aviable = Math.min(info.getAmount() - info.getFreezeAmount(), info.getAvailableLimit());
            } else {
                aviable = info.getAmount() - info.getFreezeAmount();
            }

            if (aviable >= payAmount) {
                info.setSelectAmount(payAmount);
                mCurrPayAmount += payAmount;
            } else {
                info.setSelectAmount(aviable);
                mCurrPayAmount += aviable;
            }
            info.setSelected(true);
        }
    }

    /**
     * 通联积分
     *
     */
    private void setBonusCom(AccountsInfoVo info) {
        // Same toggle as setCashCom without the open, verification and limit checks: selecting
        // takes the smaller of usable balance and remainder, deselecting returns exactly the
        // recorded share.
        if (info.getAmount() - info.getFreezeAmount() <= 0) {
            return;
        }
        if (info.isLock()) {
            return;
        }
        if (!info.isSelected() && mTotalPayAmount - mCurrPayAmount <= 0) {
            return;
        }

        if (info.isSelected()) {
            mCurrPayAmount = mCurrPayAmount - info.getSelectAmount();
            info.setSelected(false);
            info.setSelectAmount(0L);
        } else {
            Long payAmount = mTotalPayAmount - mCurrPayAmount;
            if (info.getAmount() - info.getFreezeAmount() >= payAmount) {
                info.setSelectAmount(payAmount);
                mCurrPayAmount += payAmount;
            } else {
                info.setSelectAmount(info.getAmount() - info.getFreezeAmount());
                mCurrPayAmount += (info.getAmount() - info.getFreezeAmount());
            }
            info.setSelected(true);
        }
    }

    /**
     * Same toggle rules as setBonusCom for the type 12 row, with amount minus frozen amount as its
     * balance.
     */
    private void setFLTBonusCom(AccountsInfoVo info) {
        if (info.getAmount() - info.getFreezeAmount() <= 0) {
            return;
        }
        if (info.isLock()) {
            return;
        }
        if (!info.isSelected() && mTotalPayAmount - mCurrPayAmount <= 0) {
            return;
        }

        if (info.isSelected()) {
            mCurrPayAmount = mCurrPayAmount - info.getSelectAmount();
            info.setSelected(false);
            info.setSelectAmount(0L);
        } else {
            Long payAmount = mTotalPayAmount - mCurrPayAmount;
            if (info.getAmount() - info.getFreezeAmount() >= payAmount) {
                info.setSelectAmount(payAmount);
                mCurrPayAmount += payAmount;
            } else {
                info.setSelectAmount(info.getAmount() - info.getFreezeAmount());
                mCurrPayAmount += (info.getAmount() - info.getFreezeAmount());
            }
            info.setSelected(true);
        }
    }

    /**
     * 通联卡
     *
     */
    private void setAipCard(AccountsInfoVo info) {
        // Uses the full amount with no frozen part; a failed balance lookup leaves -2 here, which
        // this check refuses.
        if (info.getAmount() <= 0) {
            return;
        }
        if (info.isLock()) {
            return;
        }
        if (!info.isSelected() && mTotalPayAmount - mCurrPayAmount <= 0) {
            return;
        }

        if (info.isSelected()) {
            mCurrPayAmount = mCurrPayAmount - info.getSelectAmount();
            info.setSelected(false);
            info.setSelectAmount(0L);
        } else {
            // Only one type 3 card may be selected; tapping a second while one is selected does
            // nothing until the first is deselected.
            for (AccountsInfoVo temp : mList) {
                if (3 == temp.getaType() && temp.isSelected()) {
                    return; // 通联卡只能选中一张
                }
            }
            Long payAmount = mTotalPayAmount - mCurrPayAmount;
            if (info.getAmount() >= payAmount) {
                info.setSelectAmount(payAmount);
                mCurrPayAmount += payAmount;
            } else {
                info.setSelectAmount(info.getAmount());
                mCurrPayAmount += info.getAmount();
            }
            info.setSelected(true);
        }
    }

    /**
     * 平安欢乐值
     *
     */
    private void setPinganT(AccountsInfoVo info) {
        // Counts toward mOutAccCount, the three-account limit checked in setCombination.
        if (info.getAmount() <= 0) {
            return;
        }
        if (info.isLock()) {
            return;
        }
        if (info.isSelected() || mTotalPayAmount - mCurrPayAmount > 0) {
            if (info.isSelected()) {
                mCurrPayAmount = mCurrPayAmount - info.getSelectAmount();
                info.setSelected(false);
                mOutAccCount--;
                info.setSelectAmount(0L);
                info.setFee(0l);
            } else {
                // Deselects any selected type 5 row and takes back its share before the new share
                // is sized.
                for (AccountsInfoVo temp : mList) {
                    if (temp.getaType() == 5) {
                        if (temp.getaType() != 5 || temp.isSelected()) {
                            mCurrPayAmount -= temp.getSelectAmount();
                            temp.setSelectAmount(0L);
                            temp.setFee(0L);
                            temp.setSelected(false);
                        }
                    }
                }

                Long payAmount = mTotalPayAmount - mCurrPayAmount;
                // The most this account can pay comes from ThirdAccount using the row's point
                // amount and rates; the row takes the smaller of that and the remainder.
                long pinganMaxAmount = ThirdAccount.calculationPinganTMax(info.getPinganTAmount(), info.getAccountRate(),
                        info.getHandlingRate());
                if (pinganMaxAmount >= payAmount) {
                    info.setSelectAmount(payAmount);
                    mCurrPayAmount = mTotalPayAmount;
                } else {
                    info.setSelectAmount(pinganMaxAmount);
                    mCurrPayAmount += pinganMaxAmount;
                }
                // The fee is worked out on the chosen share with the handling rate of the row at
                // mPinganIndex and is added on top of the total at confirm.
                info.setFee(ThirdAccount.calculationFee(info.getSelectAmount(), mList.get(mPinganIndex).getHandlingRate(), true));
                info.setSelected(true);
                mOutAccCount++;
            }
        }
    }

    /**
     * 通联快捷支付
     *
     */
    private void setBankCard(AccountsInfoVo info) {
        // A card can be picked only while something is still owed; setCombination has already
        // removed any earlier card's share from mCurrPayAmount before this runs.
        if (info.isSelected() || mTotalPayAmount - mCurrPayAmount > 0) {
            if (info.isSelected()) {
                info.setSelected(false);
                info.setSelectAmount(0L);
                mBankCardSelected = null;
            } else {
                /** 银行卡只能选择一个*/
                for (AccountsInfoVo temp : mList) {
                    // Clears the flag and share of every type 4 row so just one card stays
                    // selected.
                    if (temp.getaType() == 4) {
                        if (temp.getaType() != 4 || temp.isSelected()) {
                            temp.setSelectAmount(0L);
                            temp.setSelected(false);
                        }
                    }
                }

                mBankCardSelected = info;
                // The card covers the whole remainder, so current reaches the total; later taps on
                // other accounts shrink its share through the refill in setCombination.
                Long payAmount = mTotalPayAmount - mCurrPayAmount;
                mCurrPayAmount = mTotalPayAmount;
                info.setSelectAmount(payAmount);              // 银行卡支付剩余的全部金额
                info.setSelected(true);
            }
        }
    }

    /**
     * 专属账户
     *
     */
    private void setSpecialAccount(AccountsInfoVo info) {
        // Type 6 rows use amount minus frozen amount and count toward the three-account limit;
        // several may be selected together, each becoming its own entry at confirm.
        if (info.getAmount() - info.getFreezeAmount() <= 0) {
            return;
        }
        if (info.isLock()) {
            return;
        }
        if (!info.isSelected() && mTotalPayAmount - mCurrPayAmount <= 0) {
            return;
        }

        if (info.isSelected()) {
            mCurrPayAmount = mCurrPayAmount - info.getSelectAmount();
            info.setSelected(false);
            mOutAccCount--;
            info.setSelectAmount(0L);
        } else {
            Long payAmount = mTotalPayAmount - mCurrPayAmount;
            if (info.getAmount() - info.getFreezeAmount() >= payAmount) {
                info.setSelectAmount(payAmount);
                mCurrPayAmount += payAmount;
            } else {
                info.setSelectAmount(info.getAmount() - info.getFreezeAmount());
                mCurrPayAmount += (info.getAmount() - info.getFreezeAmount());
            }
            info.setSelected(true);
            mOutAccCount++;
        }
    }

    /**
     * 事通卡
     *
     */
    private void setSTCard(AccountsInfoVo info) {
        // Type 7 toggle: full amount as balance and counted toward the partner limit; unlike type
        // 3 cards, several may be selected together.
        if (info.getAmount() <= 0) {
            return;
        }
        if (info.isLock()) {
            return;
        }
        if (!info.isSelected() && mTotalPayAmount - mCurrPayAmount <= 0) {
            return;
        }

        if (info.isSelected()) {
            mCurrPayAmount = mCurrPayAmount - info.getSelectAmount();
            info.setSelected(false);
            mOutAccCount--;
            info.setSelectAmount(0L);
        } else {
            Long payAmount = mTotalPayAmount - mCurrPayAmount;
            if (info.getAmount() >= payAmount) {
                info.setSelectAmount(payAmount);
                mCurrPayAmount += payAmount;
            } else {
                info.setSelectAmount(info.getAmount());
                mCurrPayAmount += info.getAmount();
            }
            info.setSelected(true);
            mOutAccCount++;
        }
    }

    /** 健康卡*/
    private void setHealthCardAccount(AccountsInfoVo info) {
        // Type 8 toggle with the same rules as setSTCard.
        if (info.getAmount() <= 0) {
            return;
        }
        if (info.isLock()) {
            return;
        }
        if (!info.isSelected() && mTotalPayAmount - mCurrPayAmount <= 0) {
            return;
        }

        if (info.isSelected()) {
            mCurrPayAmount = mCurrPayAmount - info.getSelectAmount();
            info.setSelected(false);
            mOutAccCount--;
            info.setSelectAmount(0L);
        } else {
            Long payAmount = mTotalPayAmount - mCurrPayAmount;
            if (info.getAmount() >= payAmount) {
                info.setSelectAmount(payAmount);
                mCurrPayAmount += payAmount;
            } else {
                info.setSelectAmount(info.getAmount());
                mCurrPayAmount += info.getAmount();
            }
            info.setSelected(true);
            mOutAccCount++;
        }
    }

    /**
     * Opens the coupon popup instead of toggling; does nothing when the row is locked, no coupon
     * came back, or the row's YHLX is "90".
     */
    private void setYHQAccount(final AccountsInfoVo mAccountInfo) {
        if (mAccountInfo.isLock()) {
            return;
        }
        if (mYHQs == null || mYHQs.isEmpty() || "90".equals(mAccountInfo.getYHLX())) {
            return;
        }
        // The popup and its adapter are built once; mYHQs is refilled in place by clear and
        // addAll, never replaced.
        if (mYHQPopu == null) {
            View yhqView = LayoutInflater.from(mActivity).inflate(R.layout.popu_pay_combination, null);
            ListView lv_yhq_infos = (ListView) yhqView.findViewById(R.id.lv_yhq_infos);
            mPopuAdapter = new PayCombinationPopuAdapter(mActivity, mYHQs);
            lv_yhq_infos.setAdapter(mPopuAdapter);
            lv_yhq_infos.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    changeYHQAccount(mYHQs.get(position));
                }
            });

            yhqView.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A fresh entry meaning no coupon; choosing it deselects any coupon selected
                    // in mYHQs, which restores the total from the intent.
                    AccountsInfoVo item = new AccountsInfoVo(0, "优惠券减免");
                    item.setAvailableState(true);
                    item.setaType(10);
                    item.setYHBT("不使用优惠券");
                    changeYHQAccount(item);
                }
            });

            // A tap on the popup's root view closes it.
            yhqView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mYHQPopu != null && mYHQPopu.isShowing()) {
                        mYHQPopu.dismiss();
                    }
                }
            });
            mYHQPopu = new PopupWindow(yhqView, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
            mYHQPopu.setOutsideTouchable(true);
            mYHQPopu.setFocusable(false);
            mYHQPopu.update();
        }
        mYHQPopu.showAtLocation(pcl_pinned_section_listview, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Only available entries act. Any selected coupon is deselected and the total reset to
     * payAmount, then the new entry replaces row 0 and its YHJE is taken off, floored at 0.
     * Example: payAmount 1000 with coupon A (200) gives 800; picking B (300) resets to 1000 and
     * ends at 700.
     */
    private void changeYHQAccount(AccountsInfoVo mAccountInfo) {
        if (mAccountInfo.isAvailableState()) {
            // 选择不同的优惠券前，先判断是否已选择并取消
            for (AccountsInfoVo i : mYHQs) {
                if (i.isSelected()) {
                    i.setSelected(false);
                    mTotalPayAmount = getIntent().getLongExtra("payAmount", 0L);
                }
            }
            mAccountInfo.setSelected(true);
            // Row 0 is the coupon row: the getTradeRule reply puts either the first available
            // coupon or a placeholder there whenever coupons exist.
            mList.set(0, mAccountInfo);
            mTotalPayAmount -= mAccountInfo.getYHJE();
            if (mTotalPayAmount < 0) {
                mTotalPayAmount = 0L;
            }
            mYHQPopu.dismiss();

            // Every non-coupon selection is dropped because the total changed, so the split is
            // built again from zero.
            for (AccountsInfoVo i : mList) {
                if (10 != i.getaType()) {
                    i.setSelected(false);
                    i.setSelectAmount(0l);
                }
            }

            mCurrPayAmount = 0l;
            mOutAccCount = 0;
            mBankCardSelected = null;
            // 更新显示金额
            mAdapter.notifyDataSetChanged();
            exceBottomBarStatus();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Row taps go through setCombination, then the bar animates to the new current amount.
        setCombination(mList.get(position));
        exceBottomBarStatus();
    }

    // 处理下面条状态
    private void exceBottomBarStatus() {
        // When current reaches the total, handler swaps in the confirm button with its own text,
        // so this method updates the amount text only below that.
        progreePadding(mCurrPayAmount.intValue());
        if (mCurrPayAmount <= 0) {
            pcl_confirm_tv_amount.setText("订单金额 " + MoneyFormat.formatMoney("" + (mTotalPayAmount - mCurrPayAmount)) + "元");
        } else if (mCurrPayAmount < mTotalPayAmount) {
            pcl_confirm_tv_amount.setText("您还需要支付 " + MoneyFormat.formatMoney("" + (mTotalPayAmount - mCurrPayAmount)) + "元");
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Reachable only through the confirm button, which handler shows once progress reaches the
        // total.
        if (viewId == R.id.pcl_confirm_tv_confirm) {//确认支付
            JSONObject payInfo = new JSONObject();
            String payHint = "";
            String feeHint = "";
            // mFee is reset and summed from the selected rows' fees; setPinganT is the only place
            // in this class that sets a fee.
            mFee = 0L;
            int i = 0;
            // Builds payInfo with one set of keys per selected account type; payHint describes the
            // last selected row unless more than one row is selected, and a selected coupon row
            // counts toward that number.
            for (AccountsInfoVo info : mList) {
                if (info.isSelected()) {
                    i++;
                    switch (info.getaType()) {
                        case 1:
                            payInfo.put("YEJE", info.getSelectAmount());
                            payHint = getResources().getString(R.string.aip_cash_hint);
                            break;
                        case 2:
                            // Type 2 needs a verified identity, checked only here, so the whole
                            // confirm stops with a dialog.
                            if (!YouLanHomeActivity.mAccountInfo.isIdentityChecked) {
                                CustomDialog.showOnlyDialog(mActivity, "无法使用积分支付，请先至[汇账户]中点击头像进行实名认证");
                                return;
                            }
                            payInfo.put("JFJE", info.getSelectAmount());
                            payHint = getResources().getString(R.string.aip_bonus_hint);
                            break;
                        case 4:
                            payInfo.put("YHKH", info.getAccountNo());
                            payInfo.put("TLXY", info.getContractNo());
                            payInfo.put("YHJE", info.getSelectAmount());
                            payHint = info.getBankName() + " " + Constant.getCardTypeName(info.getCardType()) +
                                    "(" + CardFormat.cardFormatTail4(info.getAccountNo()) + ")";
                            break;
                        case 5:
                            payInfo.put("TDJE", info.getSelectAmount());
                            payInfo.put("TDFE", info.getFee());
                            payHint = getResources().getString(R.string.aip_pinganT_hint);
                            feeHint = "收取平安游戏" + MoneyFormat.getPercent(info.getHandlingRate()) + "的手续费";
                            break;
                        case 7:
                            payInfo.put("STKH", info.getAccountNo());
                            payInfo.put("STJE", info.getSelectAmount());
                            payHint = getResources().getString(R.string.aip_shitongcard_hint) +
                                    " (" + CardFormat.cardFormatTail4(info.getAccountNo()) + ")";
                            break;
                        case 8:
                            payInfo.put("JKKH", info.getAccountNo());
                            payInfo.put("JKJE", info.getSelectAmount());
                            payHint = getResources().getString(R.string.aip_healthcard_hint) +
                                    " (" + CardFormat.cardFormatTail4(info.getAccountNo()) + ")";
                            break;
                        case 6:
                            // Type 6 rows collect into one SPECIALACCOUNT array; the key test on
                            // the serialized object creates it once, and each row adds its code
                            // and share.
                            if (!payInfo.toString().contains("SPECIALACCOUNT")) {
                                JSONArray specialAccount = new JSONArray();
                                payInfo.put("SPECIALACCOUNT", specialAccount);
                            }
                            JSONObject special = new JSONObject();
                            special.put("specialCodeNo", info.getSpecialCodeNo());
                            special.put("tradeMoney", info.getSelectAmount());
                            payInfo.optJSONArray("SPECIALACCOUNT").put(special);
                            payHint = info.getLable();
                            break;
                        case 10:
                            // The coupon contributes its serial number and discount amount rather
                            // than a selected amount.
                            payInfo.put("YHQBH", info.getXLH());
                            payInfo.put("JMJE", info.getYHJE());
                            break;
                        case 3:
                            payInfo.put("TLKH", info.getAccountNo());
                            payInfo.put("TLJE", info.getSelectAmount());
                            payHint = getResources().getString(R.string.aip_allinpaycard_hint) +
                                    " (" + CardFormat.cardFormatTail4(info.getAccountNo()) + ")";
                            break;
                        case 12:
                            payInfo.put("FLTJE", info.getSelectAmount());
                            payHint = "福利积分";
                            break;
                    }
                    mFee += info.getFee();
                }
            }
            PayUtil pay = new PayUtil(this);
            pay.setPayListener(payListener);
            if (i > 1) {
                payHint = "多账户组合支付";
            }
            // For this trade type and subtype pair showPayFreeUtil is used; both calls get the
            // total plus fees, e.g. total 800 with fee 8 sends 808 and the fee 8 separately.
            if ("05".equals(mTradeType) && "0526".equals(mSubTradeType)) {
                pay.showPayFreeUtil(mOutSysid, mOrderNo, mTotalPayAmount + mFee, mFee, feeHint, payInfo, payHint);
            } else {
                pay.showPayUtil(mOutSysid, mOrderNo, mTotalPayAmount + mFee, mFee, feeHint, payInfo, payHint);
            }
        } else if (viewId == R.id.btn_left) {
            // RESULT_OK is set when launched for a result, whether or not a payment was made.
            if (mIsReqCode) {
                setResult(RESULT_OK);
            }
            finish();
        } else if (viewId == R.id.btn_right) {
            Bundle bundle2 = new Bundle();
            bundle2.putString("toBackActivity", PayCombinationActivity.class.getName());
            toActivity(AddAccountActivity.class, bundle2, false);
        } else if (viewId == R.id.tv_name) {
            // The title toggles the hint image; tapping the image itself hides it.
            if (mHintImg.isShown()) {
                mHintImg.setVisibility(View.GONE);
            } else {
                mHintImg.setVisibility(View.VISIBLE);
            }
        } else if (viewId == R.id.ic_hint_img) {
            mHintImg.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the coupon popup first if it is open; otherwise it finishes.
        if (mIsReqCode) {
            setResult(RESULT_OK);
        }
        if (mYHQPopu != null && mYHQPopu.isShowing()) {
            mYHQPopu.dismiss();
        } else {
            finish();
        }
    }

    /**
     * Success marks the home account for refresh, reports through the result intent or mHandler
     * depending on how the screen was started, then finishes; failure shows the message and keeps
     * the current selection.
     */
    PayUtil.PayListener payListener = new PayUtil.PayListener() {
        @Override
        public void onPaySuccess(String code, String msg) {
            Log.i(TAG, "payutil支付请求成功回调--msg=" + msg);
            YouLanHomeActivity.mAccountInfo.isRefresh = true;

            if (mIsReqCode) {
                Log.i(TAG, "成功resultActivity回调");
                Intent intent = new Intent();
                intent.putExtra("code", code);
                intent.putExtra("msg", msg);
                // fee carries the summed fee so the caller can tell it apart from the order
                // amount.
                intent.putExtra("fee", mFee);
                setResult(RESULT_OK, intent);
            } else if (mIsHandler) {
                if (null != mHandler){
                    Message hmsg = new Message();
                    hmsg.what = 200;
                    hmsg.obj = msg;
                    mHandler.sendMessage(hmsg);
                }
            }
            finish();
        }

        @Override
        public void onPayFail(String code, String msg) {
            Log.i(TAG, "payutil支付失败回调--msg=" + msg);
            CustomDialog.showOnlyDialog(mActivity, msg);
        }
    };

    @Override
    public void onActionCompleted(JSONObject reVals, String actionName) {
        // Rebuilds mList in display order: coupon row, partner group, special accounts, the
        // setPinganT row, type 7 cards, type 8 card, account group, cash, bonus, type 12, type 3
        // cards, then bank cards. Index maps are cleared first, and the total is restored so the
        // default coupon is not subtracted twice.
        if ("getTradeRule".equals(actionName)) {
            mList.clear();
            aipCardNo.clear();
            shitongCardNo.clear();
            healthCardNoIndex = -1;
            mTotalPayAmount = getIntent().getLongExtra("payAmount", 0L);

            JSONObject ZHXX = reVals.optJSONObject("ZHXX");
            // With no ZHXX the list stays empty and no balance queries go out.
            if (StringUtil.isNull(ZHXX)) {
                showShortToast("返回账户信息为空");
                mAdapter.notifyDataSetChanged();
                return;
            } else {
                /** 优惠券账户 第一张可用的默认选中并从总金额中扣减*/
                JSONArray yhq = ZHXX.optJSONArray("YHQ");
                if (yhq != null && yhq.length() > 0) {
                    mYHQs.clear();
                    List<AccountsInfoVo> enable = new ArrayList<AccountsInfoVo>();
                    List<AccountsInfoVo> disable = new ArrayList<AccountsInfoVo>();
                    for (int i = 0; i < yhq.length(); i++) {
                        AccountsInfoVo item = new AccountsInfoVo(0, "优惠券减免");
                        item.setYHQ(yhq.optJSONObject(i));
                        // Only the first available coupon is selected and put at row 0, since
                        // mList is no longer empty after that; its discount comes off the total,
                        // floored at 0.
                        if (mList.isEmpty() && item.isAvailableState()) {
                            item.setSelected(true);
                            mList.add(item);
                            mTotalPayAmount -= item.getYHJE();
                            if (mTotalPayAmount < 0) {
                                mTotalPayAmount = 0l;
                            }
                        }
                        if (item.isAvailableState()) {
                            enable.add(item);
                        } else {
                            disable.add(item);
                        }
                    }
                    // Each group in mYHQs starts with an entry built with 1 whose label carries
                    // the group's count.
                    if (enable.size() > 0) {
                        AccountsInfoVo en = new AccountsInfoVo(1, "可使用优惠券（" + enable.size() + "张）");
                        en.setAvailableState(true);
                        mYHQs.add(en);
                        mYHQs.addAll(enable);
                    }
                    if (disable.size() > 0) {
                        AccountsInfoVo dis = new AccountsInfoVo(1, "不可使用优惠券（" + disable.size() + "张）");
                        dis.setAvailableState(false);
                        mYHQs.add(dis);
                        mYHQs.addAll(disable);
                    }
                    // When coupons exist but none is available, a placeholder row 0 still opens
                    // the popup; otherwise the amount text is refreshed to show the discounted
                    // total.
                    if (mList.isEmpty() && !mYHQs.isEmpty()) {
                        AccountsInfoVo item = new AccountsInfoVo(0, "优惠券减免");
                        item.setAvailableState(true);
                        item.setaType(10);
                        item.setYHBT("无可用优惠券");
                        mList.add(item);
                    } else {
                        pcl_confirm_tv_amount.setText("订单金额 " + MoneyFormat.formatMoney("" + (mTotalPayAmount - mCurrPayAmount)) + "元");
                    }
                }

                JSONObject pinganGames = ZHXX.optJSONObject("PINGANGAMES");
                JSONArray specialAccount = ZHXX.optJSONArray("SPECIALACCOUNT");
                JSONArray shitongcard = ZHXX.optJSONArray("STCARD");
                JSONObject healthcard = ZHXX.optJSONObject("HEALTHYCARD");

                // 合作账户
                if (!StringUtil.isNull(pinganGames) || (!StringUtil.isNull(specialAccount) && specialAccount.length() > 0) ||
                        (!StringUtil.isNull(shitongcard) && shitongcard.length() > 0) || !StringUtil.isNull(healthcard)) {
                    // The partner group entry is added when any of its four sources is present.
                    mList.add(new AccountsInfoVo(1, "合作账户"));
                }
                // 专属账户 只显示可用状态的账户
                if (!StringUtil.isNull(specialAccount) && specialAccount.length() > 0) {
                    for (int i = 0; i < specialAccount.length(); i++) {
                        JSONObject special = specialAccount.optJSONObject(i);
                        // Entries whose KYZT is "0" are left out.
                        if (!"0".equals(special.optString("KYZT"))) {
                            AccountsInfoVo item = new AccountsInfoVo(0,
                                    special.optString("ZHLXMC"));
                            item.setSpecialAccount(special);
                            mList.add(item);
                        }
                    }
                }
                // 平安欢乐值
                if (!StringUtil.isNull(pinganGames) && !"0".equals(pinganGames.optString("KYZT"))) {
                    AccountsInfoVo item = new AccountsInfoVo(0,
                            "平安欢乐值");
                    item.setPinganT(pinganGames); // 处理游戏投点相关参数
                    mList.add(item);
                    // mPinganIndex is recorded before the balance request so its reply can find
                    // the row.
                    mPinganIndex = mList.indexOf(item);
                    doGetUserTpointBalance();
                }
                // 事通卡 可能多个
                if (!StringUtil.isNull(shitongcard) && shitongcard.length() > 0) {
                    for (int i = 0; i < shitongcard.length(); i++) {
                        AccountsInfoVo item = new AccountsInfoVo(0,
                                "事通卡");
                        item.setaType(7);
                        item.setShitongcard(shitongcard.optJSONObject(i));
                        mList.add(item);
                        // Indices are taken right after each add, so they match the list until the
                        // next rebuild.
                        shitongCardNo.put(item.getAccountNo(), mList.indexOf(item));
                    }
                }
                // 健康卡
                if (!StringUtil.isNull(healthcard)) {
                    AccountsInfoVo item = new AccountsInfoVo(0,
                            "健康卡");
                    item.setaType(8);
                    item.setHealthcard(healthcard);
                    mList.add(item);

                    healthCardNoIndex = mList.indexOf(item);
                }

                // 通联账户
                JSONObject cash = ZHXX.optJSONObject("CASH");
                JSONObject bonus = ZHXX.optJSONObject("BONUS");
                JSONObject fltBonus = ZHXX.optJSONObject("FLT");
                JSONArray allinpaycard = ZHXX.optJSONArray("ALLINPAYCARD");
                // The account group entry is added when any of its four sources is present.
                if (!StringUtil.isNull(cash) || !StringUtil.isNull(bonus)  || !StringUtil.isNull(allinpaycard) || !StringUtil.isNull(fltBonus)) {
                    mList.add(new AccountsInfoVo(1, "通联账户"));
                }
                // 钱包余额
                if (!StringUtil.isNull(cash)) {
                    AccountsInfoVo item = new AccountsInfoVo(0,
                            "钱包余额");
                    item.setaType(1);
                    item.setCash(cash);
                    mList.add(item);
                }
                // 通联积分
                if (!StringUtil.isNull(bonus)) {
                    AccountsInfoVo item = new AccountsInfoVo(0,
                            "通联积分");
                    item.setaType(2);
                    item.setBonus(bonus);
                    mList.add(item);
                }
                // 福利积分
                if (!StringUtil.isNull(fltBonus)) {
                    AccountsInfoVo item = new AccountsInfoVo(0, "福利积分");
                    item.setFLTBonus(fltBonus);
                    mList.add(item);
                }
                // 通联卡 可能多个
                String cardNo = "";
                if (!StringUtil.isNull(allinpaycard)) {
                    for (int i = 0; i < allinpaycard.length(); i++) {
                        JSONObject obj = allinpaycard.optJSONObject(i);
                        if (!StringUtil.isNull(obj)) {
                            AccountsInfoVo item = new AccountsInfoVo(0,
                                    "通联卡");
                            item.setaType(3);
                            item.setAllinpaycard(obj);
                            // Card numbers are joined as "a,b," and the trailing comma is cut
                            // before the query.
                            cardNo += obj.optString("ZH") + ",";
                            mList.add(item);
                            aipCardNo.put(obj.optString("ZH"), mList.indexOf(item));
                        }
                    }
                }

                // 快捷支付
                JSONArray bankcard = ZHXX.optJSONArray("BANKCARD");
                if (!StringUtil.isNull(bankcard) && bankcard.length() > 0) {
                    AccountsInfoVo item = new AccountsInfoVo(1, "快捷支付");
                    mList.add(item);

                    for (int i = 0; i < bankcard.length(); i++) {
                        JSONObject obj = bankcard.optJSONObject(i);
                        if (!StringUtil.isNull(obj)) {
                            AccountsInfoVo item1 = new AccountsInfoVo(0,
                                    obj.optString("YHMC"));
                            item1.setaType(4);
                            item1.setBankcard(obj);
                            mList.add(item1);
                        }
                    }
                }else {
                    // 从教育缴费页进入且没有银行卡时，跳转添加银行卡
                    if (EducationPayActivity.class.getSimpleName().equals(mFromActivity)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("toBackActivity", PayCombinationActivity.class.getName());
                        bundle.putString("SHBH", mOutSysid);
                        AddCardActivity.startActivity(mActivity, bundle);
                    }
                }

                mAdapter.notifyDataSetChanged();

                // Follow-up queries start only after the list is complete, because their replies
                // index into it.
                if (!StringUtil.isNull(cardNo)) {
                    cardNo = cardNo.substring(0, cardNo.length() - 1);
                    doQueryEvviniaCard(cardNo);
                }
                if (!shitongCardNo.isEmpty()) {
                    for (Map.Entry<String, Integer> entry : shitongCardNo.entrySet()) {
                        doQueryShiTongCard(entry.getKey());
                    }
                }
                if (healthCardNoIndex != -1) {
                    doQueryHealthCard();
                }

                getAuthenticationQuery();
                // Runs the shortfall check now and again after each balance reply; it stays silent
                // while any row still holds a negative amount.
                getAllAmount();

                // Moves the bar from its current value to mCurrPayAmount, which is 0 after
                // onResume.
                progreePadding(mCurrPayAmount.intValue());
            }
        } else if ("queryEvviniaCard".equals(actionName)) {
            // Card balances come back as a WBKLB list matched by card number.
            JSONArray accountList = reVals.optJSONArray("WBKLB");
            if (!StringUtil.isNull(accountList)) {
                addAIPAmount(accountList);
                mAdapter.notifyDataSetChanged();
            }
            getAllAmount();
        } else if ("querySTCard".equals(actionName)) {
            if (!StringUtil.isNull(reVals)) {
                addSTAmount(reVals);
                mAdapter.notifyDataSetChanged();
            }
            getAllAmount();
        } else if ("queryHealthCardInfo".equals(actionName)) {
            // The KYYE value is written to the type 8 row.
            Long money = reVals.optLong("KYYE");
            String healthyCardNo = reVals.optString("healthyCardNo");
            if (!StringUtil.isNull(money)) {
                addHealthAmount(money, healthyCardNo);
            }
            mAdapter.notifyDataSetChanged();
            getAllAmount();
        } else if ("getUserTpointBalance".equals(actionName)) {
            Long pinganT = reVals.optLong("KYTD");
            // Converts the KYTD point count into a payable amount with the row's account rate and
            // stores both on the setPinganT row.
            Long pinganTAmount = ThirdAccount.calculatePinganT(pinganT == null ? 0L : pinganT,
                    mList.get(mPinganIndex).getAccountRate());
            mList.get(mPinganIndex).setPinganTAmount(pinganT, pinganTAmount);
            mAdapter.notifyDataSetChanged();
            getAllAmount();
        } else if ("authenticationQuery".equals(actionName)) {
            auth = new AuthenticationQuery(reVals);
        }
    }

    @Override
    public void onActionFailed(JSONObject errorVal, String actionName) {
        // A failed balance lookup marks the affected rows with -2, which the per-type handlers
        // refuse and which keeps getAllAmount silent.
        if ("queryEvviniaCard".equals(actionName)) {
            for (Integer index : aipCardNo.values()) {
                mList.get(index).setAmount(-2L);
            }
        } else if ("getUserTpointBalance".equals(actionName)) {
            mList.get(mPinganIndex).setAmount(-2L);
        } else if ("querySTCard".equals(actionName)) {
            for (Integer i : shitongCardNo.values()) {
                mList.get(i).setAmount(-2L);
            }
        } else if ("queryHealthCardInfo".equals(actionName)) {
            mList.get(healthCardNoIndex).setAmount(-2L);
        } else if ("authenticationQuery".equals(actionName)) {
            // 认证状态查询失败不提示
        } else {
            // Any other failure, including getTradeRule, shows the server message.
            CustomDialog.showOnlyDialog(mActivity, errorVal.optString("message"));
        }

        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActionCancel(String actionName) {
        // Cancelled lookups for type 3 cards and the point balance get the same -2 mark; other
        // cancellations only show the toast.
        if ("queryEvviniaCard".equals(actionName)) {
            for (Integer index : aipCardNo.values()) {
                mList.get(index).setAmount(-2L);
            }
        } else if ("getUserTpointBalance".equals(actionName)) {
            mList.get(mPinganIndex).setAmount(-2L);
        }
        showShortToast(R.string.cancel);
    }

    @Override
    public void onStartReq() {
    }

    @Override
    public void onFinishReq() {
        // Closes the dialog opened in doGetTradeRule.
        dismissLoadingDialog();
    }

    /**
     * Sums usable balances of available rows, with cash and special accounts less frozen amounts,
     * and offers AddAccountActivity when the sum is below the total. It returns silently if any
     * row's amount is negative or any available type 4 row exists, since setBankCard lets a card
     * take any remainder.
     */
    private void getAllAmount() {
        Long allAmount = 0L;
        for (AccountsInfoVo info : mList) {
            if (info.getAmount() < 0) {
                return;
            }
            if (info.isAvailableState()) {
                if (info.getaType() == 4) {
                    return;
                }
                if (info.getaType() == 1 ||
                        info.getaType() == 6) { //钱包余额和专属账户余额需要减去冻结金额
                    allAmount += (info.getAmount() - info.getFreezeAmount());
                } else {
                    allAmount += info.getAmount();
                }
            }
        }
        if (allAmount < mTotalPayAmount) {
            CustomDialog dialog = new CustomDialog(mActivity);
            dialog.doubleBtnDialog("", "", "当前账户余额不足\n请添加更多账户", "取消", "添加账户", new CustomDialog.DoubleBtnListener() {
                @Override
                public void onRightBtnListener() {
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("toBackActivity", PayCombinationActivity.class.getName());
                    toActivity(AddAccountActivity.class, bundle2, false);
                }

                @Override
                public void onLeftBtnListener() {
                }
            });
        }
    }

    /*****************************  ProgressBar效果 分割线 *****************************/
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            // msg.what carries a progress value; reaching the total fills the bar and shows the
            // confirm button with the order total, anything lower shows the amount bar.
            if (msg.what >= mTotalPayAmount.intValue()) {
                payProgress.setProgress(mTotalPayAmount.intValue());
                pcl_confirm_payment.setVisibility(View.GONE);
                pcl_confirm_tv_confirm.setText("确认支付 " + MoneyFormat.formatMoney("" + mTotalPayAmount) + "元");
                pcl_confirm_tv_confirm.setVisibility(View.VISIBLE);
            } else if (msg.what < 0) {
                payProgress.setProgress(0);
                pcl_confirm_payment.setVisibility(View.VISIBLE);
                pcl_confirm_tv_confirm.setVisibility(View.GONE);
            } else {
                payProgress.setProgress(msg.what);
                pcl_confirm_payment.setVisibility(View.VISIBLE);
                pcl_confirm_tv_confirm.setVisibility(View.GONE);
            }
        }
    };

    /**
     * 进度填充
     */
    private synchronized void progreePadding(final int newPad) {
        // The max is set again each run because a coupon change alters the total.
        payProgress.setMax(mTotalPayAmount.intValue());
        final int oldPad = payProgress.getProgress();
        new Thread() {
            public synchronized void run() {
                // Moves in about 20 steps, one every 10 ms. Example: from 0 to 500 the step is 25,
                // sending 0, 25, up to 500.
                int step = Math.abs(newPad - oldPad) / 20;
                if (step <= 0) {
                    step = 1;
                }
                if (oldPad <= newPad) {
                    for (int i = oldPad; i <= newPad; i += step) {
                        // When the target equals the total and the next step would pass it, the
                        // target itself is sent so the handler sees completion. Example: from 0 to
                        // 107 with total 107, the step is 5 and the value 105 is sent as 107.
                        if (newPad < mTotalPayAmount || i + step <= newPad) {
                            handler.sendEmptyMessage(i);
                        } else {
                            handler.sendEmptyMessage(newPad);
                        }
                        try {
                            Thread.sleep(10);
                        } catch (InterruptedException e) {
                        }
                    }
                } else {
                    for (int i = oldPad; newPad <= i; i -= step) {
                        // Going down to 0, the last value below one step is sent as 0 so the bar
                        // empties. Example: from 45 to 0 the step is 2 and the final i of 1 is
                        // sent as 0.
                        if (newPad <= 0 && i < step) {
                            handler.sendEmptyMessage(0);
                        } else {
                            handler.sendEmptyMessage(i);
                        }
                        try {
                            Thread.sleep(10);
                        } catch (InterruptedException e) {
                        }
                    }
                }
            }
        }.start();
    }

    /**
     * 提供启动PayCombination
     *
     * @param context   启动页面
     * @param orderType 订单类型
     * @param orderNo   订单号
     * @param tradeType 业务类型
     * @param payAmount 支付金额
     */
    public static void startCombination(Activity context, String orderType,
                                        String orderNo, String tradeType, String subTrageType, Long payAmount, String outSysid, String goodsNo) {
        // Launches without result or handler; the reqCode and handler extras stay false.
        Intent intent = new Intent(context, PayCombinationActivity.class);
        intent.putExtra("bundleKeyPayType", orderType);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("tradeType", tradeType);
        intent.putExtra("subTrageType", subTrageType);
        intent.putExtra("payAmount", payAmount);
        intent.putExtra("outSysid", outSysid);
        intent.putExtra("goodsNo", goodsNo);
        context.startActivity(intent);
    }

    /**
     * 提供启动PayCombination
     *
     * @param context    启动页面
     * @param orderType  订单类型
     * @param orderNo    订单号
     * @param tradeType  业务类型
     * @param payAmount  支付金额
     * @param outSysid   商户号
     * @param goodsNo    商品编号
     * @param reqCode    请求码
     */
    public static void startForResultCombination(Activity context, String orderType,
                                                 String orderNo, String tradeType, String subTrageType, Long payAmount, String outSysid,
                                                 String goodsNo, int reqCode) {
        Intent intent = new Intent(context, PayCombinationActivity.class);
        intent.putExtra("bundleKeyPayType", orderType);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("tradeType", tradeType);
        intent.putExtra("subTrageType", subTrageType);
        intent.putExtra("payAmount", payAmount);
        intent.putExtra("outSysid", outSysid);
        intent.putExtra("goodsNo", goodsNo);
        // Only a flag is recorded; the request code itself goes to startActivityForResult.
        intent.putExtra("reqCode", true);
        context.startActivityForResult(intent, reqCode);
    }

    /**
     * @param SEID  子商户编号
     * @param handler       支付成功后接收通知的handler
     */
    public static void startForHandlerCombination(Activity context, String orderType,
                                                  String orderNo, String tradeType, String subTrageType, Long payAmount, String outSysid,
                                                  String goodsNo, String SEID, Handler handler) {
        Intent intent = new Intent(context, PayCombinationActivity.class);
        intent.putExtra("bundleKeyPayType", orderType);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("tradeType", tradeType);
        intent.putExtra("subTrageType", subTrageType);
        intent.putExtra("payAmount", payAmount);
        intent.putExtra("outSysid", outSysid);
        intent.putExtra("goodsNo", goodsNo);
        intent.putExtra("SEID", SEID);
        // The handler goes into the static mHandler; the extra only flags that it should be used.
        mHandler = handler;
        intent.putExtra("handler", true);
        context.startActivity(intent);
    }

    public static void startForResultCombination(Activity context, String orderType,
                                                 String orderNo, String tradeType, String subTrageType, Long payAmount, String outSysid,
                                                 String goodsNo, int reqCode, String fromActivity) {
        Intent intent = new Intent(context, PayCombinationActivity.class);
        intent.putExtra("bundleKeyPayType", orderType);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("tradeType", tradeType);
        intent.putExtra("subTrageType", subTrageType);
        intent.putExtra("payAmount", payAmount);
        intent.putExtra("outSysid", outSysid);
        intent.putExtra("goodsNo", goodsNo);
        intent.putExtra("reqCode", true);
        // Adds fromActivity so a reply without bank cards can open the add card screen.
        intent.putExtra("fromActivity", fromActivity);
        context.startActivityForResult(intent, reqCode);
    }

    @Override
    public void OnSubItemClicked(View view) {
        // The limit detail link opens the supported card list for the education merchant constant
        // when isFromEducation is set, otherwise for mOutSysid.
        if (view.getId() == R.id.tv_limit_detail) {
            String shbh = isFromEducation ? Constant.EDUCATION_LIMIT_SHBH : mOutSysid;
            HLCSupportCardListActivity.startActivity(mActivity, shbh, true);
        }
    }
}
