/*
 * Shows a one-time consent dialog and records acceptance as a boolean in the "rule"
 * SharedPreferences file, so the dialog appears only until the user presses OK. Once consent
 * exists, either now or from an earlier run, the caller's RuleListener gets rule(true); with no
 * listener, the push agent and the application SDKs are started instead. Up to two 《…》 titles in
 * the description become colored links that call oneClick and twoClick. The same titles in the
 * item text are only made bold. One shared instance comes from getInstance.
 */
package com.renmezo.youlan.util.LlPolicy;

import android.app.Dialog;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.renmezo.youlan.R;
import com.renmezo.youlan.util.MyApplication;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.umeng.message.PushAgent;

/**
 * 权限工具类
 */
public class GlPolicy {

    /**
     * Volatile so that a thread skipping the lock in getInstance sees a fully built instance; the
     * second null check inside the lock stops two racing threads from each creating one.
     */
    private static volatile GlPolicy instance = null;
    /**
     * Starts as TITLE and is changed only by setTitle; showRuleDialog shows its own title
     * parameter and never reads this field.
     */
    private String title = GlPolicy.TITLE;

    private GlPolicy() {
    }

    public static GlPolicy getInstance() {
        if (instance == null)
            synchronized (GlPolicy.class) {
                if (instance == null) {
                    instance = new GlPolicy();
                    return instance;
                }
            }

        return instance;
    }

    /**
     * 设置标题
     *
     * @param title
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public static final String TITLE = "应用需要下列权限才可以正常使用";

    /**
     * color is a color resource id, not a color value. ruleDesc and ruleItem are each expected to
     * hold at least one 《…》 pair, because the indices found are passed straight to setSpan.
     */
    public void showRuleDialog(final Context context, final String title, String ruleItem, String ruleDesc, final int color, final RuleListener ruleListener) {

        // Already accepted: no dialog is built, and the same path runs as when OK is pressed.
        if (hasShowRule(context)) {
            if (ruleListener != null) {
                ruleListener.rule(true);
            } else {
                PushAgent.getInstance(context).onAppStart();
                MyApplication.getInstance().initSDK();
            }
            return;
        }

        final Dialog dialog = new Dialog(context, R.style.POLICY_DIALOG);
        // With both of these off, only the OK and cancel buttons can close the dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.layout_rule);
        WindowManager m = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display d = m.getDefaultDisplay();
        android.view.WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        // The dialog is 75% of the display height; a 1920 px tall display gives 1440 px.
        p.height = (int) (d.getHeight() * 0.75);
        p.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(p);

        final TextView btn_ok = (TextView) dialog.findViewById(R.id.tv_ok);
        TextView btn_cancel = (TextView) dialog.findViewById(R.id.tv_cancel);

        TextView tv_title = (TextView) dialog.findViewById(R.id.tv_title);
        TextView tv_rule = (TextView) dialog.findViewById(R.id.tv_text);
        TextView tv_desc = (TextView) dialog.findViewById(R.id.tip_tv);

        tv_title.setText(title);
        tv_rule.setMovementMethod(ScrollingMovementMethod.getInstance());

        // Example: for "请阅读《用户协议》和《隐私政策》", start is 3 and end is 9, which covers 《用户协议》. The
        // second search starts after index 3 and finds 10.
        int start_agreement = ruleDesc.indexOf("《");
        int end_agreement = ruleDesc.indexOf("》") + 1;
        int second_start_agreement = ruleDesc.indexOf("《", start_agreement + 1);

        SpannableStringBuilder style_desc = new SpannableStringBuilder();
        style_desc.append(ruleDesc);
        ClickableSpan spanrules = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (ruleListener != null)
                    ruleListener.oneClick();
            }
        };
        // setText is called again after each span is added, so the text set last at 113 or 128 is
        // the one that carries every span.
        style_desc.setSpan(spanrules, start_agreement, end_agreement, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_desc.setText(style_desc);
        style_desc.setSpan(new ForegroundColorSpan(context.getResources().getColor(color)), start_agreement, end_agreement, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what routes touches to the ClickableSpan; without it the title
        // would be colored but not clickable.
        tv_desc.setMovementMethod(LinkMovementMethod.getInstance());
        tv_desc.setText(style_desc);

        // The second span ends at the last 》 in the string. With the example it covers [10, 16),
        // 《隐私政策》; with three titles it would run through the third.
        if (second_start_agreement != -1) {
            ClickableSpan spanrules1 = new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    if (ruleListener != null)
                        ruleListener.twoClick();
                }
            };
            style_desc.setSpan(spanrules1, second_start_agreement, ruleDesc.lastIndexOf("》") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_desc.setText(style_desc);
            style_desc.setSpan(new ForegroundColorSpan(context.getResources().getColor(color)), second_start_agreement, ruleDesc.lastIndexOf("》") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_desc.setMovementMethod(LinkMovementMethod.getInstance());
            tv_desc.setText(style_desc);
        }

        int start = ruleItem.indexOf("《");
        int end = ruleItem.indexOf("》") + 1;
        int second_start = ruleItem.indexOf("《", start + 1);
        SpannableStringBuilder style_item = new SpannableStringBuilder();
        style_item.append(ruleItem);
        tv_rule.setText(style_item);
        style_item.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // This replaces the ScrollingMovementMethod set above. LinkMovementMethod extends
        // ScrollingMovementMethod, so the rule text still scrolls.
        tv_rule.setMovementMethod(LinkMovementMethod.getInstance());
        tv_rule.setText(style_item);
        if (second_start != -1) {
            style_item.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), second_start, ruleItem.lastIndexOf("》") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_rule.setMovementMethod(LinkMovementMethod.getInstance());
            tv_rule.setText(style_item);
        }

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dialog.dismiss();
                // Acceptance is saved, so later calls then skip the
                // dialog.
                putShowRule(context);
                if (ruleListener != null) {
                    ruleListener.rule(true);
                } else {
                    PushAgent.getInstance(context).onAppStart();
                    MyApplication.getInstance().initSDK();
                }
            }
        });

        // Cancel writes no preference, so the next showRuleDialog call shows the dialog again.
        // Without a listener, cancel does nothing beyond closing.
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dialog.dismiss();
                if (ruleListener != null) {
                    ruleListener.rule(false);
                }
            }
        });
        dialog.show();
        VdsAgent.showDialog(dialog);
    }


    public boolean hasShowRule(Context context) {
        // Mode 0 is Context.MODE_PRIVATE. The flag reads false until putShowRule has run.
        return context.getSharedPreferences("rule", 0).getBoolean("rule", false);
    }

    public void putShowRule(Context context) {
        // commit writes synchronously, so the flag is stored before the listener or SDK start that
        // follows the call.
        context.getSharedPreferences("rule", 0).edit().putBoolean("rule", true).commit();
    }

    public void clearShowRule(Context context) {
        // Resetting the flag makes the next showRuleDialog call show the dialog again.
        context.getSharedPreferences("rule", 0).edit().putBoolean("rule", false).commit();
    }

    public void putString(Context context, String key) {
        // Stores boolean true under any key in the same file; passing "rule" sets the same flag
        // that putShowRule sets.
        context.getSharedPreferences("rule", 0).edit().putBoolean(key, true).commit();
    }

    public boolean getString(Context context, String key) {
        // Returns false for a key that putString has never written.
        return context.getSharedPreferences("rule", 0).getBoolean(key, false);
    }

    /**
     * rule(true) comes on OK or when consent already exists, and rule(false) on cancel. oneClick
     * and twoClick come from the first and second title links in the description.
     */
    public interface RuleListener {
        void rule(boolean select);

        void oneClick();

        void twoClick();
    }
}
