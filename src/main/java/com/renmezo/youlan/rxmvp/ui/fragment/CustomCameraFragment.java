/*
 * Gives the camera page a factory in this package; all behaviour comes unchanged from its parent
 * class.
 */
package com.renmezo.youlan.rxmvp.ui.fragment;

/**
 * 极速入职自拍打卡的相机页(类型801): 与旧包中的相机页是同一个页面
 */
public class CustomCameraFragment extends com.renmezo.youlan.mvp.view.fragment.CustomCameraFragment {

    public static CustomCameraFragment newInstance() {
        return new CustomCameraFragment();
    }
}
