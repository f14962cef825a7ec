// Stand-in for indexablerv's IndexableLayout: a list (RecyclerView) of header rows and then the adapter's items
// grouped by the first letter of their pinyin (ICU's alphabetic index), each group under a title row, with a bar of
// index letters at the right that scrolls to a group (the letter shown large in the middle while touched).
package me.yokeyword.indexablerv;

import android.content.Context;
import android.graphics.Color;
import android.icu.text.AlphabeticIndex;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class IndexableLayout extends FrameLayout {
    private static final int TYPE_TITLE = Integer.MAX_VALUE - 1;
    private static final int TYPE_CONTENT = Integer.MAX_VALUE - 2;
    private final RecyclerView recycler;
    private final LinearLayout bar;
    private final TextView overlay;
    private final List<IndexableHeaderAdapter<?>> headers = new ArrayList<>();
    private final List<Object[]> rows = new ArrayList<>(); // {kind, adapter or title, item, original position}
    private IndexableAdapter<?> adapter;
    private int compareMode;

    public IndexableLayout(Context context) {
        this(context, null);
    }

    public IndexableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        recycler = new RecyclerView(context);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setAdapter(new Rows());
        addView(recycler, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.VERTICAL);
        bar.setGravity(Gravity.CENTER);
        addView(bar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END));
        overlay = new TextView(context);
        overlay.setTextSize(36);
        overlay.setTextColor(Color.WHITE);
        overlay.setBackgroundColor(0x99000000);
        overlay.setGravity(Gravity.CENTER);
        overlay.setVisibility(GONE);
        int size = (int) (72 * context.getResources().getDisplayMetrics().density);
        addView(overlay, new LayoutParams(size, size, Gravity.CENTER));
        bar.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return onBarTouch(event);
            }
        });
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recycler.setLayoutManager(layoutManager);
    }

    public <T extends IndexableEntity> void setAdapter(IndexableAdapter<T> adapter) {
        this.adapter = adapter;
        adapter.setObserver(new Runnable() {
            @Override
            public void run() {
                rebuild();
            }
        });
        rebuild();
    }

    public void addHeaderAdapter(IndexableHeaderAdapter<?> header) {
        headers.add(header);
        rebuild();
    }

    /** The letter being touched is shown in the middle of the list. */
    public void setOverlayStyle_Center() {
        overlay.setVisibility(GONE);
    }

    /** 0: groups in pinyin order, items in each group in their given order; otherwise items sorted too. */
    public void setCompareMode(int mode) {
        compareMode = mode;
        rebuild();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void rebuild() {
        rows.clear();
        List<String> letters = new ArrayList<>();
        for (IndexableHeaderAdapter<?> h : headers) {
            if (h.indexTitle != null) {
                rows.add(new Object[]{TYPE_TITLE, h.indexTitle, null, -1});
            }
            if (h.index != null && !letters.contains(h.index)) {
                letters.add(h.index);
            }
            for (Object item : h.list) {
                rows.add(new Object[]{h.getItemViewType(), h, item, -1});
            }
        }
        if (adapter != null) {
            AlphabeticIndex<Integer> index = new AlphabeticIndex<Integer>(Locale.CHINESE).addLabels(Locale.ENGLISH);
            List<? extends IndexableEntity> items = adapter.getItems();
            for (int i = 0; i < items.size(); i++) {
                String name = items.get(i).getFieldIndexBy();
                index.addRecord(name == null ? "#" : name, i);
            }
            for (AlphabeticIndex.Bucket<Integer> bucket : index) {
                if (bucket.size() == 0) {
                    continue;
                }
                String letter = bucket.getLabelType() == AlphabeticIndex.Bucket.LabelType.NORMAL ? bucket.getLabel() : "#";
                rows.add(new Object[]{TYPE_TITLE, letter, null, -1});
                if (!letters.contains(letter)) {
                    letters.add(letter);
                }
                List<AlphabeticIndex.Record<Integer>> records = new ArrayList<>();
                for (AlphabeticIndex.Record<Integer> r : bucket) {
                    records.add(r);
                }
                if (compareMode == 0) {
                    records.sort((a, b) -> Integer.compare(a.getData(), b.getData()));
                }
                for (AlphabeticIndex.Record<Integer> r : records) {
                    IndexableEntity e = items.get(r.getData());
                    // Given only the group letter here; the library passes the item's full pinyin.
                    e.setFieldPinyinIndexBy(letter);
                    rows.add(new Object[]{TYPE_CONTENT, adapter, e, r.getData()});
                }
            }
        }
        bar.removeAllViews();
        for (String letter : letters) {
            TextView t = new TextView(getContext());
            t.setText(letter);
            t.setTextSize(11);
            t.setGravity(Gravity.CENTER);
            int pad = (int) (4 * getResources().getDisplayMetrics().density);
            t.setPadding(pad, 0, pad, 0);
            bar.addView(t);
        }
        recycler.getAdapter().notifyDataSetChanged();
    }

    private boolean onBarTouch(MotionEvent event) {
        int count = bar.getChildCount();
        if (count == 0) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            overlay.setVisibility(GONE);
            return true;
        }
        int i = Math.max(0, Math.min(count - 1, (int) (event.getY() / bar.getHeight() * count)));
        String letter = ((TextView) bar.getChildAt(i)).getText().toString();
        overlay.setText(letter);
        overlay.setVisibility(VISIBLE);
        for (int p = 0; p < rows.size(); p++) {
            Object[] row = rows.get(p);
            boolean header = row[1] instanceof IndexableHeaderAdapter && letter.equals(((IndexableHeaderAdapter<?>) row[1]).index);
            if (header || ((Integer) row[0] == TYPE_TITLE && letter.equals(row[1]))) {
                RecyclerView.LayoutManager lm = recycler.getLayoutManager();
                if (lm instanceof LinearLayoutManager) {
                    ((LinearLayoutManager) lm).scrollToPositionWithOffset(p, 0);
                } else {
                    recycler.scrollToPosition(p);
                }
                break;
            }
        }
        return true;
    }

    private class Rows extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemViewType(int position) {
            return (Integer) rows.get(position)[0];
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_TITLE) {
                return adapter != null ? adapter.onCreateTitleViewHolder(parent) : new RecyclerView.ViewHolder(new TextView(getContext())) {
                };
            }
            if (viewType == TYPE_CONTENT) {
                return adapter.onCreateContentViewHolder(parent);
            }
            for (IndexableHeaderAdapter<?> h : headers) {
                if (h.getItemViewType() == viewType) {
                    return h.onCreateContentViewHolder(parent);
                }
            }
            throw new IllegalStateException("no adapter for view type " + viewType);
        }

        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            final Object[] row = rows.get(position);
            int type = (Integer) row[0];
            if (type == TYPE_TITLE) {
                if (adapter != null) {
                    adapter.onBindTitleViewHolder(holder, (String) row[1]);
                } else {
                    ((TextView) holder.itemView).setText((String) row[1]);
                }
            } else if (type == TYPE_CONTENT) {
                ((IndexableAdapter) adapter).onBindContentViewHolder(holder, (IndexableEntity) row[2]);
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IndexableAdapter.OnItemContentClickListener l = adapter.getOnItemContentClickListener();
                        int p = holder.getAdapterPosition();
                        if (l != null && p != RecyclerView.NO_POSITION) {
                            l.onItemClick(v, contentIndex(p), (Integer) rows.get(p)[3], rows.get(p)[2]);
                        }
                    }
                });
            } else {
                ((IndexableHeaderAdapter) row[1]).onBindContentViewHolder(holder, row[2]);
            }
        }
    }

    /** The position of a content row among the content rows. */
    private int contentIndex(int position) {
        int n = 0;
        for (int i = 0; i < position; i++) {
            if ((Integer) rows.get(i)[0] == TYPE_CONTENT) {
                n++;
            }
        }
        return n;
    }
}
