/*
 * Holds a set of rental search choices as int positions, an area id and two arrays, all starting
 * at zero, empty or false. Each setter returns this, so a full selection can be restored in one
 * chain, and the arrays are stored and returned by reference.
 */
package ab.net.model;

import java.io.Serializable;

public class RentHouseContentNode implements Serializable {

    private int cityIndex = 0;
    private String area_no = "";//区域id
    private int rentIndex = 0;
    private int houseTypeIndex = 0;
    private int orientationIndex = 0;
    private int nearIndex = 0;
    /**
     * Three int slots, indexes 0 to 2, all 0 at first; setBackListIndex can replace it with an
     * array of any length.
     */
    private int[] backListIndex = new int[]{0, 0, 0};
    /**
     * Fourteen flags, indexes 0 to 13, all false at first; reading index 14 or above throws
     * ArrayIndexOutOfBoundsException.
     */
    private boolean[] facilitiesTag = new boolean[]{false, false, false, false, false, false, false, false, false
            , false, false, false, false, false};

    public int getCityIndex() {
        return cityIndex;
    }

    public RentHouseContentNode setCityIndex(int cityIndex) {
        this.cityIndex = cityIndex;
        return this;
    }

    public String getArea_no() {
        return area_no;
    }

    public RentHouseContentNode setArea_no(String area_no) {
        this.area_no = area_no;
        return this;
    }

    public int getNearIndex() {
        return nearIndex;
    }

    public RentHouseContentNode setNearIndex(int nearIndex) {
        this.nearIndex = nearIndex;
        return this;
    }

    public int getRentIndex() {
        return rentIndex;
    }

    public RentHouseContentNode setRentIndex(int rentIndex) {
        this.rentIndex = rentIndex;
        return this;
    }

    public int getOrientationIndex() {
        return orientationIndex;
    }

    public RentHouseContentNode setOrientationIndex(int orientationIndex) {
        this.orientationIndex = orientationIndex;
        return this;
    }

    public int getHouseTypeIndex() {
        return houseTypeIndex;
    }

    public RentHouseContentNode setHouseTypeIndex(int houseTypeIndex) {
        this.houseTypeIndex = houseTypeIndex;
        return this;
    }

    public int[] getBackListIndex() {
        return backListIndex;
    }

    public RentHouseContentNode setBackListIndex(int[] backListIndex) {
        this.backListIndex = backListIndex;
        return this;
    }

    /**
     * Returns the stored array, so getFacilitiesTag()[2] = true changes this node directly.
     */
    public boolean[] getFacilitiesTag() {
        return facilitiesTag;
    }

    public RentHouseContentNode setFacilitiesTag(boolean[] facilitiesTag) {
        this.facilitiesTag = facilitiesTag;
        return this;
    }
}
