/*
 * Detects when a horizontal scroll comes to rest by polling the scroll offset every 100 ms once
 * startScrollerTask is called. It then tells the listener the scroll stopped and whether the view
 * rests at the left edge, the right edge or in between. startScrollerTask records the offset,
 * posts scrollerTask and caches the summed child width. scrollerTask re-posts itself until two
 * reads match.
 */
package ab.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * 监控Scrollview滚动停止
 * 
 */
public class AbHorizontalScrollView extends HorizontalScrollView {
	private OnScrollStopListner onScrollstopListner;
	 /** 间隔时间. */
	private int newCheck = 100;
	private int intitPosition; // 开始滚动监听之前的坐标
	/** 内部View控件的总宽度. */
	private int childWidth = 0;
	
	public AbHorizontalScrollView(Context context, AttributeSet attrs) {  
	         super(context, attrs);  
	   }

	/**
	 * 设置滚动接口.
	 * 
	 * @param listener
	 */
	public void setOnScrollStopListner(OnScrollStopListner listener) {
		this.onScrollstopListner = listener;
	}

	/**
	 * 开始监听.
	 */
	public void startScrollerTask() {
		// Polling only starts here; nothing in the class starts it on its own.
		intitPosition = getScrollX();
		//开启任务
		postDelayed(scrollerTask, newCheck);
		
		//检测ScrollView内容的宽度
		checkTotalWidth();
	}

	/**
	 * 检测内容区域的宽度.
	 */
	private void checkTotalWidth(){
		// Child widths are summed only while the cached total is not positive, so the first
		// non-zero measurement is kept and later size changes are not seen.
		if(childWidth<=0){
		  for(int i=0;i<this.getChildCount();i++){
			  childWidth+=this.getChildAt(i).getWidth();
		  }
		}
	}

	private Runnable scrollerTask = new Runnable() {
		public void run() {
			int newPosition = getScrollX();
			//坐标未改变的话，就认为停止了滑动
			if (intitPosition - newPosition == 0) {
				if (onScrollstopListner != null) {
					
					onScrollstopListner.onScrollStoped();
					
					//判断滚动的位置  一共有三种情况：[滚动到中间,滚动两边]
					Rect outRect = new Rect();
					// The drawing rect's right is scrollX plus view width: children 300 wide,
					// paddings 10 and 10, a 100-wide view scrolled to 220 give 320, equal to
					// 300+20, so the right edge is reported.
					getDrawingRect(outRect);
					
					//x坐标为0则到了最左边
					if(getScrollX()==0){
						
						onScrollstopListner.onScrollToLeftEdge();
						
						//判断左右Padding+总宽度 是否与坐标的right一致，一致则到了最右边
					}else if(childWidth+getPaddingLeft()+getPaddingRight() == outRect.right){
						onScrollstopListner.onScrollToRightEdge();
						
					}else{
						//否则为滑动到了中间
						onScrollstopListner.onScrollToMiddle();	
					}
				}
			} else {
				// The offset moved during the interval, so the new offset is stored and checked
				// again later; a stop is reported only after one full interval without movement.
				intitPosition = getScrollX();
				postDelayed(scrollerTask, newCheck);
			}
		}
	};
	
	
	
	/**
	 * 滚动监听接口.
	 */
	public interface OnScrollStopListner {
		void onScrollStoped();
		//滚动到左
		void onScrollToLeftEdge();
		//滚动到中间
		void onScrollToMiddle();
		//滚动到右
		void onScrollToRightEdge();
	}


}
