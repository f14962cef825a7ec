/*
 * Fragment whose pull-to-refresh list is a plain PullToRefreshListView, supplied through the base
 * fragment's creation hook.
 */
package com.renmezo.youlan.witgets.pulltorefresh.extras.listfragment;

import android.os.Bundle;
import android.view.LayoutInflater;

import com.renmezo.youlan.witgets.pulltorefresh.library.PullToRefreshListView;

/**
 * 使用PullToRefreshListView的片段。
 */
public class PullToRefreshListFragment extends PullToRefreshBaseListFragment<PullToRefreshListView> {

	/**
	 * The inflater and saved state go unused; the view is built in code from the host activity.
	 */
	@Override
	protected PullToRefreshListView onCreatePullToRefreshListView(LayoutInflater aLayoutInflater, Bundle savedInstanceState) {
		return new PullToRefreshListView(getActivity());
	}

}
