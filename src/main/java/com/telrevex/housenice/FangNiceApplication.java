package com.telrevex.housenice;

import android.app.Application;
import android.util.DisplayMetrics;

/**
 * 应用入口：在任何界面打开之前设置屏幕参数，并保存当前登录的聊天账号
 */
public class FangNiceApplication extends Application {

	private static FangNiceApplication instance;
	/** 当前用户的昵称 **/
	public static String currentUserNick = "";

	private String userName;
	private String password;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		DisplayMetrics dm = getResources().getDisplayMetrics();
		FNConfig.SCREEN_WIDTH = dm.widthPixels;
		FNConfig.SCREEN_HEIGHT = dm.heightPixels;
		FNConfig.SCREEN_SCALE = dm.density;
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
