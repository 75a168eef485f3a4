/*
 * Carries a list of JingJiRenDetail entries on top of BaseRes; the list is null until set, and
 * setResult returns nothing.
 */
package ab.net.response;

import ab.net.model.JingJiRenDetail;

import java.util.ArrayList;

/**
 * 获取经纪人信息
 *
 */
public class JingJiRenDetailFindDataRes extends BaseRes {

    private ArrayList<JingJiRenDetail> result;

    public void setResult(ArrayList<JingJiRenDetail> result) {
        this.result = result;
    }

    public ArrayList<JingJiRenDetail> getResult() {
        return result;
    }

}
