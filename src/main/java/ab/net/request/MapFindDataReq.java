/*
 * Holds the query state of a map search: sort and filter strings, a domain name and number,
 * paging, zoom, a site type and name. It also keeps a four-slot int array that starts at all
 * zeros. It implements Serializable directly, so it carries no BaseReq credentials and has no
 * Parcel support. Every setter returns this, so the whole query can be filled in one chain.
 */
package ab.net.request;

import java.io.Serializable;

public class MapFindDataReq implements Serializable{
    //a 排序字段
    private String a = "";
    //A 顺序
    private String A = "";
    //b 价格
    private String b = "";
    //c 建筑面积
    private String c = "";
    //d 室
    private String d = "";
    //f 售价
    private String f = "";
    //e 租价
    private String e = "";

    //domainname 域名
    private String dname = "";
    //domain_no
    private String domainNo = "";

    //pg 当前页数
    private String pg = "";
    //pagesize 每页显示多少条数据
    private String pageSize = "";
    //zoom
    private String zoom = "";
    //type 站点类型
    private String type = "";
    //stamp 站点名称
    private String stamp = "";
    //返回刷新
    private int[] backListIndex = new int[]{0,0,0,0};

    public String getA() {
        return a;
    }

    public MapFindDataReq setA(String a) {
        this.a = a;
        return this;
    }

    /**
     * Named getA1 since getA already returns the lower-case field a. This pair reads and writes
     * the upper-case field A.
     */
    public String getA1() {
        return A;
    }

    public MapFindDataReq setA1(String A) {
        this.A = A;
        return this;
    }

    public String getB() {
        return b;
    }

    public MapFindDataReq setB(String b) {
        this.b = b;
        return this;
    }

    public String getC() {
        return c;
    }

    public MapFindDataReq setC(String c) {
        this.c = c;
        return this;
    }

    public String getD() {
        return d;
    }

    public MapFindDataReq setD(String d) {
        this.d = d;
        return this;
    }

    public String getF() {
        return f;
    }

    public MapFindDataReq setF(String f) {
        this.f = f;
        return this;
    }

    public String getE() {
        return e;
    }

    public MapFindDataReq setE(String e) {
        this.e = e;
        return this;
    }

    public String getDname() {
        return dname;
    }

    public MapFindDataReq setDname(String dname) {
        this.dname = dname;
        return this;
    }

    /**
     * domainNo sits beside dname, so a query can carry both the domain name and its number. Each
     * defaults to an empty string.
     */
    public String getDomainNo() {
        return domainNo;
    }

    public MapFindDataReq setDomainNo(String domainNo) {
        this.domainNo = domainNo;
        return this;
    }

    public String getPg() {
        return pg;
    }

    public MapFindDataReq setPg(String pg) {
        this.pg = pg;
        return this;
    }

    public String getPageSize() {
        return pageSize;
    }

    public MapFindDataReq setPageSize(String pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public String getZoom() {
        return zoom;
    }

    /**
     * Zoom is held as text, like every value here except the int array.
     */
    public MapFindDataReq setZoom(String zoom) {
        this.zoom = zoom;
        return this;
    }

    public String getType() {
        return type;
    }

    public MapFindDataReq setType(String type) {
        this.type = type;
        return this;
    }

    public String getStamp() {
        return stamp;
    }

    public MapFindDataReq setStamp(String stamp) {
        this.stamp = stamp;
        return this;
    }

    /**
     * Returns the stored array, not a copy. Writing into a slot, for example setting index 2 to 5,
     * changes this query directly.
     */
    public int[] getBackListIndex() {
        return backListIndex;
    }

    /**
     * Keeps the given reference, so the caller and this query share one array afterwards.
     */
    public MapFindDataReq setBackListIndex(int[] backListIndex) {
        this.backListIndex = backListIndex;
        return this;
    }

}
