/*
 * Abstract adapter with no members of its own; the constructor passes the RecyclerView and item
 * layout id straight to JoneBaseAdapter.
 */
package com.renmezo.youlan.rxmvp.adapter;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import com.renmezo.youlan.mvp.view.professionalbroker.adapter.JoneBaseAdapter;

/**
 * 日薪打卡记录适配器，子类在 fillItemData 里绑定每一项
 */
public abstract class FullSkySalaryRecordAdapter<T> extends JoneBaseAdapter<T> {

    public FullSkySalaryRecordAdapter(RecyclerView recyclerView, @LayoutRes int itemLayoutId) {
        super(recyclerView, itemLayoutId);
    }
}
