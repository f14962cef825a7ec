/*
 * Connects an AbsListView to the paging helper: handleSetAdapter lets the load-more view add its
 * footer through an adder that inflates into the list, then sets the adapter and returns whether a
 * footer was added; setOnScrollBottomListener reports when scrolling stops with the last row
 * visible. Footers are added only for a ListView; a GridView gets the adapter but no load-more
 * view.
 */
package com.renmezo.youlan.mvp.viewhandler;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.renmezo.youlan.mvp.IDataAdapter;
import com.renmezo.youlan.mvp.ILoadViewFactory;
import com.renmezo.youlan.mvp.MVCHelper;

/**
 * ListView/GridView: 适配器须是ListAdapter; ListView时加载更多视图加为footer
 */
public class ListViewHandler implements ViewHandler {

    @Override
    public boolean handleSetAdapter(View contentView, IDataAdapter<?> adapter, ILoadViewFactory.ILoadMoreView loadMoreView, View.OnClickListener listener) {
        final AbsListView absListView = (AbsListView) contentView;
        boolean hasFoot = false;
        // GridView and other AbsListViews have no footer method, so load-more is set up only for
        // ListView, and hasFoot stays false for the rest.
        if (loadMoreView != null && absListView instanceof ListView) {
            final ListView listView = (ListView) absListView;
            // The footer is added inside init, before setAdapter below; older platform versions
            // accept addFooterView only before an adapter is set.
            loadMoreView.init(new ILoadViewFactory.FootViewAdder() {
                @Override
                public View addFootView(int layoutId) {
                    View view = LayoutInflater.from(listView.getContext()).inflate(layoutId, listView, false);
                    listView.addFooterView(view);
                    return view;
                }
            }, listener);
            hasFoot = true;
        }
        // An adapter that is not a ListAdapter fails this cast with a ClassCastException.
        absListView.setAdapter((ListAdapter) adapter);
        return hasFoot;
    }

    @Override
    public void setOnScrollBottomListener(View contentView, final MVCHelper.OnScrollBottomListener onScrollBottomListener) {
        ((AbsListView) contentView).setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // getCount includes the footer: with 20 rows and a footer the count is 21, and
                // once position 20 is visible 20 + 1 >= 21 holds, so the listener fires when the
                // scroll settles.
                if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() + 1 >= view.getCount()) {
                    onScrollBottomListener.onScorllBootom();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }
}
