/*
 * One tab of topic circles for a single category. It gives the base list fragment no title bar,
 * the circle-list endpoint, a Result type and TopicListAdapter rows. appendParams adds the
 * category from the argument circle_type to the request.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;

import com.renmezo.youlan.mvp.model.enties.platform.TopicListData;
import com.renmezo.youlan.mvp.view.popularplatform.adapter.TopicListAdapter;

/**
 * 话题圈的一个分类标签页：参数 circle_type 是分类 id，列出该分类下的话题圈。
 */
public class TopicListFragment extends PlatformListFragment<TopicListData> {

    /**
     * A concrete subclass lets getResultClass name the element type, which generic erasure would
     * otherwise lose.
     */
    static class Result extends ListResult<TopicListData> {
    }

    @Override
    protected String getTitle() {
        return "";
    }

    @Override
    protected boolean hasTitleBar() {
        return false;
    }

    @Override
    protected BGARecyclerViewAdapter<TopicListData> createAdapter(RecyclerView recyclerView) {
        return new TopicListAdapter(recyclerView);
    }

    @Override
    protected String getListUrl() {
        return "https://life-api.uat.example/api/platform/v1/queryCircleList";
    }

    @Override
    protected void appendParams(Uri.Builder builder) {
        // Missing arguments or a missing key still send circle_type, with an empty value, rather
        // than leaving the parameter out.
        builder.appendQueryParameter("circle_type", getArguments() == null ? "" : getArguments().getString("circle_type", ""));
    }

    @Override
    protected Class<Result> getResultClass() {
        return Result.class;
    }
}
