/*
 * Holds one page of House entries with its paging values, all as strings, on top of BaseRes. Each
 * setter returns this, so a page can be filled in one chained expression.
 */
package ab.net.response;

import ab.net.model.House;

import java.util.ArrayList;

/**
 * 收藏房源时，当前用户未收藏房源的列表*
 *
 */
public class HouseFindDataRes extends BaseRes {

    /**
     * Null until set; getResult hands back this same list, so changes a caller makes to it show
     * here.
     */
    private ArrayList<House> result;
    /**
     * The paging values default to empty strings, not null, and are kept as given, with no parsing
     * or range check.
     */
    private String pageCount = "";
    private String pageNow = "";
    private String pageSize = "";

    /**
     * @return the result
     */
    public ArrayList<House> getResult() {
        return result;
    }

    public HouseFindDataRes setResult(ArrayList<House> result) {
        this.result = result;
        return this;
    }

    public String getPageCount() {
        return pageCount;
    }

    public HouseFindDataRes setPageCount(String pageCount) {
        this.pageCount = pageCount;
        return this;
    }

    public String getPageNow() {
        return pageNow;
    }

    public HouseFindDataRes setPageNow(String pageNow) {
        this.pageNow = pageNow;
        return this;
    }

    public String getPageSize() {
        return pageSize;
    }

    public HouseFindDataRes setPageSize(String pageSize) {
        this.pageSize = pageSize;
        return this;
    }
}
