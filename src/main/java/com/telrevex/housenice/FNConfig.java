/*
 * Static values read across the app: the external storage path is worked out once when the class
 * loads, and the key strings name entries in the preferences file. The final int and String fields
 * are compile-time constants, so code that reads them keeps the value it was compiled with until
 * it is rebuilt. The screen and activity fields are plain mutable statics that any code may
 * overwrite.
 */
package com.telrevex.housenice;

import android.os.Environment;

/**
 * 全局配置：数据库、SharedPreferences（"fangnice_share"）的键、屏幕尺寸与微信参数
 */
public class FNConfig {

	/** 应用在外部存储上的目录（升级包下载到这里） **/
	public static final String BASE_SAVE_PATH = Environment.getExternalStorageDirectory().getPath() + "/fangnice";

	/** 本地数据库名与版本 **/
	public static final String DB_NAME_FANFNICE = "fangnice.db";
	public static final int dbVersion = 1;

	/** 屏幕宽高（像素）与密度，由 FangNiceApplication.onCreate 设置 **/
	public static int SCREEN_WIDTH = 0;
	public static int SCREEN_HEIGHT = 0;
	/**
	 * Left at 1.0 until set, so scaling a size by it early leaves the size unchanged.
	 */
	public static float SCREEN_SCALE = 1.0f;

	/** 注册红包活动：0 = 本次运行还未见到活动 **/
	public static int SHOW_REG_REDPACKAGE = 0;

	/** 微信开放平台 **/
	public static final String WXappId = "wx_housenice_app_id";
	public static final String WXappSecret = "wx_housenice_app_secret";

	/***************** SharedPreferences 的键 *****************/
	/** 城市—区域—商圈数据（SmallCode/findData 的 JSON） **/
	public static final String KEY_CITY_DATA = "key_city_data";
	/** 是否曾经登录过 **/
	public static final String KEY_FANGNICE_HAVE_LOGIN = "key_fangnice_have_login";
	/** 当前是否已登录 **/
	public static final String KEY_FANGNICE_LOGIN = "key_fangnice_login";
	/** 登录手机号 **/
	public static final String KEY_FANGNICE_PHONENO = "key_fangnice_phoneno";
	/** 服务器返回的（加密）手机号 **/
	public static final String KEY_FANGNICE_PHONENO_ENCRYPT = "key_fangnice_phoneno_encrypt";
	/**
	 * Changing any key string here leaves values stored under the old name unread, since lookups
	 * then use the new one.
	 */
	public static final String KEY_FANGNICE_SALT = "key_fangnice_salt";
	/** 上次取成交数据的时间（毫秒） **/
	public static final String KEY_GET_DATE_TIME = "key_get_date_time";
	/** 最近一次定位的纬度、经度 **/
	public static final String KEY_MAP_LATITUDE = "key_map_latitude";
	public static final String KEY_MAP_LONGITUDE = "key_map_longitude";
	/** 环信账号与密码 **/
	public static final String KEY_PERSONAL_HUANXIN_ID = "key_personal_huanxin_id";
	public static final String KEY_PERSONAL_HUANXIN_PASSWORD = "key_personal_huanxin_password";
	/** 用户 uid **/
	public static final String KEY_PERSONAL_ID = "key_personal_id";
	public static final String KEY_PERSONAL_PASSWORD = "key_personal_password";
	public static final String KEY_PERSONAL_USENAME = "key_personal_usename";
	/** 租赁、买卖成交数据缓存（JSON） **/
	public static final String KEY_RENT_DEAL = "key_rent_deal";
	public static final String KEY_SALE_DEAL = "key_sale_deal";
}
