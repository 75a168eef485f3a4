/*
 * Estate-list response on top of BaseRes whose result list is null until filled.
 */
package ab.net.response;

import ab.net.model.Village;

import java.util.ArrayList;

/**
 * 小区列表
 */
public class GetEstateRes extends BaseRes {

    private static final long serialVersionUID = 1L;

    private ArrayList<Village> result;

    public ArrayList<Village> getResult() {
        return result;
    }

}
