/*
 * Wraps ViewPager with a flag, on by default, that setScanScroll can turn off to stop page swiping
 * by touch.
 */
package ab.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 描述：自定义处理不需要滑动viewPager
 */

public class CustomCanStopViewPager extends ViewPager {

	private boolean isCanScroll = true;

	public CustomCanStopViewPager(Context context) {
		super(context);
	}

	public CustomCanStopViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 描述：设置预加载的数量
	 */
	@Override
	public void setOffscreenPageLimit(int limit) {
		super.setOffscreenPageLimit(limit);
	}

	/**
	 * 描述：设置是否可滑动 
	 */
	public void setScanScroll(boolean isCanScroll) {
		this.isCanScroll = isCanScroll;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// When scrolling is off, both this method and onInterceptTouchEvent return false without
		// reaching ViewPager, so drags don't change pages and touches are left to the children.
		return isCanScroll ? super.onTouchEvent(event) : false;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		return isCanScroll ? super.onInterceptTouchEvent(event) : false;

	}

	
}
