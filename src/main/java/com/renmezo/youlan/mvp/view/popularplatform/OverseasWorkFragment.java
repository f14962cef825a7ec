/*
 * Lists overseas job posts. It supplies the title, OverseasJobAdapter rows, the endpoint and a
 * result type to PlatformListFragment, which loads and shows the list.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;

import com.renmezo.youlan.mvp.model.enties.platform.OverseasPostData;
import com.renmezo.youlan.mvp.view.popularplatform.adapter.OverseasJobAdapter;

/**
 * 海外工作：海外职位列表。
 */
public class OverseasWorkFragment extends PlatformListFragment<OverseasPostData> {

    /**
     * A concrete subclass fixes OverseasPostData as the element type, because a generic class
     * literal cannot carry it.
     */
    static class Result extends ListResult<OverseasPostData> {
    }

    public static OverseasWorkFragment newInstance() {
        return new OverseasWorkFragment();
    }

    @Override
    protected String getTitle() {
        return "海外工作";
    }

    @Override
    protected BGARecyclerViewAdapter<OverseasPostData> createAdapter(RecyclerView recyclerView) {
        return new OverseasJobAdapter(recyclerView);
    }

    @Override
    protected String getListUrl() {
        return "https://life-api.uat.example/api/platform/v1/job/overseasJobList";
    }

    @Override
    protected Class<Result> getResultClass() {
        return Result.class;
    }
}
