/*
 * Shows the purchasable service cards as a list through PlatformListFragment, supplying the title,
 * the card adapter, the card-list endpoint and the response class.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;

import com.renmezo.youlan.mvp.model.enties.platform.CardInfo;
import com.renmezo.youlan.mvp.view.popularplatform.adapter.PlatformCardCouponsAdapter;

/**
 * 消费首页：可购买的服务卡券（练习课程、CV代投、技能测试）。
 */
public class ConsumeHomeFragment extends PlatformListFragment<CardInfo> {

    /**
     * This empty subclass fixes ListResult's item type to CardInfo, so the class handed to
     * getResultClass keeps that argument visible through reflection.
     */
    static class Result extends ListResult<CardInfo> {
    }

    /**
     * The caller's bundle is attached unchanged as the fragment's arguments. Nothing in this class
     * reads it.
     */
    public static ConsumeHomeFragment newInstance(Bundle bundle) {
        ConsumeHomeFragment fragment = new ConsumeHomeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected String getTitle() {
        return "优蓝服务";
    }

    @Override
    protected BGARecyclerViewAdapter<CardInfo> createAdapter(RecyclerView recyclerView) {
        return new PlatformCardCouponsAdapter(recyclerView);
    }

    @Override
    protected String getListUrl() {
        return "https://life-api.uat.example/api/platform/v1/card/cardList";
    }

    @Override
    protected Class<Result> getResultClass() {
        return Result.class;
    }
}
