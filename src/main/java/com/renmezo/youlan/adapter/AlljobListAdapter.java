/*
 * Backs a RecyclerView of enterprise rows through HFAdapter's hooks. Each row shows the name, a "
 * | "-joined line of nature, scale and industry, and a space-joined city and district. Rows come
 * from mList, which notifyDataChanged either replaces or extends before redrawing everything.
 * getData and isEmpty expose that same list to IDataAdapter callers.
 */
package com.renmezo.youlan.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.IDataAdapter;
import com.renmezo.youlan.mvp.model.enties.EnterpriseItem;
import com.renmezo.youlan.mvp.recyclerview.HFAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部职位里的企业列表：每行企业名、性质/规模/行业、所在城市区县
 */
public class AlljobListAdapter extends HFAdapter implements IDataAdapter<List<EnterpriseItem>> {

    private Context mContext;
    /**
     * Created here and never reassigned, so it is never null. getData hands out this live list, so
     * changes made through it show after the next redraw.
     */
    private List<EnterpriseItem> mList = new ArrayList<>();

    public AlljobListAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolderHF(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_alljob_enterprise, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolderHF(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        EnterpriseItem item = mList.get(position);
        holder.tvName.setText(item.getEnterpriseName());
        holder.tvInfo.setText(join(" | ", item.getEnterpriseNature(), item.getEnterpriseScale(), item.getEnterpriseIndustry()));
        holder.tvAddress.setText(join(" ", item.getCityName(), item.getDistrictName()));
    }

    /**
     * Joins only the non-empty parts and puts the separator between them, never at the ends. For
     * example, ("A", "", "C") with " | " gives "A | C". If every part is null or empty, the result
     * is "".
     */
    private static String join(String separator, String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            if (!TextUtils.isEmpty(part)) {
                if (sb.length() > 0) {
                    sb.append(separator);
                }
                sb.append(part);
            }
        }
        return sb.toString();
    }

    @Override
    public int getItemCountHF() {
        return mList.size();
    }

    @Override
    public List<EnterpriseItem> getData() {
        return mList;
    }

    @Override
    public boolean isEmpty() {
        return mList.isEmpty();
    }

    @Override
    public void notifyDataChanged(List<EnterpriseItem> data, boolean isRefresh) {
        // 刷新时换掉全部，加载更多时接在后面
        if (isRefresh) {
            mList.clear();
        }
        // A refresh with an empty list leaves no rows. Either way the whole list is redrawn, not
        // just the changed range.
        mList.addAll(data);
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvInfo;
        TextView tvAddress;

        ViewHolder(View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.tv_enterprise_name);
            tvInfo = (TextView) view.findViewById(R.id.tv_enterprise_info);
            tvAddress = (TextView) view.findViewById(R.id.tv_enterprise_address);
        }
    }
}
