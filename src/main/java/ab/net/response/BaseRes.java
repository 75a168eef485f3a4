/*
 * Status and message shared by the response classes; an instance whose status was never set reads
 * 0.
 */
package ab.net.response;

import java.io.Serializable;

/**
 * 服务器返回的公共部分：{"status":0,"msg":"..."}，status 为 0 表示成功
 */
public class BaseRes implements Serializable {

	private static final long serialVersionUID = 1L;

	private int status;
	private String msg;

	public int getStatus() {
		return status;
	}

	public String getMsg() {
		return msg;
	}
}
