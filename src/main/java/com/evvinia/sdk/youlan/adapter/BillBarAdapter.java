/*
 * Draws BillCountDataBarVo rows as a name, a formatted amount and a horizontal bar whose filled
 * width is the row's money as a fraction of maxV. Callers set maxV and the bar colour through
 * setMaxV and setProgressColor; both are read on each bind, so a change shows once the list
 * redraws its rows. Row margins depend on position so the rows together form one block with outer
 * spacing only at its edges.
 */
package com.evvinia.sdk.youlan.adapter;

import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvinia.sdk.youlan.R;
import com.evvinia.sdk.youlan.adapter.bean.BillCountDataBarVo;
import com.evvinia.sdk.youlan.util.IMEUtil;
import com.evvinia.sdk.youlan.util.MoneyFormat;

import java.util.List;

/**
 * <p>
 * Description:账单分类中显示进度条的数据adapter
 * </p>
 * <p>
 * 类名称：BillBarAdapter
 * </p>
 */
public class BillBarAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context mContext;
    private List<BillCountDataBarVo> mData;
    //进度条的最大值
    private float maxV = 0;
    /**
     * An ARGB colour; until setProgressColor is called it is 0, which is fully transparent, so
     * bars draw invisibly.
     */
    private int progressColor;

    public BillBarAdapter(Context ctx, List<BillCountDataBarVo> mdata) {
        this.mContext = ctx;
        this.mData=mdata;
        this.inflater=LayoutInflater.from(mContext);
    }

    /* 设置进度条的最大值 */
    public void setMaxV(long max){
        // Stored as float so the ratio in getView uses floating-point division; leaving it at 0
        // keeps every bar empty.
        this.maxV = max;
    }

    /**
     * 设置进度条的颜色
     * @param proColor
     */
    public void setProgressColor(int proColor){
        progressColor = proColor;
    }

    @Override public int getCount() {
        return mData.size();
    }

    @Override public Object getItem(int position) {
        return mData.get(position);
    }

    @Override public long getItemId(int position) {
        return position;
    }

    @Override public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_bill_bar, null);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_money = (TextView) convertView.findViewById(R.id.tv_money);
            holder.pb_value = (ImageView) convertView.findViewById(R.id.pb_value);
            holder.v_line = convertView.findViewById(R.id.iv_line);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The cast requires iv_line's parent to be a LinearLayout. Margins are set on every bind,
        // so recycled rows never keep another position's spacing.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)holder.v_line.getLayoutParams();
        // Side margins are 3dp and outer top or bottom margins 3.5dp; a two-row list takes the
        // first-row and last-row branches, so only lists of three or more rows reach the
        // zero-margin case.
        if(getCount() == 1){//只有一条的时候，上下都有间距
            lp.setMargins(IMEUtil.dip2px(mContext,3), IMEUtil.dip2px(mContext,3.5f), IMEUtil.dip2px(mContext,3), IMEUtil.dip2px(mContext,3.5f));
        }else if(position == 0){//第一条的时候，上面有间距，下面没有
            lp.setMargins(IMEUtil.dip2px(mContext,3), IMEUtil.dip2px(mContext,3.5f), IMEUtil.dip2px(mContext,3), 0);
        }else if(position == getCount()-1){//最后一条的时候，上面没有间距，下面有间距
            lp.setMargins(IMEUtil.dip2px(mContext,3), 0, IMEUtil.dip2px(mContext,3), IMEUtil.dip2px(mContext,3.5f));
        }else{//中间的条目，没有间距
            lp.setMargins(0, 0, 0, 0);
        }
        holder.v_line.setLayoutParams(lp);

        BillCountDataBarVo vo = mData.get(position);
        holder.tv_name.setText(vo.getName());
        holder.tv_money.setText(MoneyFormat.formatMoney(vo.getMoney()+""));

        // A fresh ClipDrawable per bind keeps one row's level from carrying over to a recycled
        // view.
        final ColorDrawable transparent = new ColorDrawable(progressColor);
        final ClipDrawable progress = new ClipDrawable(transparent, Gravity.LEFT, ClipDrawable.HORIZONTAL);
        holder.pb_value.setImageDrawable(progress);
        if(maxV != 0){
            // ClipDrawable levels run from 0 to 10000, with 10000 showing the full width from the
            // left. For money 250 and maxV 1000 the level is 0.25 * 10000 = 2500, a quarter of the
            // bar.
            progress.setLevel((int) (vo.getMoney()/maxV * 10000));
        }else{
            // Skipping the division when maxV is 0 avoids an infinite or NaN ratio.
            progress.setLevel(0);
        }
        return convertView;
    }

    class ViewHolder {
        TextView tv_name, tv_money;
        ImageView pb_value;
        View v_line;
    }
}
