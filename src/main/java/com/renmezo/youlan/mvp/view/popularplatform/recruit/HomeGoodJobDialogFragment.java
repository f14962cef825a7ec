package com.renmezo.youlan.mvp.view.popularplatform.recruit;

import androidx.fragment.app.DialogFragment;

/**
 * 首页好工作弹框；the job lists keep one and close it when they leave the screen
 */
public class HomeGoodJobDialogFragment extends DialogFragment {

    /**
     * The job list that shows the dialog hears here when the user's choice has been saved, and reloads for it.
     */
    public interface CallBannerName {
        void callSuccess();
    }
}
