/*
 * Lists comments and replies that others left on the user's posts, using
 * CommunityMakefriendAdapter's sibling CommunitySaysDetailsAdapter for rows. PlatformListFragment
 * does the loading.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.model.enties.platform.SaysCommentDetailsData;
import com.renmezo.youlan.mvp.view.popularplatform.adapter.CommunitySaysDetailsAdapter;

/**
 * 社区消息：别人对我的帖子的评论和回复（回复时带出被回复的那条）。
 */
public class MineCommunityNoticeFragment extends PlatformListFragment<SaysCommentDetailsData> {

    /**
     * A concrete subclass so the SaysCommentDetailsData element type survives erasure in the
     * generic superclass.
     */
    static class Result extends ListResult<SaysCommentDetailsData> {
    }

    public static MineCommunityNoticeFragment newInstance() {
        return new MineCommunityNoticeFragment();
    }

    @Override
    protected String getTitle() {
        return getString(R.string.mine_community_notice);
    }

    /** 单独打开（t15）时有标题栏，在我的社区里作标签页时没有 */
    @Override
    protected boolean hasTitleBar() {
        // No title bar when it is a tab under MineCommunityFragment, which is its parent. When
        // started directly, for example from the community pages, it has a parent-less title bar.
        return getParentFragment() == null;
    }

    @Override
    protected BGARecyclerViewAdapter<SaysCommentDetailsData> createAdapter(RecyclerView recyclerView) {
        return new CommunitySaysDetailsAdapter(recyclerView);
    }

    @Override
    protected String getListUrl() {
        return "https://life-api.uat.example/api/platform/v1/community/myCommentNotice";
    }

    @Override
    protected Class<Result> getResultClass() {
        return Result.class;
    }
}
