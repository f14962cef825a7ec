/*
 * Shows an interview invitation as a centered dialog. setData fills in the company, job, time and
 * contact, the user's own name and mobile, and an address that ends in a tappable copy icon, then
 * sets the accept button from the record's confirmed flag and interview time. setmIsEdit switches
 * between read-only text views and edit fields for the user's details, and the getters read
 * whichever set is showing. startTime runs a 60-second countdown on the code-request label, and
 * dismiss and refreshSendStatus stop it and restore the label. setData and setmIsEdit use the
 * views looked up in onCreateData, so onCreateData must have run before either is called.
 */
package com.renmezo.youlan.witgets.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.renmezo.youlan.R;
import com.renmezo.youlan.rxmvp.data.model.InterViewData;
import com.renmezo.youlan.util.DateUtils;
import com.renmezo.youlan.util.StringUtils;
import com.renmezo.youlan.witgets.dialog.commondialog.BaseDialog;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.utils.ThreadUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.text.ParseException;
import java.util.concurrent.TimeUnit;

public class InterViewDialog<D extends com.renmezo.youlan.witgets.dialog.InterViewDialog> extends BaseDialog<D> {

    private TextView tv_company_name;
    private TextView tv_interview_work;
    private TextView tv_interview_time;
    private TextView tv_interview_address;
    private TextView tv_interview_name;
    private TextView tv_interview_mobile;
    private LinearLayout ll_edit;
    private LinearLayout ll_edit_btn;
    private Button btn_cancel;
    private LinearLayout ll_textview;
    private TextView tv_interview_selfname;
    private TextView tv_interview_selfmobile;
    private LinearLayout ll_edittext;
    private EditText et_interview_selfname;
    private EditText et_interview_selfmobile;
    private TextView tv_get_code;
    private EditText et_interview_code;
    private Button btn_interview_check;
    /**
     * True while the edit fields are showing; getUsername, getUserphone and getUsercode choose
     * their source view by this flag.
     */
    private boolean mIsEdit;
    /**
     * Subscription of the latest countdown, kept so that dismiss, refreshSendStatus and the
     * completion action can stop it.
     */
    private Disposable mdDisposableTime;
    /**
     * Receives the full interview address when the copy icon at the end of the address is tapped;
     * with no listener set, the tap does nothing.
     */
    private OnCopyListener onCopyListener;
    private String username;
    private String userphone;
    private String usercode;
    private Context mContext;

    public InterViewDialog(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        mContext = context;
    }


    /**
     * Passes this dialog and the click type to the listener held by the base dialog; clicks are
     * dropped when no listener is set.
     */
    @Override
    public void onClick(View view, int type) {
        if (onDialogClickListener != null) {
            onDialogClickListener.onDialogClick(this, type);
        }
    }



    @Override
    public void show() {
        super.show();
        // Reports the shown dialog to the GrowingIO VdsAgent after the base class has shown it.
        VdsAgent.showDialog(this);
    }

    @Override
    public void show(int animationType) {
        super.show(animationType);
    }

    @Override
    public void dismiss() {
        // Stops any running countdown before closing, so the code label is clickable again and no
        // further ticks write to it.
        refreshSendStatus();
        super.dismiss();
    }

    @Override
    public void onCreateData() {
        // Registers the views whose clicks reach onClick with a type, among them the accept
        // button, the code-request label and the close image.
        setOnCilckListener(R.id.ll_mobile,R.id.btn_mobile,R.id.ll_edit,R.id.btn_edit,R.id.btn_cancel,
                R.id.tv_get_code,R.id.btn_interview_check,R.id.img_interview_close);

        tv_company_name = (TextView) findViewById(R.id.tv_company_name);
        tv_interview_work = (TextView) findViewById(R.id.tv_interview_work);
        tv_interview_time = (TextView) findViewById(R.id.tv_interview_time);
        tv_interview_address = (TextView) findViewById(R.id.tv_interview_address);
        tv_interview_name = (TextView) findViewById(R.id.tv_interview_name);
        tv_interview_mobile = (TextView) findViewById(R.id.tv_interview_mobile);
        ll_edit = (LinearLayout) findViewById(R.id.ll_edit);
        ll_edit_btn = (LinearLayout) findViewById(R.id.ll_edit_btn);
        btn_cancel = (Button) findViewById(R.id.btn_cancel);
        ll_textview = (LinearLayout) findViewById(R.id.ll_textview);
        tv_interview_selfname = (TextView) findViewById(R.id.tv_interview_selfname);
        tv_interview_selfmobile = (TextView) findViewById(R.id.tv_interview_selfmobile);
        ll_edittext = (LinearLayout) findViewById(R.id.ll_edittext);
        et_interview_selfname = (EditText) findViewById(R.id.et_interview_selfname);
        et_interview_selfmobile = (EditText) findViewById(R.id.et_interview_selfmobile);
        tv_get_code = (TextView) findViewById(R.id.tv_get_code);
        et_interview_code = (EditText) findViewById(R.id.et_interview_code);
        btn_interview_check = findView(R.id.btn_interview_check);
    }

    /**
     * Switches to read-only mode first, then copies the record into both the text views and the
     * edit fields, so either mode starts from the same values.
     */
    public void setData(final InterViewData interViewData){
        setmIsEdit(false);
        tv_company_name.setText(interViewData.getData().getCompanyName());
        tv_interview_work.setText(interViewData.getData().getJobName());
        // Reparses the interview time from a pattern with seconds and shows it without the
        // seconds.
        tv_interview_time.setText(DateUtils.format(interViewData.getData().getInterviewTime(),"yyyy-MM-dd HH:mm:ss","yyyy-MM-dd HH:mm"));
        tv_interview_name.setText(interViewData.getData().getContacts());
        // The contact's mobile is passed through StringUtils.encryptPhone, while the user's own
        // mobile is shown as received.
        tv_interview_mobile.setText(StringUtils.encryptPhone(interViewData.getData().getContactsMobile()));
        tv_interview_selfname.setText(interViewData.getData().getUserName());
        tv_interview_selfmobile.setText(interViewData.getData().getMobile());
        et_interview_selfname.setText(interViewData.getData().getUserName());
        et_interview_selfmobile.setText(interViewData.getData().getMobile());
        // 原面试地址文本
        final String textAddress = interViewData.getData().getInterviewAddress();
        // 用于在文本末尾添加图片的文本
        String mark = "  ";
        // 添加末尾文本后的面试地址文本
        SpannableString spannableString = new SpannableString(textAddress + mark);
        // offset counts the two trailing spaces, so for a 10-character address it is 12, and the
        // icon span and the click span both cover index 11, which is the last space.
        int offset = spannableString.length();
        Drawable image = ContextCompat.getDrawable(mContext, R.mipmap.interview_copy);
        // An ImageSpan needs drawable bounds before it can draw; here the icon keeps its intrinsic
        // size.
        image.setBounds(0, 0, image.getIntrinsicWidth(), image.getIntrinsicHeight());
        ImageSpan imageSpan = new ImageSpan(image, ImageSpan.ALIGN_BASELINE);
        spannableString.setSpan(imageSpan, spannableString.length() - 1, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                VdsAgent.onClick(this, widget);
                Log.e("TAG","textView图片点击------");
                // The copy callback runs through ThreadUtils.runOnUiThread and reads the address
                // again from the record, not from the spanned text.
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (onCopyListener!=null){
                            onCopyListener.onCopyListener(interViewData.getData().getInterviewAddress());
                        }
                    }
                });

            }
        };

        // Because the click span covers only the icon character, tapping the address text itself
        // does not trigger a copy.
        spannableString.setSpan(clickableSpan, offset - 1, offset, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // 设置文本
        tv_interview_address.setText(spannableString);
        // 文本可点击
        tv_interview_address.setMovementMethod(LinkMovementMethod.getInstance());
        // 点击时的高亮颜色设为透明
        tv_interview_address.setHighlightColor(mContext.getResources().getColor(android.R.color.transparent));
        username = interViewData.getData().getUserName();
        userphone = interViewData.getData().getMobile();

        // A confirmed invitation shows state 1 even when its time has passed; otherwise
        // DateUtils.isOutDate chooses between expired (2) and acceptable (0).
        if (interViewData.getData().isConfirm()){
            setInterViewCheckStatus(1);
        }else {
            try {
                if (DateUtils.isOutDate(interViewData.getData().getInterviewTime())){
                    setInterViewCheckStatus(2);
                }else {
                    setInterViewCheckStatus(0);
                }
            } catch (ParseException e) {
                e.printStackTrace();
                // A time that cannot be parsed falls back to the acceptable state, so the button
                // stays enabled.
                setInterViewCheckStatus(0);
            }
        }
    }


    /**
     * 0代表可点击，1代表已确认，2已过期
     * @param type
     */
    public void setInterViewCheckStatus(int type){
        // Only state 0 enables the button. States 1 and 2 gray it out and differ only in their
        // label, and any other value leaves the button unchanged.
        switch (type){
            case 0:
                btn_interview_check.setBackground(mContext.getDrawable(R.mipmap.interview_check));
                btn_interview_check.setText("接受邀请");
                btn_interview_check.setTextColor(mContext.getResources().getColor(R.color.color_7E4818));
                btn_interview_check.setEnabled(true);
                break;
            case 1:
                btn_interview_check.setBackground(mContext.getDrawable(R.drawable.interview_gray_bg));
                btn_interview_check.setText("已确认");
                btn_interview_check.setTextColor(mContext.getResources().getColor(R.color.color_666666));
                btn_interview_check.setEnabled(false);
                break;
            case 2:
                btn_interview_check.setBackground(mContext.getDrawable(R.drawable.interview_gray_bg));
                btn_interview_check.setText("已过期");
                btn_interview_check.setTextColor(mContext.getResources().getColor(R.color.color_666666));
                btn_interview_check.setEnabled(false);
                break;
            default:
                break;
        }
    }

    /**
     * Edit mode shows the edit fields and the cancel button; view mode shows the read-only rows
     * and the edit entry. Each visibility change is also reported to VdsAgent, and the code label
     * goes back to its initial text.
     */
    public void setmIsEdit(boolean isEdit){
            mIsEdit = isEdit;
            ll_edit.setVisibility(isEdit?View.GONE:View.VISIBLE);
            VdsAgent.onSetViewVisibility(ll_edit, isEdit?View.GONE:View.VISIBLE);
            btn_cancel.setVisibility(isEdit?View.VISIBLE:View.GONE);
            VdsAgent.onSetViewVisibility(btn_cancel, isEdit?View.VISIBLE:View.GONE);

            ll_edittext.setVisibility(isEdit?View.VISIBLE:View.GONE);
            VdsAgent.onSetViewVisibility(ll_edittext, isEdit?View.VISIBLE:View.GONE);
            ll_textview.setVisibility(isEdit?View.GONE:View.VISIBLE);
            VdsAgent.onSetViewVisibility(ll_textview, isEdit?View.GONE:View.VISIBLE);

            tv_get_code.setText("获取验证码");
      username =  isEdit?et_interview_selfmobile.getText().toString():tv_interview_selfmobile.getText().toString();
      userphone =  isEdit?et_interview_selfname.getText().toString():tv_interview_selfname.getText().toString();
      usercode = isEdit?et_interview_code.getText().toString():"";
    }

    /***
     * 验证码发送按钮显示时间
     */
    public void startTime() {
        // intervalRange(0, 60, 0, 1, SECONDS) emits 0 through 59, the first value at once and then
        // one per second, observed on the main thread. The label counts from 59秒 down to 0秒 and
        // stays unclickable throughout.
        mdDisposableTime = Flowable.intervalRange(0, 60, 0, 1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                try {
                    if (tv_get_code != null) {
                        // For example, the fifth tick carries 4 and shows 55秒.
                        tv_get_code.setText(59 - aLong + "秒");
                        tv_get_code.setClickable(false);
                    }
                } catch (Exception e) {
                }
            }
        }).doOnComplete(new Action() {
            @Override
            public void run() throws Exception {
                // On completion the label becomes clickable again and reads 重获验证码, the same end
                // state that refreshSendStatus sets.
                if (mdDisposableTime != null) {
                    mdDisposableTime.dispose();
                    if (tv_get_code != null) {
                        tv_get_code.setClickable(true);
                        tv_get_code.setText("重获验证码");
                    }
                }
            }
        }).subscribe();
    }

    /**
     * Does nothing if startTime has never run. mdDisposableTime is not cleared afterwards, so
     * every later call still rewrites the label.
     */
    public  void refreshSendStatus(){
        if (mdDisposableTime != null){
            mdDisposableTime.dispose();
            if (tv_get_code != null){
                tv_get_code.setClickable(true);
                tv_get_code.setText("重获验证码");
            }
        }
    }

    public boolean ismIsEdit() {
        return mIsEdit;
    }

    public void setOnCopyListener(OnCopyListener onCopyListener) {
        this.onCopyListener = onCopyListener;
    }

    /**
     * In edit mode the name comes from the edit field, otherwise from the read-only view;
     * getUserphone follows the same rule, and getUsercode returns "" outside edit mode.
     */
    public String getUsername() {
        return ismIsEdit()?et_interview_selfname.getText().toString():tv_interview_selfname.getText().toString();
    }

    public String getUserphone() {
        return ismIsEdit()?et_interview_selfmobile.getText().toString():tv_interview_selfmobile.getText().toString();
    }

    public String getUsercode() {
        return ismIsEdit()?et_interview_code.getText().toString():"";
    }

    /**
     * Callback for the copy icon; the argument is the full interview address from the record.
     */
    public interface OnCopyListener{
        void onCopyListener(String address);
    }



    @Override
    public int getLayoutRes() {
        return R.layout.dialog_msg_interview;
    }
}
