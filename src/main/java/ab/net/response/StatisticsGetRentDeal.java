package ab.net.response;

import ab.net.model.GetRentDeal;

import java.util.ArrayList;

/**
 * 获取成交信息
 *
 */
public class StatisticsGetRentDeal extends BaseRes {

    /**
     * Null until setResult is called. That setter returns void, so it cannot be chained.
     */
    private ArrayList<GetRentDeal> result;

    /**
     * @return the result
     */
    public ArrayList<GetRentDeal> getResult() {
        return result;
    }

    /**
     * @param result the result to set
     */
    public void setResult(ArrayList<GetRentDeal> result) {
        this.result = result;
    }

}
