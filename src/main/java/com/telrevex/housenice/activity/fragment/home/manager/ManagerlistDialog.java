/*
 * Shows a dialog at a caller-chosen pixel offset. showDialog first passes the content view and
 * offsets to windowDeploy, which sets the window's animation, transparent background, content view
 * and x/y position. It then makes a touch outside the dialog cancel it and calls show().
 */
package com.telrevex.housenice.activity.fragment.home.manager;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.telrevex.housenice.R;

public class ManagerlistDialog extends Dialog{

	private Window window = null;
	private Context mContext = null;
	
	public ManagerlistDialog(Context context) {
		super(context);
	}

	public ManagerlistDialog(Context context, int theme) {
		super(context, theme);
	}

	protected ManagerlistDialog(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	/**
	 * 弹出式菜单的具体位置
	 * @param contentView
	 * @param x 左右 偏移量 （px）【正数向右，负数向左】
	 * @param y 上下 偏移量 （px）【正数向下，负数向上】
	 */
	public void showDialog(View contentView,final int x, final int y){
		windowDeploy(contentView,x, y);
		//设置触摸dialog意外的地方取消dialog
		setCanceledOnTouchOutside(true);
		show();
	}
	
	/**
	 *设置窗口显示
	 */
	public void windowDeploy(View view,int x, int y){
		// The dialog's own window is fetched on every call, so calling showDialog again
		// reconfigures the same window with the new content and offsets.
		window = getWindow(); 
		window.setWindowAnimations(R.style.dialogWindowAnim);
		window.setBackgroundDrawableResource(R.color.transparent3);
		window.setContentView(view); 
		WindowManager.LayoutParams wl = window.getAttributes(); 
		//根据x，y坐标设置窗口需要显示的位置
		wl.x = x; //x小于0左移,大于0右移
		wl.y = y; //y小于0上移,大于0下移
		window.setAttributes(wl);
	}
}
