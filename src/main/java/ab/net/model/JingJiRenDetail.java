/*
 * Serializable bean for one agent's details with getters only; every field is a String that starts
 * as an empty string. When Gson fills it, a key absent from the JSON keeps that empty default,
 * while an explicit JSON null sets the field to null.
 */
package ab.net.model;

import java.io.Serializable;

/**
 * 经纪人详情
 */
public class JingJiRenDetail implements Serializable {

    private static final long serialVersionUID = 1L;
    private String image = "";
    private String nickname = "";
    private String uid = "";
    private String username = "";
    private String deptname = "";
    private String phonenum = "";
    private String callnum = "";
    private String introduce = "";
    private String travel = "";
    private String technical_name = "";
    /**
     * The three counts are kept as text, so a caller that needs numbers must parse them and handle
     * an empty or non-numeric value.
     */
    private String sale_count = "";
    private String rent_count = "";
    private String res_count = "";
    private String thumb = "";

    public String getImage() {
        return image;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUid() {
        return uid;
    }

    public String getUsername() {
        return username;
    }

    public String getDeptname() {
        return deptname;
    }

    public String getPhonenum() {
        return phonenum;
    }

    public String getCallnum() {
        return callnum;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getTravel() {
        return travel;
    }

    public String getTechnical_name() {
        return technical_name;
    }

    public String getSale_count() {
        return sale_count;
    }

    public String getRent_count() {
        return rent_count;
    }

    public String getRes_count() {
        return res_count;
    }

    public String getThumb() {
        return thumb;
    }

}
