// Stand-in for indexablerv's IndexableHeaderAdapter: rows shown above an IndexableLayout's groups, under their own
// index (index letter) and title.
package me.yokeyword.indexablerv;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class IndexableHeaderAdapter<T> {
    protected final String index;
    protected final String indexTitle;
    protected final List<T> list;

    public IndexableHeaderAdapter(String index, String indexTitle, List<T> datas) {
        this.index = index;
        this.indexTitle = indexTitle;
        this.list = datas == null ? new ArrayList<T>() : datas;
    }

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);

    /** The view type of this adapter's rows (distinct per header adapter). */
    public abstract int getItemViewType();
}
