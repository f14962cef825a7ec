/*
 * Shows a fixed list of six identical title strings in a RecyclerView through the HFAdapter hooks.
 * The constructor fills the list, getItemCountHF reports its size, onCreateViewHolderHF inflates
 * one row layout per holder, and onBindViewHolderHF writes the string at the given position into
 * the row's title.
 */
package com.renmezo.youlan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.recyclerview.HFAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 每日悬赏
 */
public class DailyRewardAdapter extends HFAdapter {
    private Context context;
    /**
     * Built once in the constructor and never changed afterwards, so the item count stays at six.
     */
    private List<String> mlist;

    public DailyRewardAdapter(Context context) {
        this.context = context;
        mlist = new ArrayList<>();
        mlist.add("222222");
        mlist.add("222222");
        mlist.add("222222");
        mlist.add("222222");
        mlist.add("222222");
        mlist.add("222222");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolderHF(ViewGroup viewGroup, int type) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_daily_reward, viewGroup, false);
        return new DailyRewardViewHoler(view);
    }

    /**
     * Only the title view is written here; the avatar, progress and reward views found by the
     * holder keep whatever the layout defines.
     */
    @Override
    public void onBindViewHolderHF(RecyclerView.ViewHolder vh, int position) {
        ((DailyRewardViewHoler) vh).tv_reward_title.setText(mlist.get(position));
    }


    /**
     * Looks up the four row views once at creation so each bind needs no findViewById calls.
     */
    private class DailyRewardViewHoler extends RecyclerView.ViewHolder {
        public ImageView img_reward_acatar;
        public TextView tv_reward_title, tv_complete_schedule, tv_get_reward;
        public DailyRewardViewHoler(View itemView) {
            super(itemView);
            img_reward_acatar = (ImageView) itemView.findViewById(R.id.img_reward_acatar);
            tv_reward_title = (TextView) itemView.findViewById(R.id.tv_reward_title);
            tv_complete_schedule = (TextView) itemView.findViewById(R.id.tv_complete_schedule);
            tv_get_reward = (TextView) itemView.findViewById(R.id.tv_get_reward);
        }
    }

    /**
     * The position passed to onBindViewHolderHF must stay below this count, or mlist.get throws.
     */
    @Override
    public int getItemCountHF() {
        return mlist.size();
    }
}
