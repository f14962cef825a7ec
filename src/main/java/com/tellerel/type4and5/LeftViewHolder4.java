/*
 * Binds one SortBean to a left-list row: the constructor looks up the row's views once, and
 * refreshView shows the item's bigSortName and swaps the text background drawable and text colour
 * on its isSelected flag.
 */
package com.tellerel.type4and5;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.renmezo.youlan.R;
import com.tellerel.SimpleRecyclerAdapter;
import com.tellerel.SimpleViewHolder;
import com.tellerel.SortBean;

/**
 * 左列表ViewHolder
 */
public class LeftViewHolder4 extends SimpleViewHolder<SortBean> {

    private View view;
    private TextView tvName;
    private RelativeLayout bigRel;

    public LeftViewHolder4(View itemView, @Nullable SimpleRecyclerAdapter<SortBean> adapter) {
        super(itemView, adapter);
        tvName = itemView.findViewById(R.id.tv_left);
        view = itemView.findViewById(R.id.view);
        bigRel = itemView.findViewById(R.id.bigRel);
    }

    @Override
    protected void refreshView(SortBean item) {
        tvName.setText(item.bigSortName);
        // Selection is read from the bean on every bind, so the adapter must set isSelected and
        // notify the row for this branch to change.
        if (item.isSelected) {
            tvName.setBackgroundResource(R.drawable.shpe2);
            tvName.setTextColor(getContext().getResources().getColor(R.color.white));
        } else {
            tvName.setBackgroundResource(R.drawable.shpe1);
            tvName.setTextColor(getContext().getResources().getColor(R.color.black));
        }
    }
}
