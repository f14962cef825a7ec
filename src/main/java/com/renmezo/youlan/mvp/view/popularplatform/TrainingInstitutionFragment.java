/*
 * Plugs the institution list into the shared list base by supplying the row adapter, the endpoint
 * and the result type to parse into. getTitle returns an empty string and hasTitleBar returns
 * false, so the screen relies on whatever hosts it for its heading.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;

import com.renmezo.youlan.mvp.model.enties.platform.TrainingInstitutionData;
import com.renmezo.youlan.mvp.view.popularplatform.adapter.TrainingInstitutionAdapter;

/**
 * 工圈练兵场的“机构”标签页：培训机构列表（均价、开班人数、特色专业）。
 */
public class TrainingInstitutionFragment extends PlatformListFragment<TrainingInstitutionData> {

    /**
     * Concrete subclass that gives the element type a class literal, because a parameterised class
     * literal cannot be written in Java.
     */
    static class Result extends ListResult<TrainingInstitutionData> {
    }

    @Override
    protected String getTitle() {
        return "";
    }

    /**
     * Returning false keeps the base class from showing its own bar, so the empty title above is
     * never displayed.
     */
    @Override
    protected boolean hasTitleBar() {
        return false;
    }

    @Override
    protected BGARecyclerViewAdapter<TrainingInstitutionData> createAdapter(RecyclerView recyclerView) {
        return new TrainingInstitutionAdapter(recyclerView);
    }

    @Override
    protected String getListUrl() {
        return "https://training.example/api/v1/edu/trainingSchoolList";
    }

    @Override
    protected Class<Result> getResultClass() {
        return Result.class;
    }
}
