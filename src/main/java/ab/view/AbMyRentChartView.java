/*
 * Draws a two-series monthly line chart on a banded grid, with a legend, value labels on the right
 * and month labels under the x axis. The first series comes from getRent_avg and is drawn as a
 * solid orange line; the second comes from getDeal_avg and is drawn as a dashed purple line.
 * setTuView stores the data and axis settings and derives the sorted month list. onDraw lays out
 * the grid and labels, turns each month's two values into screen points and connects them. A tap
 * near a point's x selects it, and the next draw adds a marker line and a tooltip with both
 * values; the next tap clears it.
 */
package ab.view;

import ab.net.model.GetRentDeal;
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

import com.telrevex.housenice.FNConfig;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * 曲线
 */
public class AbMyRentChartView extends View {
	/**
	 * Data entries; sorted in place by getintfrommap and scanned by month in both value lookups.
	 */
	private ArrayList<GetRentDeal> map;
	/**
	 * One month number per entry, in the sorted order of map; null when map is null, which makes
	 * onDraw skip points, lines and tooltip.
	 */
	private ArrayList<Integer> monthValse;
	private int totalvalueLeft=30,minvalueLeft=5,totalvalue=30,minvalue=5;
	private Context context;
	/**
	 * Index into monthValse of the tapped point, used to look up the tooltip values.
	 */
	private int mSelectedMonth=0;
	//曲线的样式：默认直线，Mstyle.Curve:曲线
	private Mstyle mstyle = Mstyle.Line;

	//存储坐标点1
	private Point[] mPoints1 = new Point[100];
	/**
	 * Screen points of each series, rebuilt on every draw with one entry per month; until then the
	 * 100-slot arrays hold nulls.
	 */
	private Point[] mPoints2 = new Point[100];
	//选中的节点坐标点
	private Point mSelectedPoint;
	//画布中的曲线区的高度，通过画布高度进行动态算出
	private int bheight = 0;

	private int yCountLeft = 5;
	private int yCount = 5;
	private String xstr = "";
	private String ystr = "";
	private String xstyl = "";
	private String title1 = "";
	private String title2 = "";
	private Boolean isylineshow;

	/**
	 * Space above and below the plot band, scaled by the screen factor; bheight is the view height
	 * minus both.
	 */
	private   int marginTop=(int) (23*FNConfig.SCREEN_SCALE);
	private   int marginBottom=(int) (23*FNConfig.SCREEN_SCALE);
	private   int backgroundColor = Color.parseColor("#ffffff");

	//圆点的大小
	public static final int RECT_SIZE = (int) (40*FNConfig.SCREEN_SCALE);

	public AbMyRentChartView(Context context) {
		super(context);
		this.context = context;
	}

	public AbMyRentChartView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public AbMyRentChartView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}
	/**
	 * Replaces the data and axis settings and clears any selection, which take effect at the next
	 * onDraw. totalvalue, minvalue and yCount drive the grid, labels and point heights, and yCount
	 * divides the plot height, so it must be positive.
	 */
	public void setTuView(
			ArrayList<GetRentDeal> map,
			int totalvalueLeft,
			int minvalueLeft,
			int totalvalue,
			int minvalue,
			int yCountLeft,
			int yCount,
			String xstr,
			String xstyl,
			String ystr,
			Boolean isylineshow,
			String title1,String title2) {
		this.map = map;
		monthValse = getintfrommap(map);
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

		// A color of 0 (transparent) skips the fill, leaving whatever is behind the view.
		if (backgroundColor != 0)
		canvas.drawColor(backgroundColor);
		//获取画布的宽高
		int height = this.getHeight();
		// Plot height is recomputed whenever the view height or the margins change.
		if(bheight!=height-marginBottom-marginTop){
			bheight=height-marginBottom-marginTop;
		}
		// Right edge of the plot; the 60dp kept free on the right holds the value labels, drawn
		// 20dp past this edge.
		int width = this.getWidth()-DensityUtil.dip2px(context, 60);
		//所有元素绘制的左侧margin
		int blwidh=DensityUtil.dip2px(context, 20);
		//线的画笔设置
		Paint paintText = new Paint();
		paintText.setAntiAlias(true);
		paintText.setStrokeWidth((int) (1.5*FNConfig.SCREEN_SCALE));
		paintText.setColor(Color.parseColor("#ff552e"));
		paintText.setStyle(Paint.Style.STROKE); 
		//字体
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setColor(Color.parseColor("#ff552e"));
		paint.setStyle(Paint.Style.STROKE); 
		paint.setTextSize((int)(10*FNConfig.SCREEN_SCALE));

		//画线图例
		canvas.drawLine(blwidh, (int)(10*FNConfig.SCREEN_SCALE),blwidh+(int)(5*FNConfig.SCREEN_SCALE), (int)(10*FNConfig.SCREEN_SCALE),paintText);
		canvas.drawCircle(blwidh+(int)(8*FNConfig.SCREEN_SCALE), (int)(10*FNConfig.SCREEN_SCALE),(int)(3*FNConfig.SCREEN_SCALE),paintText);
		canvas.drawLine(blwidh+(int)(11*FNConfig.SCREEN_SCALE), (int)(10*FNConfig.SCREEN_SCALE),blwidh+(int)(16*FNConfig.SCREEN_SCALE), (int)(10*FNConfig.SCREEN_SCALE),paintText);
		canvas.drawText(title1, blwidh+(int)(20*FNConfig.SCREEN_SCALE), (int)(13*FNConfig.SCREEN_SCALE), paint);

		//画线图例
		paint.setColor(Color.parseColor("#A78DD6"));
		paint.setStyle(Paint.Style.STROKE); 
		// Only the legend circle uses paintText; the dashed pieces get their purple from
		// drawDashedLine's own paint.
		paintText.setColor(Color.parseColor("#A78DD6"));//画虚线
		drawDashedLine(blwidh+(int)(100*FNConfig.SCREEN_SCALE), (int)(10*FNConfig.SCREEN_SCALE),blwidh+(int)(105*FNConfig.SCREEN_SCALE), (int)(10*FNConfig.SCREEN_SCALE),canvas);
		canvas.drawCircle(blwidh+(int)(108*FNConfig.SCREEN_SCALE), (int)(10*FNConfig.SCREEN_SCALE),(int)(3*FNConfig.SCREEN_SCALE),paintText);
		drawDashedLine(blwidh+(int)(111*FNConfig.SCREEN_SCALE), (int)(10*FNConfig.SCREEN_SCALE),blwidh+(int)(116*FNConfig.SCREEN_SCALE), (int)(10*FNConfig.SCREEN_SCALE),canvas);
		canvas.drawText(title2, blwidh+(int)(120*FNConfig.SCREEN_SCALE), (int)(13*FNConfig.SCREEN_SCALE), paint);

		//画柱状图上数字轴----开始----------------------------------------------------------------------------
		int pjsize=(totalvalue-minvalue)/yCount;
		//——画矩形——
		Paint paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint2.setStyle(Paint.Style.STROKE);//空心矩形
		paint2.setColor(Color.parseColor("#E1E1E1"));
		paint2.setStrokeWidth((int) (1*FNConfig.SCREEN_SCALE));
		paint2.setStyle(Paint.Style.STROKE);

		//画一个个遮蔽框---gray----开始------------------------------------------------------
		for (int i = 0; i < yCount; i++) {
			
			paint2.setStyle(Paint.Style.FILL);//实心矩形
			
			if(i%2==0){
				paint2.setColor(Color.parseColor("#ffffff"));
			}else{
				paint2.setColor(Color.parseColor("#F9F9F9"));
			}
			
			// Band i spans one grid step counted from the top, inset one pixel at each edge so the
			// grid lines drawn next stay visible; bands alternate white and light gray starting at
			// the top.
			int top=bheight/yCount * i +marginTop+1;
			int bottom=bheight/yCount * (i+1) +marginTop-1;
			canvas.drawRect(new Rect(blwidh, top, width,bottom), paint2);
		}
		//画一个个遮蔽框---gray----结束------------------------------------------------------

		for (int i = 0; i <= yCount; i++) {
			//设置横线颜色
			if(i==0){
				paint2.setColor(Color.parseColor("#ff552e"));
				//设置线宽
				paint2.setStrokeWidth((int) (1.5*FNConfig.SCREEN_SCALE));
			}else{
				paint2.setColor(Color.parseColor("#E1E1E1"));
				//设置线宽
				paint2.setStrokeWidth((int) (1*FNConfig.SCREEN_SCALE));
			}
			canvas.drawLine(blwidh, bheight-bheight/yCount * i+marginTop, width, bheight-bheight/yCount * i+marginTop, paint2);
			int Yright=(minvalue+(pjsize*i));
			// Example: minvalue 1000, pjsize 250 and i = 1 give 1250; 1250/100.0 = 12.5 rounds half
			// up, so the label shows 1300.
			Yright = new BigDecimal(Yright/100.0).setScale(0, BigDecimal.ROUND_HALF_UP).intValue()*100;
			drawline(Yright+ystr, DensityUtil.dip2px(context, 20)+width, bheight-bheight/yCount * i+marginTop,canvas);//画数轴文字
		}

		//画柱状图上数字轴------结束----------------------------------------------------------------------------


		ArrayList<Integer> xlist = new ArrayList<Integer>();

		//设置画笔
		paint2.setColor(Color.parseColor("#E1E1E1"));
		//画点和线
		if(monthValse!=null){
			// Index of the last month; the x step divides by at least 1, so a single month sits at
			// blwidh. With width-blwidh of 540 and 4 months the step is 180, giving blwidh, +180,
			// +360 and +540.
			int monthSize=monthValse.size()-1;
			for (int i = 0; i <= monthSize; i++) {
				try {
					xlist.add((width-blwidh)/Math.max(monthSize,1) * i + blwidh);
					if(isylineshow){
						//设置竖线颜色
						if(i == monthSize){
							// The last vertical line, at the right end, is drawn orange and
							// thicker like the x axis.
							paint2.setColor(Color.parseColor("#ff552e"));
							//设置线宽
							paint2.setStrokeWidth((int) (1.5*FNConfig.SCREEN_SCALE));
						}else{
							paint2.setColor(Color.parseColor("#E1E1E1"));
							//设置线宽
							paint2.setStrokeWidth((int) (1*FNConfig.SCREEN_SCALE));
						}
						canvas.drawLine((width-blwidh)/Math.max(monthSize,1) * i + blwidh,marginTop, (width-blwidh)/Math.max(monthSize,1) * i + blwidh,bheight+marginTop, paint2);
					}
					drawline(String.valueOf(monthValse.get(i))+xstr, (width-blwidh)/Math.max(monthSize,1) * i + blwidh,bheight+marginTop+(int)(10*FNConfig.SCREEN_SCALE),canvas);//画数轴文字
				} catch (Exception e) {
					// Any exception stops laying out further months, so xlist holds only the
					// positions computed up to then.
					e.printStackTrace();
					break;
				}
			}
			// Points take their x from xlist by index and their height from the values scaled
			// between minvalue and totalvalue.
			mPoints1 = getpoints1(monthValse,map,xlist,totalvalue,minvalue,bheight);
			paint2.setColor(Color.parseColor("#ff552e"));
			paint2.setStyle(Paint.Style.STROKE);
			paint2.setStrokeWidth((int) (1.5*FNConfig.SCREEN_SCALE));//设置线宽

			if (mstyle == Mstyle.Curve) {
				drawscrollline(mPoints1, canvas, paint2); //画有弧度的线段
			} else {
				drawlineData(mPoints1, canvas, paint2); //画直线，两点之间
			}

			paint2.setColor(Color.parseColor("#ff552e"));
			paint2.setStyle(Paint.Style.STROKE); 
			// Circles have a radius of 3 scaled units, matching the gap drawlineData leaves at
			// each end of a segment.
			for (int i = 0; i < mPoints1.length ; i++) {
				canvas.drawCircle(mPoints1[i].x, mPoints1[i].y,(int)(3*FNConfig.SCREEN_SCALE), paint2);//画点
			}


			mPoints2 = getpoints2(monthValse,map,xlist,totalvalue,minvalue,bheight);
			paint2.setColor(Color.parseColor("#A78DD6"));
			paint2.setStyle(Paint.Style.STROKE);
			paint2.setStrokeWidth((int) (1.5*FNConfig.SCREEN_SCALE));//设置线宽

			if (mstyle == Mstyle.Curve) {
				drawscrollline(mPoints2, canvas, paint2); //画有弧度的线段
			} else {
				drawDashedLineData(mPoints2, canvas, paint2); //画虚线，两点之间
			}

			paint2.setColor(Color.parseColor("#A78DD6"));
			paint2.setStyle(Paint.Style.STROKE); 
			for (int i = 0; i < mPoints2.length ; i++) {
				canvas.drawCircle(mPoints2[i].x, mPoints2[i].y,(int)(3*FNConfig.SCREEN_SCALE), paint2);//画点
			}
			//画选中的点的效果
			if(mSelectedPoint!=null){

				// pointToRectTip moves mSelectedPoint to mid-plot on its first call, so both
				// drawRect calls give the same box: a gray border first, then a mostly opaque
				// white fill over it.
				drawlineTipRed(mSelectedPoint.x,marginTop, mSelectedPoint.x, bheight+marginTop,canvas);

				paint2.setColor(Color.parseColor("#727272"));
				paint2.setStyle(Paint.Style.STROKE);
				paint2.setStrokeWidth((int) (2*FNConfig.SCREEN_SCALE));//设置线宽
				canvas.drawRect(pointToRectTip(mSelectedPoint), paint2); //画提示框边框
				paint2.setColor(Color.parseColor("#ffffff"));
				paint2.setStyle(Paint.Style.FILL); 
				paint2.setAlpha(230);
				canvas.drawRect(pointToRectTip(mSelectedPoint), paint2); //画提示框背景
				// The two text lines sit 7 units above and 14 below the box center; values are
				// looked up again by month rather than taken from the point.
				drawlineTip(title1+getSale_avgAboutMonth(monthValse.get(mSelectedMonth),map)+"元", mSelectedPoint.x, mSelectedPoint.y-(int)(7*FNConfig.SCREEN_SCALE),canvas,Color.parseColor("#ff552e"));//画数轴文字
				drawlineTip(title2+getDeal_avgAboutMonth(monthValse.get(mSelectedMonth),map)+"元", mSelectedPoint.x, mSelectedPoint.y+(int)(14*FNConfig.SCREEN_SCALE),canvas,Color.parseColor("#A78DD6"));//画数轴文字
			}
		}
	}
	/**
	 * 获取所有点的信息
	 * @param dlk 点的参数数据
	 * @return
	 */
	private Point[] getpoints1(ArrayList<Integer> dlk,ArrayList<GetRentDeal> map,ArrayList<Integer> xlist,int max,int min,int h){
		// Y is measured down from the plot top: with h 200, min 1000, max 3000 and a value of
		// 2000, (2000-1000)/2000 = 0.5 in double math, so ph = 100 and y = marginTop+100. Values
		// outside min..max land outside the band.
		Point[] points = new Point[dlk.size()];
		for (int i = 0; i < dlk.size(); i++) {
			int ph = h-(int) (h*((getSale_avgAboutMonth(dlk.get(i),map)-min)/(max-min)));
			points[i] = new Point(xlist.get(i), marginTop+ph);
		}
		return points;
	}
	private Point[] getpoints2(ArrayList<Integer> dlk,ArrayList<GetRentDeal> map,ArrayList<Integer> xlist,int max,int min,int h){
		// Same mapping as getpoints1, using the getDeal_avg lookup.
		Point[] points = new Point[dlk.size()];
		for (int i = 0; i < dlk.size(); i++) {
			int ph = h-(int) (h*((getDeal_avgAboutMonth(dlk.get(i),map)-min)/(max-min)));
			points[i] = new Point(xlist.get(i), marginTop+ph);
		}
		return points;
	}
	/**
	 * 当屏幕被触摸时响应事件
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only ACTION_DOWN is handled, and true is returned for every event so the view keeps
		// receiving the gesture.
		switch (event.getAction()) {
		// 当屏幕被按下时响应事件
		case MotionEvent.ACTION_DOWN:
			// While a point is selected, any tap only clears the selection, wherever it lands.
			if (mSelectedPoint != null) {
				mSelectedPoint = null;
				invalidate();

			}
			else{
				try {
					// The hit test uses x alone, within 50 pixels either side; the loop does not
					// stop at a match, so when neighbors are closer than 100 pixels the last
					// matching index wins.
					for (int i = 0; i < mPoints1.length; i++) {
						if (event.getX() > mPoints1[i].x - 50 && event.getX() < mPoints1[i].x + 50 ) {
							mSelectedPoint = mPoints1[i];

							mSelectedMonth=i;

							invalidate();
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			break;
		}
		return true;
	}
	/**
	 * 将点的坐标信息转换为矩形区域信息
	 */
	private RectF pointToRect(Point point) {
		RectF r = null;
		if (point != null) {
			r = new RectF(point.x - RECT_SIZE / 2, point.y - RECT_SIZE / 2,
					point.x + RECT_SIZE / 2, point.y + RECT_SIZE / 2);
		} else {
			r = new RectF(0, 0, 0, 0);
		}
		return r;
	}
	/**
	 * 将点的坐标信息转换为提示框的矩形区域信息
	 */
	private RectF pointToRectTip(Point point) {
		RectF r = null;
		if (point != null) {
			// Changes the passed point itself: x under 50 units is moved to 60 so the
			// 100-unit-wide box stays on screen, and y is set to the middle of the plot; a second
			// call on the same point gives the same box.
			if(point.x<(int)(50*FNConfig.SCREEN_SCALE))
				point.x=(int)(60*FNConfig.SCREEN_SCALE);
			point.y=bheight/2+marginTop;
			r = new RectF(point.x - (int)(50*FNConfig.SCREEN_SCALE), point.y - (int)(25*FNConfig.SCREEN_SCALE),
					point.x + (int)(50*FNConfig.SCREEN_SCALE), point.y + (int)(25*FNConfig.SCREEN_SCALE));
		} else {
			r = new RectF(0, 0, 0, 0);
		}
		return r;
	}

	private void drawscrollline(Point[] ps, Canvas canvas, Paint paint) {
		Point startp = new Point();
		Point endp = new Point();
		// Each segment is a cubic Bézier whose controls share the segment's mid x but keep the
		// start and end y, so the curve leaves and enters each point level. Points (0,100) and
		// (100,0) get controls (50,100) and (50,0).
		for (int i = 0; i < ps.length - 1; i++) {
			startp = ps[i];
			endp = ps[i + 1];
			int wt = (startp.x + endp.x) / 2;
			Point p3 = new Point();
			Point p4 = new Point();
			p3.y = startp.y;
			p3.x = wt;
			p4.y = endp.y;
			p4.x = wt;

			Path path = new Path();
			path.moveTo(startp.x, startp.y);
			path.cubicTo(p3.x, p3.y, p4.x, p4.y, endp.x, endp.y);//三次曲线，两个点确定一条曲线

			canvas.drawPath(path, paint);
		}
	}

	/**
	 * 绘制两点之间的直线
	 * 
	 * @param ps
	 * @param canvas
	 * @param paint
	 */
	private void drawlineData(Point[] ps, Canvas canvas, Paint paint) {
		Point startp = new Point();
		Point endp = new Point();
		// Each segment is trimmed by 3 units at both ends so it stops at the edge of the point
		// circles.
		for (int i = 0; i < ps.length - 1; i++) {
			startp = ps[i];
			endp = ps[i + 1];
			// 两点连线
			canvas.drawLine(startp.x + (int) (3*FNConfig.SCREEN_SCALE), startp.y, endp.x - (int) (3*FNConfig.SCREEN_SCALE), endp.y, paint);
		}
	}
	/**
	 * 绘制两点之间的虚线
	 * 
	 * @param ps
	 * @param canvas
	 * @param paint
	 */
	private void drawDashedLineData(Point[] ps, Canvas canvas, Paint paint) {
		Point startp = new Point();
		Point endp = new Point();
		// Same trimming as drawlineData, but each segment is a dashed stroke from drawDashedLine.
		for (int i = 0; i < ps.length - 1; i++) {
			startp = ps[i];
			endp = ps[i + 1];
			// 两点连线
			drawDashedLine(startp.x + (int) (3*FNConfig.SCREEN_SCALE), startp.y, endp.x - (int) (3*FNConfig.SCREEN_SCALE), endp.y, canvas);
		}
	}

	/**
	 * 绘制两点之间的虚线
	 * 
	 * @param startX
	 * @param startY
	 * @param stopX
	 * @param stopY
	 * @param canvas
	 */
	private void drawDashedLine(float startX, float startY,float stopX, float stopY,Canvas canvas) {
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setColor(Color.parseColor("#A78DD6"));
		paint.setStyle(Paint.Style.STROKE); 
		paint.setStrokeWidth((int) (1.5*FNConfig.SCREEN_SCALE));
		paint.setStyle(Paint.Style.STROKE); 
		Path path = new Path();
		path.moveTo(startX, startY); // 此点为线段的起点  //.x--x轴，.y--y轴
		path.lineTo(stopX, stopY);
		// Dash pattern is 3 on and 3 off, starting 1 unit into the pattern; color and width are
		// fixed here for every caller.
		PathEffect effects = new DashPathEffect(new float[] { 3, 3, 3, 3 }, 1); 
		paint.setPathEffect(effects); 
		canvas.drawPath(path, paint); 
	}
	/**
	 * 绘制选中点的竖线
	 * 
	 * @param startX
	 * @param startY
	 * @param stopX
	 * @param stopY
	 * @param canvas
	 */
	//画直线
	private void drawlineTipRed(float startX, float startY,float stopX, float stopY,Canvas canvas) {
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setColor(Color.parseColor("#b5b5b6"));
		paint.setStyle(Paint.Style.STROKE); 
		paint.setStrokeWidth((int) (1.5*FNConfig.SCREEN_SCALE));
		canvas.drawLine(startX, startY, stopX, stopY, paint);
	}

	/**
	 * 依次连接各点
	 * 
	 * @param ps
	 * @param canvas
	 * @param paint
	 */
	private void drawline(Point[] ps, Canvas canvas, Paint paint) {
		Point startp = new Point();
		Point endp = new Point();
		for (int i = 0; i < ps.length - 1; i++) {
			startp = ps[i];
			endp = ps[i + 1];
			// 两点连线
			canvas.drawLine(startp.x, startp.y, endp.x, endp.y, paint);
		}
	}
	/**
	 * Returns the getRent_avg value of the entry whose month equals month, or 0.0 when none
	 * matches. The scan does not stop, so the last match wins. Only the month is compared, so with
	 * data over more than a year a repeated month takes the value of the later entry in
	 * getintfrommap's order.
	 */
	private Double getSale_avgAboutMonth(int month,ArrayList<GetRentDeal> map){
		Double result = 0.00;
		int y_m = 0;
		double sale_avg = 0.00;
		for (GetRentDeal mGetSaleDeal : map) {
			y_m = Integer.valueOf(AbDateUtil.getStringMonth(mGetSaleDeal.getY_m()));
			sale_avg = Double.valueOf(mGetSaleDeal.getRent_avg());
			if(y_m == month){
				result = sale_avg;
			}
		}
		return result;
	}
	/**
	 * 获取某月的成交均价
	 * @param month
	 * @param map
	 * @return
	 */
	private Double getDeal_avgAboutMonth(int month,ArrayList<GetRentDeal> map){
		Double result = 0.00;
		int y_m = 0;
		double deal_avg = 0.00;
		// Same lookup as getSale_avgAboutMonth, reading getDeal_avg.
		for (GetRentDeal mGetSaleDeal : map) {
			y_m = Integer.valueOf(AbDateUtil.getStringMonth(mGetSaleDeal.getY_m()));
			deal_avg = Double.valueOf(mGetSaleDeal.getDeal_avg());
			if(y_m == month){
				result = deal_avg;
			}
		}
		return result;
	}
	/**
	 * Draws label text centered on x with its baseline at y, in the default paint color at 9
	 * scaled units.
	 */
	private void drawline(String text, int x, int y, Canvas canvas) {  
		Paint p = new Paint();   
		p.setAlpha(255);
		p.setTextSize((int)(9*FNConfig.SCREEN_SCALE));
		p.setTextAlign(Paint.Align.CENTER);   
		canvas.drawText(text, x, y, p);   
	}  
	private void drawlineTip(String text, int x, int y, Canvas canvas,int color) {  
		Paint p = new Paint();   
		p.setAlpha(255);
		p.setTextSize((int)(11*FNConfig.SCREEN_SCALE));
		p.setColor(color);
		p.setTextAlign(Paint.Align.CENTER);   
		canvas.drawText(text, x, y, p);   
	}

	//返回值：map按照年月排序之后的月份的集合
	public ArrayList<Integer> getintfrommap(ArrayList<GetRentDeal> map){  
		// Sorts the caller's list in place by getY_m's compareTo, then maps each entry to its
		// month number in that order; a null list gives null.
		ArrayList<Integer> monthValse = new ArrayList<Integer>();  
		if(map == null){
			monthValse = null;
		}else{
			Collections.sort(map, new Comparator<GetRentDeal>() {
				@Override
				public int compare(GetRentDeal lhs, GetRentDeal rhs) {
					return lhs.getY_m().compareTo(rhs.getY_m());
				}
			}); 
			
			int stringMonth=0;
			for (GetRentDeal mGetSaleDeal : map) {
				stringMonth = AbDateUtil.getStringMonth(mGetSaleDeal.getY_m());
				monthValse.add(stringMonth);
			} 
		}
		return monthValse;
	}

	/**
	 * 线曲线样式枚举.
	 */
	public enum Mstyle {Line,Curve}

	@Override
	public void setBackgroundColor(int backgroundColor)
	{
		// super is not called, so the view's own background is left alone; the color is painted
		// only by onDraw, and 0 turns that fill off.
		this.backgroundColor = backgroundColor;
	}

	public int getMarginTop() {
		return marginTop;
	}

	/**
	 * Margins take effect on the next draw, where bheight is recomputed from them.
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
