/*
 * A centered BaseDialog with two clickable views registered in onCreateData; onClick forwards
 * their clicks by id to onDialogClickListener, and setTvZhiding changes the label of one of those
 * views.
 */
package com.renmezo.youlan.witgets.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.renmezo.youlan.R;
import com.renmezo.youlan.witgets.dialog.commondialog.BaseDialog;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class HomeAgentDialog<D extends HomeAgentDialog> extends BaseDialog<D> {


    /**
     * The same view registered for clicks under R.id.btn_zhiding; it is null until onCreateData
     * has run.
     */
    private TextView tvZhiding;

    public HomeAgentDialog(Context context) {
        super(context);
        setScaleWidth(0.9f);
        setGravity(Gravity.CENTER);
    }

    /**
     * The listener receives this dialog and the clicked id; with no listener the click is ignored.
     */
    @Override
    public void onClick(View v, int id) {
        if (onDialogClickListener != null) {
            onDialogClickListener.onDialogClick(this, id);
        }
    }

    @Override
    public void show() {
        super.show();
        VdsAgent.showDialog(this);
    }

    @Override
    public void show(int animFlag) {
        super.show(animFlag);
    }

    /**
     * Call only after onCreateData has assigned tvZhiding, otherwise the field is still null.
     */
    public void setTvZhiding(String content) {
        tvZhiding.setText(content);
    }

    @Override
    public void onCreateData() {
        // The view is looked up before the click ids are registered.
        tvZhiding = (TextView) findViewById(R.id.btn_zhiding);
        setOnCilckListener(R.id.btn_zhiding, R.id.btn_delect_message);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_message;
    }
}
