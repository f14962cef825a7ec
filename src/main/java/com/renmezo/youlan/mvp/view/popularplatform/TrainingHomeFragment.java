/*
 * Fills the base list screen's hooks for the course list: a fixed title, the adapter that draws
 * each course row, the endpoint the list is fetched from, and the result type its response is read
 * into. The base class calls these hooks and drives the loading itself.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;

import com.renmezo.youlan.mvp.model.enties.platform.TrainingCourseData;
import com.renmezo.youlan.mvp.view.popularplatform.adapter.TrainingCourseAdapter;

/**
 * 技能培训首页：培训课程列表（拼团、学习周期、学校）。
 */
public class TrainingHomeFragment extends PlatformListFragment<TrainingCourseData> {

    /**
     * Empty named subclass so that getResultClass can return a concrete class literal. Under
     * erasure, ListResult<TrainingCourseData>.class cannot be written.
     */
    static class Result extends ListResult<TrainingCourseData> {
    }

    public static TrainingHomeFragment newInstance() {
        return new TrainingHomeFragment();
    }

    @Override
    protected String getTitle() {
        return "技能培训";
    }

    @Override
    protected BGARecyclerViewAdapter<TrainingCourseData> createAdapter(RecyclerView recyclerView) {
        return new TrainingCourseAdapter(recyclerView);
    }

    @Override
    protected String getListUrl() {
        return "https://training.example/api/v1/edu/courseList";
    }

    @Override
    protected Class<Result> getResultClass() {
        return Result.class;
    }
}
