/*
 * Carries a list of House entries on top of BaseRes; the list stays null until setResult is
 * called.
 */
package ab.net.response;

import ab.net.model.House;

import java.util.ArrayList;

public class GetHouseInfoRes extends BaseRes {
    private ArrayList<House> result;

    public ArrayList<House> getResult() {
        return result;
    }

    public void setResult(ArrayList<House> result) {
        this.result = result;
    }

}
