package ab.net.response;

import ab.net.model.House;

import java.util.ArrayList;

/**
 * 当前用户房源收藏
 *
 */
public class CollectionFindDataRes extends BaseRes {

    /**
     * Stays null until setResult is called, so check it before iterating. The list is stored by
     * reference, so later changes to it show here.
     */
    private ArrayList<House> result;
    /**
     * The paging fields start as empty strings, not "0". Code that parses them as numbers must
     * handle "" before any value is set.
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

    /**
     * @param result the result to set
     */
    public CollectionFindDataRes setResult(ArrayList<House> result) {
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
    public CollectionFindDataRes setPageCount(String pageCount) {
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
    public CollectionFindDataRes setPageNow(String pageNow) {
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
    public CollectionFindDataRes setPageSize(String pageSize) {
        this.pageSize = pageSize;
        return this;
    }

}
