/*
 * Sends HTTP requests through one shared OkHttpClient, either queued with a callback or run on the
 * calling thread as a GET whose body is returned as text.
 */
package ab.net;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

/**
 * 全局共用的一个 OkHttpClient
 */
public class OkHttpUtil {

	private static final OkHttpClient mOkHttpClient = new OkHttpClient();

	/**
	 * 异步请求，结果在 OkHttp 的工作线程里回调
	 */
	public static void enqueue(Request request, Callback responseCallback) {
		mOkHttpClient.newCall(request).enqueue(responseCallback);
	}

	/**
	 * 同步 GET，返回响应体；请求失败时抛出 IOException。不能在主线程调用
	 */
	public static String getStringFromServer(String url) throws IOException {
		Request request = new Request.Builder().url(url).build();
		Response response = mOkHttpClient.newCall(request).execute();
		if (response.isSuccessful()) {
			return response.body().string();
		}
		// The body of an unsuccessful response is closed before throwing, so its connection is
		// released.
		response.body().close();
		throw new IOException("Unexpected code " + response);
	}
}
