/*
 * Extends the chat SDK helper only to supply a robot list, built empty on first request.
 */
package com.telrevex.housenice;

import com.easemob.applib.controller.HXSDKHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * 环信聊天帮助类：FangNiceApplication 启动时创建，之后由 HXSDKHelper.getInstance() 取得
 */
public class DemoHXSDKHelper extends HXSDKHelper {

	/** 机器人列表（用户名 -> 昵称），本应用没有机器人账号 **/
	private Map<String, String> robotList;

	public Map<String, String> getRobotList() {
		// Later calls return this same map, so entries added to it stay.
		if (robotList == null) {
			robotList = new HashMap<String, String>();
		}
		return robotList;
	}
}
