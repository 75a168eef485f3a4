package ab.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RadioButton;

/**
 * A checkable bar button (a RadioButton without its radio mark) that draws its text and its
 * compound drawable together in the middle: a left or right drawable beside the text, a top
 * drawable above it. The checked state picks the colours of state-list text and drawables.
 */
public class DrawableCenterButton extends RadioButton {

	public DrawableCenterButton(Context context) {
		this(context, null);
	}

	public DrawableCenterButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setButtonDrawable(null);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Drawable[] drawables = getCompoundDrawables();
		Drawable side = drawables[0] != null ? drawables[0] : drawables[2];
		if (side != null) {
			// Text and drawable are laid out against the drawable's edge, then moved to the middle.
			float body = getPaint().measureText(getText().toString()) + side.getBounds().width()
					+ getCompoundDrawablePadding();
			boolean left = drawables[0] != null;
			setGravityIfChanged((left ? Gravity.LEFT : Gravity.RIGHT) | Gravity.CENTER_VERTICAL);
			float free = getWidth() - getPaddingLeft() - getPaddingRight() - body;
			canvas.translate((left ? free : -free) / 2, 0);
		} else if (drawables[1] != null) {
			float body = getLineHeight() * getLineCount() + drawables[1].getBounds().height()
					+ getCompoundDrawablePadding();
			setGravityIfChanged(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
			canvas.translate(0, (getHeight() - getPaddingTop() - getPaddingBottom() - body) / 2);
		}
		super.onDraw(canvas);
	}

	private void setGravityIfChanged(int gravity) {
		if (getGravity() != gravity) {
			setGravity(gravity);
		}
	}
}
