/*
 * Wraps a subclass's content list with any number of header and footer views, with adapter
 * positions laid out as headers, then content, then footers. getItemViewType gives each header and
 * footer its own view type, in ranges starting at Integer.MIN_VALUE and Integer.MIN_VALUE / 2.
 * That lets onCreateViewHolder recognise them and wrap the stored view directly, while all other
 * types go to the subclass. Content positions passed to the subclass and to the click listener are
 * shifted back by the header count.
 */
package com.renmezo.youlan.mvp.recyclerview;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 可加头部、尾部的RecyclerView适配器
 * 子类只管内容条目：getItemCountHF、getItemViewTypeHF、onCreateViewHolderHF、onBindViewHolderHF，
 * 其中的位置都不含头部。条目点击通过 setOnItemClickListener 回调内容位置。
 */
public abstract class HFAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Header i has view type TYPE_HEADER + i, footer i has TYPE_FOOTER + i. */
    private static final int TYPE_HEADER = Integer.MIN_VALUE;
    /**
     * Footer types start 2^30 above TYPE_HEADER, so the two ranges cannot meet. Subclass content
     * types must stay outside both ranges, which the default of 0 does.
     */
    private static final int TYPE_FOOTER = Integer.MIN_VALUE / 2;

    private final List<View> mHeaders = new ArrayList<>();
    private final List<View> mFooters = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public abstract RecyclerView.ViewHolder onCreateViewHolderHF(ViewGroup parent, int viewType);

    public abstract void onBindViewHolderHF(RecyclerView.ViewHolder holder, int position);

    public abstract int getItemCountHF();

    public int getItemViewTypeHF(int position) {
        return 0;
    }

    public void addHeader(View view) {
        // Adding a view refreshes the whole list because every later position shifts.
        mHeaders.add(view);
        notifyDataSetChanged();
    }

    public void addFooter(View view) {
        mFooters.add(view);
        notifyDataSetChanged();
    }

    public void notifyDataSetChangedHF() {
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    private boolean isHeaderType(int viewType) {
        // Only the first mHeaders.size() values of the range count, so the check follows the
        // current list size.
        return viewType >= TYPE_HEADER && viewType < TYPE_HEADER + mHeaders.size();
    }

    private boolean isFooterType(int viewType) {
        return viewType >= TYPE_FOOTER && viewType < TYPE_FOOTER + mFooters.size();
    }

    @Override
    public int getItemCount() {
        return mHeaders.size() + getItemCountHF() + mFooters.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < mHeaders.size()) {
            // Example: with two headers, positions 0 and 1 get TYPE_HEADER and TYPE_HEADER + 1,
            // and position 2 is content position 0.
            return TYPE_HEADER + position;
        }
        int contentPosition = position - mHeaders.size();
        if (contentPosition < getItemCountHF()) {
            return getItemViewTypeHF(contentPosition);
        }
        // The footer index is what remains after headers and content. Example: with 2 headers and
        // 5 items, position 7 gives contentPosition 5 and footer 0.
        return TYPE_FOOTER + contentPosition - getItemCountHF();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (isHeaderType(viewType)) {
            // The stored header view itself becomes the item, so it is first removed from any
            // former parent. Each header view can therefore appear in one place at a time.
            return new HFViewHolder(detach(mHeaders.get(viewType - TYPE_HEADER)));
        }
        if (isFooterType(viewType)) {
            return new HFViewHolder(detach(mFooters.get(viewType - TYPE_FOOTER)));
        }
        final RecyclerView.ViewHolder holder = onCreateViewHolderHF(parent, viewType);
        // The listener is set once per created holder and reads the live adapter position at click
        // time, so it stays correct after the holder is rebound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                // NO_POSITION occurs when the item was removed or the adapter is updating, and
                // such clicks are dropped.
                if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClick(HFAdapter.this, holder, position - mHeaders.size());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int contentPosition = position - mHeaders.size();
        // Headers and footers need no binding, so their views are shown as they were added.
        if (contentPosition >= 0 && contentPosition < getItemCountHF()) {
            onBindViewHolderHF(holder, contentPosition);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            // Headers and footers take a whole row in a grid.
            final GridLayoutManager grid = (GridLayoutManager) manager;
            // The previous lookup is kept so that content items keep their existing span sizes.
            // This only takes effect if the GridLayoutManager is already set when the adapter is
            // attached.
            final GridLayoutManager.SpanSizeLookup old = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    if (isHeaderType(type) || isFooterType(type)) {
                        // A header or footer spans the full column count.
                        return grid.getSpanCount();
                    }
                    return old.getSpanSize(position);
                }
            });
        }
    }

    private static View detach(View view) {
        // Detaching first avoids the exception Android throws when a view that already has a
        // parent is added to another one.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    private static class HFViewHolder extends RecyclerView.ViewHolder {
        HFViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(HFAdapter adapter, RecyclerView.ViewHolder vh, int position);
    }
}
