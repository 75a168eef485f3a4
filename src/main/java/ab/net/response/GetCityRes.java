/*
 * Serializable holder for a list of CityNode entries; it does not extend BaseRes, and its setter
 * returns nothing, so it cannot be chained.
 */
package ab.net.response;

import ab.net.model.CityNode;

import java.io.Serializable;
import java.util.ArrayList;

public class GetCityRes implements Serializable {
    private static final long serialVersionUID = 1L;
    private ArrayList<CityNode> result;

    public ArrayList<CityNode> getResult() {
        return result;
    }

    public void setResult(ArrayList<CityNode> result) {
        this.result = result;
    }
}
