/*
 * Fills a popup's RecyclerView with a fixed menu of categories, each row pairing a title from the
 * pop_find string array with the icon at the same index in a hard-coded list of nine images.
 * Tapping any row only dismisses the popup through the PopupWindowHelper passed in. The row count
 * follows the string array, so the array must hold no more than nine entries, or binding a tenth
 * row would index past the icon list.
 */
package com.renmezo.youlan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.recyclerview.HFAdapter;
import com.renmezo.youlan.witgets.PopupWindowHelper;

/**
 * @ClassName: PopFindAdapter
 * @PackageName: com.renmezo.youlan.adapter
 * @Description: (发现界面展示的pop数据适配器)
 */
public class PopFindAdapter extends HFAdapter {
    private Context context;
    private PopupWindowHelper popupWindowHelper;
    private String[] classification;
    /**
     * Icons are listed in the same order as the titles; index i of both arrays describes one row.
     */
    private int[] classificationi = {R.mipmap.icon_featured_topics, R.mipmap.icon_near,
            R.mipmap.icon_fellow, R.mipmap.icon_wiob, R.mipmap.icon_job, R.mipmap.icon_friend, R.mipmap.icon_emotion, R.mipmap.icon_life, R.mipmap.icon_entertainment};

    public PopFindAdapter(Context context, PopupWindowHelper popupWindowHelper) {
        this.context = context;
        this.popupWindowHelper = popupWindowHelper;
        // Titles are read once here, so a row's title does not change while the adapter lives.
        classification = context.getResources().getStringArray(R.array.pop_find);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolderHF(ViewGroup parent, int viewType) {
        View view = null;
        view = LayoutInflater.from(context).inflate(R.layout.adapter_popfind, parent, false);
        return new PopFindViewHolder(view);
    }

    @Override
    public void onBindViewHolderHF(RecyclerView.ViewHolder holder, int position) {
        PopFindViewHolder popFindViewHolder = (PopFindViewHolder) holder;
        // Title and icon are both looked up by the holder's layout position, which keeps them
        // paired.
        String string = classification[popFindViewHolder.getLayoutPosition()];
        popFindViewHolder.tv_title.setText(string);
        // The row icon is center-cropped, and the default avatar shows if the resource cannot be
        // loaded.
        Glide.with(context).load(classificationi[popFindViewHolder.getLayoutPosition()]).centerCrop().error(R.mipmap.icon_default_avatar).into(popFindViewHolder.img_content);
        popFindViewHolder.lin_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap only closes the popup; no category is reported to any caller.
                popupWindowHelper.dismiss();
            }
        });
    }

    @Override
    public int getItemCountHF() {
        // The number of titles sets the row count; the icon array is never consulted for it.
        return classification.length;
    }


    public class PopFindViewHolder extends RecyclerView.ViewHolder {
        public ImageView img_content;
        public TextView tv_title;
        public LinearLayout lin_parent;

        public PopFindViewHolder(View itemView) {
            super(itemView);
            // Views are looked up once per holder and reused on every bind.
            img_content = (ImageView) itemView.findViewById(R.id.img_content);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            lin_parent = (LinearLayout) itemView.findViewById(R.id.lin_parent);
        }
    }
}
