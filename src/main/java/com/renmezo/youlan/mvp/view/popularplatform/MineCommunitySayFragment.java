package com.renmezo.youlan.mvp.view.popularplatform;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.data.RefreshUrl;
import com.renmezo.youlan.mvp.data.UpDataUserTopic;

import org.greenrobot.eventbus.Subscribe;

/**
 * 我的说说：自己发过的帖子，其余同社区说说。
 */
public class MineCommunitySayFragment extends CommunitySayFragment {

    public static MineCommunitySayFragment newInstance() {
        return new MineCommunitySayFragment();
    }

    @Override
    protected int getTitle() {
        return R.string.mine_community_say_title;
    }

    @Override
    protected String getListUrl() {
        return "https://life-api.uat.example/api/platform/v1/community/mySayList";
    }

    @Override
    @Subscribe
    public void refreshData(RefreshUrl refreshUrl) {
        super.refreshData(refreshUrl);
    }

    @Override
    @Subscribe
    public void chageData(UpDataUserTopic upDataUserTopic) {
        super.chageData(upDataUserTopic);
    }
}
