/*
 * Shows loan term choices as rows labelled "N个月" and highlights the chosen ones. addProduct
 * replaces the products and setPosition moves the selection; on each redraw a row is marked when
 * its position equals selectPosition or its product reports isSelect(). getData exposes the live
 * list, so callers can read or change product state there.
 */
package com.renmezo.youlan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.model.enties.BankLoanProduct;
import com.renmezo.youlan.mvp.recyclerview.HFAdapter;
import com.renmezo.youlan.util.Res;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 贷款期限适配器
 */


public class LendTimeAdapter extends HFAdapter {
    private List<BankLoanProduct> mList = new ArrayList<>();
    private Context mContext;
    /**
     * Starts at 0, so the first row is highlighted until setPosition is called.
     */
    private int selectPosition;

    public LendTimeAdapter(Context context) {
        this.mContext = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolderHF(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.adapter_lend_time, viewGroup, false);
        return new LendTimeViewHolder(v);
    }

    @Override
    public void onBindViewHolderHF(RecyclerView.ViewHolder viewHolder, int position) {
        LendTimeViewHolder lendTimeViewHolder = (LendTimeViewHolder) viewHolder;
        // The product is chosen by getLayoutPosition, while the selection check below compares the
        // bound position.
        final BankLoanProduct bankLoanProduct = mList.get(lendTimeViewHolder.getLayoutPosition());
        // The extra label appears only for a one-month term; getBorrowCycle must not return null
        // here.
        if (bankLoanProduct.getBorrowCycle().equals("1")) {
            lendTimeViewHolder.mTvIsShow.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(lendTimeViewHolder.mTvIsShow, View.VISIBLE);
        } else {
            lendTimeViewHolder.mTvIsShow.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(lendTimeViewHolder.mTvIsShow, View.GONE);
        }
        lendTimeViewHolder.mTvLendTime.setText(bankLoanProduct.getBorrowCycle() + "个月");
        // Both conditions are checked, so more than one row can be highlighted, for example row 0
        // by selectPosition and row 2 because its product's isSelect() is true.
        if (selectPosition == position || bankLoanProduct.isSelect()) {
            lendTimeViewHolder.mLinLendTime.setBackground(Res.getDrawable(R.drawable.loan_money_time));
        } else {
            lendTimeViewHolder.mLinLendTime.setBackground(Res.getDrawable(R.drawable.loan_moneygray_time));
        }
    }
    public void setPosition(int position) {
        selectPosition = position;
        notifyDataSetChanged();
    }

    /**
     * list must not be null, because addAll throws NullPointerException; the items are copied in
     * and selectPosition is left as it was.
     */
    public void addProduct(List<BankLoanProduct> list) {

        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }
    /**
     * Returns the adapter's own list rather than a copy, so changes made to it appear after the
     * next notify.
     */
    public List<BankLoanProduct> getData() {
        return mList;
    }

    @Override
    public int getItemCountHF() {
        return mList.size();
    }
    public class LendTimeViewHolder extends RecyclerView.ViewHolder {
        public TextView mTvLendTime;
        public TextView mTvIsShow;
        public LinearLayout mLinLendTime;

        public LendTimeViewHolder(View itemView) {
            super(itemView);
            mLinLendTime = (LinearLayout) itemView.findViewById(R.id.lin_lend_one_month);
            mTvLendTime = (TextView) itemView.findViewById(R.id.tv_times);
            mTvIsShow = (TextView) itemView.findViewById(R.id.tv_is_show);

        }
    }
}
