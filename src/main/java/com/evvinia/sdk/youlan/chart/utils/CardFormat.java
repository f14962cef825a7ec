/*
 * Static helpers that turn a card or ID number string into display text: grouped into blocks of
 * four, cut to the last four characters, or masked with stars. Each returns an empty string when
 * StringUtil.isNull flags the input, and leaves strings of four characters or fewer unchanged.
 */
package com.evvinia.sdk.youlan.chart.utils;

import com.evvinia.sdk.youlan.bocsoft.ofa.utils.StringUtil;

/**
 * 银行卡处理类
 */
public class CardFormat {

    /**
     * 格式化银行卡字符串,用空格分隔
     * 
     * @param cardNo
     * @return
     */
    public static String cardFormat(String cardNo) {
        if (StringUtil.isNull(cardNo)) {
            cardNo = "";
        } else {
            int length = cardNo.length();
            if (length > 4) {
                String temp = "";
                // Each pass appends a space and the four characters ending at i. For "1234567890"
                // this builds " 1234 5678", the remainder check below adds " 90", and dropping the
                // leading space gives "1234 5678 90".
                for (int i = 4; i <= length; i += 4) {
                    temp += " " + cardNo.substring(i - 4, i);
                }
                if (length % 4 != 0) {
                    temp += " " + cardNo.substring(length - length % 4);
                }
                cardNo = temp.substring(1);
            }
        }
        return cardNo;
    }

    /**
     * 格式化银行卡字符串,保留后四位
     * 
     * @param cardNo
     * @return
     */
    public static String cardFormatTail4(String cardNo) {
        if (StringUtil.isNull(cardNo)) {
            cardNo = "";
        } else {
            // Spaces are removed first, so text already grouped by cardFormat still yields its
            // last four digits: "6222 0000 1234" becomes "1234".
            cardNo = cardNo.replace(" ", "");
            int length = cardNo.length();
            if (length > 4) {
                cardNo = cardNo.substring(length - 4);
            }
        }
        return cardNo;
    }

    /**
     * @category 格式化银行卡字符串,保留前四位和后四位
     * @param cardNo
     * @return 用空格分隔(如"8765 **** **** 5432");
     */
    public static String FormatWithStar(String cardNo) {
        if (StringUtil.isNull(cardNo)) {
            cardNo = "";
        } else {
            int length = cardNo.length();
            if (length > 4) {
                String tempHead = cardNo.substring(0, 4);
                String tempEnd = cardNo.substring(length - 4);
                cardNo = tempHead + " **** **** " + tempEnd;
            }
        }
        return cardNo;
    }

    /**
     * @category 格式化身份证字符串,保留前二位和后二位
     * @param idNo
     * @return
     */
    public static String FormatWithStart2(String idNo) {
        if (StringUtil.isNull(idNo)) {
            idNo = "";
        } else {
            int length = idNo.length();
            if (length > 4) {
                String tempHead = idNo.substring(0, 2);
                String tempEnd = idNo.substring(length - 2);
                // The middle is always fourteen stars whatever the length, so an 18-character ID
                // keeps its length: 2 + 14 + 2.
                idNo = tempHead + "**************" + tempEnd;
            }
        }
        return idNo;
    }
}
