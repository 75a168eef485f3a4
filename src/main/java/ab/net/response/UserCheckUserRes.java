/*
 * Holds one uid string on top of BaseRes; it starts empty, not null, and setUid returns this.
 */
package ab.net.response;

/**
 * 校验密码时
 */
public class UserCheckUserRes extends BaseRes {

    private String uid = "";

    public String getUid() {
        return uid;
    }

    public UserCheckUserRes setUid(String uid) {
        this.uid = uid;
        return this;
    }

}
