package com.renmezo.youlan.witgets.pulltorefresh.extras.listfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import androidx.fragment.app.ListFragment;

import com.renmezo.youlan.witgets.pulltorefresh.library.PullToRefreshBase;

/**
 * 列表片段：把 ListFragment 自带的列表换成子类给的可刷新列表，列表片段的方法照常作用在里面的列表上。
 */
public abstract class PullToRefreshBaseListFragment<T extends PullToRefreshBase<? extends AbsListView>> extends ListFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View layout = super.onCreateView(inflater, container, savedInstanceState);
		ListView lv = (ListView) layout.findViewById(android.R.id.list);
		ViewGroup parent = (ViewGroup) lv.getParent();
		int index = parent.indexOfChild(lv);
		parent.removeViewAt(index);
		parent.addView(onCreatePullToRefreshListView(inflater, savedInstanceState), index, lv.getLayoutParams());
		return layout;
	}

	/** 建立可刷新列表，其中的列表须带 android.R.id.list */
	protected abstract T onCreatePullToRefreshListView(LayoutInflater layoutInflater, Bundle savedInstanceState);
}
