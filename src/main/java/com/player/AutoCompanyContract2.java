/*
 * Declares the view and presenter contract for loading company video pages: the presenter requests
 * with parameters and the view receives results.
 */
package com.player;

import com.renmezo.youlan.rxmvp.base.IView;

import java.util.Map;

public interface AutoCompanyContract2 {
    interface View extends IView {
        void refreshVideoList(AutoDefaultResumeBean2 response);

        void stopResfrshAndLoadMore();
    }

    interface Presenter  {
        void setVideoListParames(Map<String, String> params);
    }
}
