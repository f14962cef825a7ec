/*
 * Lists the circles the user has joined, showing each circle's name and description, either as its
 * own page or as a tab inside MineCommunityFragment. newInstance stores the follow type in the
 * arguments, and appendParams reads it back as a query parameter. PlatformListFragment does the
 * requesting and rendering. hasTitleBar lets the same class appear with or without its own title
 * bar.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import android.net.Uri;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.model.enties.platform.TopicCircleData;
import com.renmezo.youlan.mvp.view.professionalbroker.adapter.JoneBaseAdapter;

/**
 * 我的关注：我加入的圈子（名称、简介）。type 是关注的种类，“1”为圈子。
 */
public class MineCommunityCareFragment extends PlatformListFragment<TopicCircleData> {

    /**
     * Used as both the argument key and the query parameter name, and MineCommunityFragment also
     * uses it when building the tab's arguments.
     */
    static final String TYPE = "type";

    static class Result extends ListResult<TopicCircleData> {
    }

    public static MineCommunityCareFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString(TYPE, type);
        MineCommunityCareFragment fragment = new MineCommunityCareFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String getTitle() {
        return getString(R.string.mine_community_care);
    }

    /** 单独打开（t49）时有标题栏，在我的社区里作标签页时没有 */
    @Override
    protected boolean hasTitleBar() {
        // Tab pages in MineCommunityFragment are created through getChildFragmentManager, so they
        // have a parent fragment and lose the title bar. A fragment started on its own has no
        // parent.
        return getParentFragment() == null;
    }

    @Override
    protected BGARecyclerViewAdapter<TopicCircleData> createAdapter(RecyclerView recyclerView) {
        // Each row fills only the circle's name and description. No click handling is attached
        // here.
        return new JoneBaseAdapter<TopicCircleData>(recyclerView, R.layout.item_topic_list) {
            @Override
            public void fillItemData(BGAViewHolderHelper helper, int position, TopicCircleData model) {
                helper.setText(R.id.tv_topic_circle_name, model.getName());
                helper.setText(R.id.tv_topic_circle_description, model.getDescription());
            }
        };
    }

    @Override
    protected String getListUrl() {
        return "https://life-api.uat.example/api/v2/circle/mycircle";
    }

    @Override
    protected void appendParams(Uri.Builder builder) {
        // Falls back to "1" when there are no arguments or the key is missing, so the request
        // always carries a type.
        builder.appendQueryParameter(TYPE, getArguments() == null ? "1" : getArguments().getString(TYPE, "1"));
    }

    @Override
    protected Class<Result> getResultClass() {
        return Result.class;
    }
}
