/*
 * Sortable topic list fragment that supplies only the endpoint of its recommended-post list and
 * passes refresh events on to the superclass.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import com.renmezo.youlan.mvp.data.RefreshUrl;

import org.greenrobot.eventbus.Subscribe;

/**
 * 社区4.0的“推荐”：推荐的帖子，排序、加载、发话题同工友圈。
 */
public class CommunityRecommendFourFragment extends SortableTopicsFragment {

    @Override
    protected String getListUrl() {
        return "https://life-api.uat.example/api/plat/v2/community/recommendList";
    }

    @Override
    @Subscribe
    public void refreshData(RefreshUrl refreshUrl) {
        super.refreshData(refreshUrl);
    }
}
