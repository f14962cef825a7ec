/*
 * Share-result callback for CustomShareBoard that only logs through LogJoneUtil.d; it keeps
 * neither the share type nor the failure text, and it has no fields.
 */
package com.renmezo.youlan.mvp.model.enties.platform;

import com.renmezo.youlan.util.LogJoneUtil;
import com.renmezo.youlan.witgets.CustomShareBoard;

import java.io.Serializable;

public class TeacherEvalutionShareResultListener implements CustomShareBoard.OnShareResultListener, Serializable {


    @Override
    public void success(int shareType) {
        LogJoneUtil.d("成功啦");
    }

    @Override
    public void failure(String msg) {
        LogJoneUtil.d("失败啦<>" + msg);
    }
}
