/*
 * Holds username, phone number, password, email and code strings for a user request, each empty
 * until set. Every setter returns this, so all five values can be set in one chained expression. A
 * value left unset stays "" rather than null.
 */
package ab.net.request;

import ab.net.response.BaseRes;

public class UserExcuteDataReq extends BaseRes {
	private String username = "";
	private String phonenum = "";
	private String password = "";
	private String email = "";
	private String code = "";

    public String getCode() {
        return code;
    }

    public UserExcuteDataReq setCode(String code) {
        this.code = code;
        return this;
    }

    public String getUsername() {
        return username;
    }

    public UserExcuteDataReq setUsername(String username) {
        this.username = username;
        return this;
    }

    public String getPhonenum() {
        return phonenum;
    }

    public UserExcuteDataReq setPhonenum(String phonenum) {
        this.phonenum = phonenum;
        return this;
    }

    public String getPassword() {
        return password;
    }

    public UserExcuteDataReq setPassword(String password) {
        this.password = password;
        return this;
    }

    public String getEmail() {
        return email;
    }

    public UserExcuteDataReq setEmail(String email) {
        this.email = email;
        return this;
    }
}
