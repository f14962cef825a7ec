/*
 * Shows a full-width, centered tips dialog with a title, one or two content texts, an optional
 * image, and either an ok/cancel pair or a single btn_rest button. The views are looked up only in
 * onCreateData, so every setter must be called after that or it hits a null field. Taps on btn_ok,
 * btn_cancle and btn_rest go to the dialog listener with the view id. show reports the dialog to
 * VdsAgent after the base class has shown it.
 */
package com.renmezo.youlan.witgets.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.renmezo.youlan.R;
import com.renmezo.youlan.witgets.dialog.commondialog.BaseDialog;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class FullSkySalaryCenterDialog<D extends IdCardAuthenFailDialog> extends BaseDialog<D> {

    /**
     * These are the modes for setVisable: BTN_SETREST_GONE shows ok and cancel and hides btn_rest,
     * while BTN_SETREST_VISABLE shows only btn_rest.
     */
    public static final int BTN_SETREST_GONE = 1, BTN_SETREST_VISABLE = 2 ;

    ImageView imageView;
    TextView tv_content, tv_tips,tv_content2;
    Button mBtnOk, mBtnCancle, mBtnDismiss;

    public FullSkySalaryCenterDialog(Context context) {
        super(context);
        setScaleWidth(1f);
        setGravity(Gravity.CENTER);
    }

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
    public void show(int animType) {
        super.show(animType);
    }

    /**
     * setTips and setTitle both write to the same tv_title view, so whichever is called last wins.
     */
    public void setTips(String title) {
        tv_tips.setText(title);
    }

    public void setContent2(String content) {
        // tv_content2 becomes visible only through this call, so setting the second content is
        // also what reveals it.
        tv_content2.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(tv_content2, View.VISIBLE);
        tv_content2.setText(content);
    }


    public void setBtnContent(String btn) {
        mBtnOk.setText(btn);
    }

    public void setmBtnCancleContent(String btn) {
        mBtnCancle.setText(btn);
    }

    /**
     * Takes a View visibility constant. The title is hidden only when the image is VISIBLE, and
     * shown for INVISIBLE or GONE.
     */
    public void setImgVisable(int id) {
        imageView.setVisibility(id);
        if (id == View.VISIBLE) {
            tv_tips.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tv_tips, View.GONE);
        } else {
            tv_tips.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tv_tips, View.VISIBLE);
        }
    }

    public void setTitle(String title) {
        tv_tips.setText(title);
    }

    public void setContent(String content) {
        tv_content.setText(content);
    }

    public void setVisable(int id) {
        // Values other than the two constants match no case and change no button visibility.
        switch (id) {
            case BTN_SETREST_GONE:
                mBtnCancle.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(mBtnCancle, View.VISIBLE);
                mBtnOk.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(mBtnOk, View.VISIBLE);
                mBtnDismiss.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(mBtnDismiss, View.GONE);
                break;
            case BTN_SETREST_VISABLE:
                mBtnCancle.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(mBtnCancle, View.GONE);
                mBtnOk.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(mBtnOk, View.GONE);
                mBtnDismiss.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(mBtnDismiss, View.VISIBLE);
                break;
        }
    }

    @Override
    public void onCreateData() {
        setOnCilckListener(R.id.btn_ok, R.id.btn_cancle, R.id.btn_rest);
        tv_tips = (TextView) findViewById(R.id.tv_title);
        tv_content = (TextView) findViewById(R.id.tv_content);
        tv_content2 = (TextView) findViewById(R.id.tv_content2);
        mBtnCancle = (Button) findViewById(R.id.btn_cancle);
        mBtnOk = (Button) findViewById(R.id.btn_ok);
        mBtnDismiss = (Button) findViewById(R.id.btn_rest);
        imageView = (ImageView) findView(R.id.img_buka_success);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_tips_view;
    }
}
