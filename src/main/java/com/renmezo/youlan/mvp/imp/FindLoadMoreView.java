/*
 * Drives the footer row of a paged list through its normal, loading, failed and no-more states.
 * Each state changes the text, the image and whether the footer is clickable. init inflates the
 * footer and captures its views, so it must run before any show method, or the fields are still
 * null.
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

public class FindLoadMoreView implements ILoadViewFactory.ILoadMoreView {
	protected View footView;
	protected ImageView img_load_sucess;
	protected TextView tv_content;
	protected OnClickListener onClickRefreshListener;
	/**
	 * Text shown by showNomore, fixed when the object is constructed.
	 */
	private String NomoreTitle;
	public FindLoadMoreView(String nomoreTitle) {
		NomoreTitle = nomoreTitle;
	}

	@Override
	public void showNormal() {
		tv_content.setVisibility(View.VISIBLE);
		VdsAgent.onSetViewVisibility(tv_content, View.VISIBLE);
		img_load_sucess.setVisibility(View.GONE);
		tv_content.setText(Res.getString(R.string.taouch));
		footView
				.setOnClickListener(onClickRefreshListener);
	}
	@Override
	public void showLoading() {
		tv_content.setVisibility(View.VISIBLE);
		VdsAgent.onSetViewVisibility(tv_content, View.VISIBLE);
		img_load_sucess.setVisibility(View.VISIBLE);
		// Glide animates the loading gif into the same ImageView that showNomore later fills with
		// a static picture through setImageResource.
		Glide.with(MyApplication.getContext()).load(R.mipmap.icon_load_gif).into(img_load_sucess);
		tv_content.setText(Res.getString(R.string.loadings));
		// Clearing the listener stops taps from starting a second load while one is running.
		footView
				.setOnClickListener(null);
	}
	@Override
	public void init(FootViewAdder footViewHolder, OnClickListener onClickRefreshListener) {
		// The footer comes from footViewHolder, so this class never adds the view to the list
		// itself.
		footView = footViewHolder.addFootView(R.layout.foot_find_load);
		tv_content = (TextView) footView.findViewById(R.id.tv_load);
		img_load_sucess = (ImageView) footView.findViewById(R.id.img_load_sucess);
		this.onClickRefreshListener = onClickRefreshListener;
		// Leaves the footer in its tappable normal state straight after setup.
		showNormal();

	}

	@Override
	public void showFail(Exception e) {
		tv_content.setVisibility(View.VISIBLE);
		VdsAgent.onSetViewVisibility(tv_content, View.VISIBLE);
		// The image is hidden so that whatever it last showed, such as the loading animation,
		// is not left on screen.
		img_load_sucess.setVisibility(View.GONE);
		tv_content.setText(Res.getString(R.string.load_failue));
		// Restores the refresh listener so that tapping the footer retries the failed load.
		footView
				.setOnClickListener(onClickRefreshListener);
	}

	@Override
	public void showNomore() {
		tv_content.setVisibility(View.VISIBLE);
		VdsAgent.onSetViewVisibility(tv_content, View.VISIBLE);
		tv_content.setText(NomoreTitle);
		img_load_sucess.setVisibility(View.VISIBLE);
		img_load_sucess.setImageResource(R.mipmap.bg_load_sucess);
		// With no more data, the footer no longer reacts to taps.
		footView
				.setOnClickListener(null);
	}

	@Override
	public void showNoview() {

	}
}
