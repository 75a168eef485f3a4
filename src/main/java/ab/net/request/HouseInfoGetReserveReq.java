package ab.net.request;

/**
 * This is a paged lookup keyed by house_no. pg and pageSize are strings, and nothing checks their
 * range.
 */
public class HouseInfoGetReserveReq extends BaseReq {
    private String house_no = "";
    private String pg = "";
    private String pageSize = "";

    public String getHouse_no() {
        return house_no;
    }

    /**
     * Setters return this for chaining.
     */
    public HouseInfoGetReserveReq setHouse_no(String house_no) {
        this.house_no = house_no;
        return this;
    }

    public String getPg() {
        return pg;
    }

    public HouseInfoGetReserveReq setPg(String pg) {
        this.pg = pg;
        return this;
    }

    public String getPageSize() {
        return pageSize;
    }

    public HouseInfoGetReserveReq setPageSize(String pageSize) {
        this.pageSize = pageSize;
        return this;
    }
}
