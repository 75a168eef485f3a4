/*
 * Serializable carrier of several integer selection indices, an area_no string and a four-slot
 * index array, all starting at zero or empty. Each setter returns this, so a caller can fill a
 * node in one chained expression.
 */
package ab.net.model;

import java.io.Serializable;

/**
 * 二手房页面 的信息传递 存储对象
 */
public class SecondHouseContentNode implements Serializable {

    private static final long serialVersionUID = 1L;

    private int cityIndex = 0;

    private String area_no = "";

    private int totalIndex = 0;

    private int houseTypeIndex = 0;

    private int nearIndex = 0;

    /**
     * Starts as four zeros. The setter stores the given array reference and the getter returns
     * that same reference, so a change made through either is seen by every holder of this node.
     */
    private int[] backListIndex = {0, 0, 0, 0};

    public int getCityIndex() {
        return cityIndex;
    }

    public SecondHouseContentNode setCityIndex(int cityIndex) {
        this.cityIndex = cityIndex;
        return  this;
    }

    public String getArea_no() {
        return area_no;
    }

    public SecondHouseContentNode setArea_no(String area_no) {
        this.area_no = area_no;
        return  this;
    }

    public int getTotalIndex() {
        return totalIndex;
    }

    public SecondHouseContentNode setTotalIndex(int totalIndex) {
        this.totalIndex = totalIndex;
        return  this;
    }

    public int getNearIndex() {
        return nearIndex;
    }

    public SecondHouseContentNode setNearIndex(int nearIndex) {
        this.nearIndex = nearIndex;
        return  this;
    }

    public int getHouseTypeIndex() {
        return houseTypeIndex;
    }

    public SecondHouseContentNode setHouseTypeIndex(int houseTypeIndex) {
        this.houseTypeIndex = houseTypeIndex;
        return  this;
    }

    public int[] getBackListIndex() {
        return backListIndex;
    }

    /**
     * There is no length check, so an array of any length, or null, replaces the default four
     * slots.
     */
    public SecondHouseContentNode setBackListIndex(int[] backListIndex) {
        this.backListIndex = backListIndex;
        return  this;
    }

}
