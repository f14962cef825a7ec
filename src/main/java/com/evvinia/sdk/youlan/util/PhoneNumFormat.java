/*
 * Normalises and displays mobile numbers: it cuts them to the last eleven characters, spaces them
 * as 3-4-4, masks the middle four, and checks the length typed in an EditText. Each method works
 * alone and treats input that StringUtil.isNull accepts as empty. IMEUtil.getPhoneValue passes the
 * SIM number through phoneNumFormat11.
 */
package com.evvinia.sdk.youlan.util;

import android.widget.EditText;

import com.evvinia.sdk.youlan.bocsoft.ofa.utils.StringUtil;

/**
 * 手机号个格式转换类
 */

public class PhoneNumFormat {

    /**
     * 输入的号码不限制位数，得到11位数号码。
     *
     * @param phoneNum 需要格式化的手机号码
     * @return 格式化后的手机号码
     */
    public static String phoneNumFormat11(String phoneNum) {
        if (StringUtil.isNull(phoneNum)) {
            return "";
        }
        phoneNum = phoneNum.replace(" ", "");
        phoneNum = phoneNum.replace("-", "");
        int numLen = phoneNum.length();
        // Only spaces and dashes are removed, so a prefix survives unless the length passes 11:
        // "+86 123 4567 8901" becomes "+8612345678901" and then "12345678901".
        if (numLen > 11) {
            phoneNum = phoneNum.substring(numLen - 11);
        }
        return phoneNum;
    }

    /**
     * 11位号码用空格分成三段显示。
     *
     * @param phoneNum 需要格式化的手机号码
     * @return 格式化后的手机号码
     */
    public static String formatWithSpace(String phoneNum) {
        if (StringUtil.isNull(phoneNum)) {
            phoneNum = "";
        } else {
            int numLen = phoneNum.length();
            StringBuilder pp = new StringBuilder();
            // Numbers longer than 11 characters put every extra character in the last group.
            // Shorter ones are returned without spaces.
            if (numLen >= 11) {
                pp.append(phoneNum.substring(0, 3) + " "
                        + phoneNum.substring(3, 7) + " "
                        + phoneNum.substring(7));
                phoneNum = pp.toString();
            }
        }
        return phoneNum;
    }

    /**
     * 格式化手机号导3 *4 *4 格式
     *
     * @param phoneNum 需要格式化的手机号码
     * @return 格式化后的手机号码
     */
    public static String phoneNumFormatMid(String phoneNum) {
        if (StringUtil.isNull(phoneNum)) {
            phoneNum = "";
        } else {
            int numLen = phoneNum.length();
            // Only exactly 11 characters are masked, keeping the first three and the last four.
            if (numLen == 11) {
                phoneNum = phoneNum.substring(0, 3) + "****"
                        + phoneNum.substring((numLen - 4), numLen);
            }
        }
        return phoneNum;
    }

    /**
     * 判断手机号码的正确性
     *
     * @param et
     * @return
     */
    public static boolean checkMobileNumber(EditText et) {
        boolean b = false;

        if (!StringUtil.isNull(et.getText())) {
            String s = et.getText().toString().trim().replace(" ", "");
            int count = s.length();

            // Accepts exactly 8 or 11 characters once spaces are removed. Any other length moves
            // focus to the field and returns false. Only the length is checked, not whether the
            // characters are digits.
            if (count < 8) {
                et.requestFocus();
            } else if (count > 8 && count < 11) {
                et.requestFocus();
            } else if (count > 11) {
                et.requestFocus();
            } else {
                b = true;
            }
        }
        return b;
    }
}
