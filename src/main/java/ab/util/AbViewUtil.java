/*
 * Renders a view to a bitmap; measure must come before layout, and layout before draw.
 */
package ab.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * View 处理类
 */
public class AbViewUtil {

	/**
	 * 把（不在窗口里的）view 按内容大小量好、排好，画成一张图
	 */
	public static Bitmap getBitmapFromView(View view) {
		int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		view.measure(spec, spec);
		view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
		// Math.max(1, …) keeps createBitmap from failing on a view that measures 0 wide or tall.
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getMeasuredWidth()),
				Math.max(1, view.getMeasuredHeight()), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}
}
