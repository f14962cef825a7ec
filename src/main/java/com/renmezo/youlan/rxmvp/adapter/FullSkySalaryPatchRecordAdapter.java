/*
 * Abstract adapter adding nothing to JoneBaseAdapter; its constructor forwards the RecyclerView
 * and item layout id unchanged.
 */
package com.renmezo.youlan.rxmvp.adapter;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import com.renmezo.youlan.mvp.view.professionalbroker.adapter.JoneBaseAdapter;

/**
 * 日薪打卡/补卡/通知/到账列表的适配器，子类在 fillItemData 里绑定每一项
 */
public abstract class FullSkySalaryPatchRecordAdapter<T> extends JoneBaseAdapter<T> {

    public FullSkySalaryPatchRecordAdapter(RecyclerView recyclerView, @LayoutRes int itemLayoutId) {
        super(recyclerView, itemLayoutId);
    }
}
