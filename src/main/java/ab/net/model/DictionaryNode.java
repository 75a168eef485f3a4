/*
 * Serializable row of a dictionary table mapped through the xUtils database annotations, with id
 * marked as the key. The label type, label, value and sort fields start as empty strings and have
 * setters only.
 */
package ab.net.model;

import com.lidroid.xutils.db.annotation.Id;

import java.io.Serializable;

/**
 * 数据字典的一项（本地数据库表）
 */
public class DictionaryNode implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    private int id = 0;
    private String dict_label_type = "";
    private String dict_label = "";
    private String dict_value = "";
    private String dict_sort = "";

    public void setDict_label_type(String dict_label_type) {
        this.dict_label_type = dict_label_type;
    }

    public void setDict_label(String dict_label) {
        this.dict_label = dict_label;
    }

    public void setDict_value(String dict_value) {
        this.dict_value = dict_value;
    }

    public void setDict_sort(String dict_sort) {
        this.dict_sort = dict_sort;
    }

}
