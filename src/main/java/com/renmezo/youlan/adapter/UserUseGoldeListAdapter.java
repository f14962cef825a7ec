/*
 * Shows a user's gold-coin log entries in a RecyclerView list: each row gets the entry's
 * description, its date on a second line, and its value formatted into a string resource. The
 * adapter keeps the list passed to its constructor and reads and changes that same list, so the
 * caller's list and what the adapter shows are one object. New data arrives through
 * notifyDataChanged, which either replaces or appends.
 */
package com.renmezo.youlan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.IDataAdapter;
import com.renmezo.youlan.mvp.model.enties.UserIntegralLogItem;
import com.renmezo.youlan.mvp.recyclerview.HFAdapter;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.Res;

import java.util.List;

/**
 * 用户使用金币收入支出列表，
 */

public class UserUseGoldeListAdapter extends HFAdapter implements IDataAdapter<List<UserIntegralLogItem>> {

    private Context context;
    /**
     * Backing rows, held by reference and never copied, so getData hands out this live list.
     */
    private List<UserIntegralLogItem> logItems;
    public UserUseGoldeListAdapter (Context context, List<UserIntegralLogItem> list) {
        this.context = context;
        this.logItems = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolderHF(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.adapter_user_use_gold, parent, false);

        return new UserGoldUseViewHolder(view);
    }

    @Override
    public void onBindViewHolderHF(RecyclerView.ViewHolder holder, int position) {
        UserGoldUseViewHolder viewHolder = (UserGoldUseViewHolder) holder;
        // Indexes the list by the holder's layout position rather than the position argument.
        UserIntegralLogItem item = logItems.get(viewHolder.getLayoutPosition());
        // The description and the formatted date share one TextView, split by a newline.
        viewHolder.tv_mission.setText(item.getDescription() +"\n"+ CommonUtils.getStandardDate(item.getLogDate()));
        viewHolder.tv_use_gold.setText(String.format(Res.getString(R.string.addgold), item.getValue()));
    }

    @Override
    public int getItemCountHF() {
        return logItems.size();
    }

    @Override
    public void notifyDataChanged(List<UserIntegralLogItem> data, boolean isRefresh) {

        // A refresh clears first, so 10 shown items plus 5 new ones become 5; without a refresh
        // they become 15, as when loading a further page.
        if (isRefresh) {
            logItems.clear();
        }
        logItems.addAll(data);
        // Redraws every row, since no changed range is tracked.
        notifyDataSetChanged();
    }

    @Override
    public List<UserIntegralLogItem> getData() {
        return logItems;
    }

    @Override
    public boolean isEmpty() {
        return logItems.isEmpty();
    }

    public class UserGoldUseViewHolder extends RecyclerView.ViewHolder {

        public TextView tv_mission;
        public TextView tv_use_gold;
        public UserGoldUseViewHolder(View itemView) {
            super(itemView);

            tv_mission = (TextView) itemView.findViewById(R.id.tv_mission);
            tv_use_gold = (TextView) itemView.findViewById(R.id.tv_use_gold);

        }
    }
}
