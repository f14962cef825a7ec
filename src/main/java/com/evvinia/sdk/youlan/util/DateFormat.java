/*
 * Static date helpers built on SimpleDateFormat with the default locale. They re-parse strings
 * from one pattern to another, give the current or offset date in GMT+8, format millisecond
 * values, and compute billing months. Parsing goes through defulatFromatDateSTD, which returns
 * null on failure, and the string converters then hand the input back unchanged. Each call builds
 * its own SimpleDateFormat, so no formatter instance is shared between calls.
 */
package com.evvinia.sdk.youlan.util;

import com.evvinia.sdk.youlan.bocsoft.ofa.utils.StringUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateFormat {

	public static String DATE_FORMAT_MODE_USER = "yyyy-MM-dd";
	public static String DATE_FORMAT_POINT = "yyyy.MM.dd";
	/**
	 * The combined patterns are computed once at class load, so reassigning a base pattern later
	 * does not change them.
	 */
	public static String DATE_TIME_FORMAT_MODE_USER = DATE_FORMAT_MODE_USER + " HH:mm:ss";
	public static String DATE_FORMAT_MODE_PC = "yyyyMMdd";
	public static String DATE_TIME_FORMAT_MODE_PC = DATE_FORMAT_MODE_PC + "HHmmss";
	public static String DATE_TIME_FORMAT_MONE = DATE_FORMAT_MODE_PC + "HHmmssSSS";

	public static String fromatDateSTS(String oldPattern, String newPattern, String time) {

		if (StringUtil.isNull(oldPattern) || StringUtil.isNull(time))
			return time;

		// newPattern is not checked; a null newPattern makes the SimpleDateFormat constructor
		// throw NullPointerException.
		SimpleDateFormat sdf = new SimpleDateFormat(newPattern, Locale.getDefault());
		Date date = defulatFromatDateSTD(oldPattern, time);
		if (date != null)
			time = sdf.format(date);

		return time;
	}

	/**
	 * 将yyyyMMdd或yyyyMMddHHmmss格式的时间转换为指定格式
	 * 
	 * @param formatMode
	 *            输出格式
	 */
	public static String defulatFromatDateSTS(String formatMode, String time) {
		if (StringUtil.isNull(formatMode) || StringUtil.isNull(time))
			return time;

		// Strings containing '-' or a space are treated as already formatted.
		if (time.contains("-") || time.contains(" ")) // 已带分隔符的不做转换
			return time;

		SimpleDateFormat sdfOut = new SimpleDateFormat(formatMode, Locale.getDefault());
		Date date = null;

		// Eight characters are parsed as yyyyMMdd and fourteen as yyyyMMddHHmmss. Any other
		// length, or a failed parse, returns the input unchanged.
		if (time.length() == 8) // 年月日
			date = defulatFromatDateSTD(DATE_FORMAT_MODE_PC, time);
		else if (time.length() == 14) // 年月日时分秒
			date = defulatFromatDateSTD(DATE_TIME_FORMAT_MODE_PC, time);
		else
			// 其余的不能处理--直接返回
			return time;

		if (date != null) {
			String str = sdfOut.format(date);
			time = str;
		}
	
			
		return time;
	}

	/**
	 * 解析时间
	 * 
	 * @param formatMode
	 *            格式
	 * @param time
	 *            要解析的时间
	 * @return 解析后的时间
	 */
	public static Date defulatFromatDateSTD(String formatMode, String time) {
		Date date = null;
		if (!StringUtil.isNull(formatMode) && !StringUtil.isNull(time)) {
			SimpleDateFormat df;
			try {
				df = new SimpleDateFormat(formatMode, Locale.getDefault());
				// parse reads from the start of the string and ignores trailing characters. A
				// ParseException is printed and leaves date as null.
				date = df.parse(time);
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}

		return date;
	}

	public static String getCurDate(String formatMode) {

		if (StringUtil.isNull(formatMode))
			return "";
		SimpleDateFormat df = new SimpleDateFormat(formatMode, Locale.getDefault());
		// The current time is rendered in GMT+8 regardless of the device zone. fromatDate and
		// fromatMillsToDate use the default zone instead.
		df.setTimeZone(TimeZone.getTimeZone("GMT+8"));
		return df.format(new Date());
	}

	public static String getCurDateNextN(String formatMode, int n) {
		if (StringUtil.isNull(formatMode))
			return "";
		SimpleDateFormat df = new SimpleDateFormat(formatMode, Locale.getDefault());
		df.setTimeZone(TimeZone.getTimeZone("GMT+8"));

		// Today is shifted by n days (negative goes back) and then rendered in GMT+8.
		return df.format(getNextDay(new Date(), n));
	}

	/**
	 * 获取date之后第n天
	 * 
	 * @param date
	 *            起始日期
	 * @param n
	 *            天数
	 */
	public static Date getNextDay(Date date, int n) {

		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		// Calendar.add carries over month and year boundaries.
		calendar.add(Calendar.DATE, n);
		return calendar.getTime();
	}

	/**
	 * 转换时间格式
	 * 
	 * @param formatMode
	 *            目标格式
	 * @param date
	 *            time
	 */
	public static String fromatDate(String formatMode, Date date) {
		if (StringUtil.isNull(formatMode))
			return "";
		if (date == null)
			return "";
		SimpleDateFormat df = new SimpleDateFormat(formatMode, Locale.getDefault());

		return df.format(date);
	}

	/**
	 * 毫秒数转换时间格式
	 * 
	 * @param formatMode
	 *            目标格式
	 * @param mills
	 *            毫秒数
	 */
	public static String fromatMillsToDate(String formatMode, String mills) {
		if (StringUtil.isNull(formatMode))
			return "";
		if (mills == null)
			return "";

		// Only null is guarded: an empty or non-numeric string makes Long.parseLong throw
		// NumberFormatException.
		long millisecond = Long.parseLong(mills);
		Date date = new Date();
		date.setTime(millisecond);
		SimpleDateFormat df = new SimpleDateFormat(formatMode, Locale.getDefault());

		return df.format(date);
	}

	public static String fromatDateBegin8(String oldPattern, String newPattern, String time) {
		if (StringUtil.isNull(oldPattern) || StringUtil.isNull(time))
			return time;

		// Only the first eight characters are parsed, so oldPattern must describe just that
		// prefix, such as yyyyMMdd for a yyyyMMddHHmmss value.
		if (time.length() > 8)
			time = time.substring(0, 8);

		SimpleDateFormat sdf = new SimpleDateFormat(newPattern, Locale.getDefault());
		Date date = defulatFromatDateSTD(oldPattern, time);
		if (date != null) {
			time = sdf.format(date);
		}

		return time;
	}

	/************************************* 消费账单月份函数 ************************************************************************/
	
	/**
	 * 获取第一个交易月份
	 * @param selected 日期值
	 * @return 交易月份
	 */
	public static int getFirstTransMonth(int selected){		
	
		// Returns a month from 1 to 12. If the selected day is on or before today's day of month,
		// the first transaction falls next month, with December wrapping to 1. On day 15, selected
		// 10 gives next month and selected 20 gives this month.
		Calendar cal=Calendar.getInstance();//使用日历类
		int month=cal.get(Calendar.MONTH) +1;//得到本月月份		
		int day=cal.get(Calendar.DAY_OF_MONTH);
		
		if(selected<=day){
			if(month==12){				
				month=1;
			}
			else{
				month=month+1;
			}
		}
		
		return month;
	}
	
	/**
	 * 获取第二个交易月份
	 * @param selected 日期值
	 * @return 交易月份
	 */
	public static int getSecondTransMonth(int selected){
		int month=0;
		
		Calendar cal=Calendar.getInstance();//使用日历类
		month=cal.get(Calendar.MONTH) +1;//得到本月月份		
		int day=cal.get(Calendar.DAY_OF_MONTH);
	
		// The result is always one month after getFirstTransMonth's result. A later selected day
		// gives next month; otherwise it gives two months ahead, wrapping November to 1 and
		// December to 2.
		if(selected > day){			
			if(month==12){
				month=1;
			}else{
				month=month + 1;
			}
		}
		else{
			if(month==11){
				month=1;
			}else if(month==12){
				month=2;
			}else{
				month=month+2;
			}
		}
		
		return month;
	}
}
