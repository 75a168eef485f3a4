/*
 * Holds one stored row: an int key and two strings that start empty, with void setters.
 */
package ab.net.model;

import com.lidroid.xutils.db.annotation.Id;

import java.io.Serializable;

/**
 * Turns off all compiler and IDE warnings for this class.
 */
@SuppressWarnings("ALL")
public class NodeDataHC implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Marks id as the xUtils primary key; a new object starts with 0.
     */
    @Id
    private int id = 0;// 唯一标识
    private String dept_current_no = "";
    private String back_content = "";
    public int getId() {
        return id;
    }
    public void setId(int id) {
        this.id = id;
    }
    public String getDept_current_no() {
        return dept_current_no;
    }
    public void setDept_current_no(String dept_current_no) {
        this.dept_current_no = dept_current_no;
    }
    public String getBack_content() {
        return back_content;
    }
    public void setBack_content(String back_content) {
        this.back_content = back_content;
    }

}
