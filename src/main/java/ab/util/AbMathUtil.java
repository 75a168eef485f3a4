/*
 * Uses reflection to turn an object's fields into a map from field name to value.
 */
package ab.util;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/**
 * 对象处理类
 */
public class AbMathUtil {

	/**
	 * 把对象自身声明的非静态字段转成 字段名 → 值 的 Map（父类的字段不算）
	 */
	public static Map<String, Object> objToHash(Object obj) throws IllegalAccessException {
		Map<String, Object> hashMap = new HashMap<String, Object>();
		for (Field field : obj.getClass().getDeclaredFields()) {
			if (Modifier.isStatic(field.getModifiers())) {
				continue;
			}
			// setAccessible lets private fields be read; without it field.get would throw
			// IllegalAccessException for them.
			field.setAccessible(true);
			hashMap.put(field.getName(), field.get(obj));
		}
		return hashMap;
	}
}
