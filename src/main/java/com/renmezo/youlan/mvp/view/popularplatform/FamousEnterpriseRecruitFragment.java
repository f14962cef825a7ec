package com.renmezo.youlan.mvp.view.popularplatform;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;

import com.renmezo.youlan.mvp.model.enties.platform.FamousEnterpriseData;
import com.renmezo.youlan.mvp.view.popularplatform.adapter.FamousEnterpriseAdapter;

/**
 * 名企招聘：名企列表，每家带一个在招职位。
 */
public class FamousEnterpriseRecruitFragment extends PlatformListFragment<FamousEnterpriseData> {

    static class Result extends ListResult<FamousEnterpriseData> {
    }

    public static FamousEnterpriseRecruitFragment newInstance() {
        return new FamousEnterpriseRecruitFragment();
    }

    @Override
    protected String getTitle() {
        return "名企招聘";
    }

    @Override
    protected BGARecyclerViewAdapter<FamousEnterpriseData> createAdapter(RecyclerView recyclerView) {
        return new FamousEnterpriseAdapter(recyclerView);
    }

    @Override
    protected String getListUrl() {
        return "https://life-api.uat.example/api/platform/v1/company/famousEnterpriseList";
    }

    @Override
    protected Class<Result> getResultClass() {
        return Result.class;
    }
}
