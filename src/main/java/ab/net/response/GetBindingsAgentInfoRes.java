/*
 * Carries a list of Manager entries on top of BaseRes; setResult returns this for chaining, and
 * the list stays null until set.
 */
package ab.net.response;

import ab.net.model.Manager;

import java.util.ArrayList;

public class GetBindingsAgentInfoRes extends BaseRes {
    private ArrayList<Manager> result;

    public ArrayList<Manager> getResult() {
        return result;
    }

    public GetBindingsAgentInfoRes setResult(ArrayList<Manager> result) {
        this.result = result;
        return this;
    }

}
