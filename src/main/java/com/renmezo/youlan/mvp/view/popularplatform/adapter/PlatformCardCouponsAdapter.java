/*
 * Lists CardInfo items in a RecyclerView using two layouts, one chosen for each item by its type
 * field. No layout is passed to the constructor.
 */
package com.renmezo.youlan.mvp.view.popularplatform.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.model.enties.platform.CardInfo;
import com.renmezo.youlan.util.LogJoneUtil;

public class PlatformCardCouponsAdapter extends BGARecyclerViewAdapter<CardInfo> {
    public PlatformCardCouponsAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }


    @Override
    public int getItemViewType(int position) {
        int viewType;
        // The layout resource id is returned directly as the view type. Type 0 uses the card list
        // layout, and any other value uses the title layout.
        if (mData.get(position).type==0){
            viewType=R.layout.adapter_platform_card_list;
        }else {
            viewType=R.layout.adapter_platform_card_title;
        }
        return viewType;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, CardInfo model) {
        LogJoneUtil.d("<PlatformCardCouponsAdapter>"+position);
    }
}
