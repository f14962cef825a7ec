// Stand-in for pickerview 2.x's OptionsPickerView: one wheel of options, or two linked wheels (the second showing
// the options under the first's choice); confirm reports the chosen indexes.
package com.bigkoo.pickerview;

import android.content.Context;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final NumberPicker wheel1;
    private final NumberPicker wheel2;
    private ArrayList<ArrayList<T>> options2;
    private OnOptionsSelectListener listener;

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }

    public OptionsPickerView(Context context) {
        super(context);
        wheel1 = addWheel();
        wheel2 = addWheel();
        wheel2.setVisibility(NumberPicker.GONE);
        wheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (options2 != null && newVal < options2.size()) {
                    fill(wheel2, labels(options2.get(newVal)));
                    wheel2.setValue(0);
                }
            }
        });
    }

    public void setPicker(ArrayList<T> optionsItems) {
        options2 = null;
        fill(wheel1, labels(optionsItems));
        wheel2.setVisibility(NumberPicker.GONE);
    }

    /**
     * linkage is ignored: the second wheel always follows the first, though the library uses it to
     * choose linked or unlinked wheels.
     */
    public void setPicker(ArrayList<T> options1Items, ArrayList<ArrayList<T>> options2Items, boolean linkage) {
        fill(wheel1, labels(options1Items));
        options2 = options2Items;
        if (options2Items != null && !options2Items.isEmpty()) {
            fill(wheel2, labels(options2Items.get(Math.min(wheel1.getValue(), options2Items.size() - 1))));
            wheel2.setVisibility(NumberPicker.VISIBLE);
        }
    }

    public void setSelectOptions(int option1) {
        wheel1.setValue(option1);
    }

    public void setCyclic(boolean cyclic) {
        wheel1.setWrapSelectorWheel(cyclic);
        wheel2.setWrapSelectorWheel(cyclic);
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSubmit() {
        if (listener != null) {
            // The third index is always 0, as this stub has no third wheel; the library offers
            // three.
            listener.onOptionsSelect(wheel1.getValue(), options2 == null ? 0 : wheel2.getValue(), 0);
        }
    }

    private static String[] labels(List<?> items) {
        if (items == null) {
            return new String[0];
        }
        String[] a = new String[items.size()];
        for (int i = 0; i < a.length; i++) {
            Object item = items.get(i);
            a[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        return a;
    }
}
