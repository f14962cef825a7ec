/*
 * Lists activities published by companies by filling in the four hooks of PlatformListFragment:
 * the screen title, an adapter for the rows, the list endpoint and the class the response is
 * parsed into.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;

import com.renmezo.youlan.mvp.model.enties.platform.CompanyActivityData;
import com.renmezo.youlan.mvp.view.popularplatform.adapter.CompanyActivityAdapter;

/**
 * 企业活动：企业发布的活动列表。
 */
public class CompanyActivityFragment extends PlatformListFragment<CompanyActivityData> {

    /**
     * This empty subclass binds ListResult's type argument to CompanyActivityData. Unlike
     * ListResult.class, a Class object for it keeps that argument reachable through reflection.
     */
    static class Result extends ListResult<CompanyActivityData> {
    }

    public static CompanyActivityFragment newInstance() {
        return new CompanyActivityFragment();
    }

    @Override
    protected String getTitle() {
        return "企业活动";
    }

    @Override
    protected BGARecyclerViewAdapter<CompanyActivityData> createAdapter(RecyclerView recyclerView) {
        return new CompanyActivityAdapter(recyclerView);
    }

    @Override
    protected String getListUrl() {
        return "https://life-api.uat.example/api/platform/v1/company/activityList";
    }

    @Override
    protected Class<Result> getResultClass() {
        return Result.class;
    }
}
