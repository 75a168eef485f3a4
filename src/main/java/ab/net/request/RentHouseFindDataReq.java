/*
 * Holds the query state of a rental list search: sort, price, area, rent and other filter strings,
 * paging, keywords and zoom. It also keeps a three-slot int array and a fourteen-slot boolean
 * array. It implements Serializable directly rather than extending BaseReq. Most setters return
 * this for chaining, but setPageSize, setZ and setFo return nothing.
 */
package ab.net.request;

import java.io.Serializable;

public class RentHouseFindDataReq implements Serializable{
    //a 排序字段
    private String a = "";
    //A 顺序
    private String A = "";
    //b 价格
    private String b = "";
    //d 面积
    private String d = "";
    //e 租价
    private String e = "";
    private String z = "";
    private String fo = "";
    //p 物业费
    private String p = "";

    //domainname 域名
    private String dname = "";

    //pg 当前页数
    private String pg = "";
    //pagesize 每页显示多少条数据
    private String pageSize = "";
    //返回刷新
    private int[] backListIndex = new int[]{0,0,0};
    /**
     * Fourteen flags, all false at first. The getter returns this same array, so flipping a slot,
     * for example index 3 to true, updates the query without calling the setter.
     */
    private boolean[] facilitiesTag = new boolean[]{false,false,false,false,false,false,false,false,false,false,false,false,false,false};
    private String keywords = "";
    //zoom
    private String zoom = "";

    public String getZoom() {
        return zoom;
    }

    public RentHouseFindDataReq setZoom(String zoom) {
        this.zoom = zoom;
        return this;
    }

    public String getKeywords() {
        return keywords;
    }

    public RentHouseFindDataReq setKeywords(String keywords) {
        this.keywords = keywords;
        return this;
    }

    public boolean[] getFacilitiesTag() {
        return facilitiesTag;
    }

    /**
     * Stores the caller's array itself, so later changes the caller makes to it show through this
     * query.
     */
    public RentHouseFindDataReq setFacilitiesTag(boolean[] facilitiesTag) {
        this.facilitiesTag = facilitiesTag;
        return this;
    }

    /**
     * Three slots here, one fewer than the four-slot arrays of the house and map queries. The
     * array returned is the stored one, not a copy.
     */
    public int[] getBackListIndex() {
        return backListIndex;
    }

    public RentHouseFindDataReq setBackListIndex(int[] backListIndex) {
        this.backListIndex = backListIndex;
        return this;
    }

    public String getA() {
        return a;
    }

    public RentHouseFindDataReq setA(String a) {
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

    public RentHouseFindDataReq setA1(String A) {
        this.A = A;
        return this;
    }

    public String getB() {
        return b;
    }

    public RentHouseFindDataReq setB(String b) {
        this.b = b;
        return this;
    }

    public String getD() {
        return d;
    }

    public RentHouseFindDataReq setD(String d) {
        this.d = d;
        return this;
    }

    public String getE() {
        return e;
    }

    public RentHouseFindDataReq setE(String e) {
        this.e = e;
        return this;
    }

    public String getP() {
        return p;
    }

    public RentHouseFindDataReq setP(String p) {
        this.p = p;
        return this;
    }

    public String getDname() {
        return dname;
    }

    public RentHouseFindDataReq setDname(String dname) {
        this.dname = dname;
        return this;
    }

    public String getPg() {
        return pg;
    }

    public RentHouseFindDataReq setPg(String pg) {
        this.pg = pg;
        return this;
    }

    public String getPageSize() {
        return pageSize;
    }

    /**
     * Returns void, so chaining stops here.
     */
    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getZ() {
        return z;
    }

    public void setZ(String z) {
        this.z = z;
    }

    public String getFo() {
        return fo;
    }

    public void setFo(String fo) {
        this.fo = fo;
    }

}
