/*
 * Binds a PostSuccessActivity to its layout with ButterKnife. bind fetches six required views by
 * id and stores each in a target field after a class check. Five of them also get a debounced
 * listener that forwards to the target's single onClick. unbind, called after bind, nulls those
 * six fields.
 */
package com.renmezo.youlan.mvp.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renmezo.youlan.R;
import com.renmezo.youlan.witgets.BabushkaText;

public class PostSuccessActivity$$ViewBinder<T extends PostSuccessActivity> implements ButterKnife.ViewBinder<T> {
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The local view is reused for each clickable view: it is looked up once, cast into its
        // field, then given the listener, and target is final so these listeners can capture it.
        View view = (View) finder.findRequiredView(source, R.id.tv_colose, "field 'mTvColose' and method 'onClick'");
        target.mTvColose = (TextView) finder.castView(view, R.id.tv_colose, "field 'mTvColose'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btn_look_my_post, "field 'mBtnLookMyPost' and method 'onClick'");
        target.mBtnLookMyPost = (Button) finder.castView(view, R.id.btn_look_my_post, "field 'mBtnLookMyPost'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btn_share_title, "field 'mBtnShareTitle' and method 'onClick'");
        target.mBtnShareTitle = (Button) finder.castView(view, R.id.btn_share_title, "field 'mBtnShareTitle'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // castView checks this view against BabushkaText, so the layout must declare that class at
        // tv_content or bind throws here. This text view is also clickable.
        view = (View) finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent' and method 'onClick'");
        target.mTvContent = (BabushkaText) finder.castView(view, R.id.tv_content, "field 'mTvContent'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // mTvRewardCoin is the only view in this binder stored without a listener.
        target.mTvRewardCoin = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_reward_coin, "field 'mTvRewardCoin'"), R.id.tv_reward_coin, "field 'mTvRewardCoin'");
        view = (View) finder.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onClick'");
        target.mRlBack = (RelativeLayout) finder.castView(view, R.id.rl_back, "field 'mRlBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    /**
     * Only the field references are cleared; the listeners set in bind stay on their views.
     */
    public void unbind(T target) {
        target.mTvColose = null;
        target.mBtnLookMyPost = null;
        target.mBtnShareTitle = null;
        target.mTvContent = null;
        target.mTvRewardCoin = null;
        target.mRlBack = null;
    }
}
