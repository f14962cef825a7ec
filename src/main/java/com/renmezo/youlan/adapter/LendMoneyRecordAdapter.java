/*
 * Shows a user's loan orders as rows with purpose, amount, status label, creation time and a
 * completion badge, and opens an order's progress page when a row is tapped. addLendRecordList
 * replaces the rows and redraws, and onBindViewHolderHF fills each row from mlist. The completion
 * badge works like a group header: the first row decides it from its own status, and each later
 * row shows it only when its completion group differs from the row before. For that reason binding
 * reads both mlist[position] and mlist[position - 1].
 */
package com.renmezo.youlan.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.model.enties.BankBorrowOrder;
import com.renmezo.youlan.mvp.recyclerview.HFAdapter;
import com.renmezo.youlan.mvp.view.activity.WebViewWithTitleActivity;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.DateUtils;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.util.UserUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LendMoneyRecordAdapter extends HFAdapter {

    private static final int NORMAL_ITEM = 0;
    private static final int GROUP_ITEM = 1;
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Created empty in the constructor and never replaced, so it is never null; only
     * addLendRecordList changes its contents.
     */
    private List<BankBorrowOrder> mlist;

    public LendMoneyRecordAdapter(Context context) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        mlist = new ArrayList<>();

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolderHF(ViewGroup viewGroup, int viewType) {
        // Every row uses this one layout and holder, whatever viewType is passed.
        View v = mInflater.inflate(R.layout.adapter_lend_money_record, viewGroup, false);
        return new LendMoneyrecordViewHolder(v);
    }

    @Override
    public void onBindViewHolderHF(RecyclerView.ViewHolder viewHolder, final int position) {
        final LendMoneyrecordViewHolder holder = ((LendMoneyrecordViewHolder) viewHolder);
        // position indexes mlist directly, and the same index minus one is read below for the
        // previous row.
        final BankBorrowOrder mBankBorrowOrder = this.mlist.get(position);
        holder.mTvLendUseTitle.setText(mBankBorrowOrder.getLoanPurposes());
        // The amount gets a fixed ".00元" suffix, so 500 is shown as "500.00元".
        holder.mTvLendMoney.setText(mBankBorrowOrder.getActualBorrowMoney() + ".00元");

        // Statuses "1" and "11" are tested first and show "未完成" even if isScuess would also hold;
        // if neither branch matches, the badge keeps the visibility and text of the recycled row.
        if (position == 0) {
//第一个完成状态要根据未完成数据来判断
            if (mBankBorrowOrder.getStatus().equals("1") || mBankBorrowOrder.getStatus().equals("11")) {

                holder.mTvHaveComplete.setVisibility(View.VISIBLE);
                // Each visibility change is passed to VdsAgent together with the view.
                VdsAgent.onSetViewVisibility(holder.mTvHaveComplete, View.VISIBLE);
                Log.d(":postion----0111", position + "     " + mBankBorrowOrder.getStatus());
                holder.mTvHaveComplete.setText("未完成");
            } else if (mBankBorrowOrder.isScuess()) {

                holder.mTvHaveComplete.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.mTvHaveComplete, View.VISIBLE);
                holder.mTvHaveComplete.setText("已完成");
                Log.d(":postion1111111111----", position + "   " + mBankBorrowOrder.getStatus());
            }

        } else {
//一定要判断前后状态,相同保持当前状态
            if (mlist.get(position - 1).isUnComplete() && mBankBorrowOrder.isUnComplete()) {

                // A row in the same group as the previous row gets no badge. For rows A, B and C,
                // where A and B are unfinished and C succeeded, A shows "未完成", B is hidden and C
                // shows "已完成".
                holder.mTvHaveComplete.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(holder.mTvHaveComplete, View.GONE);
            } else if (mlist.get(position - 1).isScuess() && (mBankBorrowOrder.isScuess())) {

                holder.mTvHaveComplete.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(holder.mTvHaveComplete, View.GONE);
            } else if (mlist.get(position - 1).isScuess() && (mBankBorrowOrder.isUnComplete())) {

                // Moving from the succeeded group to the unfinished group starts a new group, so
                // the badge is shown again.
                holder.mTvHaveComplete.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.mTvHaveComplete, View.VISIBLE);
                holder.mTvHaveComplete.setText("未完成");
            } else if (mlist.get(position - 1).isUnComplete() && (mBankBorrowOrder.isScuess())) {

                // If none of the four pairings match, for example when either row is in neither
                // group, the badge keeps its recycled state.
                holder.mTvHaveComplete.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.mTvHaveComplete, View.VISIBLE);
                holder.mTvHaveComplete.setText("已完成");
            }

            Log.d(":postion----", position + "   " + mBankBorrowOrder.getStatus());
        }
        // An empty status skips the badge, the time and the click listener, so a recycled row
        // keeps the previous order's values; the previous click listener is cleared first.
        holder.mLinParent.setOnClickListener(null);
        if (!TextUtils.isEmpty(mBankBorrowOrder.getStatus())) {
            // A status other than the five listed leaves mTvDai's background, text and colours as
            // the recycled row had them, while the time and the click listener are still set.
            switch (mBankBorrowOrder.getStatus()) {
                case "1":
                    //审核中
                    holder.mTvDai.setBackground(Res.getDrawable(R.drawable.laon_check));
                    holder.mTvDai.setText("审核中");
                    holder.mTvLendMoney.setTextColor(Res.getColor(R.color.tv_more));
                    holder.mTvDai.setTextColor(Res.getColor(R.color.tv_more));
                    break;
                case "11":
                    //待放款
                    holder.mTvDai.setBackground(Res.getDrawable(R.drawable.grant_loan));
                    holder.mTvDai.setText("待放款");
                    holder.mTvLendMoney.setTextColor(Res.getColor(R.color.tv_grant_loan));
                    holder.mTvDai.setTextColor(Res.getColor(R.color.tv_grant_loan));
                    break;
                // "11" and "21" share the grant_loan look, and "41" and "31" share the no_pass
                // look; only the label text tells them apart.
                case "21":
                    //待还款
                    holder.mTvDai.setBackground(Res.getDrawable(R.drawable.grant_loan));
                    holder.mTvDai.setText("待还款");
                    holder.mTvLendMoney.setTextColor(Res.getColor(R.color.tv_grant_loan));
                    holder.mTvDai.setTextColor(Res.getColor(R.color.tv_grant_loan));
                    break;
                case "41":
                    //关闭
                    holder.mTvDai.setBackground(Res.getDrawable(R.drawable.no_pass));
                    holder.mTvDai.setText("已关闭");
                    holder.mTvLendMoney.setTextColor(Res.getColor(R.color.no_pass));
                    holder.mTvDai.setTextColor(Res.getColor(R.color.no_pass));
                    break;
                case "31":
                    //已还款
                    holder.mTvDai.setBackground(Res.getDrawable(R.drawable.no_pass));
                    holder.mTvDai.setText("已还款");
                    holder.mTvLendMoney.setTextColor(Res.getColor(R.color.no_pass));
                    holder.mTvDai.setTextColor(Res.getColor(R.color.no_pass));
                    break;
            }
            // createTime must be a decimal string of epoch milliseconds, or Long.parseLong throws
            // NumberFormatException; it is parsed once for each of the four fields.
            int month = DateUtils.getMonth(new Date(Long.parseLong(mBankBorrowOrder.getCreateTime())));
            int day = DateUtils.getDay(new Date(Long.parseLong(mBankBorrowOrder.getCreateTime())));
            int hour = DateUtils.getHour(new Date(Long.parseLong(mBankBorrowOrder.getCreateTime())));
            int minute = DateUtils.getMinute(new Date(Long.parseLong(mBankBorrowOrder.getCreateTime())));
            String hours;
            String minutes;
            // Hour and minute are padded to two digits while month and day are not, so hour 9 and
            // minute 5 give "09:05".
            if (hour <= 9) {
                hours = "0" + hour;
            } else {
                hours = hour + "";
            }
            if (minute <= 9) {
                minutes = "0" + minute;
            } else {
                minutes = minute + "";
            }
            // The text reads month, "月", day, "日", a space, then hours:minutes.
            holder.mTvLendTime.setText(month + "月" + day + "日" + " " + hours + ":" + minutes);

            // The listener captures this row's order, so the URL always uses the number of the
            // order bound to the row.
            holder.mLinParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    //交易详情跳转

                        String url = "https://m.loanapp.example/app/loan/process?token=" +
                                AbSharedUtil.getString(mContext, "token") + "&client_id=" + UserUtils.getDeviceIds(mContext) +
                                "&appSource=android&order_no=" + mBankBorrowOrder.getOrderNo();

                        // The URL carries the stored token, the device ids from UserUtils,
                        // appSource=android and the order number; the page opens with the
                        // order_procss title and "h5_loan_recorddetail" as the last argument.
                        WebViewWithTitleActivity.newIntance(mContext, url,
                                Res.getString(R.string.order_procss), "h5_loan_recorddetail");

                }
            });


        }

    }

    @Override
    public int getItemCountHF() {
        return mlist.size();
    }

    /**
     * A null list is ignored and the current rows stay; an empty list clears them. Items are
     * copied in, so later changes to the caller's list do not reach the adapter.
     */
    public void addLendRecordList(List<BankBorrowOrder> list) {

        if (list == null) {
            return;
        }
        mlist.clear();
        mlist.addAll(list);
        notifyDataSetChanged();

    }

    /**
     * Holds the six views a row binds; onCreateViewHolderHF creates only this holder type.
     */
    private class LendMoneyrecordViewHolder extends RecyclerView.ViewHolder   {
        public TextView mTvLendUseTitle;
        public TextView mTvLendMoney;
        public TextView mTvLendTime;
        public TextView mTvDai;
        public TextView mTvHaveComplete;
        public LinearLayout mLinParent;

        public LendMoneyrecordViewHolder(View itemView) {
            super(itemView);
            mTvDai = (TextView) itemView.findViewById(R.id.tv_dai);
            mTvHaveComplete = (TextView) itemView.findViewById(R.id.tv_have_complet);
            mTvLendMoney = (TextView) itemView.findViewById(R.id.tv_lend_money);
            mTvLendTime = (TextView) itemView.findViewById(R.id.tv_lend_time);
            mTvLendUseTitle = (TextView) itemView.findViewById(R.id.tv_lend_use_title);
            mLinParent = (LinearLayout) itemView.findViewById(R.id.lin_parent);

        }
    }

    /**
     * Looks up the same six view ids as LendMoneyrecordViewHolder.
     */
    private class LendMoneyrecordNormalViewHolder extends RecyclerView.ViewHolder {
        public TextView mTvLendUseTitle;
        public TextView mTvLendMoney;
        public TextView mTvLendTime;
        public TextView mTvDai;
        public TextView mTvHaveComplete;
        public LinearLayout mLinParent;

        public LendMoneyrecordNormalViewHolder(View itemView) {
            super(itemView);
            mTvDai = (TextView) itemView.findViewById(R.id.tv_dai);
            mTvHaveComplete = (TextView) itemView.findViewById(R.id.tv_have_complet);
            mTvLendMoney = (TextView) itemView.findViewById(R.id.tv_lend_money);
            mTvLendTime = (TextView) itemView.findViewById(R.id.tv_lend_time);
            mTvLendUseTitle = (TextView) itemView.findViewById(R.id.tv_lend_use_title);
            mLinParent = (LinearLayout) itemView.findViewById(R.id.lin_parent);

        }
    }
}
