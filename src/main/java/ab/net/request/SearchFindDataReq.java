/*
 * Holds one keyword string for a search request. It is empty until set, and the setter returns
 * this for chaining.
 */
package ab.net.request;

import ab.net.response.BaseRes;

//搜索接口
public class SearchFindDataReq  extends BaseRes {
    private String keywords = "";
    public String getKeywords() {
        return keywords;
    }
    public SearchFindDataReq setKeywords(String keywords) {
        this.keywords = keywords;
        return this;
    }
}
