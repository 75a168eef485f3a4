package ab.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

/**
 * The mark under a choice: filled in blue while selected, light grey while not.
 */
public class RadioButtonSelect extends View {

	private boolean mSelect;

	public RadioButtonSelect(Context context) {
		super(context);
	}

	public RadioButtonSelect(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Takes effect at the next draw (invalidate or postInvalidate). */
	public void setSelect(boolean select) {
		mSelect = select;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawColor(mSelect ? Color.parseColor("#3299e8") : Color.parseColor("#e1e1e1"));
	}
}
