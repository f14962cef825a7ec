/*
 * Overrides BaseFragment's loading indicator. It creates a new DialogProgress in the
 * custom_progress_dialog style and shows it through VdsAgent, but only when none exists or the
 * current one is not showing, so repeated calls don't stack dialogs.
 */
package com.evvinia.sdk.youlan.fragment;

import com.evvinia.sdk.youlan.R;
import com.evvinia.sdk.youlan.bocsoft.ofa.fragment.BaseFragment;
import com.evvinia.sdk.youlan.common.DialogProgress;
import com.growingio.android.sdk.agent.VdsAgent;

/**
 * @ClassName:BaseSDKFragment
 * @Description:加载框处理
 */
public abstract class BaseSDKFragment extends BaseFragment {

    @Override
    public void showLoadingDialog() {
        if (mLoadingDialog == null || !mLoadingDialog.isShowing()) {
            mLoadingDialog = new DialogProgress(getActivity(), R.style.custom_progress_dialog);
            VdsAgent.showDialog(mLoadingDialog);
        }
    }
}
