/*
 * Holds a list of Village entries and three paging values, all kept as strings, on top of whatever
 * BaseRes carries. Each setter returns this, so the result and paging values can be set in one
 * chained expression.
 */
package ab.net.response;

import ab.net.model.Village;

import java.util.ArrayList;

/**
 * 获取所有收藏的小区*
 *
 */
public class CollectionGetVillageRes extends BaseRes {

    /**
     * Stays null until setResult is called, and getResult returns this same list, so a caller that
     * changes it changes this object.
     */
    private ArrayList<Village> result;
    /**
     * The paging values start as empty strings rather than null and are stored as given, with no
     * parsing or range check.
     */
    private String pageCount = "";
    private String pageNow = "";
    private String pageSize = "";

    public ArrayList<Village> getResult() {
        return result;
    }

    public CollectionGetVillageRes setResult(ArrayList<Village> result) {
        this.result = result;
        return this;
    }

    public String getPageCount() {
        return pageCount;
    }

    public CollectionGetVillageRes setPageCount(String pageCount) {
        this.pageCount = pageCount;
        return this;
    }

    public String getPageNow() {
        return pageNow;
    }

    public CollectionGetVillageRes setPageNow(String pageNow) {
        this.pageNow = pageNow;
        return this;
    }

    public String getPageSize() {
        return pageSize;
    }

    public CollectionGetVillageRes setPageSize(String pageSize) {
        this.pageSize = pageSize;
        return this;
    }

}
