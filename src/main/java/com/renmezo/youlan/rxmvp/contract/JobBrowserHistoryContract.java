/*
 * Loads job browsing history from one String argument and gives the screen an ArrayList of
 * HomeJobModel entries.
 */
package com.renmezo.youlan.rxmvp.contract;

import com.renmezo.youlan.rxmvp.base.IView;
import com.renmezo.youlan.rxmvp.data.model.HomeJobDataModel;

import java.util.ArrayList;

public interface JobBrowserHistoryContract {
    interface View extends IView {
        void refreshBrowserHistory(ArrayList<HomeJobDataModel.HomeJobModel> jobs);

    }

    interface Presenter {
        void getJobBrowserHistory(String data);
    }
}
