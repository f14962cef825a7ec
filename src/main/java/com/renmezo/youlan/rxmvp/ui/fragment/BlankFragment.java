/*
 * Shows either a content message with a resubmit action, or only a toast. On lazy init the
 * resubmit view is hidden first. It is shown with the content text when content is non-empty, and
 * otherwise msg is toasted. Close goes back. Resubmit opens the platform activity with type 78 and
 * then closes this screen.
 */
package com.renmezo.youlan.rxmvp.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renmezo.youlan.R;
import com.renmezo.youlan.rxmvp.base.BaseMvpFragment;
import com.renmezo.youlan.rxmvp.ui.activity.PlatformForFragmentActivity;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.ToastUtilMsg;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class BlankFragment extends BaseMvpFragment {

    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_resumit)
    TextView tv_resumit;

    public static BlankFragment newInstance(String msg, String content) {
        BlankFragment fragment = new BlankFragment();
        Bundle bundle = new Bundle();
        bundle.putString("msg", msg);
        bundle.putString("content", content);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Each visibility change is followed by a matching VdsAgent.onSetViewVisibility call, so
        // the analytics SDK sees the same state as the view.
        tv_resumit.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(tv_resumit, View.GONE);
        // With no arguments at all, resubmit stays hidden and nothing is shown or toasted.
        if (getArguments() != null) {
            String msg = getArguments().getString("msg");
            String content = getArguments().getString("content");
            // TextUtils.isEmpty treats null and "" the same way, so a missing content key falls
            // through to the toast branch.
            if (!TextUtils.isEmpty(content)) {
                tv_content.setText(content);
                tv_resumit.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(tv_resumit, View.VISIBLE);
            } else {
                ToastUtilMsg.showToast(_mActivity, msg);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_blank;
    }

    @OnClick({R.id.fl_close, R.id.tv_resumit})
    public void onViewClicked(View view) {
        //快速点击
        if (CommonUtils.isFastDoubleClick()) {
            return;
        }
        // Only these two ids have actions, and any other clicked view does nothing.
        switch (view.getId()) {
            case R.id.fl_close:
                _mActivity.onBackPressed();
                break;
            case R.id.tv_resumit:
                Bundle bundle = new Bundle();
                // The activity is started with this bundle before onBackPressed closes the current
                // screen.
                bundle.putInt("type", 78);
                PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                _mActivity.onBackPressed();
                break;
        }
    }
}
