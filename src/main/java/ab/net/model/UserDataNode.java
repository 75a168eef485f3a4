/*
 * Serializable record of user fields, all strings defaulting to empty, plus a list of BonusNode
 * entries that starts null. Each setter returns this, so a node can be filled in one chained
 * expression. The res and msg strings are held in the same object as the user fields.
 */
package ab.net.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 用户信息保存的 数据对象
 *
 */
public class UserDataNode implements Serializable {


    /**
     * Fixed version id; changing it prevents instances serialized earlier from being read back.
     */
    private static final long serialVersionUID = 1L;

    /**
     * res and msg are plain strings like the rest; no method here interprets them.
     */
    private String res = "";
    private String msg = "";
    private String uid = "";
    private String groupid = "";
    private String username = "";
    /**
     * Stored exactly as given; nothing in this class combines password with salt.
     */
    private String password = "";
    private String email = "";
    private String phonenum = "";
    private String salt = "";

    /**
     * Null rather than an empty list until setBonus is called. getBonus returns the stored
     * reference itself, so callers must check for null before iterating.
     */
    private ArrayList<BonusNode> bonus = null;


    public ArrayList<BonusNode> getBonus() {
        return bonus;
    }

    public UserDataNode setBonus(ArrayList<BonusNode> bonus) {
        this.bonus = bonus;
        return this;
    }

    public String getUid() {
        return uid;
    }

    public UserDataNode setUid(String uid) {
        this.uid = uid;
        return  this;
    }

    public String getGroupid() {
        return groupid;
    }

    public UserDataNode setGroupid(String groupid) {
        this.groupid = groupid;
        return  this;
    }

    public String getUsername() {
        return username;
    }

    public UserDataNode setUsername(String username) {
        this.username = username;
        return  this;
    }

    public String getPassword() {
        return password;
    }

    public UserDataNode setPassword(String password) {
        this.password = password;
        return  this;
    }

    public String getEmail() {
        return email;
    }

    public UserDataNode setEmail(String email) {
        this.email = email;
        return  this;
    }

    public String getPhonenum() {
        return phonenum;
    }

    public UserDataNode setPhonenum(String phonenum) {
        this.phonenum = phonenum;
        return this;
    }

    public String getSalt() {
        return salt;
    }

    public UserDataNode setSalt(String salt) {
        this.salt = salt;
        return this;
    }

    public String getRes() {
        return res;
    }

    public UserDataNode setRes(String res) {
        this.res = res;
        return this;
    }

    public String getMsg() {
        return msg;
    }

    public UserDataNode setMsg(String msg) {
        this.msg = msg;
        return this;
    }
}
