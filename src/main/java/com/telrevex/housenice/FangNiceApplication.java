/*
 * Records the screen width, height and density into FNConfig at process start, then initialises
 * the Baidu map SDK and the chat helper. It also keeps a static handle to itself and holds the
 * logged-in user name and password for other code to set and read.
 */
package com.telrevex.housenice;

import android.app.Application;
import android.util.DisplayMetrics;

import com.baidu.mapapi.SDKInitializer;

/**
 * 应用入口：在任何界面打开之前设置屏幕参数，并保存当前登录的聊天账号
 */
public class FangNiceApplication extends Application {

	/**
	 * Assigned in onCreate, so getInstance returns null until the Application has been created.
	 */
	private static FangNiceApplication instance;
	/** 当前用户的昵称 **/
	public static String currentUserNick = "";

	private String userName;
	private String password;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		// Read once at startup, so FNConfig keeps the pixel size for the orientation at that
		// moment.
		DisplayMetrics dm = getResources().getDisplayMetrics();
		FNConfig.SCREEN_WIDTH = dm.widthPixels;
		FNConfig.SCREEN_HEIGHT = dm.heightPixels;
		FNConfig.SCREEN_SCALE = dm.density;
		// 百度地图须在任何 MapView 创建之前初始化；环信聊天帮助类在此创建并初始化
		SDKInitializer.initialize(this);
		new DemoHXSDKHelper().onInit(this);
	}

	public static FangNiceApplication getInstance() {
		return instance;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
