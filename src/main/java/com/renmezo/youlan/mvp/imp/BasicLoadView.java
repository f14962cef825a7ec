/*
 * Full-page state view that shows a loading layout, an error layout with retry, or a
 * caller-supplied empty view in place of the content, through a VaryViewHelper built on the switch
 * view. init must run before the show methods, because it creates the helper and stores the
 * refresh listener they attach. tipFail only shows a short toast, so an existing list stays on
 * screen; restore hands the content back to the helper.
 */
package com.renmezo.youlan.mvp.imp;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.ILoadViewFactory;
import com.renmezo.youlan.mvp.view.vary.VaryViewHelper;
import com.renmezo.youlan.util.Res;
import com.growingio.android.sdk.autoburry.VdsAgent;

/**
 * 通用整页加载视图: 加载中、失败重试, 空数据时显示调用方给的emptyView(点击重新刷新)
 */
public class BasicLoadView implements ILoadViewFactory.ILoadView {
    /**
     * Application context from init, used only for the toast so no Activity is held.
     */
    private Context context;
    private OnClickListener onClickRefreshListener;
    private VaryViewHelper helper;
    /**
     * One instance, shown again on every showEmpty call rather than inflated each time.
     */
    private View emptyView;

    public BasicLoadView(View emptyView) {
        this.emptyView = emptyView;
    }

    @Override
    public void init(View switchView, OnClickListener onClickRefreshListener) {
        this.context = switchView.getContext().getApplicationContext();
        this.onClickRefreshListener = onClickRefreshListener;
        // Every state below goes through this helper, so it must exist before any show call.
        helper = new VaryViewHelper(switchView);
    }

    @Override
    public void showLoading() {
        // A new loading layout is inflated on each call.
        View v = helper.inflate(R.layout.load_ing);
        ((TextView) v.findViewById(R.id.textView1)).setText(Res.getString(R.string.loadings));
        helper.showLayout(v);
    }

    @Override
    public void showFail(Exception e) {
        // Also inflated on each call, so the listeners below are attached to the new view each
        // time.
        View v = helper.inflate(R.layout.load_error);
        ((TextView) v.findViewById(R.id.textView1)).setText(Res.getString(R.string.retry1));
        Button button = (Button) v.findViewById(R.id.button1);
        button.setText(Res.getString(R.string.retry));
        button.setOnClickListener(onClickRefreshListener);
        // Tapping anywhere on the error layout retries, not only the button.
        v.setOnClickListener(onClickRefreshListener);
        helper.showLayout(v);
    }

    @Override
    public void showEmpty() {
        helper.showLayout(emptyView);
        // The listener is set after showing, so tapping the empty view also triggers a refresh.
        emptyView.setOnClickListener(onClickRefreshListener);
    }

    @Override
    public void tipFail(Exception e) {
        // The exception is ignored; the same network-failure text is shown for every error.
        Toast toast = Toast.makeText(context, Res.getString(R.string.networkfailure), Toast.LENGTH_SHORT);
        toast.show();
        // Reports the toast to VdsAgent after showing it.
        VdsAgent.showToast(toast);
    }

    @Override
    public void restore() {
        helper.restoreView();
    }
}
