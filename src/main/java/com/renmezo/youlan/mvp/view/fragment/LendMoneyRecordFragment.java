/*
 * Shows the lending order record list and reports the page to analytics. initView, run once the
 * activity is created, looks up the RecyclerView, gives it a vertical linear layout manager and
 * attaches a LendMoneyRecordAdapter built with the activity. onResume and onPause start and end
 * the page under the same constant, so analytics can time each visit.
 */
package com.renmezo.youlan.mvp.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renmezo.youlan.R;
import com.renmezo.youlan.adapter.LendMoneyRecordAdapter;
import com.renmezo.youlan.mvp.base.lce.BaseFragment;
import com.renmezo.youlan.util.MobEventConstant;
import com.umeng.analytics.MobclickAgent;

public class LendMoneyRecordFragment extends BaseFragment {
    private RecyclerView mRecLendMoneyRecord;
    private LendMoneyRecordAdapter mLendMoneyRecordAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_lend_money_record, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs here, after onCreateView, because initView reads the list through getView, which is
        // null before the layout exists.
        initView();
    }

    private void initView(){
        mRecLendMoneyRecord = (RecyclerView) getView().findViewById(R.id.recyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecLendMoneyRecord.setLayoutManager(manager);
        mLendMoneyRecordAdapter = new LendMoneyRecordAdapter(getActivity());
        mRecLendMoneyRecord.setAdapter(mLendMoneyRecordAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        //统计页面
        MobclickAgent.onPageStart(MobEventConstant.chuangxin_jiedai_dingdanliebiao);
    }


    @Override
    public void onPause() {
        super.onPause();
        // Must use the same name as onPageStart in onResume, or the start and end do not pair up.
        MobclickAgent.onPageEnd(MobEventConstant.chuangxin_jiedai_dingdanliebiao);//统计页面
    }
}
