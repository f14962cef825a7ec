/*
 * Shows the avatars of users who praised an article, capped at six. addItems replaces the contents
 * and refreshes.
 */
package com.renmezo.youlan.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.model.enties.CircleArticlePraise;
import com.renmezo.youlan.mvp.recyclerview.HFAdapter;
import com.renmezo.youlan.witgets.SelectableRoundedImageView;

import java.util.List;

public class CircleUserPriseAdapter extends HFAdapter {
    private List<CircleArticlePraise> circleArticlePraiseList;
    private Context context;

    public CircleUserPriseAdapter(Context context, List<CircleArticlePraise> circleArticlePraises) {
        this.context = context;
        this.circleArticlePraiseList = circleArticlePraises;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolderHF(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_circle_user_prise,  parent, false);
        return new CircleUserPriseViewHolder(view);
    }

    @Override
    public void onBindViewHolderHF(RecyclerView.ViewHolder holder, int position) {
        CircleUserPriseViewHolder circleUserPriseViewHolder = (CircleUserPriseViewHolder) holder;
        // Only the icon is used; an avatar that fails to load falls back to the default avatar.
        CircleArticlePraise circleArticlePraise = circleArticlePraiseList.get(position);
        Glide.with(context)
                .load(circleArticlePraise.icon)
                .centerCrop()
                .error(R.mipmap.icon_default_avatar)
                .into(circleUserPriseViewHolder.img_user_avatar_prise);
        Log.d("huati ===","asdasd"+ circleArticlePraise.icon);
    }

    /**
     * Replaces rather than appends, so the list holds exactly the passed praises.
     */
    public void addItems(List<CircleArticlePraise> list) {
        circleArticlePraiseList.clear();
        circleArticlePraiseList.addAll(list);
        notifyDataSetChanged();
    }


    // shows at most six avatars
    @Override
    public int getItemCountHF() {
        // For example, 9 praises give 6 items and 4 praises give 4; entries past index 5 are never
        // bound.
        return circleArticlePraiseList.size()<6 ?circleArticlePraiseList.size() :6 ;
    }


    public class CircleUserPriseViewHolder extends RecyclerView.ViewHolder {
        public SelectableRoundedImageView img_user_avatar_prise;

        public CircleUserPriseViewHolder(View itemView) {
            super(itemView);
            img_user_avatar_prise = (SelectableRoundedImageView) itemView.findViewById(R.id.img_user_avatar_prise);
        }
    }
}
