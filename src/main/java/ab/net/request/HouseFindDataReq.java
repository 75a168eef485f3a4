/*
 * Holds the query state of a house list search: sort, price, area and other filter strings,
 * paging, keywords and zoom. It also keeps an int array of four slots that starts as all zeros. It
 * implements Serializable directly instead of extending BaseReq, so no credentials travel with it.
 * Every setter except setPageSize returns this for chaining.
 */
package ab.net.request;

import java.io.Serializable;

public class HouseFindDataReq implements Serializable{
    //a 排序字段
    private String a = "";
    //A 顺序
    private String A = "";
    //b 价格
    private String b = "";
    //c 建筑面积
    private String c = "";
    //d 面积
    private String d = "";
    private String e = "";
    private String f = "";
    //p 物业费
    private String p = "";

    //domainname 域名
    private String dname = "";

    //pg 当前页数
    private String pg = "";
    //pagesize 每页显示多少条数据
    private String pageSize = "";
    //keywords
    private String keywords = "";
    //返回刷新
    private int[] backListIndex = new int[]{0,0,0,0};
    //zoom
    private String zoom = "";

    public String getZoom() {
        return zoom;
    }

    public HouseFindDataReq setZoom(String zoom) {
        this.zoom = zoom;
        return this;
    }

    public String getKeywords() {
        return keywords;
    }

    public HouseFindDataReq setKeywords(String keywords) {
        this.keywords = keywords;
        return this;
    }

    /**
     * Returns the stored array itself, not a copy. Writing into a slot, for example setting index
     * 1 to 3, changes this request and any serialized copy made later.
     */
    public int[] getBackListIndex() {
        return backListIndex;
    }

    /**
     * Stores the caller's array reference as is, so later changes the caller makes to that array
     * show through this request.
     */
    public HouseFindDataReq setBackListIndex(int[] backListIndex) {
        this.backListIndex = backListIndex;
        return this;
    }

    public String getA() {
        return a;
    }

    public HouseFindDataReq setA(String a) {
        this.a = a;
        return this;
    }

    /**
     * Named getA1 because getA returns the lower-case field a. This one returns the upper-case
     * field A.
     */
    public String getA1() {
        return A;
    }

    public HouseFindDataReq setA1(String A) {
        this.A = A;
        return this;
    }

    public String getB() {
        return b;
    }

    public HouseFindDataReq setB(String b) {
        this.b = b;
        return this;
    }

    public String getC() {
        return c;
    }

    public HouseFindDataReq setC(String c) {
        this.c = c;
        return this;
    }

    public String getD() {
        return d;
    }

    public HouseFindDataReq setD(String d) {
        this.d = d;
        return this;
    }

    public String getE() {
        return e;
    }

    public HouseFindDataReq setE(String e) {
        this.e = e;
        return this;
    }

    public String getF() {
        return f;
    }

    public HouseFindDataReq setF(String f) {
        this.f = f;
        return this;
    }

    public String getP() {
        return p;
    }

    public HouseFindDataReq setP(String p) {
        this.p = p;
        return this;
    }

    public String getDname() {
        return dname;
    }

    public HouseFindDataReq setDname(String dname) {
        this.dname = dname;
        return this;
    }

    public String getPg() {
        return pg;
    }

    public HouseFindDataReq setPg(String pg) {
        this.pg = pg;
        return this;
    }

    public String getPageSize() {
        return pageSize;
    }

    /**
     * Returns void, unlike the other setters here, so it cannot sit inside a chain.
     */
    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

}
