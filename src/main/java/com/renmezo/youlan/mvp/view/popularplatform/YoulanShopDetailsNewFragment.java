package com.renmezo.youlan.mvp.view.popularplatform;

import com.renmezo.youlan.mvp.data.RefreshUrl;
import com.renmezo.youlan.mvp.data.ShopSignupSuccess;
import com.renmezo.youlan.rxmvp.data.model.YanlanShopList;

import org.greenrobot.eventbus.Subscribe;

/**
 * 新版门店详情：与门店详情相同的内容和签到流程。
 */
public class YoulanShopDetailsNewFragment extends YoulanShopDetailsFragment {

    public static YoulanShopDetailsNewFragment newInstance(String storeId, YanlanShopList.YoulanshopData store) {
        return withArgs(new YoulanShopDetailsNewFragment(), storeId, store);
    }

    @Override
    @Subscribe
    public void refreshData(RefreshUrl refreshUrl) {
        super.refreshData(refreshUrl);
    }

    @Override
    @Subscribe
    public void showSuccess(ShopSignupSuccess success) {
        super.showSuccess(success);
    }
}
