package com.evvinia.sdk.youlan.util;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 输入时自动分组加空格。构造时即挂到输入框上并限制最大长度（含空格）。
 * 默认每 4 位一组；身份证号按 6-8-4 分组。
 */
public class AddSpaceTextWatcher implements TextWatcher {

	public enum SpaceType {
		/** 每 4 位一组 */
		defaultType,
		/** 身份证号：6 位地区码、8 位生日、4 位 */
		IDCardNumberType
	}

	private final EditText mEditText;
	private SpaceType mSpaceType = SpaceType.defaultType;
	private boolean mFormatting = false;

	public AddSpaceTextWatcher(EditText editText, int maxLength) {
		mEditText = editText;
		editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(maxLength) });
		editText.addTextChangedListener(this);
	}

	public void setSpaceType(SpaceType spaceType) {
		mSpaceType = spaceType;
		afterTextChanged(mEditText.getText());
	}

	private boolean isSpaceAt(int index) {
		if (mSpaceType == SpaceType.IDCardNumberType) {
			return index == 6 || index == 14;
		}
		return index > 0 && index % 4 == 0;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (mFormatting || s == null) {
			return;
		}
		String raw = s.toString().replace(" ", "");
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < raw.length(); i++) {
			if (isSpaceAt(i)) {
				sb.append(' ');
			}
			sb.append(raw.charAt(i));
		}
		String formatted = sb.toString();
		if (!formatted.equals(s.toString())) {
			mFormatting = true;
			InputFilter[] filters = s.getFilters();
			s.setFilters(new InputFilter[0]);
			s.replace(0, s.length(), formatted);
			s.setFilters(filters);
			mFormatting = false;
		}
	}
}
