/*
 * Holds a phone and a password for a login request on top of BaseReq. This password is a field
 * separate from the inherited acc_password. Both start empty, and the setters return this.
 */
package ab.net.request;

// 登录
public class UserCheckLoginReq extends BaseReq{
	/** 用户名 **/
	private String phone = "";
	/** 用户密码 **/
	private String password = "";
	public String getPhone() {
		return phone;
	}
	public UserCheckLoginReq setPhone(String phone) {
		this.phone = phone;
		return this;
	}
	public String getPassword() {
		return password;
	}
	public UserCheckLoginReq setPassword(String password) {
		this.password = password;
		return this;
	}
	
}
