/*
 * Carries a list of JingJiRenDetailGetNewsAppoint entries on top of BaseRes; the list is null
 * until setResult is called.
 */
package ab.net.response;

import ab.net.model.JingJiRenDetailGetNewsAppoint;

import java.util.ArrayList;

/**
 * 经纪人获取最新预约列表*
 *
 */
public class JingJiRenDetailGetNewsAppointRes extends BaseRes {

    private ArrayList<JingJiRenDetailGetNewsAppoint> result;

    /**
     * @return the result
     */
    public ArrayList<JingJiRenDetailGetNewsAppoint> getResult() {
        return result;
    }

    /**
     * @param result the result to set
     */
    public JingJiRenDetailGetNewsAppointRes setResult(ArrayList<JingJiRenDetailGetNewsAppoint> result) {
        // Returning this lets a caller set the list and go on using the object in the same
        // expression.
        this.result = result;
        return this;
    }

}
