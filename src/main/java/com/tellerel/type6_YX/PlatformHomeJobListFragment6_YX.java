/*
 * Detail page for one school, built on PlatformHomeJobListFragment6 with its own layout.
 * newInstance stores the school id in the arguments and initPage reads it back before initMajors
 * runs. getHomeJY then sends that id with the saved phone number to the presenter. The red packet
 * dialog gets this class's own listener.
 */
package com.tellerel.type6_YX;

import android.app.Dialog;
import android.os.Bundle;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.view.popularplatform.PlatformForFragmentActivity;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.witgets.dialog.commondialog.OnDialogClickListener;
import com.tellerel.PlatformHomeJobListFragment6;

import java.util.HashMap;
import java.util.Map;

/**
 * 院校详情 (type 41621): 顶部banner和这所学校的专业, 点专业进入专业详情; 下拉重新加载.
 */
public class PlatformHomeJobListFragment6_YX extends PlatformHomeJobListFragment6 {
    /**
     * Set from the arguments in initPage and read by getHomeJY. It must be set before any request
     * is sent.
     */
    private String schoolId;

    /**
     * "schoolId" is kept in the arguments and read when the page first shows.
     */
    public static PlatformHomeJobListFragment6_YX newInstance(String schoolId) {
        Bundle bundle = new Bundle();
        bundle.putString("schoolId", schoolId);
        PlatformHomeJobListFragment6_YX fragment = new PlatformHomeJobListFragment6_YX();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_platformhome_thirdedition6_yx;
    }

    @Override
    protected void initPage() {
        // Depends on the arguments bundle set by newInstance. The id has to be stored before
        // initMajors, which may start loading.
        schoolId = getArguments().getString("schoolId");
        initMajors();
    }

    /**
     * 这所学校的专业和banner
     */
    @Override
    protected void getHomeJY() {
        Map<String, String> params = new HashMap<>();
        // The phone number saved under "PHONENUMBER" goes along with the school id.
        params.put("mobile", AbSharedUtil.getString("PHONENUMBER"));
        params.put("schoolId", schoolId);
        mPresenter.getHomeJY(params);
    }

    @Override
    protected OnDialogClickListener redPacketListener() {
        // Each call returns a new listener tied to this fragment.
        return new RedPacketClickListener(this);
    }

    /**
     * Handles the red packet dialog buttons. Both close it; img_go first opens
     * PlatformForFragmentActivity with type 70.
     */
    static class RedPacketClickListener implements OnDialogClickListener {
        /**
         * Supplies both the dialog to dismiss and the activity used for the launch.
         */
        final PlatformHomeJobListFragment6_YX owner;

        RedPacketClickListener(PlatformHomeJobListFragment6_YX fragment) {
            this.owner = fragment;
        }

        @Override
        public void onDialogClick(Dialog dialog, int id) {
            // Other ids leave the dialog open. Dismissal uses owner's field, not the dialog argument.
            switch (id) {
                case R.id.img_colose:
                    owner.redPacketCenterDialog.dismiss();
                    break;
                case R.id.img_go:
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 70);
                    PlatformForFragmentActivity.newInstance(owner._mActivity, bundle);
                    owner.redPacketCenterDialog.dismiss();
                    break;
            }
        }
    }
}
