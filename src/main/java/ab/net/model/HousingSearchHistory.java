/*
 * Serializable search-history row for the xUtils database layer: an @Id key that starts at 0, and
 * the searched text in name, empty until set.
 */
package ab.net.model;

import com.lidroid.xutils.db.annotation.Id;

import java.io.Serializable;

/**
 * 找房搜索历史（本地数据库表）
 */
public class HousingSearchHistory implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    private int id = 0;
    private String name = "";

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setId(int id) {
        this.id = id;
    }

}
