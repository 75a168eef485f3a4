/*
 * Draws tick marks along a bar, each a line from y 2 to 13. setBackgroundWidth gives the bar
 * length, and setArrayList computes the tick x positions and then asks for a redraw. With no
 * positions, onDraw draws just the two end ticks, 13 px in from each edge.
 */
package ab.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

public class DrawProgress extends View {

	private int backgroundWidth;
	private Context mContext;
	private ArrayList<Integer> drawValue;//刻度值

	public DrawProgress(Context context) {
		super(context);
		mContext = context;
	}

	public DrawProgress(Context context, AttributeSet set) {
		super(context, set);
		mContext = context;

	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		Paint p = new Paint();
		p.setColor(Color.rgb(255, 102, 51));
		if (drawValue == null || drawValue.size() == 0) {
			int offSetLine = 13;
			// 只画首尾两条刻度线
			canvas.drawLine(offSetLine, 2, offSetLine, 13, p);
			canvas.drawLine(backgroundWidth - offSetLine, 2,
					backgroundWidth - offSetLine, 13, p);
		} else {
			for (int i = 0; i < drawValue.size(); i++) {
				int x = drawValue.get(i);
				canvas.drawLine(x, 2, x, 13, p);
			}
		}
	}

	void setBackgroundWidth(int width) {
		backgroundWidth = width;
	}

	/**
	 * 更新刻度
	 * 
	 * @param percentage 刻度分段数量
	 */
	void setArrayList(int percentage) {
		int offSetLine = 13;

		// The step is fractional, and percentage 0 gives an infinite step with only the first tick.
		// With width 400 and percentage 3, the ticks sit at 13, 133, 266 and 387.
		float distance = (float) backgroundWidth / percentage;

		drawValue = new ArrayList<Integer>();
		// The loop yields percentage + 1 ticks, with the ends pinned 13 px inside the bar instead
		// of at 0 and the full width. A negative percentage adds none, so onDraw falls back to the
		// two end ticks.
		for (int i = 0; i < percentage + 1; i++) {
			if (i == 0) {
				drawValue.add(offSetLine);
			} else if (i == percentage) {
				drawValue.add(backgroundWidth - offSetLine);
			} else {
				drawValue.add((int) (i * distance));
			}

		}

		postInvalidate();

	}
}
