/*
 * Draws a horizontal bar of up to five colored segments. setBackgroundWidth gives the bar length,
 * and setJiLuValue scales each input by width / sum into an x position and schedules a redraw.
 * onDraw then paints one rectangle per position, from that position to the right edge, between y
 * 11 and 24.
 */
package ab.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

public class DrawPart extends View {
	private int backgroundWidth;
	private Context mContext;
	private ArrayList<Integer> jiLuValue;//状态值

	public DrawPart(Context context) {
		super(context);
		mContext = context;

	}

	public DrawPart(Context context, AttributeSet set) {
		super(context, set);
		mContext = context;

	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		Paint p = new Paint();
		p.setColor(Color.rgb(255, 102, 51));
		if (jiLuValue != null && jiLuValue.size() != 0) {
			int size = jiLuValue.size();
 
			// Each rectangle reaches the right edge, so later ones cover the tail of earlier ones:
			// positions 50 and 150 on width 300 leave the first color visible on 50–150 and the
			// second on 150–300. A later position that is smaller hides the earlier segment
			// entirely.
			if (size > 0) {
				p.setColor(Color.rgb(255, 51, 0));
				int x = jiLuValue.get(0);
				p.setStyle(Paint.Style.FILL);
				canvas.drawRect(x, 11, backgroundWidth, 24, p);// 长度

				if (size > 1) {
					p.setColor(Color.rgb(204, 0, 0));
					x = jiLuValue.get(1);
					canvas.drawRect(x, 11, backgroundWidth, 24, p);// 长度

					if (size > 2) {
						p.setColor(Color.rgb(255, 153, 51));
						x = jiLuValue.get(2);
						canvas.drawRect(x, 11, backgroundWidth, 24, p);// 长度

						if (size > 3) {
							p.setColor(Color.rgb(255, 204, 51));
							x = jiLuValue.get(3);
							canvas.drawRect(x, 11, backgroundWidth, 24, p);// 长度

							if (size > 4) {
								p.setColor(Color.rgb(255, 255, 51));
								x = jiLuValue.get(4);
								canvas.drawRect(x, 11, backgroundWidth, 24, p);// 长度

							}
						}
					}
				}
			}
		}
	}

	void setBackgroundWidth(int width) {
		backgroundWidth = width;
	}

	/**
	 * 更新界面
	 * @param juli  距离
	 * @param sum  刻度数量
	 */
	public void setJiLuValue(ArrayList<Integer> juli, int sum) {
	
		// setBackgroundWidth must come first, or every position is 0. This is float division:
		// width 300 with sum 7 gives 42.86, and sum 0 gives an infinite step.
		float distance=(float)backgroundWidth/sum;
		jiLuValue = new ArrayList<Integer>();
		for (int i = 0; i < juli.size(); i++) {
			int value = juli.get(i);
			jiLuValue.add((int)(distance*value));
		}
		// postInvalidate lets this be called off the UI thread.
		postInvalidate();
	}

}
