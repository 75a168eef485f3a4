/*
 * Keeps one process-wide list of registered activities so that one, or every one except a given
 * activity, can be closed. Activities join through pushOneActivity and leave through either
 * closing method, which removes them from the list before calling finish; an activity already
 * finishing is not finished again.
 */
package ab.activity;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 打开的activity的栈，用来关闭某一个或除当前以外的全部activity
 */
public class ActivityManager {

	private static ActivityManager instance;
	private final List<Activity> activityList = new ArrayList<Activity>();

	private ActivityManager() {
	}

	public static synchronized ActivityManager getInstance() {
		if (instance == null) {
			instance = new ActivityManager();
		}
		return instance;
	}

	public void pushOneActivity(Activity activity) {
		if (activity != null && !activityList.contains(activity)) {
			activityList.add(activity);
		}
	}

	/**
	 * 关闭并移除一个activity；null 或已经关闭的activity不做任何事
	 */
	public void popOneActivity(Activity activity) {
		if (activity == null) {
			return;
		}
		activityList.remove(activity);
		if (!activity.isFinishing()) {
			activity.finish();
		}
	}

	/**
	 * 关闭除 activity 以外的全部activity
	 */
	public void finishThisAllActivity(Activity activity) {
		// Iterates over a copy because entries are removed from activityList inside the loop.
		for (Activity a : new ArrayList<Activity>(activityList)) {
			if (a != activity) {
				activityList.remove(a);
				if (!a.isFinishing()) {
					a.finish();
				}
			}
		}
	}
}
