/*
 * Serializable holder of three strings, code, dateTime and sendMsg, each starting empty rather
 * than null; every setter returns this, so callers can chain calls such as new
 * SMSFindData().setCode(c).setDateTime(t).
 */
package ab.net.model;

import java.io.Serializable;

/**
 * 系统 获取验证码 获取返回的验证码 与 开始获取验证码的时间 
 */
public class  SMSFindData implements Serializable   {
	 
	private static final long serialVersionUID = 1L;

	private String code = "";

	/**
	 * Kept as text; no parsing or format check is applied when it is set.
	 */
	private String dateTime = "";

	private String sendMsg = "";

	public String getCode() {
		return code;
	}

	public SMSFindData setCode(String code) {
		this.code = code;
		return this;
	}

	public String getDateTime() {
		return dateTime;
	}

	public SMSFindData setDateTime(String dateTime) {
		this.dateTime = dateTime;
		return this;
	}

	public String getSendMsg() {
		return sendMsg;
	}

	public SMSFindData setSendMsg(String sendMsg) {
		this.sendMsg = sendMsg;
		return this;
	}

}
