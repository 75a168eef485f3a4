/*
 * A ScrollView that intercepts a touch only when its own logic would and the movement so far is
 * mostly vertical. YScrollDetector latches canScroll to false on the first scroll that moves more
 * sideways than up or down, and ACTION_UP resets it for the next gesture.
 */
package ab.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

public class AbScrollViewAndViewPagers  extends ScrollView
{
    private GestureDetector mGestureDetector;
    View.OnTouchListener mGestureListener;
    private boolean canScroll=true;

	public AbScrollViewAndViewPagers(Context context, AttributeSet attrs) {
		super(context, attrs);
        mGestureDetector = new GestureDetector(new YScrollDetector());
	}


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if(ev.getAction()==MotionEvent.ACTION_UP){
            canScroll=true;
        }
        // The detector is fed only here, and its onScroll returns the latch, so a gesture that
        // once went sideways is not intercepted again until it ends.
        return super.onInterceptTouchEvent(ev) && mGestureDetector.onTouchEvent(ev);
    }
    class YScrollDetector extends  GestureDetector.SimpleOnGestureListener
    {

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (canScroll) {
                if (Math.abs(distanceY) >= Math.abs(distanceX))
                    canScroll = true;
                else canScroll = false;
            }
            return canScroll;
        }
    }

}
