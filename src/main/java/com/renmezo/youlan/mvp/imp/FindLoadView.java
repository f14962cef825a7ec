/*
 * Swaps the content area for a full-screen loading, error or empty layout, and restore brings the
 * content back. init must run first, since it creates helper and stores the context and the
 * refresh listener that the other methods read. Each show method inflates a layout through helper
 * and passes it to helper.showLayout. tipFail only shows a toast and leaves the current layout as
 * it is.
 */
package com.renmezo.youlan.mvp.imp;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.ILoadViewFactory;
import com.renmezo.youlan.mvp.view.vary.VaryViewHelper;
import com.renmezo.youlan.util.MyApplication;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class FindLoadView implements ILoadViewFactory.ILoadView {

    /**
     * The application context taken from switchView in init, so this object holds no Activity
     * context.
     */
    private Context context;
    private OnClickListener onClickRefreshListener;
    private VaryViewHelper helper;
    private String conent;
    private boolean isShow;

    /**
     * conent is the message shown in the empty layout, and IsShow decides whether that layout's
     * button is visible.
     */
    public FindLoadView(String conent, boolean IsShow) {
        this.conent = conent;
        this.isShow = IsShow;
    }

    @Override
    public void init(View switchView, OnClickListener onClickRefreshListener) {
        this.context = switchView.getContext().getApplicationContext();
        this.onClickRefreshListener = onClickRefreshListener;
        helper = new VaryViewHelper(switchView);
    }

    @Override
    public void showLoading() {
        // Each call inflates a fresh layout, and Glide starts the loading gif in its image.
        View v = helper.inflate(R.layout.load_portaiting);
        ImageView img_load_sucess = (ImageView) v.findViewById(R.id.img_load_sucess);
        Glide.with(MyApplication.getContext()).load(R.mipmap.icon_load_gif).into(img_load_sucess);
        helper.showLayout(v);
    }

    @Override
    public void tipFail(Exception e) {
        // Shows a short network-failure toast without changing the layout.
        Toast toast = Toast.makeText(context, MyApplication.getContext().getResources().getString(R.string.networkfailure), Toast.LENGTH_SHORT);
        toast.show();
        VdsAgent.showToast(toast);

    }

    @Override
    public void showFail(Exception e) {
        // Uses the same retry texts on every call, whatever exception is passed in.
        View v = helper.inflate(R.layout.load_error);
        ((TextView) v.findViewById(R.id.textView1)).setText(context.getResources().getString(R.string.retry1));
        ((Button) v.findViewById(R.id.button1)).setText(context.getResources().getString(R.string.retry));
        // The whole error layout and the button trigger the refresh listener.
        v.findViewById(R.id.button1).setOnClickListener(onClickRefreshListener);
        v.setOnClickListener(onClickRefreshListener);
        helper.showLayout(v);
    }

    @Override
    public void showEmpty() {
        View v = helper.inflate(R.layout.load_emptyview);
        ((TextView) v.findViewById(R.id.tv_load)).setText(conent);
        Button button1 = (Button) v.findViewById(R.id.button1);
        // Only the button's visibility depends on isShow, and its text is set either way.
        if (isShow) {
            button1.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(button1, View.VISIBLE);
        } else {
            button1.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(button1, View.GONE);
        }
        button1.setText(context.getResources().getString(R.string.retry));
        // The listener goes on the whole empty layout only; button1 gets none of its own here, so
        // a tap on the button itself does not reach it.
        v.setOnClickListener(onClickRefreshListener);
        helper.showLayout(v);
    }

    @Override
    public void restore() {
        // Brings back the view that was passed to init.
        helper.restoreView();
    }
}
