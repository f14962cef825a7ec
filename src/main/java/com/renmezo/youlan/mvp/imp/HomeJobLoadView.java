/*
 * Switches a content area between loading, error and caller-supplied empty views for a job list.
 * init builds two query strings from the stored token, client and branch values and creates
 * helper, so it must precede the show methods. The empty view is reused on every call and is not
 * inflated, and isClic decides whether tapping it triggers a refresh.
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
import com.renmezo.youlan.util.UserUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class HomeJobLoadView implements ILoadViewFactory.ILoadView {
    private Context context;
    private VaryViewHelper helper;
    private OnClickListener onClickRefreshListener;
    /**
     * Token and client string joined with the branch id plus "&appSource=android"; YLJOBs is the
     * same string without that suffix. Both are filled in init.
     */
    public String YLJOB;
    public String YLJOBs;

    /**
     * Takes effect at the next showEmpty; it does not touch a listener that is already set.
     */
    public void setClic(boolean clic) {
        isClic = clic;
    }

    /**
     * True by default, so the empty view refreshes on tap unless setClic(false) is called.
     */
    public boolean isClic = true;
    public View emptyView;

    public HomeJobLoadView(Context context, View emptyView) {
        this.context = context;
        this.emptyView = emptyView;
    }

    @Override
    public void init(View switchView, OnClickListener onClickRefreshListener) {
        this.onClickRefreshListener = onClickRefreshListener;
        helper = new VaryViewHelper(switchView);
        // Computed once, so later changes to the token or branch id are not picked up until init
        // runs again.
        YLJOB = UserUtils.getTokenANDclient(context) + UserUtils.getBranchId(context) + "&appSource=android";
        YLJOBs = UserUtils.getTokenANDclient(context) + UserUtils.getBranchId(context);

    }

    @Override
    public void restore() {
        helper.restoreView();
    }

    @Override
    public void showLoading() {
        // Inflates a fresh loading layout with the loading text on every call.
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
    public void tipFail(Exception exception) {
        // Shows a toast only, leaving the visible layout as it is.
        Toast toast = Toast.makeText(context, Res.getString(R.string.networkfailure), Toast.LENGTH_SHORT);
        toast.show();
        VdsAgent.showToast(toast);
    }

    @Override
    public void showEmpty() {

        helper.showLayout(emptyView);
        // When isClic is false, no listener is set here and none is cleared, so one attached by an
        // earlier call still works.
        if (isClic)
            emptyView.setOnClickListener(onClickRefreshListener);
    }
}
