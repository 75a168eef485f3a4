/*
 * Holds one map marker's data as six strings that start empty; every setter returns void, so
 * values are set one call at a time.
 */
package ab.net.model;

import java.io.Serializable;

public class MapNode implements Serializable {
    private String domain_name = "";//房源信息
    private String domain_no = "";//房源编码
    private String domain_type = "";//标签类型
    /**
     * Longitude and latitude are text; a caller must parse both before placing the marker, and the
     * empty default does not parse as a number.
     */
    private String longitude_x = "";//经纬度信息
    private String latitude_y = "";
    /**
     * A count held as text, so 0 and an unset empty string are different values.
     */
    private String count = "";//统计此地区的房源总数

    public String getDomain_name() {
        return domain_name;
    }

    public void setDomain_name(String domain_name) {
        this.domain_name = domain_name;
    }

    public String getDomain_no() {
        return domain_no;
    }

    public void setDomain_no(String domain_no) {
        this.domain_no = domain_no;
    }

    public String getDomain_type() {
        return domain_type;
    }

    public void setDomain_type(String domain_type) {
        this.domain_type = domain_type;
    }

    public String getLongitude_x() {
        return longitude_x;
    }

    public void setLongitude_x(String longitude_x) {
        this.longitude_x = longitude_x;
    }

    public String getLatitude_y() {
        return latitude_y;
    }

    public void setLatitude_y(String latitude_y) {
        this.latitude_y = latitude_y;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }


}
