/*
 * Downloads an image through the shared OkHttp client and decodes and scales it on the worker
 * thread that delivers the response. The scaled bitmap is then posted to the main thread for the
 * static listener. A separate helper scales a bitmap by one factor.
 */
package ab.util;

import ab.net.OkHttpUtil;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Looper;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

/**
 * 图片处理类。getBitmapFormURL 在后台下载，下载好的图在主线程交给监听器；
 * 监听器是全局的一个，所以在调用之后、图到达之前设置的监听器也能收到
 */
public class AbImageUtil {

	private static OnImageUtilsListener mOnImageUtilsListener;

	public interface OnImageUtilsListener {
		void backBitmap(Bitmap bitmap);
	}

	public void setOnImageUtilsListener(OnImageUtilsListener listener) {
		mOnImageUtilsListener = listener;
	}

	/**
	 * 下载 url 的图片并缩放到 width × height（type 只用到 1：缩放）。下载或解码失败时监听器收不到图
	 */
	public static void getBitmapFormURL(String url, int type, final int width, final int height) {
		Request request = new Request.Builder().url(url).build();
		OkHttpUtil.enqueue(request, new Callback() {
			@Override
			public void onFailure(Request request, IOException e) {
				e.printStackTrace();
			}

			@Override
			public void onResponse(Response response) throws IOException {
				byte[] bytes = response.body().bytes();
				Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
				// decodeByteArray returns null for bytes it cannot decode; the method then returns
				// without posting anything.
				if (bitmap == null) {
					return;
				}
				final Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
						if (mOnImageUtilsListener != null) {
							mOnImageUtilsListener.backBitmap(scaled);
						}
					}
				});
			}
		});
	}

	/**
	 * 按比例 scale 缩放图片
	 */
	public static Bitmap scaleImg(Bitmap bitmap, float scale) {
		Matrix matrix = new Matrix();
		matrix.postScale(scale, scale);
		// The scale matrix gives a bitmap of about width×scale by height×scale, for example
		// 200×100 at 0.5 gives 100×50, with filtering on.
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
	}
}
