/*
 * Share-result callback that only logs the outcome through LogJoneUtil, ignoring the platform
 * code. It is Serializable so it can travel with serializable data.
 */
package com.renmezo.youlan.mvp.model.enties.platform;

import com.renmezo.youlan.util.LogJoneUtil;
import com.renmezo.youlan.witgets.CustomShareBoard;

import java.io.Serializable;

public class CommonShareResultListener implements CustomShareBoard.OnShareResultListener, Serializable {

    @Override
    public void success(int platform) {
        LogJoneUtil.d("成功啦");
    }

    @Override
    public void failure(String error) {
        LogJoneUtil.d("失败啦<>" + error);
    }
}
