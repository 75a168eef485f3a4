/*
 * Each thumb is kept as a tick index, and all geometry is recomputed from the current width,
 * height and padding on every use, so barLeft, tickSpace and barY place ticks, labels and thumbs
 * without cached layout. During a drag the dragged thumb is drawn at mDragX while its index
 * follows the nearest tick. On release mDragged returns to 0, and thumbX falls back to the tick
 * position. setTickHeight requests layout because the measured height depends on it.
 */
package ab.view.rangebar;

import ab.util.ScaleConversion;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A bar of tickCount ticks with two thumbs that snap to ticks; dragging a thumb reports the two
 * tick indices to the OnRangeBarChangeListener whenever one changes. Every tenth tick is marked
 * and labelled on the scale that setTickType picks: 0 area, 1 price (ab.util.ScaleConversion).
 * Tick height and line weights are in dp.
 */
public class RangeBar extends View {

	public interface OnRangeBarChangeListener {
		void onIndexChangeListener(RangeBar rangeBar, int leftThumbIndex, int rightThumbIndex);
	}

	/**
	 * Step of the label loop: ticks 0, 10, 20 and so on get a mark and a label, so with the
	 * default three ticks only tick 0 is labelled.
	 */
	private static final int LABELLED_TICKS = 10;

	private final float mDensity;
	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * Any value other than 0 picks the price scale.
	 */
	private int mTickType;
	private int mTickCount = 3;
	private float mTickHeight = 24;
	private float mBarWeight = 2;
	private float mConnectingLineWeight = 4;
	private int mBarColor = Color.LTGRAY;
	private int mConnectingLineColor = Color.parseColor("#33b5e5");
	private int mLeftIndex = 0;
	private int mRightIndex = 2;
	private OnRangeBarChangeListener mListener;
	/** The thumb being dragged (none, left or right) and where it is. */
	private int mDragged;
	private float mDragX;

	public RangeBar(Context context) {
		this(context, null);
	}

	public RangeBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		mDensity = getResources().getDisplayMetrics().density;
		mPaint.setTextAlign(Paint.Align.CENTER);
		mPaint.setTextSize(10 * mDensity);
	}

	public void setTickType(int tickType) {
		mTickType = tickType;
		invalidate();
	}

	/** Also puts the thumbs at both ends. */
	public void setTickCount(int tickCount) {
		mTickCount = tickCount;
		// Goes through setThumbIndices, so the listener hears the new ends and the view redraws.
		setThumbIndices(0, tickCount - 1);
	}

	public void setTickHeight(float tickHeight) {
		mTickHeight = tickHeight;
		requestLayout();
	}

	public void setBarWeight(float barWeight) {
		mBarWeight = barWeight;
		invalidate();
	}

	public void setConnectingLineWeight(float connectingLineWeight) {
		mConnectingLineWeight = connectingLineWeight;
		invalidate();
	}

	public void setBarColor(int barColor) {
		mBarColor = barColor;
		invalidate();
	}

	public void setConnectingLineColor(int connectingLineColor) {
		mConnectingLineColor = connectingLineColor;
		invalidate();
	}

	/**
	 * Notifies the listener on each call, even when the indices do not change.
	 */
	public void setThumbIndices(int leftThumbIndex, int rightThumbIndex) {
		mLeftIndex = leftThumbIndex;
		mRightIndex = rightThumbIndex;
		notifyListener();
		invalidate();
	}

	public void setOnRangeBarChangeListener(OnRangeBarChangeListener listener) {
		mListener = listener;
	}

	private void notifyListener() {
		if (mListener != null) {
			mListener.onIndexChangeListener(this, mLeftIndex, mRightIndex);
		}
	}

	/**
	 * Also the inset at each end of the bar, so a thumb on the first or last tick fits inside the
	 * padding.
	 */
	private float thumbRadius() {
		return 10 * mDensity;
	}

	private float barLeft() {
		return getPaddingLeft() + thumbRadius();
	}

	/**
	 * Pixels between two ticks: width 300, no padding and density 1 give radius 10 and a bar from
	 * 10 to 290, so three ticks are (290 - 10) / 2 = 140 apart, at 10, 150 and 290.
	 */
	private float tickSpace() {
		return (getWidth() - getPaddingRight() - thumbRadius() - barLeft()) / (mTickCount - 1);
	}

	/**
	 * Half the taller of thumb and tick below the top padding: at density 2 a 24 dp tick (48 px)
	 * beats the 20 px radius, giving paddingTop + 24.
	 */
	private float barY() {
		return getPaddingTop() + Math.max(thumbRadius(), mTickHeight * mDensity / 2);
	}

	private float thumbX(int thumb, int index) {
		return mDragged == thumb ? mDragX : barLeft() + index * tickSpace();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// barY * 2 - paddingTop is the full thumb or tick band, and 1.5 text sizes below it hold
		// the labels: density 2, no padding and 24 dp ticks give 48 + 30 = 78 px.
		int height = Math.round(barY() * 2 - getPaddingTop() + mPaint.getTextSize() * 1.5f + getPaddingBottom());
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float y = barY();
		float right = barLeft() + (mTickCount - 1) * tickSpace();
		mPaint.setColor(mBarColor);
		mPaint.setStrokeWidth(mBarWeight * mDensity);
		canvas.drawLine(barLeft(), y, right, y, mPaint);
		float tickTop = y - mTickHeight * mDensity / 2;
		// Label baseline one text size below the bottom of the band (y plus its half height).
		float labelY = y + (barY() - getPaddingTop()) + mPaint.getTextSize();
		mPaint.setStrokeWidth(mDensity);
		for (int i = 0; i < mTickCount; i += LABELLED_TICKS) {
			float x = barLeft() + i * tickSpace();
			canvas.drawLine(x, tickTop, x, tickTop + mTickHeight * mDensity, mPaint);
			String label = mTickType == 0 ? ScaleConversion.getAreaAbout(i) : ScaleConversion.getPriceAbout(i);
			canvas.drawText(label, x, labelY, mPaint);
		}
		float left = thumbX(1, mLeftIndex);
		float rightThumb = thumbX(2, mRightIndex);
		mPaint.setColor(mConnectingLineColor);
		mPaint.setStrokeWidth(mConnectingLineWeight * mDensity);
		canvas.drawLine(left, y, rightThumb, y, mPaint);
		drawThumb(canvas, left, y, mDragged == 1);
		drawThumb(canvas, rightThumb, y, mDragged == 2);
	}

	/**
	 * mPaint is shared, so the style goes back to FILL to keep later labels drawn as filled text.
	 */
	private void drawThumb(Canvas canvas, float x, float y, boolean pressed) {
		mPaint.setStyle(Paint.Style.FILL);
		mPaint.setColor(pressed ? mConnectingLineColor : Color.WHITE);
		canvas.drawCircle(x, y, thumbRadius(), mPaint);
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setColor(mConnectingLineColor);
		mPaint.setStrokeWidth(2 * mDensity);
		canvas.drawCircle(x, y, thumbRadius(), mPaint);
		mPaint.setStyle(Paint.Style.FILL);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled()) {
			return false;
		}
		float x = event.getX();
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				float left = thumbX(1, mLeftIndex);
				float right = thumbX(2, mRightIndex);
				float reach = thumbRadius() * 2;
				// Of two thumbs on one tick, the one on the side of the touch moves.
				if (Math.abs(x - left) <= reach && (x < right || Math.abs(x - left) < Math.abs(x - right))) {
					mDragged = 1;
				} else if (Math.abs(x - right) <= reach) {
					mDragged = 2;
				} else {
					return false;
				}
				getParent().requestDisallowInterceptTouchEvent(true);
				// Starts from the thumb's own x, so it does not jump to the finger on touch down.
				mDragX = mDragged == 1 ? left : right;
				invalidate();
				return true;
			case MotionEvent.ACTION_MOVE:
				if (mDragged == 0) {
					return false;
				}
				// A thumb stays on the bar and does not pass the other one.
				float min = mDragged == 1 ? barLeft() : barLeft() + mLeftIndex * tickSpace();
				float max = mDragged == 1 ? barLeft() + mRightIndex * tickSpace()
						: barLeft() + (mTickCount - 1) * tickSpace();
				mDragX = Math.max(min, Math.min(max, x));
				// Nearest tick: with barLeft 10 and tickSpace 140, mDragX 90 gives 80 / 140 =
				// 0.57, rounded to 1; the listener hears only a change.
				int index = Math.round((mDragX - barLeft()) / tickSpace());
				if (index != (mDragged == 1 ? mLeftIndex : mRightIndex)) {
					if (mDragged == 1) {
						mLeftIndex = index;
					} else {
						mRightIndex = index;
					}
					notifyListener();
				}
				invalidate();
				return true;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				if (mDragged == 0) {
					return false;
				}
				// The thumb snaps to its tick.
				mDragged = 0;
				getParent().requestDisallowInterceptTouchEvent(false);
				invalidate();
				return true;
			default:
				// Other actions, such as a second finger, are taken only during a drag.
				return mDragged != 0;
		}
	}
}
