/*
 * Full-width bottom dialog that lists interview entries in a single-column RecyclerView and
 * highlights the selected ones. onCreateData registers the cancel and confirm ids and then builds
 * the list. The list uses a one-column grid with 12dp spacing and an anonymous JoneBaseAdapter
 * that binds each entry's company name and picks its background and text color from the entry's
 * selected flag. setData, getAdapter and setBGAOnRVItemClickListener all work on that adapter, so
 * they need onCreateData to have run first. Button clicks go with their view id to
 * onDialogClickListener when one is set.
 */
package com.renmezo.youlan.witgets.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.model.enties.platform.EmploEntryInfoBean;
import com.renmezo.youlan.mvp.view.professionalbroker.adapter.JoneBaseAdapter;
import com.renmezo.youlan.util.DensityUtil;
import com.player.GridSpacingItemDecoration;
import com.renmezo.youlan.witgets.dialog.commondialog.BaseDialog;

import java.util.List;

public class EmploInterviewEntryDialog<D extends ScheduleDialog> extends BaseDialog<D> {
    Context mContext;
    RecyclerView recyclerView;
    JoneBaseAdapter<EmploEntryInfoBean.DataBean.EntryInfoVOBean.InterviewInfoListBean> joneBaseAdapter;

    public EmploInterviewEntryDialog(Context context) {
        super(context);
        setScaleWidth(1.0f);
        setGravity(Gravity.BOTTOM);
        mContext = context;
    }

    @Override
    public void onClick(View v, int id) {
        //回调

        if (onDialogClickListener != null) {
            onDialogClickListener.onDialogClick(this, id);
        }
    }

    /**
     * The dialog changes no selection on its own; how a row looks depends only on the entry's
     * isSeleted flag at the moment the row is bound.
     */
    public void setBGAOnRVItemClickListener(BGAOnRVItemClickListener listener){
        joneBaseAdapter.setOnRVItemClickListener(listener);
    }

    public JoneBaseAdapter<EmploEntryInfoBean.DataBean.EntryInfoVOBean.InterviewInfoListBean> getAdapter(){
        return joneBaseAdapter;
    }
    public void setData(List<EmploEntryInfoBean.DataBean.EntryInfoVOBean.InterviewInfoListBean> list) {
        joneBaseAdapter.setData(list);
    }

    @Override
    public void onCreateData() {
        //点击提交按钮id
        setOnCilckListener(R.id.cancle_schedule, R.id.ok_interview_tv);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        GridLayoutManager manager = new GridLayoutManager(getContext(), 1, GridLayoutManager.VERTICAL, false);
        // The 12dp gap is converted to pixels with DensityUtil before it is handed to the
        // decoration.
        GridSpacingItemDecoration spacesItemDecoration = new GridSpacingItemDecoration(1, DensityUtil.dip2px(getContext(), 12), false);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(spacesItemDecoration);
        joneBaseAdapter = new JoneBaseAdapter<EmploEntryInfoBean.DataBean.EntryInfoVOBean.InterviewInfoListBean>(recyclerView, R.layout.item_interview_company) {
            @Override
            public void fillItemData(BGAViewHolderHelper helper, int position, EmploEntryInfoBean.DataBean.EntryInfoVOBean.InterviewInfoListBean model) {
                helper.setText(R.id.tv_name, model.getCompanyName());
                // Both branches set the background and the text color, so a recycled row that was
                // once selected goes back to the default look.
                if (model.isSeleted()) {
                    helper.getTextView(R.id.tv_name).setBackgroundResource(R.drawable.interview_choose_drawable);
                    helper.getTextView(R.id.tv_name).setTextColor(Color.parseColor("#2DB7AC"));
                } else {
                    helper.getTextView(R.id.tv_name).setBackgroundResource(R.drawable.interview_default_drawable);
                    helper.getTextView(R.id.tv_name).setTextColor(Color.parseColor("#0B231F"));
                }
            }

        };
        recyclerView.setAdapter(joneBaseAdapter);
        recyclerView.setHasFixedSize(true);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.interview_bottom_dialog;
    }
}
