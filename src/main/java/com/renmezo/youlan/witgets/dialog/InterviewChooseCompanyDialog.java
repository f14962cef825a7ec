/*
 * Shows a full-width bottom dialog that lists interview companies in one column and highlights the
 * selected entry. onCreateData builds the list and its adapter. setData,
 * setBGAOnRVItemClickListener and getAdapter all work on that adapter, so they need onCreateData
 * to have run first. Cancel and confirm clicks go to the base dialog's listener with their type,
 * and item taps go to the listener set through setBGAOnRVItemClickListener.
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
import com.renmezo.youlan.mvp.model.enties.platform.EmploInterviewBean;
import com.renmezo.youlan.mvp.view.professionalbroker.adapter.JoneBaseAdapter;
import com.renmezo.youlan.util.DensityUtil;
import com.player.GridSpacingItemDecoration;
import com.renmezo.youlan.witgets.dialog.commondialog.BaseDialog;

import java.util.List;

public class InterviewChooseCompanyDialog<D extends ScheduleDialog> extends BaseDialog<D> {

    RecyclerView recyclerView;
    JoneBaseAdapter<EmploInterviewBean.DataBean.InterviewInfoListBean> joneBaseAdapter;
    Context mContext;

    public InterviewChooseCompanyDialog(Context context) {
        super(context);
        // A width scale of 1 combined with bottom gravity gives the dialog a bottom-sheet layout.
        this.setScaleWidth(1f);
        setGravity(Gravity.BOTTOM);
        mContext = context;
    }


    @Override
    public void onClick(View view, int type) {
        // Forwards this dialog and the click type; the click is dropped when no listener is set.
        if (onDialogClickListener != null) {
            onDialogClickListener.onDialogClick(this, type);
        }
    }


    public void setBGAOnRVItemClickListener(BGAOnRVItemClickListener bgaOnRVItemClickListener) {
        joneBaseAdapter.setOnRVItemClickListener(bgaOnRVItemClickListener);
    }

    public JoneBaseAdapter<EmploInterviewBean.DataBean.InterviewInfoListBean> getAdapter() {
        return joneBaseAdapter;
    }

    public void setData(List<EmploInterviewBean.DataBean.InterviewInfoListBean> list){
        // The list goes to the adapter unchanged. Highlighting is read from each item's isSeleted
        // flag at bind time, so a changed flag shows only after the item is bound again.
        joneBaseAdapter.setData(list);
    }

    @Override
    public void onCreateData() {
        setOnCilckListener(R.id.cancle_schedule,R.id.ok_interview_tv);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // A single-column vertical grid, with a spacing of 12dp converted to pixels in the
        // matching decoration.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 1, GridLayoutManager.VERTICAL, false);
        GridSpacingItemDecoration gridSpacingItemDecoration = new GridSpacingItemDecoration(1, DensityUtil.dip2px(getContext(), 12), false);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addItemDecoration(gridSpacingItemDecoration);
        joneBaseAdapter = new JoneBaseAdapter<EmploInterviewBean.DataBean.InterviewInfoListBean>(recyclerView, R.layout.item_interview_company) {
            @Override
            public void fillItemData(BGAViewHolderHelper helper, int position, EmploInterviewBean.DataBean.InterviewInfoListBean model) {
                helper.setText(R.id.tv_name,model.getCompanyName());
                // Both branches set the background and the text color, because recycled item views
                // would otherwise keep the styling of an earlier item.
                if (model.isSeleted()){
                    helper.getTextView(R.id.tv_name).setBackgroundResource(R.drawable.interview_choose_drawable);
                    helper.getTextView(R.id.tv_name).setTextColor(Color.parseColor("#2DB7AC"));
                }else {
                    helper.getTextView(R.id.tv_name).setBackgroundResource(R.drawable.interview_default_drawable);
                    helper.getTextView(R.id.tv_name).setTextColor(Color.parseColor("#0B231F"));

                }
            }

        };
        recyclerView.setAdapter(joneBaseAdapter);
        // Tells the RecyclerView that its own size does not change with the adapter's contents.
        recyclerView.setHasFixedSize(true);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.interview_bottom_dialog;
    }
}
