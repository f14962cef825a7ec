/*
 * Base for picker dialogs. The constructor builds a white vertical column with the caller's
 * optional inflated layout on top and an empty horizontal row for wheels below, and places it in a
 * full-width dialog with no title. Subclasses fill the row by calling addWheel once per column,
 * optionally add dividers, and implement returnData to report the selection. show, dismiss and
 * isShowing forward to the dialog.
 */
package com.renmezo.youlan.util.pickview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

/**
 * 选择器弹框的公共部分：上面是调用方的自定义布局（按钮、标题），下面是一排滚轮
 */
abstract class BasePickerView {

    protected final Context context;
    protected final Dialog dialog;
    protected final LinearLayout wheelsLayout;
    protected final int contentTextSize;
    protected final float lineSpacingMultiplier;
    protected final boolean centerLabel;

    BasePickerView(Context context, int layoutRes, CustomListener customListener, boolean outSideCancelable,
                   int gravity, int contentTextSize, float lineSpacingMultiplier, boolean centerLabel) {
        this.context = context;
        this.contentTextSize = contentTextSize;
        this.lineSpacingMultiplier = lineSpacingMultiplier;
        this.centerLabel = centerLabel;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        // A layoutRes of 0 means no custom header. Inflating against root with attach set to false
        // gives the view LinearLayout params from its XML before it is added.
        if (layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(layoutRes, root, false);
            root.addView(custom);
            // The listener sees the header before any wheel exists, so it can look up its own
            // buttons but not the wheels.
            if (customListener != null) {
                customListener.customLayout(custom);
            }
        }
        wheelsLayout = new LinearLayout(context);
        wheelsLayout.setOrientation(LinearLayout.HORIZONTAL);
        wheelsLayout.setGravity(Gravity.CENTER);
        root.addView(wheelsLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        dialog = new Dialog(context);
        // This must come before setContentView, because Android rejects window features requested
        // after content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(outSideCancelable);
        Window window = dialog.getWindow();
        if (window != null) {
            // The transparent window background leaves only the white root visible, and
            // MATCH_PARENT width makes the content span the screen.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(gravity);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
    }

    /**
     * 加一个滚轮，label 为单位文字（居中显示时放在滚轮右边，否则跟在每一项后面）
     */
    /**
     * 滚轮之间画一条分隔线
     */
    protected void setDividerColor(int color) {
        // Color 0 means no divider, so the builders' default dividerColor draws nothing.
        if (color == 0) {
            return;
        }
        android.graphics.drawable.GradientDrawable line = new android.graphics.drawable.GradientDrawable();
        line.setColor(color);
        // A 1x1 drawable gives a one-pixel line between children of the horizontal row, which
        // includes label views as well as wheels.
        line.setSize(1, 1);
        wheelsLayout.setDividerDrawable(line);
        wheelsLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
    }

    protected NumberPicker addWheel(String label) {
        NumberPicker picker = new NumberPicker(context);
        // Blocking descendant focus keeps the picker's inner text field from taking focus.
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // The wheel stops at its first and last entries instead of looping.
        picker.setWrapSelectorWheel(false);
        if (contentTextSize > 0) {
            // The size is given in sp and converted to pixels; for example, 18 at scaledDensity 3
            // gives 54 px.
            picker.setTextSize(contentTextSize * context.getResources().getDisplayMetrics().scaledDensity);
        }
        // Zero width with weight 1 splits the row equally among wheels, while labels added below
        // keep their natural width.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        if (lineSpacingMultiplier > 0 && contentTextSize > 0) {
            // Three rows show at a time; the spacing multiplier widens each row.
            params.height = (int) (3 * contentTextSize * lineSpacingMultiplier * 2 * context.getResources().getDisplayMetrics().scaledDensity);
        }
        wheelsLayout.addView(picker, params);
        // A label view is created only when centerLabel is set and the label is not blank;
        // otherwise nothing is added.
        if (centerLabel && label != null && label.trim().length() > 0) {
            TextView labelView = new TextView(context);
            labelView.setText(label);
            labelView.setGravity(Gravity.CENTER);
            wheelsLayout.addView(labelView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return picker;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    /**
     * 把滚轮当前选中的值回调给选择监听
     */
    public abstract void returnData();
}
