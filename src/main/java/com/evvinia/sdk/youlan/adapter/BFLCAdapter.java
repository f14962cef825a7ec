/*
 * Binds a list of BFLCVo items to rows of item_bflc for an AdapterView, drawing each item either
 * as a title row or as a detail row of formatted figures and labels. getView inflates a row only
 * when no recycled view is given, caches its child views in a ViewHolder stored as the view tag,
 * and on every bind reads the item at the position and only toggles visibility and sets text. The
 * list passed in is held by reference, so getCount and getView see whatever it holds at call time.
 */
package com.evvinia.sdk.youlan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvinia.sdk.youlan.R;
import com.evvinia.sdk.youlan.adapter.bean.BFLCVo;
import com.evvinia.sdk.youlan.util.DoubleFormat;

import java.math.RoundingMode;
import java.util.List;

public class BFLCAdapter extends BaseAdapter {

    private Context mContext;
    private List<BFLCVo> mData;

    public BFLCAdapter(Context context, List<BFLCVo> data){
        this.mContext = context;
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
        ViewHolder holder ;
        if(convertView == null)
        {
            holder = new ViewHolder();
            // Inflating with a null parent means the root's XML layout params are not resolved
            // against the list; the findViewById lookups below run once per newly created row, not
            // on every bind.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_bflc,null);

            holder.tv_title = (TextView)convertView.findViewById(R.id.tv_title);
            holder.tv_ygd_tag = (TextView)convertView.findViewById(R.id.tv_ygd_tag);
            holder.tv_body_qrsy = (TextView)convertView.findViewById(R.id.tv_body_qrsy);
            holder.tv_qrsy_per = (TextView)convertView.findViewById(R.id.tv_qrsy_per);
            holder.tv_body_qrts = (TextView)convertView.findViewById(R.id.tv_body_qrts);
            holder.tv_body_name = (TextView)convertView.findViewById(R.id.tv_body_name);
            holder.tv_body_tag = (TextView)convertView.findViewById(R.id.tv_body_tag);
            holder.ll_detail = (LinearLayout) convertView.findViewById(R.id.ll_detail);
            holder.v_line = convertView.findViewById(R.id.v_line);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }
        BFLCVo data = mData.get(position);
        // Title rows only swap visibility: the detail texts keep whatever a recycled row last
        // showed but stay hidden under GONE, and tv_title's text is never set here, so it comes
        // from the layout.
        if(data.isTitle){
            holder.tv_title.setVisibility(View.VISIBLE);
            holder.ll_detail.setVisibility(View.GONE);
        }else{
            holder.tv_title.setVisibility(View.GONE);
            holder.ll_detail.setVisibility(View.VISIBLE);
            holder.tv_body_qrsy.setText(DoubleFormat.doubleFormat( data.SYLL, "0.00", 2, RoundingMode.HALF_UP ));
            holder.tv_qrsy_per.setText("%");
            holder.tv_body_qrts.setText(data.SYWA);
            holder.tv_body_name.setText(data.CPWA);
            holder.tv_body_tag.setText(data.CPBQ1+"  "+data.CPBQ2);
        }
        // The divider is set on every bind, not only when hiding it, because a row recycled from
        // the last position and reused elsewhere must show it again.
        if(position==mData.size()-1){
            holder.v_line.setVisibility(View.GONE);
        }else{
            holder.v_line.setVisibility(View.VISIBLE);
        }

        return convertView;
    }


    class ViewHolder{
        TextView tv_title, tv_ygd_tag, tv_body_qrsy, tv_qrsy_per, tv_body_qrts, tv_body_name, tv_body_tag;
        LinearLayout ll_detail;
        View v_line;
    }

}
