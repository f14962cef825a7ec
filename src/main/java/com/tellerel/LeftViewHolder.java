/*
 * Binds a SortBean to a left-list row: the name text plus a background and text colour that depend
 * on whether the bean is selected. The views are looked up once in the constructor and reused on
 * every refresh.
 */
package com.tellerel;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.renmezo.youlan.R;

public class LeftViewHolder extends SimpleViewHolder<SortBean> {
    private TextView tvName;
    private View view;
    private RelativeLayout bigRel;


    public LeftViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<SortBean> adapter) {
        super(itemView, adapter);
        tvName=itemView.findViewById(R.id.tv_left);
        view = itemView.findViewById(R.id.view);
        bigRel = itemView.findViewById(R.id.bigRel);
    }

    /**
     * Despite its name this is an ordinary method, not a constructor, because it declares a return
     * type; it returns the same view as getTvName.
     */
    public TextView LeftViewHolder() {
        return tvName;
    }
    @Override
    protected void refreshView(SortBean data) {
        tvName.setText(data.bigSortName);
        // The flag read here is the one LeftAdapter.setSelectedPosition sets before it redraws the
        // row, so each redraw picks up the new style.
        if (data.isSelected){
            tvName.setBackgroundResource(R.drawable.shpe2);
            tvName.setTextColor(getContext().getResources().getColor(R.color.white));
        }else {
            tvName.setBackgroundResource(R.drawable.shpe1);
            tvName.setTextColor(getContext().getResources().getColor(R.color.black));
        }
    }

    public TextView getTvName() {
        return tvName;
    }
}
