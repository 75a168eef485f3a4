package ab.net.response;

import ab.net.model.GetSaleDeal;

import java.util.ArrayList;

/**
 * 获取成交信息
 *
 */
public class StatisticsGetSaleDealRes extends BaseRes {

    /**
     * Null until setResult is called. The setter returns void and keeps the caller's list as is.
     */
    private ArrayList<GetSaleDeal> result;

    /**
     * @return the result
     */
    public ArrayList<GetSaleDeal> getResult() {
        return result;
    }

    /**
     * @param result the result to set
     */
    public void setResult(ArrayList<GetSaleDeal> result) {
        this.result = result;
    }

}
