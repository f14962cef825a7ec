/*
 * Orders SortModel entries by their sort letters, with "@" before every other value, "#" after
 * every other value, and all remaining values in plain string order.
 */
package com.evvinia.sdk.youlan.util.view;

import com.evvinia.sdk.youlan.adapter.bean.SortModel;

import java.util.Comparator;

public class PinyinComparator implements Comparator<SortModel> {

	@Override
	public int compare(SortModel o1, SortModel o2) {
		if (("@".equals(o1.getSortLetters()) || "#".equals(o1.getSortLetters()))
				&& o1.getSortLetters().equals(o2.getSortLetters())) {
			return 0;
		}
		// For example, "@" against "#" or "A" against "#" returns -1, while "#" against "A"
		// returns 1.
		if ("@".equals(o1.getSortLetters()) || "#".equals(o2.getSortLetters())) {
			return -1;
		} else if ("#".equals(o1.getSortLetters()) || "@".equals(o2.getSortLetters())) {
			return 1;
		} else {
			return o1.getSortLetters().compareTo(o2.getSortLetters());
		}
	}

}
