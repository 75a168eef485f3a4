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

	/**
	 * The axis bounds that the detail screens hand to setTuView for these months:
	 * {maxYLeft, minYLeft, maxYRight, minYRight}.
	 */
	public static int[] axisBounds(ArrayList<VillageDeal> result) {
		int maxYLeft=0;
		int minYLeft=0;
		int maxYRight=0;
		int minYRight=0;
		boolean minState=false;
		// This inner catch stops the scan at the first unparsable entry and keeps
		// the bounds gathered so far, which are then rounded as below. The chart
		// is still drawn with those bounds instead of being hidden.
		try {
			int sale_deal_avg;
			int sale_num;
			for(VillageDeal vill: result){
				// The average is parsed as a double and truncated toward zero, so
				// "18350.7" counts as 18350. A non-numeric value or a fractional
				// sale_num throws NumberFormatException.
				sale_deal_avg=Double.valueOf(vill.getSale_deal_avg()).intValue();
				sale_num=Integer.valueOf(vill.getSale_num());
				if(maxYLeft<sale_num){maxYLeft=sale_num;}
				// minYLeft starts at 0 and only moves for a negative count, so the
				// count axis bottom is 0 for non-negative data.
				if(minYLeft>sale_num){minYLeft=sale_num;}
				if(maxYRight<sale_deal_avg){maxYRight=sale_deal_avg;}
				// A zero average pins the price axis bottom at 0. minState then
				// stops all later values from changing it, so the order of entries
				// does not matter once a zero appears.
				if(sale_deal_avg==0){
					minYRight=0;
					minState=true;
				}else if(!minState){
					// minYRight starts at 0, so the first non-zero average is
					// taken through the ==0 branch. After that, only a smaller
					// average replaces it.
					if(minYRight>sale_deal_avg){
						minYRight=sale_deal_avg;
					}else if(minYRight==0){
						minYRight=sale_deal_avg;
					}
				}
			}
		}catch (NumberFormatException e) {
			e.printStackTrace();
		}
		// Rounds the largest deal count up to the next multiple of 4 that is
		// strictly above it. For example, 9 becomes (9/4+1)*4 = 12, 8 also
		// becomes 12, and 0 becomes 4. The axis top is therefore always above
		// every count and divisible by 4.
		maxYLeft=(maxYLeft/4+1)*4;
		// Rounds the largest average price up to the next hundred that is
		// strictly above it. For example, 23456 becomes 23500, and 23400 also
		// becomes 23500. A small maximum such as 250 becomes 300, and the next
		// line then raises it to 400.
		maxYRight=(maxYRight/100+1)*100;
		// The price axis never tops out below 400, even when every average is
		// small or zero.
		if(maxYRight<400){maxYRight=400;}
		// The price axis bottom stays at 0 when any month had a zero average
		// or when no non-zero average was seen. Otherwise it becomes one
		// hundred below the smallest non-zero average, rounded down to a
		// hundred. For example, a smallest average of 18350 gives (183-1)*100
		// = 18200.
		if(minYRight==0){
			minYRight=0;
		}else {minYRight=(minYRight/100 -1)*100;}
		return new int[]{maxYLeft, minYLeft, maxYRight, minYRight};
	}
}
