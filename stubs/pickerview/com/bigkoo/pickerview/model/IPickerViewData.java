// Stand-in for pickerview 2.x's IPickerViewData: a bean put into OptionsPickerView gives the text its wheel shows.
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
