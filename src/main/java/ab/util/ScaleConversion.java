/*
 * Maps an integer position to a display string through piecewise-linear ranges: below 10 gives
 * "0", above the top range gives "不限", and each band in between has its own step size.
 */
package ab.util;

/*
 * 将得到的数据转换成区间数据
 * 等度刻度转换类
 */
public class ScaleConversion {

	public static String getAreaAbout(int conversion) {
		String result = "";
		if( conversion < 10) {
			result = "0";
		} else if( conversion >= 10 && conversion <= 60 ) {
			// At 10 this gives 50, at 35 it gives 100, and at 60 it gives 150, which is where the
			// next band starts.
			result = ""+(30+(conversion)*2);
		} else if( conversion > 60 && conversion <= 70 ) {
			result = ""+(150+(conversion-60)*5);
		} else if( conversion > 70 ) {
			result = "不限";
		}
		return result;
	}
	
	/**
	 * The bands meet without gaps: 10→30, 20→50, 30→80, 50→120, 60→150, 70→200, 80→300, with steps
	 * of 2, 3, 2, 3, 5 and 10 per unit.
	 */
	public static String getPriceAbout(int conversion) {
		String result = "";
		if( conversion < 10) {
			result = "0";
		} else if( conversion >= 10 && conversion <= 20 ) {
			result = ""+(30+(conversion-10)*2);
		} else if (conversion > 20 && conversion <= 30) {
			result = ""+(50+(conversion-20)*3);
		} else if (conversion > 30 && conversion <= 50) {
			result = ""+(80+(conversion-30)*2);
		} else if (conversion > 50 && conversion <= 60) {
			result = ""+(120+(conversion-50)*3);
		} else if (conversion > 60 && conversion <= 70) {
			result = ""+(150+(conversion-60)*5);
		} else if (conversion > 70 && conversion <= 80) {
			result = ""+(200+(conversion-70)*10);
		} else if (conversion > 80) {
			result = "不限";
		}
		return result;
	}
}
