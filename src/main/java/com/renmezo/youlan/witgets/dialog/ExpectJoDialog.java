/*
 * Full-width bottom dialog that shows string tags in a TagFlowLayout for choosing. onCreateData
 * registers the confirm and cancel ids and finds the flow layout and the title view. setData then
 * copies the tags already chosen, sets the title, picks single or multi selection and installs a
 * new StringTagAdapter. setOnSubscribeListener is passed on to that adapter, so it must be called
 * after setData. Button clicks go with their view id to onDialogClickListener when one is set.
 */
package com.renmezo.youlan.witgets.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.renmezo.youlan.R;
import com.renmezo.youlan.witgets.dialog.commondialog.BaseDialog;
import com.renmezo.youlan.witgets.tagview.StringTagAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.ArrayList;
import java.util.List;

import zhouyou.flexbox.interfaces.OnFlexboxSubscribeListener;
import zhouyou.flexbox.widget.TagFlowLayout;

/**
 * Description: 期望职位筛选
 */
public class ExpectJoDialog<D extends EmploTipSaveDialog> extends BaseDialog<D> {
    private TagFlowLayout flow_layout;
    private StringTagAdapter mAdapter;
    private List<String> mSelectTag;
    ArrayList<String> defaultList;
    Context mContext;
    private ArrayList<String> mlist;
    private String mLabel;
    private TextView tv_tag_title;

    public ExpectJoDialog(Context context) {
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


    public void setData(ArrayList<String> mMAXPosition, ArrayList<String> defaultList, int maxSelection, String title) {
        // A fresh list is made on each call, so earlier selections are dropped; when mMAXPosition
        // is null the list stays empty.
        mSelectTag = new ArrayList<>();
        this.defaultList = defaultList;
        if (mMAXPosition != null) {
            mSelectTag.addAll(mMAXPosition);//添加已选的标签
        }
        tv_tag_title.setText(title);
        //设置最大可选数,-1为多选
        if (maxSelection == -1) {
            flow_layout.setMode(1);//多选
            flow_layout.setMaxSelection(0);
        } else {
            flow_layout.setMode(0);//单选
            flow_layout.setMaxSelection(maxSelection);//设置最大可选数
        }
        //init flowlayout
        mAdapter = new StringTagAdapter(mContext, defaultList, mSelectTag, 101);
        mAdapter.setLineNum(4);

        flow_layout.setAdapter(mAdapter);
    }

    public void setOnSubscribeListener(OnFlexboxSubscribeListener<String> listener) {
        mAdapter.setOnSubscribeListener(listener);
    }

    @Override
    public void show() {
        super.show();
        VdsAgent.showDialog(this);
    }

    @Override
    public void onCreateData() {
        //点击提交按钮id
        setOnCilckListener(R.id.ok_expect_tv, R.id.cancle_schedule);
        flow_layout=findViewById(R.id.flow_layout);
        tv_tag_title=findViewById(R.id.tv_tag_title);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_expect_job_bottom;
    }
}
