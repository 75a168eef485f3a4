/*
 * Draws a two-series line chart of monthly sale and deal averages, with a legend header, a banded
 * horizontal grid, optional vertical month lines, axis labels and a tap-to-show tooltip. setTuView
 * stores the records, sorts them and derives the month list. onDraw then lays out the grid from
 * the view size and maps each month's two averages to points through getpoints1 and getpoints2. It
 * joins the sale points with a solid series and the deal points with a dashed one. onTouchEvent
 * picks the point whose x lies near the touch, keeps it in mSelectedPoint and mSelectedMonth, and
 * invalidates so the next onDraw adds the tooltip.
 */
package ab.view;

import ab.net.model.GetSaleDeal;
import ab.util.AbDateUtil;
import ab.util.DensityUtil;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import static com.telrevex.housenice.FNConfig.SCREEN_SCALE;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class AbMySenondChartView extends View {
	/**
	 * Line joins points with straight segments; Curve uses cubic curves for both series.
	 */
	public enum Mstyle {
		Line, Curve
	}

	/**
	 * Side of the square that pointToRect builds around a point, in pixels scaled by SCREEN_SCALE.
	 */
	public static final int RECT_SIZE = (int) (40 * SCREEN_SCALE);
	/** 为null时表示没有选中的点 */
	private Point mSelectedPoint;
	/**
	 * Indexes both monthValse and mPoints1, whose positions line up one to one; it is read only
	 * while mSelectedPoint is non-null.
	 */
	private int mSelectedMonth = 0;// 选种的下标

	private Mstyle mstyle = Mstyle.Line;
	/**
	 * Pixel positions of the sale series from the last draw; each onDraw replaces the array with
	 * one point per month, so the 100 null slots are seen only by a touch before the first draw
	 * with data.
	 */
	private Point[] mPoints1 = new Point[100];
	private Point[] mPoints2 = new Point[100];
	/**
	 * Height of the plot area between the top and bottom margins.
	 */
	private int bheight = 0;
	/**
	 * Records behind both series, kept in the order getintfrommap sorted them into.
	 */
	private ArrayList<GetSaleDeal> map;
	private int totalvalueLeft = 30;
	private int minvalueLeft = 5;

	/**
	 * Top and bottom of the value scale: an average equal to minvalue sits on the baseline and one
	 * equal to totalvalue on the top grid line.
	 */
	private int totalvalue = 30;
	private int minvalue = 5;

	private int yCountLeft = 5;
	/**
	 * Number of horizontal bands; it divides both the plot height and the value range, so it must
	 * not be zero.
	 */
	private int yCount = 5;
	/**
	 * xstr is appended to every month label and ystr to every value label.
	 */
	private String xstr = "";
	private String ystr = "";
	private String xstyl = "";

	private String title1 = "";
	private String title2 = "";
	/**
	 * Turns the vertical month lines on or off; it is unboxed while drawing, so it must be set
	 * before a draw with data.
	 */
	private Boolean isylineshow;
	private int marginTop = (int) (23 * SCREEN_SCALE);// 上边距
	private int marginBottom = (int) (23 * SCREEN_SCALE);// 底边距

	/**
	 * A value of zero skips the background fill in onDraw.
	 */
	private int backgroundColor = Color.parseColor("#ffffff");// 背景色
	/**
	 * Month numbers of the sorted records, one per record; while it is null, onDraw draws no axes,
	 * series or tooltip.
	 */
	private ArrayList<Integer> monthValse;
	private Context context;

	public AbMySenondChartView(Context context) {
		super(context);
		this.context = context;
	}

	public AbMySenondChartView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public AbMySenondChartView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	/**
	 * Replaces the data and scale settings and clears any selection; it does not invalidate, so
	 * the caller must trigger a redraw, and it sorts the passed list in place through
	 * getintfrommap.
	 */
	public void setTuView(ArrayList<GetSaleDeal> map, int totalvalueLeft,
			int minvalueLeft, int totalvalue, int minvalue,
			int yCountLeft, int yCount, String xstr, String xstyl,
			String ystr, Boolean isylineshow, String title1, String title2) {
		this.map = map;
		this.monthValse = getintfrommap(map);
		this.mSelectedPoint = null;
		this.mSelectedMonth = 0;
		this.totalvalueLeft = totalvalueLeft;
		this.totalvalue = totalvalue;

		this.minvalueLeft = minvalueLeft;
		this.minvalue = minvalue;

		this.yCountLeft = yCountLeft;
		this.yCount = yCount;

		this.xstr = xstr;
		this.xstyl = xstyl;

		this.ystr = ystr;

		this.title1 = title1;
		this.title2 = title2;
		this.isylineshow = isylineshow;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (backgroundColor != 0) {
			canvas.drawColor(backgroundColor);
		}
		int width = getWidth();
		int height = getHeight();
		// Recomputed whenever the view height or the margins change.
		if (bheight != height - marginBottom - marginTop) {
			bheight = height - marginBottom - marginTop;
		}
		// Right edge of the plot: 20dp stays free on the left and 40dp on the right, where the
		// value labels are centred 20dp past this edge.
		int t_width = width - DensityUtil.dip2px(context, 60);
		int blwidh = DensityUtil.dip2px(context, 20);
		// /绘制头部
		Paint paintText = new Paint();
		paintText.setAntiAlias(true);
		paintText.setStrokeWidth((int) (1.5 * SCREEN_SCALE));
		paintText.setColor(Color.parseColor("#ff552e"));
		paintText.setStyle(Paint.Style.STROKE);

		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setColor(Color.parseColor("#ff552e"));
		paint.setStyle(Paint.Style.STROKE);

		paint.setTextSize((int) (10 * SCREEN_SCALE));
		canvas.drawLine(blwidh, (int) (10 * SCREEN_SCALE),
				(int) (5 * SCREEN_SCALE) + blwidh, (int) (10 * SCREEN_SCALE), paintText);
		canvas.drawCircle((int) (8 * SCREEN_SCALE) + blwidh,
				(int) (10 * SCREEN_SCALE), (int) (3 * SCREEN_SCALE), paintText);
		canvas.drawLine((int) (11 * SCREEN_SCALE) + blwidh, (int) (10
				* SCREEN_SCALE), (int) (16 * SCREEN_SCALE)
				+ blwidh, (int) (10 * SCREEN_SCALE), paintText);
		canvas.drawText(title1, (int) (20 * SCREEN_SCALE) + blwidh,
				(int) (13 * SCREEN_SCALE), paint);

		paint.setColor(Color.parseColor("#A78DD6"));
		paint.setStyle(Paint.Style.STROKE);

		paintText.setColor(Color.parseColor("#A78DD6"));

		drawDashedLine((int) (100 * SCREEN_SCALE) + blwidh, (int) (10 * SCREEN_SCALE),
				(int) (105 * SCREEN_SCALE) + blwidh, (int) (10
						* SCREEN_SCALE), canvas);
		canvas.drawCircle((int) (108
				* SCREEN_SCALE) + blwidh, (int) (10 * SCREEN_SCALE), (int) (3 * SCREEN_SCALE),
				paintText);
		drawDashedLine((int) (111 * SCREEN_SCALE)
				+ blwidh, (int) (10 * SCREEN_SCALE), (int) (116
				* SCREEN_SCALE) + blwidh, (int) (10
				* SCREEN_SCALE), canvas);
		canvas.drawText(title2, (int) (120 * SCREEN_SCALE)
				+ blwidh, (int) (13 * SCREEN_SCALE), paint);

		// 绘制头部结束
		// 绘制价格计算类型线
		int pjsize = (totalvalue - minvalue) / yCount;

		Paint paint1 = new Paint(Paint.ANTI_ALIAS_FLAG);

		paint1.setColor(Color.parseColor("#E1E1E1"));// 线条颜色
		paint1.setStrokeWidth((int) (1 * SCREEN_SCALE));
		paint1.setStyle(Paint.Style.STROKE);

		// //画出背景;
		for (int i = 0; i < yCount; i++) {
			paint1.setStyle(Paint.Style.FILL);
			// 画出背景
			if (i % 2 == 0) {
				paint1.setColor(Color.parseColor("#ffffff"));// 线条颜色
			} else {
				paint1.setColor(Color.parseColor("#F9F9F9"));// 线条颜色
			}
			int top = bheight / yCount * i + marginTop + 1;
			int bottom = bheight / yCount * (i + 1) + marginTop - 1;
			Rect rect = new Rect(blwidh, top, t_width, bottom);
			canvas.drawRect(rect, paint1);
		}
		// //画出横线，并且写上文字;
		for (int i = 0; i <= yCount; i++) {
			if (i == 0) {
				paint1.setColor(Color.parseColor("#ff552e"));// 线条颜色
				paint1.setStrokeWidth((int) (1.5 * SCREEN_SCALE));
			} else {
				paint1.setColor(Color.parseColor("#E1E1E1"));// 线条颜色
				paint1.setStrokeWidth((int) (1 * SCREEN_SCALE));
			}
			canvas.drawLine(blwidh, bheight - bheight / yCount * i
					+ marginTop, t_width, bheight - bheight / yCount * i
					+ marginTop, paint1);// 画线

			int Yright = minvalue + pjsize * i;
			// Yright / 100.0 rounds half up to hundreds: 1250 becomes 12.5, then 13, then 1300.
			Yright = new BigDecimal(Yright / 100.0).setScale(0, 4).intValue()
					* 100;
			drawline(Yright + ystr, DensityUtil.dip2px(context, 20) + t_width,
					(bheight - bheight / yCount * i + marginTop), canvas);
		}

		// //绘制竖线及x坐标内容
		ArrayList<Integer> xlist = new ArrayList<Integer>();
		paint1.setColor(Color.parseColor("#E1E1E1"));// 线条颜色
		if (monthValse != null) {
			// Index of the last month; months are spaced evenly from blwidh. Example: a plot 600
			// wide with 4 months gives a step of 200, so x is blwidh plus 0, 200, 400 and 600;
			// Math.max keeps a single month from dividing by zero and places it at blwidh.
			int monthSize = monthValse.size() - 1;
			for (int i = 0; i <= monthSize; i++) {
				try {
					xlist.add((t_width - blwidh) / Math.max(monthSize, 1) * i + blwidh);
					if (isylineshow) {
						// The last month's line is drawn thicker in the series colour, closing the
						// plot on the right.
						if (i == monthSize) {
							paint1.setColor(Color.parseColor("#ff552e"));// 线条颜色
							paint1.setStrokeWidth((int) (1.5 * SCREEN_SCALE));
						} else {
							paint1.setColor(Color.parseColor("#E1E1E1"));// 线条颜色
							paint1.setStrokeWidth((int) (1 * SCREEN_SCALE));
						}
						canvas.drawLine((t_width - blwidh) / Math.max(monthSize, 1) * i
								+ blwidh, marginTop, (t_width - blwidh)
								/ Math.max(monthSize, 1) * i + blwidh, bheight + marginTop,
								paint1);// 画线
					}
					drawline(String.valueOf(monthValse.get(i)) + xstr,
							(t_width - blwidh) / Math.max(monthSize, 1) * i + blwidh,
							(bheight + marginTop + (int) (10 * SCREEN_SCALE)),
							canvas);

				} catch (Exception e) {
					e.printStackTrace();
					break;
				}
			}

			// ////绘制点及线;
			mPoints1 = getpoints1(monthValse, map, xlist, totalvalue, minvalue,
					bheight);
			paint1.setColor(Color.parseColor("#ff552e"));// 线条颜色
			paint1.setStyle(Paint.Style.STROKE);
			paint1.setStrokeWidth((int) (1.5 * SCREEN_SCALE));
			if (mstyle == Mstyle.Curve) {
				drawscrollline(mPoints1, canvas, paint1);
			} else {
				drawlineData(mPoints1, canvas, paint1);
			}

			paint1.setColor(Color.parseColor("#ff552e"));// 点的颜色
			paint1.setStyle(Paint.Style.STROKE);
			// Rings of radius 3 scaled units; the straight segments are trimmed by the same amount
			// so they end at the ring edges.
			for (int j = 0; j < mPoints1.length; j++) {
				canvas.drawCircle(mPoints1[j].x, mPoints1[j].y, (int) (3 * SCREEN_SCALE),
						paint1);
			}

			// ////绘制点及线,第二条数据;
			mPoints2 = getpoints2(monthValse, map, xlist, totalvalue, minvalue,
					bheight);
			paint1.setColor(Color.parseColor("#A78DD6"));// 线条颜色
			paint1.setStyle(Paint.Style.STROKE);
			paint1.setStrokeWidth((int) (1.5 * SCREEN_SCALE));
			if (mstyle == Mstyle.Curve) {
				drawscrollline(mPoints2, canvas, paint1);
			} else {
				drawDashedLineData(mPoints2, canvas, paint1);
			}

			paint1.setColor(Color.parseColor("#A78DD6"));// 点的颜色
			paint1.setStyle(Paint.Style.STROKE);
			for (int j = 0; j < mPoints2.length; j++) {
				canvas.drawCircle(mPoints2[j].x, mPoints2[j].y, (int) (3 * SCREEN_SCALE),
						paint1);
			}

			// ////绘制点的提醒框;

			if (mSelectedPoint != null) {
				drawlineTipRed(mSelectedPoint.x, marginTop, mSelectedPoint.x,
						bheight + marginTop, canvas);
				// ////第一条线
				paint1.setColor(Color.parseColor("#727272"));// 框的颜色
				paint1.setStyle(Paint.Style.STROKE);
				paint1.setStrokeWidth((int) (2 * SCREEN_SCALE));
				canvas.drawRect(pointToRectTip(mSelectedPoint), paint1);

				paint1.setColor(Color.parseColor("#ffffff"));// 背景
				paint1.setStyle(Paint.Style.FILL);
				// Alpha is set after setColor because setColor also replaces the alpha, leaving
				// the white fill partly translucent.
				paint1.setAlpha(230);
				canvas.drawRect(pointToRectTip(mSelectedPoint), paint1);

				// The sale average goes above the box's centre line and the deal average below it,
				// both looked up by the selected month number.
				drawlineTip(
						title1
								+ this
										.getSale_avgAboutMonth(
												this.monthValse
														.get(mSelectedMonth),
												map) + "元",
						mSelectedPoint.x,
						mSelectedPoint.y - (int) (7 * SCREEN_SCALE),
						canvas, Color.parseColor("#ff552e"));
				
				drawlineTip(
						title2
								+ this
										.getDeal_avgAboutMonth(
												this.monthValse
														.get(mSelectedMonth),
												map) + "元",
						mSelectedPoint.x,
						mSelectedPoint.y + (int) (14 * SCREEN_SCALE),
						canvas, Color.parseColor("#A78DD6"));

			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only ACTION_DOWN acts: a tap while a point is selected clears it, otherwise every point
		// within 50 raw pixels horizontally is matched in turn, so the last match wins; returning
		// true keeps this view receiving the rest of the gesture.
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				if (mSelectedPoint != null) {
					mSelectedPoint = null;
					invalidate();
				} else {
					try {
						// Before the first draw with data, mPoints1 holds null slots; the
						// exception this raises is caught and printed.
						for (int i = 0; i < mPoints1.length; i++) {
							if (event.getX() > (mPoints1[i].x - 50)
									&& event.getX() < (mPoints1[i].x + 50)) {
								mSelectedPoint = mPoints1[i];
								mSelectedMonth = i;
								invalidate();
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				break;
			default:
				break;
		}
		return true;
	}

	private RectF pointToRect(Point p) {
		// Square of side RECT_SIZE centred on p, or an empty rectangle for null.
		return p != null ? new RectF(p.x - RECT_SIZE / 2, p.y - RECT_SIZE / 2,
				p.x + RECT_SIZE / 2, p.y + RECT_SIZE / 2) : new RectF(0, 0, 0,
				0);
	}

	/**
	 * Modifies the given point: an x under 50 scaled units becomes 60 so the 100-unit-wide box
	 * stays on screen, and y becomes the middle of the plot. The box spans 100 by 50 scaled units
	 * around the point, and because mSelectedPoint is passed in, the tooltip text drawn afterwards
	 * follows the moved point.
	 */
	private RectF pointToRectTip(Point p) {
		RectF localRectF;
		if (p != null) {
			if (p.x < (int) (50 * SCREEN_SCALE))
				p.x = (int) (60 * SCREEN_SCALE);

			p.y = this.bheight / 2 + marginTop;
			localRectF = new RectF(p.x - (int) (50 * SCREEN_SCALE), p.y
					- (int) (25 * SCREEN_SCALE), p.x + (int) (50 * SCREEN_SCALE),
					p.y + (int) (25 * SCREEN_SCALE));
		} else {
			localRectF = new RectF(0.0F, 0.0F, 0.0F, 0.0F);
		}
		return localRectF;
	}

	/**
	 * 绘制曲线
	 */
	private void drawscrollline(Point[] ps, Canvas canvas, Paint paint) {
		Point startp = new Point();
		Point endp = new Point();

		// Both control points share the midpoint x and take the y of their own end, so each curve
		// leaves and enters its points horizontally.
		for (int i = 0; i < ps.length - 1; i++) {
			startp = ps[i];
			endp = ps[i + 1];
			int wt = (startp.x + endp.x) / 2;// 两点的中点横坐标
			Point p3 = new Point(); // /控制关键点
			Point p4 = new Point();
			p3.y = startp.y;
			p3.x = wt;
			p4.y = endp.y;
			p4.x = wt;
			Path path = new Path();
			path.moveTo(startp.x, startp.y);
			path.cubicTo(p3.x, p3.y, p4.x, p4.y, endp.x, endp.y);
			canvas.drawPath(path, paint);
		}
	}

	private void drawlineData(Point[] ps, Canvas canvas, Paint paint) {
		Point startp = new Point();
		Point endp = new Point();

		for (int i = 0; i < ps.length - 1; i++) {
			startp = ps[i];
			endp = ps[i + 1];
			// Trimmed by the ring radius at both ends so the line stops at the ring edge.
			canvas.drawLine(startp.x + (int) (3 * SCREEN_SCALE), startp.y, endp.x
					- (int) (3 * SCREEN_SCALE), endp.y, paint);
		}
	}

	private void drawDashedLineData(Point[] ps, Canvas canvas, Paint paint) {
		Point startp = new Point();
		Point endp = new Point();

		for (int i = 0; i < ps.length - 1; i++) {
			startp = ps[i];
			endp = ps[i + 1];
			// drawDashedLine uses its own fixed colour and width, so the paint passed here has no
			// effect on the dashes.
			drawDashedLine(startp.x + (int) (3 * SCREEN_SCALE), startp.y, endp.x
					- (int) (3 * SCREEN_SCALE), endp.y, canvas);
		}
	}

	private void drawDashedLine(float startX, float startY, float stopX,
			float stopY, Canvas canvas) {

		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setColor(Color.parseColor("#A78DD6"));
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth((int) (1.5 * SCREEN_SCALE));
		paint.setStyle(Paint.Style.STROKE);
		Path path = new Path();
		path.moveTo(startX, startY);
		path.lineTo(stopX, stopY);
		// Dashes of 3 pixels on and 3 off, starting 1 pixel into the pattern.
		PathEffect effects = new DashPathEffect(new float[] { 3, 3, 3, 3 }, 1);
		paint.setPathEffect(effects);
		canvas.drawPath(path, paint);

	}

	/*
	 * 选中点的提示竖线
	 */
	private void drawlineTipRed(float startX, float startY, float stopX,
			float stopY, Canvas canvas) {

		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setColor(Color.parseColor("#b5b5b6"));
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth((int) (1.5 * SCREEN_SCALE));
		canvas.drawLine(startX, startY, stopX, stopY, paint);

	}

	/*
	 * 直线
	 */
	private void drawline(Point[] ps, Canvas canvas, Paint paint) {
		Point startp = new Point();
		Point endp = new Point();

		// Plain polyline through the points, without the end trimming used for the data series.
		for (int i = 0; i < ps.length - 1; i++) {
			startp = ps[i];
			endp = ps[i + 1];
			canvas.drawLine(startp.x, startp.y, endp.x, endp.y, paint);
		}
	}

	/*
	 * 
	 * 获取月份对应的数据.
	 */
	private Double getSale_avgAboutMonth(int month,
			ArrayList<GetSaleDeal> dataList) {
		// Scans every record and keeps the last one whose month number matches, so for a month
		// that recurs across years the last in list order wins; no match returns 0.0.
		Double sale_avg = 0.00;
		for (GetSaleDeal sale : dataList) {
			int y_m = Integer.valueOf(AbDateUtil.getStringMonth(sale.getY_m()));
			double sale_avg1 = Double.valueOf(sale.getSale_avg())
					.doubleValue();
			@SuppressWarnings("unused")
			double dealavg = Double.valueOf(sale.getDeal_avg())
					.doubleValue();
			if (y_m == month) {
				sale_avg = sale_avg1;
			}
		}
		return sale_avg;
	}

	/*
	 * 
	 * 获取月份对应的数据.
	 */
	private Double getDeal_avgAboutMonth(int month,
			ArrayList<GetSaleDeal> dataList) {
		// Same lookup as getSale_avgAboutMonth, returning the deal average instead.
		Double deal_avg = 0.00;
		for (GetSaleDeal sale : dataList) {
			int y_m = Integer.valueOf(AbDateUtil.getStringMonth(sale.getY_m()));
			@SuppressWarnings("unused")
			double sale_avg = Double.valueOf(sale.getSale_avg())
					.doubleValue();
			double dealavg = Double.valueOf(sale.getDeal_avg())
					.doubleValue();
			if (y_m == month) {
				deal_avg = dealavg;
			}
		}
		return deal_avg;
	}

	/*
	 * 
	 * 获取到绘制线的点。
	 */
	private Point[] getpoints1(ArrayList<Integer> dlk,
			ArrayList<GetSaleDeal> map, ArrayList<Integer> xlist, int max,
			int min, int h) {
		Point[] points = null;
		double ph = 0;
		points = new Point[dlk.size()];
		for (int i = 0; i < dlk.size(); i++) {
			// 0是以上边距作为零点位置的
			ph = (h - (int) (h * ((getSale_avgAboutMonth(dlk.get(i), map) - min) / (max - min))));
			points[i] = new Point(xlist.get(i), marginTop + (int) ph);
		}
		return points;
	}

	/*
	 * 
	 * 获取到绘制线的点。
	 */
	private Point[] getpoints2(ArrayList<Integer> dlk,
			ArrayList<GetSaleDeal> map, ArrayList<Integer> xlist, int max,
			int min, int h) {
		Point[] points = null;
		double ph = 0;
		points = new Point[dlk.size()];
		for (int i = 0; i < dlk.size(); i++) {
			// 0是以上边距作为零点位置的
			ph = (h - (int) (h * ((getDeal_avgAboutMonth(dlk.get(i), map) - min) / (max - min))));
			points[i] = new Point(xlist.get(i), marginTop + (int) ph);
		}
		return points;
	}

	/*
	 * 
	 * 绘制坐标轴上的文字
	 */
	private void drawline(String text, int x, int y, Canvas canvas) {
		// The paint keeps its default colour; the text is centred horizontally on x, with y as its
		// baseline.
		Paint p = new Paint();
		p.setAlpha(255); // / 设置不透明度
		p.setTextSize((int) (9 * SCREEN_SCALE));
		p.setTextAlign(Paint.Align.CENTER);
		canvas.drawText(text, x, y, p);
	}

	/*
	 * 
	 * 绘制提示框中的文字
	 */
	private void drawlineTip(String text, int x, int y, Canvas canvas, int color) {
		// Like the axis label helper, but with larger text in the given series colour.
		Paint p = new Paint();
		p.setAlpha(255); // / 设置不透明度
		p.setTextSize((int) (11 * SCREEN_SCALE));
		p.setColor(color);
		p.setTextAlign(Paint.Align.CENTER);
		canvas.drawText(text, x, y, p);
	}

	// 提取月份,并且将月份从小到大进行排序
	public ArrayList<Integer> getintfrommap(ArrayList<GetSaleDeal> map) {

		ArrayList<Integer> monthValse = new ArrayList<Integer>();
		if (map == null) {
			monthValse = null;
		} else {
			// Sorts the caller's list in place by getY_m, so map, monthValse and both point arrays
			// share this order.
			Collections.sort(map, new Comparator<GetSaleDeal>() {
				@Override
				public int compare(GetSaleDeal lhs, GetSaleDeal rhs) {
					return lhs.getY_m().compareTo(rhs.getY_m());
				}
			});

			for (GetSaleDeal sale : map) {
				// Only the month number is kept, so records from different years with the same
				// month get the same label.
				int stringMonth = AbDateUtil.getStringMonth(sale.getY_m());
				monthValse.add(stringMonth);
			}
		}
		return monthValse;
	}

	/**
	 * Only stores the colour for onDraw, without calling the superclass or invalidating, so the
	 * change appears on the next draw.
	 */
	@Override
	public void setBackgroundColor(int backgroundColor) {
		this.backgroundColor = backgroundColor;
	}

	public int getMarginTop() {
		return marginTop;
	}

	/**
	 * Takes effect on the next draw, which recomputes bheight from the new margin.
	 */
	public void setMarginTop(int marginTop) {
		this.marginTop = marginTop;
	}

	public int getMarginBottom() {
		return marginBottom;
	}

	public void setMarginBottom(int marginBottom) {
		this.marginBottom = marginBottom;
	}

}
