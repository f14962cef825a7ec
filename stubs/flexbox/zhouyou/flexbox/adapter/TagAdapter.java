// Stand-in for the tag-flow library's TagAdapter: makes one tag view per item (addTag), keeps the selection, and
// tells its listener the selection after each change. The selection list given to it is the one it keeps, so a
// caller that clears that list and calls notifyDataSetChanged clears the shown selection.
package zhouyou.flexbox.adapter;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import zhouyou.flexbox.interfaces.OnFlexboxSubscribeListener;
import zhouyou.flexbox.widget.BaseTagView;
import zhouyou.flexbox.widget.TagFlowLayout;

public abstract class TagAdapter<V extends BaseTagView<T>, T> {
    protected int itemDefaultDrawable;
    protected int itemSelectDrawable;
    protected int itemDefaultTextColor;
    protected int itemSelectTextColor;
    private final Context context;
    private List<T> source;
    private List<T> selectItems;
    private OnFlexboxSubscribeListener<T> onSubscribeListener;
    private boolean singleSelectModeFalse = true;
    private TagFlowLayout layout;

    public TagAdapter(Context context, List<T> source, List<T> selectItems) {
        this.context = context;
        this.source = source == null ? new ArrayList<T>() : source;
        this.selectItems = selectItems == null ? new ArrayList<T>() : selectItems;
    }

    protected abstract boolean checkIsItemSame(V view, T data);

    protected abstract boolean checkIsItemNull(T data);

    protected abstract BaseTagView<T> addTag(T data);

    public Context getContext() {
        return context;
    }

    public void setSelectItems(List<T> selectItems) {
        this.selectItems = selectItems == null ? new ArrayList<T>() : selectItems;
        notifyDataSetChanged();
    }

    public void setOnSubscribeListener(OnFlexboxSubscribeListener<T> listener) {
        onSubscribeListener = listener;
    }

    /** In single selection: whether tapping the selected tag again may leave none selected (default yes). */
    public void setSingleSelectModeFalse(boolean canUnselect) {
        singleSelectModeFalse = canUnselect;
    }

    public void bindView(TagFlowLayout layout) {
        this.layout = layout;
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        if (layout == null) {
            return;
        }
        layout.removeAllViews();
        for (T item : source) {
            BaseTagView<T> view = addTag(item);
            view.setChecked(!checkIsItemNull(item) && isSelected(view));
            layout.addTag(view);
        }
    }

    @SuppressWarnings("unchecked")
    private boolean isSelected(BaseTagView<T> view) {
        for (T s : selectItems) {
            if (s != null && checkIsItemSame((V) view, s)) {
                return true;
            }
        }
        return false;
    }

    /** A tap on a tag, in the layout's selection mode; limit is how many may be selected in mode multi. */
    @SuppressWarnings("unchecked")
    public void onTagClick(BaseTagView<T> view, boolean single, int limit) {
        T item = view.getItem();
        if (checkIsItemNull(item)) {
            return;
        }
        if (isSelected(view)) {
            if (single && !singleSelectModeFalse) {
                return;
            }
            for (Iterator<T> it = selectItems.iterator(); it.hasNext(); ) {
                T s = it.next();
                if (s != null && checkIsItemSame((V) view, s)) {
                    it.remove();
                }
            }
        } else if (single) {
            selectItems.clear();
            selectItems.add(item);
        } else if (selectItems.size() < limit) {
            selectItems.add(item);
        } else {
            return;
        }
        for (int i = 0; i < layout.getChildCount(); i++) {
            BaseTagView<T> tag = (BaseTagView<T>) layout.getChildAt(i);
            tag.setChecked(!checkIsItemNull(tag.getItem()) && isSelected(tag));
        }
        if (onSubscribeListener != null) {
            onSubscribeListener.onSubscribe(new ArrayList<>(selectItems));
        }
    }
}
