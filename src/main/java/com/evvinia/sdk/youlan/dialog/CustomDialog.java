/*
 * Builds and shows modal dialogs with one or two buttons, using a single Android Dialog created in
 * the constructor. Each show method inflates its layout into that dialog, fills title, subtitle,
 * message and button labels, and wires click handlers that close the dialog and then call the
 * caller's listener. It then runs setDialog and show, in that order. The static isShow flag is set
 * by the show listener and cleared by the dismiss listener. While it is set, the constructor skips
 * creating the dialog, so every method of such an instance does nothing. showOnlyDialog is a
 * one-call shortcut for a message with a single button and no callback.
 */
package com.evvinia.sdk.youlan.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.method.ScrollingMovementMethod;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.evvinia.sdk.youlan.R;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.StringUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class CustomDialog {
    private Context mContext;
    /**
     * Shared by all instances: true from the moment any dialog built by this class is shown until
     * it is dismissed.
     */
    public static boolean isShow = false;
    /**
     * Created only in the constructor; every method checks it for null before acting.
     */
    private Dialog dialog = null;
    private Window dialogWindow;

    /**
     * Creates a new instance and shows msg with no title or subtitle, a fixed button label and a
     * null listener, so the button only closes the dialog. If another dialog from this class is
     * already showing, nothing appears.
     */
    public static void showOnlyDialog(Context ctx,String mss){
        CustomDialog cd = new CustomDialog(ctx);
        cd.onlyBtnListener("","",mss,"确认",null);
    }

    public CustomDialog(Context mContext) {
        super();
        //同一种样式的Dialog不能同时show
        if (!isShow) {
            this.mContext = mContext;
            dialog = new Dialog(mContext, R.style.custom_dialog);
            // These listeners keep isShow in step with the real dialog state, including dismissals
            // not made through dismiss().
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    isShow = true;
                }
            });
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    isShow = false;
                }
            });
        }
    }

    /**
     * Blocks closing by outside touch and by the back key, and sets the window width to 80% of the
     * display width. For example, 1080 px gives (int)(1080 * 0.8) = 864 px.
     */
    private void setDialog(boolean fs, boolean fs2) {
        if (dialog != null && !"".equals(dialog)) {
            // 设置点击外部不关闭对话框
            dialog.setCanceledOnTouchOutside(false);
            // 设置不可通过外部事件 取消对话框
            dialog.setCancelable(false);
            dialogWindow = dialog.getWindow();
            WindowManager m = dialogWindow.getWindowManager();
            Display d = m.getDefaultDisplay(); // 获取屏幕宽、高用

            WindowManager.LayoutParams mLp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
            mLp.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8
            dialogWindow.setAttributes(mLp);
        }
    }

    /**
     * Full form behind the shorter doubleBtnDialog overloads. A title or secondTitle that
     * StringUtil.isNull reports as empty hides that view instead of leaving blank space, while msg
     * and both button labels are always set. The left button maps to onLeftBtnListener and the
     * right to onRightBtnListener.
     */
    public void doubleBtnDialog(String title, String secondTitle, String msg, boolean fs, boolean fs2, String hintLeft,
                                String hintRight, final DoubleBtnListener listener) {
        if (dialog != null && !"".equals(dialog)) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_double_btn, null);
            dialog.setContentView(view);

            TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
            TextView tvSecondTitle = (TextView) view.findViewById(R.id.tv_second_title);
            TextView tvMsg = (TextView) view.findViewById(R.id.toast_tv_hint);
            Button btnLeft = (Button) view.findViewById(R.id.alert_cancel_btn);
            Button btnRight = (Button) view.findViewById(R.id.alert_ok_btn);
            // 让TextView内容可滚动
            tvMsg.setMovementMethod(ScrollingMovementMethod.getInstance());
            if (StringUtil.isNull(title)) tvTitle.setVisibility(View.GONE);
            else {
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText(title);
            }

            if (StringUtil.isNull(secondTitle)) tvSecondTitle.setVisibility(View.GONE);
            else {
                tvSecondTitle.setVisibility(View.VISIBLE);
                tvSecondTitle.setText(secondTitle);
            }

            tvMsg.setText(msg);
            btnLeft.setText(hintLeft);
            btnRight.setText(hintRight);

            // Each button closes the dialog first and only then calls the listener, so a null
            // listener just closes it.
            btnLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    CustomDialog.this.dismiss();
                    if (listener != null) listener.onLeftBtnListener();
                }
            });

            btnRight.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    CustomDialog.this.dismiss();
                    if (listener != null) listener.onRightBtnListener();
                }
            });

            // Window settings are applied just before showing, once the layout is in place.
            setDialog(fs, fs2);
            show();
        }
    }

    /**
     * Message-only form: empty title and subtitle hide both header views.
     */
    public void doubleBtnDialog(String msg, String hintLeft, String hintRight, final DoubleBtnListener listener) {
        doubleBtnDialog("", "", msg, false, false, hintLeft, hintRight, listener);
    }

    /**
     * Title without subtitle; the subtitle view is hidden.
     */
    public void doubleBtnDialog(String title, String msg, String hintLeft, String hintRight, final DoubleBtnListener listener) {
        doubleBtnDialog(title, "", msg, false, false, hintLeft, hintRight, listener);
    }

    public void doubleBtnDialog(String title, String secondTitle, String msg, String hintLeft, String hintRight, final DoubleBtnListener listener) {
        doubleBtnDialog(title, secondTitle, msg, false, false, hintLeft, hintRight, listener);
    }

    /**
     * Single-button counterpart of doubleBtnDialog using the dialog_only_btn layout. The button
     * closes the dialog and then calls onOkListener if a listener was given.
     */
    public void onlyBtnListener(String title, String secondTitle, String msg, String btnHint, boolean fs, boolean fs2, final OnlyBtnListener listener) {
        if (dialog != null && !"".equals(dialog)) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_only_btn, null);
            dialog.setContentView(view);
            TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
            TextView tvSecondTitle = (TextView) view.findViewById(R.id.tv_second_title);
            TextView tvMsg = (TextView) view.findViewById(R.id.toast_tv_hint);
            Button btnOk = (Button) view.findViewById(R.id.alert_ok_btn);
            // 让TextView内容可滚动
            tvMsg.setMovementMethod(ScrollingMovementMethod.getInstance());

            if (StringUtil.isNull(title)) tvTitle.setVisibility(View.GONE);
            else {
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText(title);
            }

            if (StringUtil.isNull(secondTitle)) tvSecondTitle.setVisibility(View.GONE);
            else {
                tvSecondTitle.setVisibility(View.VISIBLE);
                tvSecondTitle.setText(secondTitle);
            }

            tvMsg.setText(msg);
            btnOk.setText(btnHint);

            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    CustomDialog.this.dismiss();
                    if (listener != null) listener.onOkListener();
                }
            });
            setDialog(fs, fs2);
            show();
        }
    }

    /**
     * Same flow as the two-button dialog, but inflates dialog_version and always passes false for
     * both setDialog flags.
     */
    public void versionDialog(String title, String secondTitle, String msg, String hintLeft, String hintRight, final DoubleBtnListener listener) {
        if (dialog != null && !"".equals(dialog)) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_version, null);
            dialog.setContentView(view);

            TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
            TextView tvSecondTitle = (TextView) view.findViewById(R.id.tv_second_title);
            TextView tvMsg = (TextView) view.findViewById(R.id.toast_tv_hint);
            Button btnLeft = (Button) view.findViewById(R.id.alert_cancel_btn);
            Button btnRight = (Button) view.findViewById(R.id.alert_ok_btn);
            // 让TextView内容可滚动
            tvMsg.setMovementMethod(ScrollingMovementMethod.getInstance());
            if (StringUtil.isNull(title)) tvTitle.setVisibility(View.GONE);
            else {
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText(title);
            }

            if (StringUtil.isNull(secondTitle)) tvSecondTitle.setVisibility(View.GONE);
            else {
                tvSecondTitle.setVisibility(View.VISIBLE);
                tvSecondTitle.setText(secondTitle);
            }

            tvMsg.setText(msg);
            btnLeft.setText(hintLeft);
            btnRight.setText(hintRight);

            btnLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    CustomDialog.this.dismiss();
                    if (listener != null) listener.onLeftBtnListener();
                }
            });

            btnRight.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    CustomDialog.this.dismiss();
                    if (listener != null) listener.onRightBtnListener();
                }
            });

            setDialog(false, false);
            show();
        }
    }

    /**
     * Message-only single-button form; title and subtitle are hidden.
     */
    public void onlyBtnListener(String msg, String btnHint, final OnlyBtnListener listener) {
        onlyBtnListener("", "", msg, btnHint, false, false, listener);
    }

    public void onlyBtnListener(String title, String msg, String btnHint, final OnlyBtnListener listener) {
        onlyBtnListener(title, "", msg, btnHint, false, false, listener);
    }

    public void onlyBtnListener(String title, String secondTitle, String msg, String btnHint, final OnlyBtnListener listener) {
        onlyBtnListener(title, secondTitle, msg, btnHint, false, false, listener);
    }

    /**
     * Does nothing without a dialog or context; otherwise hands the dialog to VdsAgent.showDialog
     * for display.
     */
    public void show() {
        if (dialog != null && !"".equals(dialog) && mContext != null) {
            VdsAgent.showDialog(dialog);
        }
    }

    /**
     * No-op without a dialog or context; a real dismissal fires the dismiss listener that clears
     * isShow.
     */
    public void dismiss() {
        if (dialog != null && !"".equals(dialog) && mContext != null) dialog.dismiss();
    }
    
    /**
     * Returns null when the constructor skipped creating the dialog, so callers must check before
     * adjusting the window.
     */
    public Window getWindow(){
        if(dialog!= null && !"".equals(dialog)){
            return dialog.getWindow();
        }
        return null;
    }

    /**
     * 双按钮点击回调
     */
    public interface DoubleBtnListener {
        /**
         * Called after the dialog has been closed, when the button with the cancel id is pressed.
         */
        public void onLeftBtnListener();

        /**
         * Called after the dialog has been closed, when the button with the ok id is pressed.
         */
        public void onRightBtnListener();
    }

    /**
     * 单按钮OK点击回调
     */
    public interface OnlyBtnListener {
        /**
         * Called after the dialog has been closed, when the single button is pressed.
         */
        public void onOkListener();
    }

}
