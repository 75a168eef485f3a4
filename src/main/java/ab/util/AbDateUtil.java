/*
 * Date helpers built on SimpleDateFormat and Calendar in the default time zone and locale; each
 * call creates its own formatter or calendar.
 */
package ab.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期处理类
 */
public class AbDateUtil {

	/** 时:分:秒 **/
	public static final String dateFormatHMS = "HH:mm:ss";

	/**
	 * 按 format 格式取当前时间
	 */
	public static String getCurrentDate(String format) {
		return new SimpleDateFormat(format).format(new Date());
	}

	/**
	 * 两个毫秒时间是否在同一天（本地时区）
	 */
	public static boolean isSameDay(long time1, long time2) {
		Calendar c1 = Calendar.getInstance();
		c1.setTimeInMillis(time1);
		Calendar c2 = Calendar.getInstance();
		c2.setTimeInMillis(time2);
		// Day-of-year alone would match the same day in different years, so the year is compared
		// too.
		return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
				&& c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
	}

	/**
	 * "yyyy-MM" 中的月份（1-12），无法解析时为 0
	 */
	public static int getStringMonth(String y_m) {
		try {
			Calendar c = Calendar.getInstance();
			c.setTime(new SimpleDateFormat("yyyy-MM").parse(y_m));
			// Calendar.MONTH counts from 0, so a yyyy-MM text with month 03 gives MONTH 2 and
			// returns 3.
			return c.get(Calendar.MONTH) + 1;
		} catch (ParseException e) {
			e.printStackTrace();
			return 0;
		}
	}
}
