package com.renmezo.youlan.mvp.view.popularplatform;

import android.os.Bundle;
import android.view.View;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.view.activity.UserCollectionListActivity2;
import com.renmezo.youlan.rxmvp.ui.fragment.MyCollectJobFragment;

/**
 * 我收藏的职位（旧路由 t65、收藏页的第一个标签）：与 rxmvp 的收藏职位同一屏。
 */
public class FavoriteJobFragment extends MyCollectJobFragment {

    public static FavoriteJobFragment newInstance() {
        return new FavoriteJobFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 收藏页的标签下：那一屏有自己的返回栏
        if (getActivity() instanceof UserCollectionListActivity2) view.findViewById(R.id.rl_favorite_bar).setVisibility(View.GONE);
    }
}
