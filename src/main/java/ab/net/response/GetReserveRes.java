package ab.net.response;

import ab.net.model.Reserve;

import java.util.List;

public class GetReserveRes extends BaseRes {

    /**
     * Declared as List, not ArrayList, so any List implementation can be set. Setters here return
     * void and cannot be chained.
     */
    private List<Reserve> result;
    /**
     * pageCount is text defaulting to "0", while pageNow and pageSize are ints defaulting to 0.
     * Mind both types when comparing page values.
     */
    private String pageCount = "0";
    private int pageNow = 0;
    private int pageSize = 0;

    /**
     * @param result the result to set
     */
    public void setResult(List<Reserve> result) {
        this.result = result;
    }

    /**
     * @param pageCount the pageCount to set
     */
    public void setPageCount(String pageCount) {
        this.pageCount = pageCount;
    }

    /**
     * @param pageNow the pageNow to set
     */
    public void setPageNow(int pageNow) {
        this.pageNow = pageNow;
    }

    /**
     * @param pageSize the pageSize to set
     */
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * @return the result
     */
    public List<Reserve> getResult() {
        return result;
    }

    /**
     * @return the pageCount
     */
    public String getPageCount() {
        return pageCount;
    }

    /**
     * @return the pageNow
     */
    public int getPageNow() {
        return pageNow;
    }

    /**
     * @return the pageSize
     */
    public int getPageSize() {
        return pageSize;
    }

}
