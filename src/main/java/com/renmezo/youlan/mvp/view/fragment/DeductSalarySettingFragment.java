/*
 * Lists three deduction types and opens EditDeductSalaryFragment for the tapped one. The edit
 * screen receives the item object itself, together with this fragment as its callback. After a
 * save it calls EditDeductSalaryFragmentSaved, and the list then redraws only that row.
 */
package com.renmezo.youlan.mvp.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import com.renmezo.youlan.R;
import com.renmezo.youlan.adapter.DeductSalaryAdapter;
import com.renmezo.youlan.mvp.base.fragmentation.BaseFragment;
import com.renmezo.youlan.mvp.model.enties.DeductSalaryItem;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.Res;

import java.util.ArrayList;
import java.util.List;

/**
 * 扣款设置：改外勤、事假、病假三项，点一项到 EditDeductSalaryFragment 编辑，保存后回到列表
 */
public class DeductSalarySettingFragment extends BaseFragment implements EditDeductSalaryFragment.EditDeductSalaryFragmentCallBack {

    /**
     * Holds the three items; the save callback searches its data for the edited item.
     */
    private DeductSalaryAdapter mAdapter;

    public static DeductSalarySettingFragment newInstance() {
        return new DeductSalarySettingFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_deduct_salary_setting, container, false);
        view.findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the activity's back handling instead of finishing the activity.
                _mActivity.onBackPressed();
            }
        });
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        mAdapter = new DeductSalaryAdapter(recyclerView);
        List<DeductSalaryItem> items = new ArrayList<>();
        // All three rows use the same values (zeros, MODE_NORMAL_DEDUCTION and false) and differ
        // only in type and label.
        items.add(new DeductSalaryItem(DeductSalaryItem.TYPE_CHANGE, Res.getString(R.string.deduct_type_change), 0, 0, 0, DeductSalaryItem.MODE_NORMAL_DEDUCTION, false, 0));
        items.add(new DeductSalaryItem(DeductSalaryItem.TYPE_AFFAIR, Res.getString(R.string.deduct_type_affair), 0, 0, 0, DeductSalaryItem.MODE_NORMAL_DEDUCTION, false, 0));
        items.add(new DeductSalaryItem(DeductSalaryItem.TYPE_SICK, Res.getString(R.string.deduct_type_sick), 0, 0, 0, DeductSalaryItem.MODE_NORMAL_DEDUCTION, false, 0));
        mAdapter.setData(items);
        mAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // A fast second tap is dropped, so the edit screen cannot be started twice.
                if (!CommonUtils.isFastDoubleClick()) {
                    // Passing this fragment lets the edit screen report the save through
                    // EditDeductSalaryFragmentSaved.
                    start(EditDeductSalaryFragment.newInstance(mAdapter.getItem(position), DeductSalarySettingFragment.this));
                }
            }
        });
        recyclerView.setAdapter(mAdapter);
        return view;
    }

    /**
     * The edited item is the list's own object, changed in place.
     */
    @Override
    public void EditDeductSalaryFragmentSaved(DeductSalaryItem bean) {
        // indexOf matches by equals, so the passed bean must be one of the adapter's elements or
        // equal to one. If none matches, -1 is the position that reaches notifyItemChangedWrapper.
        mAdapter.notifyItemChangedWrapper(mAdapter.getData().indexOf(bean));
    }
}
