/*
 * Binds a recycler list of broker help-centre entries, putting each entry's title into the item
 * layout's description text; no other field of the model is shown.
 */
package com.renmezo.youlan.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.model.enties.broker.BrokerInfo;

/**
 * 经纪人帮助中心adapter
 */
public class BrokerHelperCenterAdapter extends BGARecyclerViewAdapter<BrokerInfo.HelperCenter> {


    /**
     * The item layout is fixed here, and the base adapter inflates it for every row.
     */
    public BrokerHelperCenterAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.adapter_helper_center_item);
    }


    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, BrokerInfo.HelperCenter model) {

        helper.setText(R.id.tv_desc, model.title);

    }
}
