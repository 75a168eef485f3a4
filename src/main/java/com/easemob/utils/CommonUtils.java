package com.easemob.utils;

/**
 * 房源公用方法
 */
public class CommonUtils {

	/**
	 * 楼层类型：按所在楼层在总层数中的位置分为 低层、中层、高层（各约三分之一，向上取整）
	 *
	 * @param floor_count 楼总层数
	 * @param house_floor 所在楼层
	 * @return 低层 / 中层 / 高层；层数不是数字或总层数不大于 0 时为空串
	 */
	public static String getFllorType(String floor_count, String house_floor) {
		int count;
		int floor;
		try {
			count = Integer.parseInt(floor_count.trim());
			floor = Integer.parseInt(house_floor.trim());
		} catch (NumberFormatException | NullPointerException e) {
			return "";
		}
		if (count <= 0) {
			return "";
		}
		if (floor <= (count + 2) / 3) {
			return "低层";
		}
		if (floor <= (2 * count + 2) / 3) {
			return "中层";
		}
		return "高层";
	}
}
