package com.renmezo.youlan.mvp.view.popularplatform;

import com.renmezo.youlan.rxmvp.ui.fragment.MyCollectJobFragment;

/**
 * 我收藏的职位（旧路由 t65、收藏页的第一个标签）：与 rxmvp 的收藏职位同一屏。
 */
public class FavoriteJobFragment extends MyCollectJobFragment {

    public static FavoriteJobFragment newInstance() {
        return new FavoriteJobFragment();
    }
}
