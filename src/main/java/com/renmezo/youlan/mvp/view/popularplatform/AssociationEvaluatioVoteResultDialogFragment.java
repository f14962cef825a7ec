/*
 * Reuses the teacher vote result dialog, supplying its own share marker and share-report address
 * through the two overrides.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import android.os.Bundle;

import com.renmezo.youlan.mvp.data.WxShareType;

import org.greenrobot.eventbus.Subscribe;

/**
 * 评价分院投票成功后的弹窗：与教师评价的结果弹窗相同，分享回调的标记和上报分享的服务不同。
 */
public class AssociationEvaluatioVoteResultDialogFragment extends TeacherEvaluatioVoteResultDialogFragment {

    /**
     * A fixed marker, final per instance, returned by shareIndex.
     */
    private final int mToShareIndex = 59091;

    public static AssociationEvaluatioVoteResultDialogFragment newInstance(Bundle args) {
        AssociationEvaluatioVoteResultDialogFragment fragment = new AssociationEvaluatioVoteResultDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int shareIndex() {
        return mToShareIndex;
    }

    @Override
    protected String shareUrl() {
        return "https://c-appapi.appserver.example/api/v1/vote/share";
    }

    //微信分享回调
    @Override
    @Subscribe
    public void wxShareRefresh(WxShareType wxShareType) {
        // Re-declared with @Subscribe so WxShareType events reach this subclass, where the parent
        // handles them unchanged.
        super.wxShareRefresh(wxShareType);
    }
}
