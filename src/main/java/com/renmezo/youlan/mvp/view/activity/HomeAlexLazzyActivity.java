/*
 * Sets up the home screen. The root fragment goes into fl_home_container only on a fresh start,
 * while location and external storage permissions are requested through the base-class helper on
 * every onCreate, including when the activity is recreated after a configuration change.
 */
package com.renmezo.youlan.mvp.view.activity;

import android.Manifest;
import android.os.Bundle;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.base.lce.BaseActivity;
import com.renmezo.youlan.mvp.view.popularplatform.PopularPlatformHomeFragment;

/**
 * 首页: 承载五个底部标签的PopularPlatformHomeFragment, 进入时申请定位和存储权限
 */
public class HomeAlexLazzyActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_alex_lazzy);
        // 恢复时fragment由FragmentManager重建, 不再重复添加
        if (savedInstanceState == null) {
            loadRootFragment(R.id.fl_home_container, PopularPlatformHomeFragment.newInstance());
        }
        getPhonePermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
