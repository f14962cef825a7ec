/*
 * Lists the banks whose savings cards the account supports. init resolves a merchant number from
 * the intent, falling back to the current account's merchantNo, then binds the adapter and
 * requests the list. The adapter holds the same mDepositList instance, so onActionCompleted
 * clearing and refilling that list and calling notifyDataSetChanged is what redraws the rows.
 * Loading and error dialogs follow the shared request callbacks.
 */
package com.evvinia.sdk.youlan.activity.digmoney;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.evvinia.sdk.youlan.R;
import com.evvinia.sdk.youlan.activity.YouLanHomeActivity;
import com.evvinia.sdk.youlan.activity.base.BaseActivity;
import com.evvinia.sdk.youlan.adapter.bean.CardItem;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.StringUtil;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONArray;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONObject;
import com.evvinia.sdk.youlan.dialog.CustomDialog;
import com.evvinia.sdk.youlan.http.net.HResHandlers;
import com.evvinia.sdk.youlan.http.net.HttpReqs;
import com.evvinia.sdk.youlan.http.netcore.IHttpHandler;
import com.evvinia.sdk.youlan.util.FontHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 支持的存储卡列表
 */
public class XLBSupportCardListActivity extends BaseActivity implements
        IHttpHandler {

    private ListView lv_hlc_support_card;
    private XLBSupportCardAdapter mDepositAdapter;
    /**
     * Shared by reference with the adapter; replace its contents, never the list object, or the
     * adapter stops seeing updates.
     */
    private List<CardItem> mDepositList = new ArrayList<CardItem>();
    /**
     * Merchant number sent as SHBH in the support-list request.
     */
    private String mSHBH = "";

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_xlb_support_card_list, 3);
    }

    @Override
    public void init() {
        getTitlebarView().setTitle("支持储蓄卡列表");
        if (getIntent().getExtras() != null) {
            mSHBH = getIntent().getStringExtra("SHBH");
        }
        // Covers both a missing extra and a null or empty value passed to startActivity.
        if (StringUtil.isNull(mSHBH)) {
            mSHBH = YouLanHomeActivity.mAccountInfo.merchantNo;
        }
        lv_hlc_support_card = (ListView) findViewById(R.id.lv_hlc_support_card);
        mDepositAdapter = new XLBSupportCardAdapter(mActivity, mDepositList);
        lv_hlc_support_card.setAdapter(mDepositAdapter);
        // The request runs once per creation; there is no refresh path after that.
        doGetSupportDepositCard();
    }

    /**
     * 查询支持的储蓄卡（存管支持的卡）
     */
    private void doGetSupportDepositCard() {
        JSONObject params = new JSONObject();
        params.put("SHBH", mSHBH);
        params.put("ZFFS", "12");
        params.put("KZLB", "01");
        HttpReqs.doGetSupportBankList(mActivity, params, new HResHandlers(this,
                "doGetSupportDepositCard"));
    }

    @Override
    public void onActionCompleted(JSONObject reVal, String actionName) {
        if ("doGetSupportDepositCard".equals(actionName)) {
            JSONArray CARD_LST = reVal.optJSONArray("YHLB");
            // When the response has no usable YHLB array, the previously shown list is kept
            // unchanged.
            if (!StringUtil.isNull(CARD_LST)) {
                // Clearing before refilling keeps a repeated response from duplicating rows.
                mDepositList.clear();
                for (int i = 0; i < CARD_LST.length(); i++) {
                    CardItem item = new CardItem(CARD_LST.optJSONObject(i));
                    mDepositList.add(item);
                }
                // The ListView updates only after this notification, since the list was changed in
                // place.
                mDepositAdapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void onActionFailed(JSONObject errorVal, String actionName) {
        // Shows the server's "message" field in a single-button dialog.
        CustomDialog.showOnlyDialog(mActivity, errorVal.optString("message"));

    }

    @Override
    public void onActionCancel(String actionName) {
        showShortToast(getString(R.string.cancel));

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
     * 启动界面
     *
     * @param context 实例
     * @param shbh    商户编号，为空时使用当前账户的商户号
     */
    public static void startActivity(Activity context, String shbh,
                                     boolean isCredit) {
        // Only the SHBH extra is put into the intent; init reads it and falls back to the
        // account's merchant number when it is empty.
        Intent intent = new Intent(context, XLBSupportCardListActivity.class);
        intent.putExtra("SHBH", shbh);
        context.startActivity(intent);
    }

    /**
     * ListView适配器
     */
    class XLBSupportCardAdapter extends BaseAdapter {
        private Context mContext = null;
        private List<CardItem> mData;

        /**
         * Keeps the caller's list reference rather than a copy, so changes the activity makes to
         * the list appear here.
         */
        public XLBSupportCardAdapter(Context c, List<CardItem> mData) {
            this.mContext = c;
            this.mData = mData;
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public Object getItem(int posion) {
            return mData.get(posion);
        }

        @Override
        public long getItemId(int position) {

            // Row ids are simply list positions.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder mHolder;
            // A view is inflated, given the font and wired to a new holder only when no recycled
            // view is offered. Recycled views reuse the holder stored in their tag, which skips
            // both findViewById and the font work.
            if (null == convertView) {
                mHolder = new ViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(
                        R.layout.item_xlb_support_card_list, null);
                FontHelper.applyFont(mContext, convertView, "font/scyahei.ttf");
                mHolder.tv_support_bank_name = (TextView) convertView
                        .findViewById(R.id.tv_support_bank_name);
                convertView.setTag(mHolder);
            } else {
                mHolder = (ViewHolder) convertView.getTag();
            }
            CardItem item = mData.get(position);
            // Each row shows only the bank name from its CardItem.
            mHolder.tv_support_bank_name.setText(item.getYHMC());

            return convertView;
        }

    }

    /**
     * Caches the row's name TextView in the row view's tag, so a recycled row does not need
     * another lookup.
     */
    class ViewHolder {
        TextView tv_support_bank_name;

    }

}
