/*
 * House-list response on top of BaseRes; result starts null and pageCount is text defaulting to an
 * empty string.
 */
package ab.net.response;

import ab.net.model.House;

import java.util.ArrayList;

/**
 * 房源（二手房、租房）列表
 */
public class MapGetCountRes extends BaseRes {

    private static final long serialVersionUID = 1L;

    private ArrayList<House> result;
    private String pageCount = "";

    public ArrayList<House> getResult() {
        return result;
    }

    public String getPageCount() {
        return pageCount;
    }

}
