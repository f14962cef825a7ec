/*
 * Footer for paged lists with four visible states, plus a hidden state. Every visible state goes
 * through show, which makes the footer visible, sets its text and shows the spinner image only
 * while loading. Each state also sets or clears the footer's click listener, so taps work only in
 * the idle and failed states. init must run first because it creates footView; any show call
 * before it would dereference a null view.
 */
package com.renmezo.youlan.mvp.imp;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.ILoadViewFactory;
import com.renmezo.youlan.mvp.ILoadViewFactory.FootViewAdder;
import com.renmezo.youlan.util.MyApplication;
import com.renmezo.youlan.util.Res;
import com.growingio.android.sdk.autoburry.VdsAgent;

/**
 * 通用列表底部: 点击加载更多、加载中、失败重试、没有更多; 加载中和没有更多时点击无效
 */
public class BasicLoadMoreView implements ILoadViewFactory.ILoadMoreView {
    /**
     * Created by init through the FootViewAdder; stays null until then.
     */
    protected View footView;
    protected ImageView img_load_sucess;
    protected TextView tv_content;
    /**
     * The load-more callback given by MVCHelper; it is attached or removed on each state change,
     * not once.
     */
    protected OnClickListener onClickRefreshListener;

    @Override
    public void init(FootViewAdder footViewHolder, OnClickListener onClickRefreshListener) {
        // The adder inflates the layout and attaches it to the list, so calling init twice would
        // add a second footer.
        footView = footViewHolder.addFootView(R.layout.foot_find_load);
        tv_content = (TextView) footView.findViewById(R.id.tv_load);
        img_load_sucess = (ImageView) footView.findViewById(R.id.img_load_sucess);
        this.onClickRefreshListener = onClickRefreshListener;
        // Starts in the idle state, so a freshly added footer is visible and can be tapped.
        showNormal();
    }

    @Override
    public void showNormal() {
        show(Res.getString(R.string.taouch), false);
        // Tapping the idle footer calls back to load the next page.
        footView.setOnClickListener(onClickRefreshListener);
    }

    @Override
    public void showLoading() {
        show(Res.getString(R.string.loadings), true);
        // Glide gets the application context, so this load follows the app's lifecycle rather than
        // an Activity's; the animated image is loaded again on every call.
        Glide.with(MyApplication.getContext()).load(R.mipmap.icon_load_gif).into(img_load_sucess);
        // Taps are disabled while loading, so repeated taps cannot start more requests.
        footView.setOnClickListener(null);
    }

    @Override
    public void showFail(Exception e) {
        show(Res.getString(R.string.load_failue), false);
        // A failed page keeps the listener, so a tap retries the load.
        footView.setOnClickListener(onClickRefreshListener);
    }

    @Override
    public void showNomore() {
        show(Res.getString(R.string.basic_load_nomore), false);
        // Nothing is left to load, so taps are disabled.
        footView.setOnClickListener(null);
    }

    @Override
    public void showNoview() {
        footView.setVisibility(View.GONE);
        // Each visibility change is also reported to VdsAgent, here and in show.
        VdsAgent.onSetViewVisibility(footView, View.GONE);
    }

    private void show(String text, boolean loading) {
        // Undoes any earlier showNoview, since every visible state goes through this method.
        footView.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(footView, View.VISIBLE);
        tv_content.setText(text);
        // The spinner image only shows in the loading state; every other state hides it.
        img_load_sucess.setVisibility(loading ? View.VISIBLE : View.GONE);
        VdsAgent.onSetViewVisibility(img_load_sucess, loading ? View.VISIBLE : View.GONE);
    }
}
