/*
 * Reads the app's versionName from its own package info, and returns an empty string after logging
 * when the package lookup fails.
 */
package ab.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 应用信息
 */
public class AbAppUtil {

	/**
	 * manifest 里的 versionName，取不到时为 ""
	 */
	public static String getAppVersionName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return "";
		}
	}
}
