/*
 * Gives every grid cell offsets so columns get equal gaps. With includeEdge the outer left, right
 * and bottom edges and the top of the first row also get the spacing; without it only the gaps
 * between cells are set. The column is taken from the adapter position modulo spanCount, so it
 * assumes every item spans one column.
 */
package com.player;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int spacing;
    private boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        if (includeEdge) {
            // Each cell's left plus its neighbour's right adds up to one spacing. With spanCount 2
            // and spacing 10, column 0 gets left 10 and right 5, and column 1 gets left 5 and
            // right 10, giving a 10 gap in the middle and 10 at each edge.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            if (position < spanCount) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            // With spanCount 2 and spacing 10, column 0 gets left 0 and right 5, and column 1 gets
            // left 5 and right 0; every row after the first gets a top gap.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (position >= spanCount) {
                outRect.top = spacing;
            }
        }
    }
}
