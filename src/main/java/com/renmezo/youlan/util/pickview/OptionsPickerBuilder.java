/*
 * Collects options-picker settings in package-private fields, which OptionsPickerView's
 * constructor reads straight from the builder. Each setter stores its value and returns the
 * builder for chaining. By default the dialog closes on an outside touch and uses 18 sp text with
 * 1.6 spacing.
 */
package com.renmezo.youlan.util.pickview;

import android.content.Context;
import android.view.Gravity;

/**
 * 选项选择器的构建器
 */
public class OptionsPickerBuilder {

    final Context context;
    final OnOptionsSelectListener listener;
    int layoutRes;
    CustomListener customListener;
    boolean outSideCancelable = true;
    /**
     * No setter changes gravity, so options pickers always open at the bottom.
     */
    int gravity = Gravity.BOTTOM;
    int contentTextSize = 18;
    float lineSpacingMultiplier = 1.6f;
    /**
     * Stays 0 unless set, and BasePickerView treats 0 as no divider.
     */
    int dividerColor;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public OptionsPickerBuilder setLayoutRes(int res, CustomListener customListener) {
        this.layoutRes = res;
        this.customListener = customListener;
        return this;
    }

    public OptionsPickerBuilder setOutSideCancelable(boolean cancelable) {
        this.outSideCancelable = cancelable;
        return this;
    }

    public OptionsPickerBuilder setContentTextSize(int textSizeContent) {
        this.contentTextSize = textSizeContent;
        return this;
    }

    public OptionsPickerBuilder setLineSpacingMultiplier(float lineSpacingMultiplier) {
        this.lineSpacingMultiplier = lineSpacingMultiplier;
        return this;
    }

    public OptionsPickerBuilder setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        // T is inferred at the call site, and each call creates a new view with its own dialog.
        return new OptionsPickerView<>(this);
    }
}
