/*
 * Switches a content area between inflated loading and error layouts and a caller-supplied empty
 * view. init must run before the show methods, since it creates helper and stores the refresh
 * listener. Unlike HomeJobLoadView, every showEmpty call attaches the refresh listener to the
 * empty view.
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

public class UserAttarchEmptyView implements ILoadViewFactory.ILoadView {
    private Context context;
    private OnClickListener onClickRefreshListener;
    private VaryViewHelper helper;

    /**
     * The same emptyView instance is shown on every showEmpty call.
     */
    public UserAttarchEmptyView(Context context, View emptyView) {
        this.context = context;
        this.emptyView = emptyView;
    }

    /**
     * Public and reassignable, so the next showEmpty shows whatever view it holds at that moment.
     */
    public View emptyView;

    @Override
    public void init(View switchView, OnClickListener onClickRefreshListener) {
        this.onClickRefreshListener = onClickRefreshListener;
        helper = new VaryViewHelper(switchView);
    }

    @Override
    public void showLoading() {
        View v = helper.inflate(R.layout.load_ing);
        ((TextView) v.findViewById(R.id.textView1)).setText(Res.getString(R.string.loadings));
        helper.showLayout(v);
    }

    @Override
    public void showFail(Exception e) {
        View v = helper.inflate(R.layout.load_error);
        ((TextView) v.findViewById(R.id.textView1)).setText(Res.getString(R.string.retry1));
        ((Button) v.findViewById(R.id.button1)).setText(Res.getString(R.string.re_try));
        v.findViewById(R.id.button1).setOnClickListener(onClickRefreshListener);
        // Both the button and the whole error layout run the refresh listener.
        v.setOnClickListener(onClickRefreshListener);
        helper.showLayout(v);
    }

    @Override
    public void showEmpty() {
        helper.showLayout(emptyView);
        // Reattached on each call, so the empty view always refreshes on tap.
        emptyView.setOnClickListener(onClickRefreshListener);
    }

    @Override
    public void tipFail(Exception exception) {
        // Only shows a toast, and the current layout stays visible.
        Toast toast = Toast.makeText(context, Res.getString(R.string.networkfailure), Toast.LENGTH_SHORT);
        toast.show();
        VdsAgent.showToast(toast);
    }

    @Override
    public void restore() {
        // Brings back the view that was passed to init.
        helper.restoreView();
    }
}
