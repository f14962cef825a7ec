/*
 * Reuses PlatformJobSearchingFragment as is, adding only a factory that puts an empty "searchStr"
 * argument so the screen opens without a prefilled query.
 */
package com.renmezo.youlan.mvp.view.popularplatform.recruit;

import android.os.Bundle;

import com.renmezo.youlan.rxmvp.ui.fragment.PlatformJobSearchingFragment;

/**
 * 职位搜索（旧路由 t46）：与 rxmvp 的职位搜索同一屏，只是不带预填的搜索词。
 */
public class PlatformSearchingFragment extends PlatformJobSearchingFragment {

    public static PlatformSearchingFragment newInstance() {
        Bundle args = new Bundle();
        args.putString("searchStr", "");
        PlatformSearchingFragment fragment = new PlatformSearchingFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
