/*
 * Abstract adapter adding no behaviour; its constructor hands the RecyclerView and item layout id
 * to JoneBaseAdapter as given.
 */
package com.renmezo.youlan.rxmvp.adapter;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import com.renmezo.youlan.mvp.view.professionalbroker.adapter.JoneBaseAdapter;

/**
 * 日薪签到记录（按月）适配器，子类在 fillItemData 里绑定每一项
 */
public abstract class FullSkySalarySignRecodAdapter<T> extends JoneBaseAdapter<T> {

    public FullSkySalarySignRecodAdapter(RecyclerView recyclerView, @LayoutRes int itemLayoutId) {
        super(recyclerView, itemLayoutId);
    }
}
