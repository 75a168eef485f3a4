/*
 * Holds a user id, paging values, a phone number and a trade type for a paged request, on top of
 * the BaseReq password and device ID. Every field defaults to an empty string except trade_type,
 * which starts as "100". A request built without calling setTrade_type still sends that value.
 */
package ab.net.request;

public class FocusDataReq extends BaseReq {
    // uid 用户识别码(未登入都为空)
    private String user_id = "";
    // pg 当前页数
    private String pg = "";
    // phonenum 无需传递
    private String phonenum = "";
    // pagesize 每页显示多少条数据
    private String pageSize = "";
    // trade_type 交易类型
    private String trade_type = "100";

    public String getTrade_type() {
        return trade_type;
    }

    /**
     * Overwrites the "100" default. Like every setter here, it returns this for chaining.
     */
    public FocusDataReq setTrade_type(String trade_type) {
        this.trade_type = trade_type;
        return this;
    }

    public String getPageSize() {
        return pageSize;
    }

    public FocusDataReq setPageSize(String pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public String getPhonenum() {
        return phonenum;
    }

    public FocusDataReq setPhonenum(String phonenum) {
        this.phonenum = phonenum;
        return this;
    }

    public String getUser_id() {
        return user_id;
    }

    public FocusDataReq setUser_id(String user_id) {
        this.user_id = user_id;
        return this;
    }

    public String getPg() {
        return pg;
    }

    public FocusDataReq setPg(String pg) {
        this.pg = pg;
        return this;
    }
}
