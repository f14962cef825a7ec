/*
 * Converts money amounts held as strings between cents and yuan text, for display and for input.
 * Several display methods move the decimal point two places left by slicing the string and keep
 * one sign character. formatMoneyWith4Decimal and formatMoneyMax2Decimal instead parse to double
 * and use default-locale number formatting. formatMoneyStr and formatInputMoney normalise typed
 * input, and getInputFilter limits an EditText to a set number of decimals and eight integer
 * digits. The methods share only two default strings and keep no state.
 */
package com.evvinia.sdk.youlan.util;

import android.text.InputFilter;
import android.text.Spanned;

import com.evvinia.sdk.youlan.bocsoft.ofa.utils.StringUtil;

import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * 金额格式化类
 */

public class MoneyFormat {
    /**
     * 处理默认金额为0.00
     */
    private static final String DEFALUT_MONEY = "0.00";

    /**
     * 处理默认金额为0
     */
    private static final String DEFALUT_MONEY_ONLY_0 = "0";

    /**
     * 格式化金额 将金额分为带两位小数点的金额 只用于显示出来 如 100改成1.00
     *
     * @param money 金额数 单位为分
     * @return 格式化后的金额改为1块
     */
    public static String formatMoney(String money) {
        int length;
        // Input that already contains a dot is returned unchanged. Otherwise all '-' characters
        // are removed, or failing that all '+', and the last two digits become the fraction: "5"
        // gives "0.05" and "-1234" gives "-12.34".
        if (money == null || "".equals(money)) {
            money = DEFALUT_MONEY;
        } else if (!money.contains(".")) {
            String signal = "";
            if (money.contains("-")) {
                money = money.replace("-", "");
                signal = "-";
            } else if (money.contains("+")) {
                money = money.replace("+", "");
                signal = "+";
            }
            length = money.length();
            // Reached when the input was only a sign, so "-" gives "0.00" without the sign.
            if (length <= 0) {

                money = DEFALUT_MONEY;

            } else if (length == 1) {

                money = signal + "0.0" + money;

            } else if (length == 2) {
                money = signal + "0." + money;
            } else {
                money = signal + money.substring(0, length - 2) + "."
                        + money.substring((length - 2));
            }
        }
        return money;
    }

    /**
     * 格式化金额 将金额分为带两位小数点的金额 只用于显示出来 如 100改成+1.00 精确到百分位小数点
     *
     * @param money 金额数 单位为分
     * @return 格式化后的金额改为+1块
     */
    public static String formatMoneyToPlus(String money) {
        int length;
        if (money == null || "".equals(money)) {
            money = DEFALUT_MONEY;
        } else if (!money.contains(".")) {
            // Differs from formatMoney only in defaulting the sign to "+", so unsigned "100" gives
            // "+1.00". Null, empty and dotted input still come back without a sign.
            String signal = "+";
            if (money.contains("-")) {
                money = money.replace("-", "");
                signal = "-";
            } else if (money.contains("+")) {
                money = money.replace("+", "");
                signal = "+";
            }
            length = money.length();
            if (length <= 0) {

                money = DEFALUT_MONEY;

            } else if (length == 1) {

                money = signal + "0.0" + money;

            } else if (length == 2) {
                money = signal + "0." + money;
            } else {
                money = signal + money.substring(0, length - 2) + "."
                        + money.substring((length - 2));
            }
        }
        return money;
    }

    /**
     * 对金额进行处理最多显示四位小数
     *
     * @param money
     * @return
     */
    public static String formatMoneyWith4Decimal(String money) {
        if (money == null || "".equals(money)) {
            return DEFALUT_MONEY;
        } else {
            // The value is parsed as a double, so non-numeric text throws and very large cent values
            // lose precision. Grouping and separators follow the default locale, e.g. "123456"
            // gives "1,234.56".
            double num = Double.parseDouble(money) / 100;
            NumberFormat nFormat = NumberFormat.getNumberInstance();
            nFormat.setMinimumIntegerDigits(1);
            // Four fraction digits appear only when the input itself has a fraction, so "12345"
            // gives "123.45" and "1.5" gives "0.015".
            nFormat.setMaximumFractionDigits(4);
            return nFormat.format(num);
        }
    }


    /**
     * 将金额（分）缩小100倍并最多保留2位小数，例如109154返回1,091.54
     */
    public static String formatMoneyMax2Decimal(String money, boolean hasmore) {
        if (money == null || "".equals(money)) {
            return DEFALUT_MONEY_ONLY_0;
        } else {
            double num = Double.parseDouble(money) / 100;
            NumberFormat nFormat = NumberFormat.getNumberInstance();
            nFormat.setMinimumIntegerDigits(1);
            nFormat.setMaximumFractionDigits(2);
            money = nFormat.format(num);
            // The default NumberFormat already drops trailing fraction zeros, so 109150 gives
            // "1,091.5". When hasmore is true, the while loop strips trailing zeros from a result
            // that has no decimal point, so 2000 cents gives "20" and then "2".
            if (money.endsWith(".00")) {
                money = money.substring(0, money.length() - 3);
            } else if (money.endsWith("0") && money.contains(".")) {
                money = money.substring(0, money.length() - 2);
            } else {
                // 无小数点时按需去掉末尾的0
                while (hasmore && money.endsWith("0") && !money.contains(".")) {
                    money = money.substring(0, money.length() - 1);
                }
            }
            return money;
        }
    }

    /**
     * 转换为钱数（元，最多两位小数）
     *
     * @param money
     * @return
     */
    public static String formatMoneyStr(String money) {
        if (StringUtil.isNull(money)) {
            return "0";
        }
        // Appending "00" before the split guarantees at least two fraction digits: "12.5" becomes
        // "12.500" and then "1250", while "12" becomes "1200". Extra digits are cut, not rounded.
        // Grouping commas are removed last, so "1,234.5" gives "123450".
        money = money + "00";
        if (money.contains(".")) {
            String[] temp = money.split("\\.");
            money = temp[0] + temp[1].substring(0, 2);
        }
        if (money.contains(",")) {
            money = money.replace(",", "");
        }
        return money;
    }

    /**
     * 转换为钱数（元，最多两位小数）
     *
     * @param money
     * @return
     */
    public static String formatInputMoney(String money) {
        if (StringUtil.isNull(money)) {
            return "0";
        }
        String moneystr;
        if (money.contains(".")) {
            // The leading "0" lets an input that starts with a dot parse, and "00" pads the
            // fraction: ".5" gives "0.50" and "007.123" gives "7.12". An integer part beyond int
            // range throws NumberFormatException.
            moneystr = "0" + money + "00";
            String[] temp = moneystr.split("\\.");
            int t = Integer.parseInt(temp[0]);
            moneystr = t + "." + temp[1].substring(0, 2);
        } else {
            moneystr = money + ".00";
        }
        return moneystr;
    }

    /**
     * 获得金额输入过滤器，可以限制输入的小数位数，用于调用  editText.setFilters(new InputFilter[]{MoneyFormat.getInputFilter(2)});
     *
     * @param DECIMAL_DIGITS
     * @return
     */
    public static InputFilter getInputFilter(final int DECIMAL_DIGITS) {
        InputFilter lengthfilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                // 删除等特殊字符，直接返回
                if ("".equals(source.toString())) {
                    return null;
                }
                String dValue = dest.toString();
                String[] splitArray = dValue.split("\\.");
                // With a dot already in the field, diff counts how far a new character would push
                // the fraction past DECIMAL_DIGITS. With 2 digits and "3.45" in the field, diff =
                // 2 + 1 - 2 = 1, so one character typed after the dot is trimmed to nothing.
                // Typing before the dot is still allowed.
                if (splitArray.length > 1) {
                    String dotValue = splitArray[1];
                    int diff = dotValue.length() + 1 - DECIMAL_DIGITS;
                    if (diff > 0 && dstart > dValue.indexOf(".")) {
                        return source.subSequence(start, end - diff);
                    }
                }
                //验证输入金额的整数位数(输入.情况除外)
                if (!".".equals(source.toString()) && !dValue.contains(".")) {
                    String dotValue = splitArray[0];
                    int diff = dotValue.length() + 1 - 8;
                    if (diff > 0) {
                        return source.subSequence(start, end - diff);
                    }
                }

                // Returning null keeps the typed text as it is.
                return null;
            }
        };
        return lengthfilter;
    }


    /**
     * 格式化金额
     *
     * @param money
     * @return
     */
    public static String formatIntMoney(String money) {
        if (StringUtil.isNull(money)) {
            money = "0";
        } else {
            // Gives whole yuan by dropping the last two cent digits, so "12345" gives "123". One-
            // or two-character input becomes a fraction instead ("5" gives "0.05"), and dotted
            // input is cut at its last dot ("12.34" gives "12").
            if (money.length() <= 2) {
                money = (money.length() == 1 ? "0.0" : "0.") + money;
            } else if (money.contains(".")) {
                money = money.substring(0, money.lastIndexOf("."));
            } else {
                int length = money.length();
                money = money.substring(0, length - 2);
            }
        }
        return money;
    }

    /**
     * 格式化百分比
     *
     * @param percent
     * @return
     */
    public static String getPercent(double percent) {

        // The percent suffix multiplies by 100, and "##" forces no integer digit: 0.1234 gives
        // "12.34%", while 0.005 gives ".50%".
        DecimalFormat df = new DecimalFormat("##.00%");
        return df.format(percent);

    }


    /**
     * 格式化金额 将金额分转为整数元显示 如 100改成1，7位及以上显示为万
     *
     * @param money 金额数 单位为分
     * @return 格式化后的金额改为1块
     */
    public static String formatMoneyInt(String money) {
        String rtn;
        int length;
        if (money == null || "".equals(money)) {
            rtn = DEFALUT_MONEY;
        } else if (money.contains(".")) {
            rtn = money;
        } else {
            // Under three digits this gives a cent fraction as formatMoney does. Three to six
            // digits drop the last two, so "12345" gives "123". Seven or more keep the digits
            // above the last six and add 万, so "12345678" gives "12万", truncated rather than
            // rounded.
            String signal = "";
            if (money.contains("-")) {
                money = money.replace("-", "");
                signal = "-";
            } else if (money.contains("+")) {
                money = money.replace("+", "");
                signal = "+";
            }
            length = money.length();
            if (length <= 0) {

                rtn = DEFALUT_MONEY;

            } else if (length == 1) {

                rtn = signal + "0.0" + money;

            } else if (length == 2) {
                rtn = signal + "0." + money;
            } else if (length >= 7) {
                rtn = signal + money.substring(0, length - 6) + "万";
            } else {
                rtn = signal + money.substring(0, length - 2);
            }
        }
        return rtn;
    }


    /**
     * 处理消费限额显示
     *
     * @param moneystr 金额数 单位为分
     * @return 格式化后的限额
     */
    public static String formatMoneyLimit(String moneystr) {
        String rtn;
        if (moneystr == null || "".equals(moneystr)) {
            rtn = DEFALUT_MONEY;
        } else if (moneystr.contains(".")) {
            rtn = moneystr;
        } else {
            long money;
            try {
                money = Long.parseLong(moneystr);
            } catch (NumberFormatException e) {
                // Text that is not a whole number of cents, such as "abc", is returned unchanged.
                return moneystr;
            }
            // -1 means no limit. Other values use integer division, with the split at 1,000,000
            // cents: 2550000 gives "限额2万元" and 12345 gives "限额123元".
            if (-1 == money) {
                return "不限额度";
            }
            if (money >= 1000000) {
                rtn = "限额" + (money / 1000000) + "万元";
            } else {
                rtn = "限额" + (money / 100) + "元";
            }
        }
        return rtn;
    }
}
