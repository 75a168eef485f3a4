/*
 * Holds a password, a phone number and a code for a request on top of the BaseReq credentials. All
 * three start empty, and the setters return this for chaining.
 */
package ab.net.request;

public class UserLostPasswordReq extends BaseReq{
    private String password = "";
    private String phonenum = "";
    private String code = "";

    public String getCode() {
        return code;
    }

    public UserLostPasswordReq setCode(String code) {
        this.code = code;
        return this;
    }

    public String getPassword() {
        return password;
    }

    public UserLostPasswordReq setPassword(String password) {
        this.password = password;
        return this;
    }

    public String getPhonenum() {
        return phonenum;
    }

    public UserLostPasswordReq setPhonenum(String phonenum) {
        this.phonenum = phonenum;
        return this;
    }
}
