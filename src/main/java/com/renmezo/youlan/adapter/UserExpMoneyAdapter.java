/*
 * Draws each UserExpMoney as a chip in the adapter_user_expmoney layout, showing its content text
 * and switching background and text color on the model's ischken flag; the item list itself is
 * held by BGARecyclerViewAdapter.
 */
package com.renmezo.youlan.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.model.enties.UserExpMoney;

public class UserExpMoneyAdapter extends BGARecyclerViewAdapter<UserExpMoney> {

    public UserExpMoneyAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.adapter_user_expmoney);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, UserExpMoney model) {
        // Both branches set the background and the text color, so a recycled row never keeps the
        // previous item's highlight.
        if (model.ischken()) {
            helper.setBackgroundRes(R.id.lin_parent,R.drawable.bg_flow_selected);
            helper.setTextColorRes(R.id.tv_content,R.color.theme_color);
        } else {
            helper.setBackgroundRes(R.id.lin_parent,R.drawable.bg_flow_unselect);
            helper.setTextColorRes(R.id.tv_content,R.color.title_color);
        }
        helper.setText(R.id.tv_content, model.getContent());

    }
}
