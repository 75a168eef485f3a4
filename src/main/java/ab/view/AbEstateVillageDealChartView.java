package ab.view;

import ab.net.model.VillageDeal;
import ab.util.DensityUtil;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

/**
 * An estate's monthly deals on two axes, in the manner of AbMySenondChartView: the deal count
 * (sale_num) as bars on the left axis, the average deal price (sale_deal_avg) as a line on the
 * right axis, the months (st_year_month) below, the title and the two series' names above.
 */
public class AbEstateVillageDealChartView extends View {
	private ArrayList<VillageDeal> map = new ArrayList<VillageDeal>();
	private int totalvalueLeft = 4;
	private int minvalueLeft = 0;
	private int totalvalue = 400;
	private int minvalue = 0;
	private int yCount = 4;
	private String xstyl = "";
	private String ystr = "";
	private String title1 = "";
	private String title2 = "";
	private String titleName = "";
	private Context context;

	public AbEstateVillageDealChartView(Context context) {
		super(context);
		this.context = context;
	}

	public AbEstateVillageDealChartView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	/**
	 * Keeps the deals and the axis bounds: left from minvalueLeft to totalvalueLeft, right from
	 * minvalue to totalvalue, both cut into yCount steps. xstyl and ystr are the units of the two
	 * axes. Call invalidate afterwards.
	 */
	public void setTuView(ArrayList<VillageDeal> map, int totalvalueLeft, int minvalueLeft, int totalvalue, int minvalue,
			int yCountLeft, int yCount, String xstr, String xstyl, String ystr, Boolean isylineshow, String title1, String title2) {
		this.map = map;
		this.totalvalueLeft = totalvalueLeft;
		this.minvalueLeft = minvalueLeft;
		this.totalvalue = totalvalue;
		this.minvalue = minvalue;
		this.yCount = yCount > 0 ? yCount : 1;
		this.xstyl = xstyl;
		this.ystr = ystr;
		this.title1 = title1;
		this.title2 = title2;
	}

	public void setTitleName(String titleName) {
		this.titleName = titleName;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int dp = DensityUtil.dip2px(context, 1);
		int left = 40 * dp, right = getWidth() - 40 * dp, top = 44 * dp, bottom = getHeight() - 20 * dp;
		if (right <= left || bottom <= top) {
			return;
		}
		Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
		text.setTextSize(10 * dp);
		text.setColor(Color.parseColor("#666666"));
		canvas.drawText(titleName, left, 14 * dp, text);
		Paint bar = new Paint(Paint.ANTI_ALIAS_FLAG);
		bar.setColor(Color.parseColor("#5B8DB8"));
		Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);
		line.setColor(Color.parseColor("#ff552e"));
		line.setStrokeWidth(2 * dp);
		canvas.drawRect(left, 22 * dp, left + 8 * dp, 30 * dp, bar);
		canvas.drawText(title1, left + 12 * dp, 30 * dp, text);
		canvas.drawLine(left + 80 * dp, 26 * dp, left + 90 * dp, 26 * dp, line);
		canvas.drawText(title2, left + 94 * dp, 30 * dp, text);
		// grid and the labels of both axes
		Paint grid = new Paint();
		grid.setColor(Color.parseColor("#DDDDDD"));
		for (int i = 0; i <= yCount; i++) {
			float y = bottom - (bottom - top) * i / (float) yCount;
			canvas.drawLine(left, y, right, y, grid);
			canvas.drawText((minvalueLeft + (totalvalueLeft - minvalueLeft) * i / yCount) + xstyl, 2 * dp, y, text);
			canvas.drawText((minvalue + (totalvalue - minvalue) * i / yCount) + ystr, right + 2 * dp, y, text);
		}
		if (map == null || map.size() == 0) {
			return;
		}
		float step = (right - left) / (float) map.size();
		float lastX = -1, lastY = -1;
		for (int i = 0; i < map.size(); i++) {
			VillageDeal deal = map.get(i);
			float x = left + step * i + step / 2;
			try {
				float count = Float.parseFloat(deal.getSale_num());
				float yBar = bottom - (bottom - top) * (count - minvalueLeft) / Math.max(1, totalvalueLeft - minvalueLeft);
				canvas.drawRect(x - step / 4, yBar, x + step / 4, bottom, bar);
				float avg = Float.parseFloat(deal.getSale_deal_avg());
				float y = bottom - (bottom - top) * (avg - minvalue) / Math.max(1, totalvalue - minvalue);
				if (lastX >= 0) {
					canvas.drawLine(lastX, lastY, x, y, line);
				}
				canvas.drawCircle(x, y, 3 * dp, line);
				lastX = x;
				lastY = y;
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
			canvas.drawText(deal.getSt_year_month(), x - step / 2 + 2 * dp, bottom + 14 * dp, text);
		}
	}
}
