/*
 * Carries a list of AreaNode entries on top of BaseRes; setResult returns this for chaining, and
 * getResult returns null until a list is set.
 */
package ab.net.response;

import ab.net.model.AreaNode;

import java.util.ArrayList;

/**
 * 根据bigcode 获取对应大区下的 列表
 */
public class SmallCodeFindDataRes extends BaseRes {

    private ArrayList<AreaNode> result;

    public SmallCodeFindDataRes setResult(ArrayList<AreaNode> result) {
        this.result = result;
        return this;
    }

    public ArrayList<AreaNode> getResult() {
        return result;
    }

}
