/*
 * Parses JSON into a class or a generic type through one shared Gson instance, and turns Gson's
 * JsonParseException into an unchecked IllegalArgumentException that keeps the Gson error as its
 * cause.
 */
package ab.net;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

/**
 * Gson 的封装。无法解析的 JSON 抛出 IllegalArgumentException
 */
public class JSONUtils {

	private static final Gson gson = new Gson();

	public static <T> T fromJson(String json, Class<T> clazz) {
		try {
			return gson.fromJson(json, clazz);
		} catch (JsonParseException e) {
			throw new IllegalArgumentException(e);
		}
	}

	public static <T> T fromJson(String json, TypeToken<T> typeToken) {
		try {
			return gson.fromJson(json, typeToken.getType());
		} catch (JsonParseException e) {
			throw new IllegalArgumentException(e);
		}
	}
}
