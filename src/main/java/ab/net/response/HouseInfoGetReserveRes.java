package ab.net.response;

import ab.net.model.HouseInfoGetReserve;

import java.util.ArrayList;

/**
 * 获取未插房源预约带看信息
 *
 */
public class HouseInfoGetReserveRes extends BaseRes {

    /**
     * Stays null until setResult is called. Every setter returns this, so a response can be filled
     * in one chained expression.
     */
    private ArrayList<HouseInfoGetReserve> result;
    /**
     * Page values are strings defaulting to "", unlike GetReserveRes, where pageNow and pageSize
     * are ints. Parse them accordingly.
     */
    private String pageCount = "";
    private String pageNow = "";
    private String pageSize = "";

    /**
     * @return the result
     */
    public ArrayList<HouseInfoGetReserve> getResult() {
        return result;
    }

    /**
     * @param result the result to set
     */
    public HouseInfoGetReserveRes setResult(ArrayList<HouseInfoGetReserve> result) {
        this.result = result;
        return this;
    }

    /**
     * @return the pageCount
     */
    public String getPageCount() {
        return pageCount;
    }

    /**
     * @param pageCount the pageCount to set
     */
    public HouseInfoGetReserveRes setPageCount(String pageCount) {
        this.pageCount = pageCount;
        return this;
    }

    /**
     * @return the pageNow
     */
    public String getPageNow() {
        return pageNow;
    }

    /**
     * @param pageNow the pageNow to set
     */
    public HouseInfoGetReserveRes setPageNow(String pageNow) {
        this.pageNow = pageNow;
        return this;
    }

    /**
     * @return the pageSize
     */
    public String getPageSize() {
        return pageSize;
    }

    /**
     * @param pageSize the pageSize to set
     */
    public HouseInfoGetReserveRes setPageSize(String pageSize) {
        this.pageSize = pageSize;
        return this;
    }

}
