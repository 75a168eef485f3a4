/*
 * Holds the query state of an estate list search: sort, price and other filter strings, paging,
 * zoom and keywords, all strings that default to empty. It implements Serializable directly rather
 * than extending BaseReq, so it carries no password or device ID and is not Parcelable. Most
 * setters return this for chaining, but setZoom, setPageSize and setF return nothing.
 */
package ab.net.request;

import java.io.Serializable;

public class EstateFindDataReq implements Serializable{
    // a 排序字段
    private String a = "";
    // A 顺序
    private String A = "";
    // b 价格
    private String b = "";
    private String f = "";
    // p 物业费
    private String p = "";

    // domainname 域名
    private String dname = "";

    // pg 当前页数
    private String pg = "";

    // pagesize 每页显示多少条数据
    private String pageSize = "";

    //zoom
    private String zoom = "";

    /**
     * A single int that starts at 0, where the house and map queries keep an int array instead.
     */
    private int backListIndex = 0;				//返回刷新
    private String keywords = "";

    public String getKeywords() {
        return keywords;
    }

    public EstateFindDataReq setKeywords(String keywords) {
        this.keywords = keywords;
        return this;
    }

    public int getBackListIndex() {
        return backListIndex;
    }

    public EstateFindDataReq setBackListIndex(int backListIndex) {
        this.backListIndex = backListIndex;
        return this;
    }

    public String getA() {
        return a;
    }

    public EstateFindDataReq setA(String a) {
        this.a = a;
        return this;
    }

    /**
     * Named getA1 because getA already returns the lower-case field a, and Java allows no second
     * no-argument getA. This one returns the upper-case field A, and setA1 sets it.
     */
    public String getA1() {
        return A;
    }

    public EstateFindDataReq setA1(String A) {
        this.A = A;
        return this;
    }

    public String getB() {
        return b;
    }

    public EstateFindDataReq setB(String b) {
        this.b = b;
        return this;
    }

    public String getZoom() {
        return zoom;
    }

    /**
     * Returns void, so a chain of setters has to end before this call.
     */
    public void setZoom(String zoom) {
        this.zoom = zoom;
    }

    public String getP() {
        return p;
    }

    public EstateFindDataReq setP(String p) {
        this.p = p;
        return this;
    }

    public String getDname() {
        return dname;
    }

    public EstateFindDataReq setDname(String dname) {
        this.dname = dname;
        return this;
    }

    public String getPg() {
        return pg;
    }

    public EstateFindDataReq setPg(String pg) {
        this.pg = pg;
        return this;
    }

    public String getPageSize() {
        return pageSize;
    }

    /**
     * Also returns void, as does setF, so neither can sit in the middle of a chain.
     */
    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getF() {
        return f;
    }

    public void setF(String f) {
        this.f = f;
    }

}
