/*
 * Fills each row of a recycler list of salary deductions with a name, an hourly wage, a total and
 * a time, adding a unit string from resources after each of the three numbers.
 */
package com.renmezo.youlan.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.model.enties.DeductSalaryItem;
import com.renmezo.youlan.util.Res;

/**
 * 扣款adapter
 */
public class DeductSalaryAdapter extends BGARecyclerViewAdapter<DeductSalaryItem> {


    public DeductSalaryAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_deduct_salary);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, DeductSalaryItem model) {
        helper.setText(R.id.name, model.getName());
        // Each number is joined directly to its unit resource with no separator, so the resource
        // text decides any spacing between them.
        helper.setText(R.id.per_sallary, model.getHourlywage() + Res.getString(R.string.salary_perhour));
        helper.setText(R.id.total, model.getTotal() + Res.getString(R.string.yuan));
        helper.setText(R.id.time, model.getTime() + Res.getString(R.string.hour));
    }
}
