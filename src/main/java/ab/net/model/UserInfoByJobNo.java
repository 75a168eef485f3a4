/*
 * Serializable record of two strings, get_job and back_content, with an integer id for database
 * storage; all setters return void.
 */
package ab.net.model;

import com.lidroid.xutils.db.annotation.Id;

import java.io.Serializable;

/**
 * 交接...内容转换
 *
 * */
public class UserInfoByJobNo implements Serializable {


    private static final long serialVersionUID = 1L;


    @Id()
    private int id = 0;

    private String get_job = "";

    private String back_content = "";

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBack_content() {
        return back_content;
    }

    public void setBack_content(String back_content) {
        this.back_content = back_content;
    }

    public String getGet_job() {
        return get_job;
    }

    public void setGet_job(String get_job) {
        this.get_job = get_job;
    }


}
