/*
 * Binds one SortBean to a left-list row, showing its bigSortName and switching the label's
 * background drawable and text colour by the bean's isSelected flag.
 */
package com.tellerel.type7;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.renmezo.youlan.R;
import com.tellerel.SimpleRecyclerAdapter;
import com.tellerel.SimpleViewHolder;
import com.tellerel.SortBean;

public class LeftViewHolder7 extends SimpleViewHolder<SortBean> {

    private TextView tvName;
    private View view;
    private RelativeLayout bigRel;


    /**
     * Looks up the row's views once, so each later refreshView call works only on the stored
     * references.
     */
    public LeftViewHolder7(View itemView, @Nullable SimpleRecyclerAdapter<SortBean> adapter) {
        super(itemView, adapter);
        tvName = itemView.findViewById(R.id.tv_left);
        view = itemView.findViewById(R.id.view);
        bigRel = itemView.findViewById(R.id.bigRel);
    }

    @Override
    protected void refreshView(SortBean bean) {
        tvName.setText(bean.bigSortName);
        // Selected rows get the shpe2 background with white text and other rows get shpe1 with
        // black, so a reused row always has its previous style overwritten.
        if (bean.isSelected) {
            tvName.setBackgroundResource(R.drawable.shpe2);
            tvName.setTextColor(getContext().getResources().getColor(R.color.white));
        } else {
            tvName.setBackgroundResource(R.drawable.shpe1);
            tvName.setTextColor(getContext().getResources().getColor(R.color.black));
        }
    }
}
