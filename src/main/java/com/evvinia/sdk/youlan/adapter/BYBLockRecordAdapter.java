/*
 * Binds BYBLockRecordVo items to rows of item_byb_lock_recorde in one of two modes chosen once by
 * the isBYB constructor flag. In that mode a row shows a status name, an amount and a time;
 * otherwise it shows the amount in tv_money, a time, and a date followed by " 解锁". getView caches
 * child views in a ViewHolder kept as the view tag, and every time or date is converted by
 * DateFormat from its PC format mode to its USER mode.
 */
package com.evvinia.sdk.youlan.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evvinia.sdk.youlan.R;
import com.evvinia.sdk.youlan.adapter.bean.BYBLockRecordVo;
import com.evvinia.sdk.youlan.util.DateFormat;
import com.evvinia.sdk.youlan.util.MoneyFormat;

import java.util.List;

public class BYBLockRecordAdapter extends BaseAdapter {

    /**
     * Read both at inflation, for the text colour and hidden view, and at every bind, for which
     * fields to fill; since nothing changes it after construction, styling applied once per new
     * row matches every later bind.
     */
    private boolean isBYB = false;
    private Context mContext;
    private List<BYBLockRecordVo> mData;

    public BYBLockRecordAdapter(Context context, boolean isBYB, List<BYBLockRecordVo> data){
        this.mContext = context;
        this.isBYB = isBYB;
        this.mData = data;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView == null){
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_byb_lock_recorde, null);

            holder.tv_money = (TextView)convertView.findViewById(R.id.tv_money);
            holder.tv_byb_money = (TextView)convertView.findViewById(R.id.tv_byb_money);
            holder.tv_time = (TextView)convertView.findViewById(R.id.tv_time);
            holder.tv_unlock_time = (TextView)convertView.findViewById(R.id.tv_unlock_time);

            if(isBYB){
                holder.tv_money.setTextColor(ContextCompat.getColor(mContext, R.color.ime_text_color));
                holder.tv_unlock_time.setVisibility(View.GONE);
            }else{
                holder.tv_byb_money.setVisibility(View.GONE);
            }

            convertView.setTag(holder);
        }else{
            holder = (ViewHolder)convertView.getTag();
        }

        BYBLockRecordVo data = mData.get(position);

        if(isBYB){
            // The item's own status code is passed back into its getDDZTName, and the resulting
            // name fills the slot that shows the amount in the other mode.
            holder.tv_money.setText(data.getDDZTName(data.getDDZT()));
            holder.tv_byb_money.setText(MoneyFormat.formatMoney(data.getJYJE()));
            holder.tv_time.setText(DateFormat.fromatDateSTS(DateFormat.DATE_TIME_FORMAT_MODE_PC, DateFormat.DATE_TIME_FORMAT_MODE_USER, data.getJYSJ()));
        }else{
            holder.tv_money.setText(MoneyFormat.formatMoney(data.getJYJE()));
            holder.tv_time.setText(DateFormat.fromatDateSTS(DateFormat.DATE_TIME_FORMAT_MODE_PC, DateFormat.DATE_TIME_FORMAT_MODE_USER, data.getJYSJ()));
            // JSRQ goes through the date-only modes while JYSJ above uses the date-time modes.
            holder.tv_unlock_time.setText(DateFormat.fromatDateSTS(DateFormat.DATE_FORMAT_MODE_PC, DateFormat.DATE_FORMAT_MODE_USER, data.getJSRQ()) + " 解锁");
        }

        return convertView;
    }

    class ViewHolder{
        TextView tv_money, tv_byb_money, tv_time, tv_unlock_time;
    }

}
