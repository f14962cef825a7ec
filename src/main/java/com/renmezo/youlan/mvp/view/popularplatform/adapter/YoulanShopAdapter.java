/*
 * Binds store rows with name and address, and decides per row whether the group header shows. The
 * header depends only on the public isShow flag and the item's type.
 */
package com.renmezo.youlan.mvp.view.popularplatform.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.renmezo.youlan.R;
import com.renmezo.youlan.rxmvp.data.model.YanlanShopList;

/**
 * 门店列表。附近门店组的第一项 type 为 1，其他门店组的第一项 type 为 2；
 * isShow 为 true（有附近门店）时在这两项上方显示组标题
 */
public class YoulanShopAdapter extends BGARecyclerViewAdapter<YanlanShopList.YoulanshopData> {

    /**
     * Set by the owning page before data is bound. Changing it affects only rows bound afterwards.
     */
    public boolean isShow;

    public YoulanShopAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_youlan_shop);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, YanlanShopList.YoulanshopData model) {
        helper.setText(R.id.tv_store_name, model.getStoreName());
        helper.setText(R.id.tv_store_address, model.getAddress());
        // Example: with isShow true, a type 1 item shows 附近门店 and a type 2 item shows 其他门店. With
        // isShow false, or any other type, the header is hidden.
        if (isShow && model.getType() == 1) {
            helper.setVisibility(R.id.tv_shop_group, View.VISIBLE);
            helper.setText(R.id.tv_shop_group, "附近门店");
        } else if (isShow && model.getType() == 2) {
            helper.setVisibility(R.id.tv_shop_group, View.VISIBLE);
            helper.setText(R.id.tv_shop_group, "其他门店");
        } else {
            helper.setVisibility(R.id.tv_shop_group, View.GONE);
        }
    }
}
