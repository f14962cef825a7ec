package com.renmezo.youlan.mvp.view.popularplatform;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.base.fragmentation.BaseFragment;
import com.renmezo.youlan.mvp.data.RefreshUrl;
import com.renmezo.youlan.mvp.data.ShopSignupSuccess;
import com.renmezo.youlan.mvp.model.enties.platform.ShopSignupJudge;
import com.renmezo.youlan.mvp.view.activity.CircledoingActivity;
import com.renmezo.youlan.rxmvp.data.model.YanlanShopList;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.IsLoginAndBindPhone;
import com.renmezo.youlan.util.ParamUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 门店详情：门店名称、地址，查看地图（门店 h5 地图页），到店签到（要登录并绑定手机；
 * 登录回来由 refreshData 接着去签到）。签到成功（ShopSignupSuccess）后按钮变为“已签到”。
 */
public class YoulanShopDetailsFragment extends BaseFragment implements View.OnClickListener {

    private static final String STORE_ID = "store_id";
    private static final String STORE = "store";
    private static final int mToLoginSignin = 3070001;
    private static final int mToBindSignin = 3070002;

    private TextView mTvSignin;
    private String mStoreId;
    private YanlanShopList.YoulanshopData mStore;

    public static YoulanShopDetailsFragment newInstance(String storeId, YanlanShopList.YoulanshopData store) {
        return withArgs(new YoulanShopDetailsFragment(), storeId, store);
    }

    static <F extends YoulanShopDetailsFragment> F withArgs(F fragment, String storeId, YanlanShopList.YoulanshopData store) {
        Bundle args = new Bundle();
        args.putString(STORE_ID, storeId);
        args.putSerializable(STORE, store);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_youlan_shop_details, container, false);
        mStoreId = getArguments() == null ? "" : getArguments().getString(STORE_ID, "");
        mStore = getArguments() == null ? null : (YanlanShopList.YoulanshopData) getArguments().getSerializable(STORE);
        if (mStore != null) {
            ((TextView) view.findViewById(R.id.tv_shop_name)).setText(mStore.getStoreName());
            ((TextView) view.findViewById(R.id.tv_shop_address)).setText(mStore.getAddress());
        }
        mTvSignin = view.findViewById(R.id.tv_shop_signin);
        mTvSignin.setOnClickListener(this);
        view.findViewById(R.id.rl_back).setOnClickListener(this);
        view.findViewById(R.id.tv_shop_map).setOnClickListener(this);
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        if (CommonUtils.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.rl_back:
                _mActivity.onBackPressed();
                break;
            case R.id.tv_shop_map:
                if (mStore != null) {
                    String url = "https://h5.uat.stores.example/store/storeList.html?branch_id=" + ParamUtils.getBranchId()
                            + "&longitude=" + ParamUtils.getLongitude() + "&latitude=" + ParamUtils.getLatitude()
                            + "#/map?&longitude=" + mStore.getLongitude() + "&latitude=" + mStore.getLatitude();
                    CircledoingActivity.newIntance(_mActivity, url, "门店详情", "", mStore);
                }
                break;
            case R.id.tv_shop_signin:
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginSignin, mToBindSignin)) {
                    toSignin();
                }
                break;
        }
    }

    private void toSignin() {
        start(YoulanShopSigninFragment.newInstance(mStoreId, new ShopSignupJudge()));
    }

    @Subscribe
    public void refreshData(RefreshUrl refreshUrl) {
        switch (refreshUrl.getmValue()) {
            case mToLoginSignin:
            case mToBindSignin:
                toSignin();
                break;
        }
    }

    @Subscribe
    public void showSuccess(ShopSignupSuccess success) {
        if (mTvSignin != null) {
            mTvSignin.setText(R.string.shop_details_signed);
            mTvSignin.setEnabled(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
