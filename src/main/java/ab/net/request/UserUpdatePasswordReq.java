/*
 * Holds new and old password strings, a salt, a username and a uid for a request on top of
 * BaseReq, all empty until set. The setters only store the strings as given. No method here
 * combines a password with the salt.
 */
package ab.net.request;

public class UserUpdatePasswordReq  extends BaseReq{
    //newpw
    private String newpw = "";
    //salt
    private String salt = "";
    //username
    private String username = "";
    //oldpwd
    private String oldpwd = "";
    //uid
    private String uid = "";

    public String getOldpwd() {
        return oldpwd;
    }

    /**
     * Returns this, like every setter here, so the five values can be set in one expression.
     */
    public UserUpdatePasswordReq setOldpwd(String oldpwd) {
        this.oldpwd = oldpwd;
        return this;
    }

    public String getUid() {
        return uid;
    }

    public UserUpdatePasswordReq setUid(String uid) {
        this.uid = uid;
        return this;
    }

    public String getNewpw() {
        return newpw;
    }

    public UserUpdatePasswordReq setNewpw(String newpw) {
        this.newpw = newpw;
        return this;
    }

    public String getSalt() {
        return salt;
    }

    public UserUpdatePasswordReq setSalt(String salt) {
        this.salt = salt;
        return this;
    }

    public String getUsername() {
        return username;
    }

    public UserUpdatePasswordReq setUsername(String username) {
        this.username = username;
        return this;
    }
}
