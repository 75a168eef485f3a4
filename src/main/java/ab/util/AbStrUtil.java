/*
 * Stateless string helpers; getNewList filters through isEmpty, and the methods that check for
 * null return null, an empty string, true or false on null input instead of throwing.
 */
package ab.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 字符串处理类
 */
public class AbStrUtil {

	/**
	 * null 或只有空白字符时为空
	 */
	public static boolean isEmpty(String str) {
		return str == null || str.trim().length() == 0;
	}

	/**
	 * 把字符串中的 \\uXXXX 转义还原成字符，其余内容不变
	 */
	public static String decodeUnicode(String str) {
		if (str == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder(str.length());
		int i = 0;
		while (i < str.length()) {
			char c = str.charAt(i);
			if (c == '\\' && i + 5 < str.length() && str.charAt(i + 1) == 'u') {
				try {
					sb.append((char) Integer.parseInt(str.substring(i + 2, i + 6), 16));
					i += 6;
					continue;
				} catch (NumberFormatException e) {
					// 不是合法的转义，原样保留
				}
			}
			sb.append(c);
			i++;
		}
		return sb.toString();
	}

	public static List<String> arrayToList(String[] array) {
		// Copies into a new ArrayList because Arrays.asList is fixed-size; a null array throws
		// NullPointerException.
		return new ArrayList<String>(Arrays.asList(array));
	}

	/**
	 * 去掉 null 和空字符串后的新列表
	 */
	public static ArrayList<String> getNewList(ArrayList<String> list) {
		if (list == null) {
			return null;
		}
		ArrayList<String> newList = new ArrayList<String>();
		for (String s : list) {
			if (!isEmpty(s)) {
				newList.add(s);
			}
		}
		return newList;
	}

	/**
	 * 去掉 HTML 标签，只留文字（实体如 &amp;nbsp; 保留）
	 */
	public static String getHtml2Text(String html) {
		if (html == null) {
			return "";
		}
		// Removes each run from < to the next >; a < with no closing > is left in place.
		return html.replaceAll("<[^>]*>", "");
	}

	/**
	 * 11 位、以 1 开头、第二位为 3-9 的手机号
	 */
	public static boolean isMobileNo(String str) {
		return str != null && str.matches("^1[3-9]\\d{9}$");
	}
}
