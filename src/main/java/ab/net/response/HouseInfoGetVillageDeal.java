/*
 * Carries a list of VillageDeal entries on top of BaseRes; the list is null until set, and
 * setResult returns nothing.
 */
package ab.net.response;

import ab.net.model.VillageDeal;

import java.util.ArrayList;

/**
 * 获取小区成交
 *
 */
public class HouseInfoGetVillageDeal extends BaseRes {

    private ArrayList<VillageDeal> result;

    public void setResult(ArrayList<VillageDeal> result) {
        this.result = result;
    }

    public ArrayList<VillageDeal> getResult() {
        return result;
    }

}
