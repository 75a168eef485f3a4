/*
 * Draws a pie chart of up to five slices, each with a text label to the right of it. A caller sets
 * the oval's bounds with setArcCenter and hands over a list of string maps with setArcPercent.
 * onDraw then reads each map's "part" value as a percentage of the circle and its "part_info" text
 * as the label. Slices run clockwise from angle 0, and each one starts where the one before it
 * ends; the colors and label heights are fixed for each entry count. One Paint is shared by every
 * slice and label.
 */
package ab.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 类名：ChatView.java
 * 
 * 功能：饼状图
 */
public class ChatView extends View {

    /**
     * Shared by every draw, so color and text size carry over between onDraw calls; the case-0
     * label uses whatever size the last draw set, or the default size on a first draw.
     */
    private final Paint paint;
    /** 距离左边像素 */
    private int CenterLeft = 0;
    /** 距离上边像素 */
    private int CenterTop = 0;
    /** 距离右边像素 */
    private int CenterRight = 0;
    /** 距离下边像素 */
    private int CenterBottom = 0;
    /** 百分比数量 */
    private ArrayList<HashMap<String, String>> arrayList;

    /**
     * Parsed "part" values from the last draw, each a percentage of 360 degrees; onDraw rewrites
     * them on every pass and is their only reader.
     */
    private float onePercent = 0;
    private float twoPercent = 0;
    private float threePercent = 0;
    private float fourPercent = 0;
    private float fivePercent = 0;
    /**
     * Label suffixes built as "%的人说" plus the entry's "part_info"; since the float is printed
     * first, part "30" yields a label starting "30.0%的人说".
     */
    private String onePercentText = "";
    private String twoPercentText = "";
    private String threePercentText = "";
    private String fourPercentText = "";
    private String fivePercentText = "";

    /**
     * Sets up the one Paint as an anti-aliased fill, so slices are solid wedges and text is
     * filled.
     */
    public ChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        paint.setAntiAlias(true);// 设置画笔为抗锯齿
        paint.setStyle(Paint.Style.FILL);// 设置画笔风格
    }

    public ChatView(Context context) {
        this(context, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 实例化一个矩形
        RectF mOvals = new RectF(CenterLeft, CenterTop, CenterRight, CenterBottom);
        // Branch on the entry count. Only 0 to 5 entries are drawn, and more than five draws
        // nothing. Nothing is drawn until setArcPercent has supplied a list.
        if (arrayList == null) {
            super.onDraw(canvas);
            return;
        }
        // Every case repeats one pattern per entry: parse "part", draw a wedge of part / 100 * 360
        // degrees starting at the sum of the earlier sweeps, then draw the label at x =
        // CenterRight + 40 on a fixed baseline chosen for that count.
        switch (arrayList.size()) {
            case 0:
                //0个百分比
                paint.setColor(Color.RED);
                // With an empty list, only the word "无" is drawn in red, on baseline 100 beside
                // the oval.
                canvas.drawText("无", CenterRight + 40, 100, paint);
                break;
            case 1:
                //1个百分比
                try {
                    // Part "25" gives 25.0 and a 90-degree sweep from angle 0, the 3 o'clock
                    // position, going clockwise. Parts are not rescaled, so a total under 100
                    // leaves part of the circle empty.
                    onePercent = Float.valueOf(arrayList.get(0).get("part").toString());
                    //百分比文本
                    onePercentText = "%的人说" + arrayList.get(0).get("part_info").toString();
                    paint.setColor(Color.RED);
                    canvas.drawArc(mOvals, 0, onePercent / 100 * 360, true, paint);
                    paint.setTextSize(24);
                    paint.setColor(Color.RED);
                    // A single label sits on baseline 100, the same height as the empty-list text.
                    canvas.drawText(onePercent + onePercentText, CenterRight + 40, 100, paint);
                } catch (NumberFormatException e) {
                    // A non-numeric part ends this case at that entry: wedges and labels already
                    // drawn stay, the rest are skipped, and the trace is only printed.
                    e.printStackTrace();
                }
                break;
            case 2:
                //2个百分比
                try {
                    onePercent = Float.valueOf(arrayList.get(0).get("part").toString());
                    //百分比文本
                    onePercentText = "%的人说" + arrayList.get(0).get("part_info").toString();
                    paint.setColor(Color.RED);
                    canvas.drawArc(mOvals, 0, onePercent / 100 * 360, true, paint);
                    paint.setTextSize(24);
                    // Two labels sit 50 px apart on baselines 75 and 125, either side of the
                    // single-entry baseline.
                    canvas.drawText(onePercent + onePercentText, CenterRight + 40, 75, paint);

                    // The second wedge starts where the first ends: parts 30 and 50 put it at 108
                    // degrees with a 180-degree sweep, ending at 288 and leaving 72 degrees empty.
                    twoPercent = Float.valueOf(arrayList.get(1).get("part").toString());
                    //百分比文本
                    twoPercentText = "%的人说" + arrayList.get(1).get("part_info").toString();
                    paint.setColor(Color.GREEN);
                    canvas.drawArc(mOvals, onePercent / 100 * 360, twoPercent / 100 * 360, true, paint);
                    paint.setTextSize(24);
                    canvas.drawText(twoPercent + twoPercentText, CenterRight + 40, 125, paint);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                break;
            case 3:
                //3个百分比
                try {
                    onePercent = Float.valueOf(arrayList.get(0).get("part").toString());
                    //百分比文本
                    onePercentText = "%的人说" + arrayList.get(0).get("part_info").toString();
                    paint.setColor(Color.RED);
                    canvas.drawArc(mOvals, 0, onePercent / 100 * 360, true, paint);
                    paint.setTextSize(24);
                    // Three labels step down by 35 px, from 75 to 145.
                    canvas.drawText(onePercent + onePercentText, CenterRight + 40, 75, paint);

                    twoPercent = Float.valueOf(arrayList.get(1).get("part").toString());
                    //百分比文本
                    twoPercentText = "%的人说" + arrayList.get(1).get("part_info").toString();
                    paint.setColor(Color.GREEN);
                    canvas.drawArc(mOvals, onePercent / 100 * 360, twoPercent / 100 * 360, true, paint);
                    paint.setTextSize(24);
                    canvas.drawText(twoPercent + twoPercentText, CenterRight + 40, 110, paint);

                    threePercent = Float.valueOf(arrayList.get(2).get("part").toString());
                    //百分比文本
                    threePercentText = "%的人说" + arrayList.get(2).get("part_info").toString();
                    paint.setColor(Color.BLUE);
                    // The third wedge starts at the sum of the first two sweeps, so each start
                    // angle is a running total of the earlier parts times 3.6.
                    canvas.drawArc(mOvals, onePercent / 100 * 360 + twoPercent / 100 * 360, threePercent / 100 * 360, true, paint);
                    paint.setTextSize(24);
                    canvas.drawText(threePercent + threePercentText, CenterRight + 40, 145, paint);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                break;
            case 4:
                //4个百分比
                try {
                    onePercent = Float.valueOf(arrayList.get(0).get("part").toString());
                    //百分比文本
                    onePercentText = "%的人说" + arrayList.get(0).get("part_info").toString();
                    paint.setColor(Color.RED);
                    canvas.drawArc(mOvals, 0, onePercent / 100 * 360, true, paint);
                    paint.setTextSize(24);
                    // Four labels run from 55 to 160, 35 px apart.
                    canvas.drawText(onePercent + onePercentText, CenterRight + 40, 55, paint);

                    twoPercent = Float.valueOf(arrayList.get(1).get("part").toString());
                    //百分比文本
                    twoPercentText = "%的人说" + arrayList.get(1).get("part_info").toString();
                    paint.setColor(Color.GREEN);
                    canvas.drawArc(mOvals, onePercent / 100 * 360, twoPercent / 100 * 360, true, paint);
                    paint.setTextSize(24);
                    canvas.drawText(twoPercent + twoPercentText, CenterRight + 40, 90, paint);

                    threePercent = Float.valueOf(arrayList.get(2).get("part").toString());
                    //百分比文本
                    threePercentText = "%的人说" + arrayList.get(2).get("part_info").toString();
                    paint.setColor(Color.BLUE);
                    canvas.drawArc(mOvals, onePercent / 100 * 360 + twoPercent / 100 * 360, threePercent / 100 * 360, true, paint);
                    paint.setTextSize(24);
                    canvas.drawText(threePercent + threePercentText, CenterRight + 40, 125, paint);

                    fourPercent = Float.valueOf(arrayList.get(3).get("part").toString());
                    //百分比文本
                    fourPercentText = "%的人说" + arrayList.get(3).get("part_info").toString();
                    // Colors follow entry order: red, green, blue, cyan, and magenta for a fifth
                    // entry.
                    paint.setColor(Color.CYAN);
                    canvas.drawArc(mOvals, onePercent / 100 * 360 + twoPercent / 100 * 360 + threePercent / 100 * 360, fourPercent / 100 * 360,
                            true, paint);
                    paint.setTextSize(24);
                    canvas.drawText(fourPercent + fourPercentText, CenterRight + 40, 160, paint);

                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                break;
            case 5:
                //5个百分比
                try {
                    onePercent = Float.valueOf(arrayList.get(0).get("part").toString());
                    //百分比文本
                    onePercentText = "%的人说" + arrayList.get(0).get("part_info").toString();
                    paint.setColor(Color.RED);
                    canvas.drawArc(mOvals, 0, onePercent / 100 * 360, true, paint);
                    paint.setTextSize(24);
                    // Five labels start higher, at 40, and keep the 35 px step down to 175.
                    canvas.drawText(onePercent + onePercentText, CenterRight + 40, 40, paint);

                    twoPercent = Float.valueOf(arrayList.get(1).get("part").toString());
                    //百分比文本
                    twoPercentText = "%的人说" + arrayList.get(1).get("part_info").toString();
                    paint.setColor(Color.GREEN);
                    canvas.drawArc(mOvals, onePercent / 100 * 360, twoPercent / 100 * 360, true, paint);
                    paint.setTextSize(24);
                    canvas.drawText(twoPercent + twoPercentText, CenterRight + 40, 75, paint);

                    threePercent = Float.valueOf(arrayList.get(2).get("part").toString());
                    //百分比文本
                    threePercentText = "%的人说" + arrayList.get(2).get("part_info").toString();
                    paint.setColor(Color.BLUE);
                    canvas.drawArc(mOvals, onePercent / 100 * 360 + twoPercent / 100 * 360, threePercent / 100 * 360, true, paint);
                    paint.setTextSize(24);
                    canvas.drawText(threePercent + threePercentText, CenterRight + 40, 110, paint);

                    fourPercent = Float.valueOf(arrayList.get(3).get("part").toString());
                    //百分比文本
                    fourPercentText = "%的人说" + arrayList.get(3).get("part_info").toString();
                    paint.setColor(Color.CYAN);
                    canvas.drawArc(mOvals, onePercent / 100 * 360 + twoPercent / 100 * 360 + threePercent / 100 * 360, fourPercent / 100 * 360,
                            true, paint);
                    paint.setTextSize(24);
                    canvas.drawText(fourPercent + fourPercentText, CenterRight + 40, 145, paint);

                    fivePercent = Float.valueOf(arrayList.get(4).get("part").toString());
                    //百分比文本
                    fivePercentText = "%的人说" + arrayList.get(4).get("part_info").toString();
                    paint.setColor(Color.MAGENTA);
                    // Parts 10, 20, 30, 20 and 20 start this last wedge at 288 degrees with a
                    // 72-degree sweep, closing the circle at 360.
                    canvas.drawArc(mOvals, onePercent / 100 * 360 + twoPercent / 100 * 360 + threePercent / 100 * 360 + fourPercent / 100 * 360,
                            fivePercent / 100 * 360, true, paint);
                    paint.setTextSize(24);
                    canvas.drawText(fivePercent + fivePercentText, CenterRight + 40, 175, paint);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
        super.onDraw(canvas);
    }

    private void setArcPercentNumber(int parcentNumber) {
    }

    /**
     * 
     * 方法：setArcCenter(圆心：距离左边像素，距离上边像素，距离右边像素，距离下边像素)
     */
    public void setArcCenter(int CenterLeftPx, int CenterTopPx, int CenterRightPx, int CenterBottomPx) {
        // Stores the oval's bounds and invalidates, so the next draw uses them together with
        // whatever list setArcPercent last stored.
        CenterLeft = CenterLeftPx;
        CenterTop = CenterTopPx;
        CenterRight = CenterRightPx;
        CenterBottom = CenterBottomPx;
        invalidate();
    }

    /**
     * Converts dp to pixels by multiplying by the display density and adding 0.5 before
     * truncating, so 10 dp at density 1.5 gives 15.5 and returns 15; the added 0.5 rounds positive
     * results to the nearest pixel.
     */
    private static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;//获取设备的像素比
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 百分比数组
     */
    public void setArcPercent(ArrayList<HashMap<String, String>> arrayList2) {
        // Keeps a reference to the caller's list without redrawing, so the list shows at the next
        // draw, such as one set off by setArcCenter; later changes to that list also appear then,
        // since onDraw reads it each time.
        arrayList = arrayList2;
    }

}
