package ab.net.response;

import ab.net.model.BonusNode;

import java.util.ArrayList;

public class SearchBonusRes extends BaseRes {
    /**
     * The explicit null matches the default, so callers must check before iterating.
     */
    private ArrayList<BonusNode> result = null;

    /**
     * @return the result
     */
    public ArrayList<BonusNode> getResult() {
        return result;
    }

    /**
     * @param result the result to set
     */
    public SearchBonusRes setResult(ArrayList<BonusNode> result) {
        this.result = result;
        return this;
    }
}
