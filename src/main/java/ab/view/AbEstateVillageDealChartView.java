package ab.view;

import ab.net.model.VillageDeal;
import ab.util.AbDateUtil;
import ab.util.DensityUtil;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import static com.telrevex.housenice.FNConfig.SCREEN_SCALE;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * The deal chart of an estate, one point a month: the deal count (solid orange, left axis, from
 * minYLeft to maxYLeft) and the average deal price (dashed purple, right axis, from minYRight to
 * maxYRight), under a title and a legend. A tap shows both values of the nearest month in a tip
 * box; the next tap hides it. Months are ordered by their st_year_month text.
 */
public class AbEstateVillageDealChartView extends View {

	private static final int COUNT_COLOR = Color.parseColor("#ff552e");
	private static final int PRICE_COLOR = Color.parseColor("#A78DD6");
	private static final int GRID_COLOR = Color.parseColor("#E1E1E1");

	private final ArrayList<VillageDeal> mDeals = new ArrayList<VillageDeal>();
	private int maxYLeft = 4, minYLeft = 0, maxYRight = 400, minYRight = 0;
	private int yCountLeft = 4, yCount = 4;
	/** Units: xstr after the months, xstyl after counts, ystr after prices. */
	private String xstr = "", xstyl = "", ystr = "";
	private boolean isylineshow;
	private String title1 = "", title2 = "", titleName = "";
	private int backgroundColor = Color.WHITE;
	private int mSelected = -1;
	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public AbEstateVillageDealChartView(Context context) {
		super(context);
	}

	public AbEstateVillageDealChartView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Stores the months and axes; the caller invalidates. The given list is not changed. */
	public void setTuView(ArrayList<VillageDeal> deals, int maxYLeft, int minYLeft, int maxYRight,
			int minYRight, int yCountLeft, int yCount, String xstr, String xstyl, String ystr,
			boolean isylineshow, String title1, String title2) {
		mDeals.clear();
		if (deals != null) {
			mDeals.addAll(deals);
		}
		Collections.sort(mDeals, new Comparator<VillageDeal>() {
			@Override
			public int compare(VillageDeal lhs, VillageDeal rhs) {
				return lhs.getSt_year_month().compareTo(rhs.getSt_year_month());
			}
		});
		this.maxYLeft = maxYLeft;
		this.minYLeft = minYLeft;
		this.maxYRight = maxYRight;
		this.minYRight = minYRight;
		this.yCountLeft = yCountLeft;
		this.yCount = yCount;
		this.xstr = xstr;
		this.xstyl = xstyl;
		this.ystr = ystr;
		this.isylineshow = isylineshow;
		this.title1 = title1;
		this.title2 = title2;
		mSelected = -1;
	}

	public void setTitleName(String titleName) {
		this.titleName = titleName;
	}

	/** Only sets the colour onDraw fills with. */
	@Override
	public void setBackgroundColor(int backgroundColor) {
		this.backgroundColor = backgroundColor;
	}

	private static double value(String text) {
		try {
			return Double.parseDouble(text);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/** The x of month i: the months spread over the plot, a single one in its middle. */
	private float pointX(int i) {
		float left = DensityUtil.dip2px(getContext(), 40);
		float right = getWidth() - DensityUtil.dip2px(getContext(), 60);
		return mDeals.size() == 1 ? (left + right) / 2 : left + (right - left) * i / (mDeals.size() - 1);
	}

	private int px(float units) {
		return (int) (units * SCREEN_SCALE);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawColor(backgroundColor);
		Context context = getContext();
		float left = DensityUtil.dip2px(context, 40);
		float right = getWidth() - DensityUtil.dip2px(context, 60);
		float top = px(50);
		float bottom = getHeight() - px(23);
		float height = bottom - top;

		// The title, then the legend: a solid line for the count, a dashed one for the price.
		mPaint.setStyle(Paint.Style.FILL);
		mPaint.setColor(Color.parseColor("#333333"));
		mPaint.setTextSize(px(13));
		mPaint.setTextAlign(Paint.Align.CENTER);
		canvas.drawText(titleName, getWidth() / 2f, px(16), mPaint);
		mPaint.setTextSize(px(10));
		mPaint.setTextAlign(Paint.Align.LEFT);
		drawSeriesLine(canvas, left, px(32), left + px(16), px(32), COUNT_COLOR, false);
		canvas.drawCircle(left + px(8), px(32), px(3), stroke(COUNT_COLOR));
		mPaint.setColor(COUNT_COLOR);
		canvas.drawText(title1, left + px(20), px(35), mPaint);
		drawSeriesLine(canvas, left + px(100), px(32), left + px(116), px(32), PRICE_COLOR, true);
		canvas.drawCircle(left + px(108), px(32), px(3), stroke(PRICE_COLOR));
		mPaint.setColor(PRICE_COLOR);
		canvas.drawText(title2, left + px(120), px(35), mPaint);

		// Bands and grid lines of the price axis; the bottom line is the x axis.
		for (int i = 0; i < yCount; i++) {
			mPaint.setColor(i % 2 == 0 ? Color.WHITE : Color.parseColor("#F9F9F9"));
			canvas.drawRect(left, top + height * i / yCount + 1, right, top + height * (i + 1) / yCount - 1, mPaint);
		}
		for (int i = 0; i <= yCount; i++) {
			float y = bottom - height * i / yCount;
			Paint line = stroke(i == 0 ? COUNT_COLOR : GRID_COLOR);
			line.setStrokeWidth(px(i == 0 ? 1.5f : 1));
			canvas.drawLine(left, y, right, y, line);
			axisText(canvas, (minYRight + (maxYRight - minYRight) * i / yCount) + ystr,
					right + DensityUtil.dip2px(context, 30), y);
		}
		for (int i = 0; i <= yCountLeft; i++) {
			axisText(canvas, (minYLeft + (maxYLeft - minYLeft) * i / yCountLeft) + xstyl,
					left - DensityUtil.dip2px(context, 20), bottom - height * i / yCountLeft);
		}

		int size = mDeals.size();
		float[] pointX = new float[size];
		float[] countY = new float[size];
		float[] priceY = new float[size];
		for (int i = 0; i < size; i++) {
			VillageDeal deal = mDeals.get(i);
			pointX[i] = pointX(i);
			countY[i] = bottom - (float) (height * (value(deal.getSale_num()) - minYLeft)
					/ Math.max(1, maxYLeft - minYLeft));
			priceY[i] = bottom - (float) (height * (value(deal.getSale_deal_avg()) - minYRight)
					/ Math.max(1, maxYRight - minYRight));
			if (isylineshow) {
				Paint line = stroke(i == size - 1 ? COUNT_COLOR : GRID_COLOR);
				canvas.drawLine(pointX[i], top, pointX[i], bottom, line);
			}
			axisText(canvas, AbDateUtil.getStringMonth(deal.getSt_year_month()) + xstr, pointX[i], bottom + px(14));
		}
		for (int i = 0; i < size; i++) {
			if (i > 0) {
				drawSeriesLine(canvas, pointX[i - 1], countY[i - 1], pointX[i], countY[i], COUNT_COLOR, false);
				drawSeriesLine(canvas, pointX[i - 1], priceY[i - 1], pointX[i], priceY[i], PRICE_COLOR, true);
			}
			canvas.drawCircle(pointX[i], countY[i], px(3), stroke(COUNT_COLOR));
			canvas.drawCircle(pointX[i], priceY[i], px(3), stroke(PRICE_COLOR));
		}

		if (mSelected >= 0 && mSelected < size) {
			VillageDeal deal = mDeals.get(mSelected);
			float x = Math.max(left + px(60), Math.min(right - px(60), pointX[mSelected]));
			float y = top + height / 2;
			canvas.drawLine(pointX[mSelected], top, pointX[mSelected], bottom, stroke(Color.parseColor("#b5b5b6")));
			RectF box = new RectF(x - px(60), y - px(25), x + px(60), y + px(25));
			mPaint.setColor(Color.argb(230, 255, 255, 255));
			canvas.drawRect(box, mPaint);
			canvas.drawRect(box, stroke(Color.parseColor("#727272")));
			tipText(canvas, title1 + deal.getSale_num() + xstyl, x, y - px(7), COUNT_COLOR);
			tipText(canvas, title2 + deal.getSale_deal_avg() + ystr, x, y + px(14), PRICE_COLOR);
		}
	}

	private Paint stroke(int color) {
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(color);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(px(1.5f));
		return paint;
	}

	private void drawSeriesLine(Canvas canvas, float x1, float y1, float x2, float y2, int color, boolean dashed) {
		Paint paint = stroke(color);
		if (dashed) {
			paint.setPathEffect(new DashPathEffect(new float[] { 3, 3 }, 1));
		}
		Path path = new Path();
		path.moveTo(x1, y1);
		path.lineTo(x2, y2);
		canvas.drawPath(path, paint);
	}

	private void axisText(Canvas canvas, String text, float x, float y) {
		drawText(canvas, text, x, y + px(3), Color.BLACK, 9);
	}

	private void tipText(Canvas canvas, String text, float x, float y, int color) {
		drawText(canvas, text, x, y, color, 11);
	}

	private void drawText(Canvas canvas, String text, float x, float y, int color, float size) {
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(color);
		paint.setTextSize(px(size));
		paint.setTextAlign(Paint.Align.CENTER);
		canvas.drawText(text, x, y, paint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (mSelected >= 0) {
				mSelected = -1;
			} else {
				// The month nearest to the tap, if within 50 px.
				for (int i = 0; i < mDeals.size(); i++) {
					if (Math.abs(event.getX() - pointX(i)) < 50 && (mSelected < 0
							|| Math.abs(event.getX() - pointX(i)) < Math.abs(event.getX() - pointX(mSelected)))) {
						mSelected = i;
					}
				}
			}
			invalidate();
		}
		return true;
	}
}
