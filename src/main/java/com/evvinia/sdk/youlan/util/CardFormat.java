/*
 * Static display formatters for card numbers: grouping by four, taking the last four digits, and
 * two masked forms. Input that StringUtil.isNull rejects becomes "".
 */
package com.evvinia.sdk.youlan.util;

import com.evvinia.sdk.youlan.bocsoft.ofa.utils.StringUtil;

//银行卡相关
public class CardFormat {
	/**
	 * Splits the card number into groups of four. "6222021234567" becomes "6222 0212 3456 7". Four
	 * or fewer characters are left unchanged.
	 */
	public static String cardFormat(String card) {
		if (StringUtil.isNull(card))
			card = "";
		else {
			int len = card.length();
			if (len > 4) {
				String tempCard = "";
				// Each full group is prefixed with a space. The remainder, if any, is appended,
				// and the leading space is then dropped. For "62220212" (len % 4 == 0) this yields
				// " 6222 0212", then "6222 0212".
				for (int i = 4; i <= len; i += 4)
					tempCard += " " + card.substring(i - 4, i);

				card = len % 4 == 0 ? tempCard : tempCard + " " + card.substring(len - len % 4);
				card = card.substring(1);
			}
		}

		return card;
	}

	public static String cardFormatTail4(String card) {
		if (StringUtil.isNull(card))
			card = "";
		else {
			// Spaces are stripped first, so grouped output from cardFormat still gives the last
			// four digits.
			card = card.replace(" ", "");
			int len = card.length();
			if (len > 4) {
				card = card.substring(len - 4);
			}
		}

		return card;
	}

	public static String FormatWithStar(String card) {
		if (StringUtil.isNull(card))
			card = "";
		else {
			int len = card.length();
			if (len > 4) {
				String tempHead = card.substring(0, 4);
				String tempEnd = card.substring(len - 4);
				// There are always two masked groups, whatever the length. For a six-character
				// "123456" this yields "1234 **** **** 3456", reusing middle digits.
				card = tempHead + " **** **** " + tempEnd;
			}
		}
		return card;
	}

	public static String FormatWithStart2(String card) {
		if (StringUtil.isNull(card))
			card = "";
		else {
			int len = card.length();
			if (len > 4) {
				// Keeps the first two and last two characters around fourteen stars; the threshold
				// is still more than four characters.
				String tempHead = card.substring(0, 2);
				String tempEnd = card.substring(len - 2);
				card = tempHead + "**************" + tempEnd;
			}
		}
		return card;
	}
}
