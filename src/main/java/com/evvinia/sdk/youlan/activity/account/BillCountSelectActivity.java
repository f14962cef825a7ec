/*
 * Lets the user pick a bill filter. It reads the statistics object sent under selectData and lists
 * its filter conditions in a grid, with an all entry of code -1 at the end. A tap returns the
 * chosen BillSelectInfoVo to the caller under the same selectData key with RESULT_OK, then closes
 * the screen.
 */
package com.evvinia.sdk.youlan.activity.account;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.evvinia.sdk.youlan.R;
import com.evvinia.sdk.youlan.activity.base.BaseActivity;
import com.evvinia.sdk.youlan.adapter.BillCountSelectAdapter;
import com.evvinia.sdk.youlan.adapter.bean.BillCountInfoVo;
import com.evvinia.sdk.youlan.adapter.bean.BillSelectInfoVo;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 账单统计-选择
 */
public class BillCountSelectActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    private GridView gvSelect;


    private BillCountSelectAdapter mAdapter;

    private List<BillSelectInfoVo> mData = new ArrayList<>();

    @Override
    public void setLayout() {
        setContentView(R.layout.youlan_activity_bill_count_select, 3);
    }

    @Override
    public void init() {
        getTitlebarView().setTitle("筛选");

        gvSelect = (GridView) findViewById(R.id.gv_select);

        Intent intent = getIntent();
        // Without an intent the screen closes at once with a toast, and no grid listener is set.
        if (null == intent) {
            showShortToast("选择数据为空");
            finish();
        } else {
            // 账单分页数据
            BillCountInfoVo datas = (BillCountInfoVo) intent.getSerializableExtra("selectData");

            mData.clear();
            mData.addAll(datas.getFilterCondition());
            // All is added last with code -1, the value BillCountActivity treats as no filter.
            mData.add(new BillSelectInfoVo(-1, "全部", "#333333"));

            mAdapter = new BillCountSelectAdapter(mActivity, mData);
            gvSelect.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();

            gvSelect.setOnItemClickListener(this);
        }

    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);

        Intent intent = new Intent();
        intent.putExtra("selectData", mData.get(position));

        setResult(Activity.RESULT_OK, intent);

        finish();
    }

    /**
     * reqCode comes back to the caller's onActivityResult; BillCountActivity passes 1001.
     */
    public static void startActivityForResult(Activity context, int reqCode, BillCountInfoVo data) {
        Intent intent = new Intent(context, BillCountSelectActivity.class);
        intent.putExtra("selectData", data);
        context.startActivityForResult(intent, reqCode);
    }
}
