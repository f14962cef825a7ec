/*
 * Shows the community's recommended people as a paged list, with the number of supporters for
 * each. It supplies only a title, a row adapter, the list endpoint and a result type, and relies
 * on PlatformListFragment to request, parse and display the list.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;

import com.renmezo.youlan.mvp.model.enties.platform.CommunityRecommendBot;
import com.renmezo.youlan.mvp.view.popularplatform.adapter.CommunityMakefriendAdapter;

/**
 * 交朋友：社区推荐的人，显示支持人数。
 */
public class MakeFriendsFragment extends PlatformListFragment<CommunityRecommendBot> {

    /**
     * This concrete subclass keeps CommunityRecommendBot in its generic superclass. Under erasure,
     * a bare ListResult class literal could not carry that element type.
     */
    static class Result extends ListResult<CommunityRecommendBot> {
    }

    public static MakeFriendsFragment newInstance() {
        return new MakeFriendsFragment();
    }

    @Override
    protected String getTitle() {
        return "交朋友";
    }

    @Override
    protected BGARecyclerViewAdapter<CommunityRecommendBot> createAdapter(RecyclerView recyclerView) {
        return new CommunityMakefriendAdapter(recyclerView);
    }

    @Override
    protected String getListUrl() {
        return "https://life-api.uat.example/api/platform/v1/community/makeFriendList";
    }

    @Override
    protected Class<Result> getResultClass() {
        return Result.class;
    }
}
