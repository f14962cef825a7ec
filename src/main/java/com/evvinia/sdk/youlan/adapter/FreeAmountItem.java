/*
 * Holds one option's shown label, its value and a selected flag, with plain getters and setters
 * and no checks.
 */
package com.evvinia.sdk.youlan.adapter;

/**
 * 免密额度的一个选项
 */
public class FreeAmountItem {

	private String label;
	private String value;
	private boolean selected;

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}
