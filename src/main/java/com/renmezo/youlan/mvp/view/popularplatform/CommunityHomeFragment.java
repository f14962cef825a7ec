/*
 * Fragment whose only override reports layout resource id 0 to BaseFragment.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import com.player.BaseFragment;

public class CommunityHomeFragment extends BaseFragment {

    @Override
    protected int getLayoutResId() {
        return 0;
    }
}
