/*
 * Carries a list of JingJiRenDetailGetNewsDeal entries on top of BaseRes; the list is null until
 * setResult is called.
 */
package ab.net.response;

import ab.net.model.JingJiRenDetailGetNewsDeal;

import java.util.ArrayList;

/**
 * 经纪人获取最新成交列表*
 *
 */
public class JingJiRenDetailGetNewsDealRes extends BaseRes {

    private ArrayList<JingJiRenDetailGetNewsDeal> result;

    /**
     * @return the result
     */
    public ArrayList<JingJiRenDetailGetNewsDeal> getResult() {
        return result;
    }

    /**
     * @param result the result to set
     */
    public JingJiRenDetailGetNewsDealRes setResult(ArrayList<JingJiRenDetailGetNewsDeal> result) {
        // Returning this lets a caller set the list and go on using the object in the same
        // expression.
        this.result = result;
        return this;
    }

}
