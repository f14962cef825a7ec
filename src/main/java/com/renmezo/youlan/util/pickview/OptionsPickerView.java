/*
 * Single-column picker over a generic list. The constructor hands the builder settings to
 * BasePickerView, adds one unlabelled wheel and applies the divider color. The requested index is
 * stored so it survives a later setPicker, and returnData reports the wheel's value as options1.
 */
package com.renmezo.youlan.util.pickview;

import android.widget.NumberPicker;

import java.lang.reflect.Method;
import java.util.List;

/**
 * 选项选择器（单列）：setPicker 给数据，returnData 回调选中下标
 */
public class OptionsPickerView<T> extends BasePickerView {

    private final OnOptionsSelectListener listener;
    private final NumberPicker wheel;
    private List<T> items;
    private int selectOption;

    OptionsPickerView(OptionsPickerBuilder builder) {
        super(builder.context, builder.layoutRes, builder.customListener, builder.outSideCancelable, builder.gravity,
                builder.contentTextSize, builder.lineSpacingMultiplier, true);
        listener = builder.listener;
        wheel = addWheel(null);
        setDividerColor(builder.dividerColor);
    }

    public void setPicker(List<T> optionsItems) {
        items = optionsItems;
        if (items == null || items.size() == 0) {
            // A null or empty list leaves one blank position at 0, and returnData then reports
            // nothing.
            wheel.setDisplayedValues(null);
            wheel.setMinValue(0);
            wheel.setMaxValue(0);
            return;
        }
        String[] texts = new String[items.size()];
        for (int i = 0; i < items.size(); i++) {
            texts[i] = textOf(items.get(i));
        }
        // Values must be cleared before the range shrinks below the old array's length.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        // Reapplies any selection requested before the data arrived.
        setSelectOptions(selectOption);
    }

    /**
     * 默认选中的下标
     */
    public void setSelectOptions(int option1) {
        selectOption = option1;
        if (items != null && items.size() > 0) {
            // The value is clamped into range: with 5 items, 9 selects 4 and -2 selects 0. The raw
            // value stays in selectOption.
            wheel.setValue(Math.max(0, Math.min(items.size() - 1, option1)));
        }
    }

    @Override
    public void returnData() {
        if (listener != null && items != null && items.size() > 0) {
            // With only one column, options2 and options3 are always 0 and no view is passed.
            listener.onOptionsSelect(wheel.getValue(), 0, 0, null);
        }
    }

    /**
     * Beans show their getPickerViewText() when they have one, anything else its string form.
     */
    private static String textOf(Object item) {
        if (item == null) {
            return "";
        }
        try {
            Method method = item.getClass().getMethod("getPickerViewText");
            // String.valueOf turns a null return into the text "null".
            return String.valueOf(method.invoke(item));
        } catch (Exception e) {
            return String.valueOf(item);
        }
    }
}
