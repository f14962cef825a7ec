/*
 * Fragment whose pull-to-refresh list is a PullToRefreshExpandableListView, supplied through the
 * base fragment's creation hook.
 */
package com.renmezo.youlan.witgets.pulltorefresh.extras.listfragment;

import android.os.Bundle;
import android.view.LayoutInflater;

import com.renmezo.youlan.witgets.pulltorefresh.library.PullToRefreshExpandableListView;

/**
 * 使用PullToRefreshExpandableListView的片段。
 */
public class PullToRefreshExpandableListFragment extends PullToRefreshBaseListFragment<PullToRefreshExpandableListView> {

	/**
	 * The inflater and saved state go unused; the view is built in code from the host activity,
	 * which must be attached.
	 */
	@Override
	protected PullToRefreshExpandableListView onCreatePullToRefreshListView(LayoutInflater aLayoutInflater, Bundle savedInstanceState) {
		return new PullToRefreshExpandableListView(getActivity());
	}

}
