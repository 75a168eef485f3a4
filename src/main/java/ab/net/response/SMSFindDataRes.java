package ab.net.response;

import ab.net.model.SMSFindData;

/**
 * 实时短信验证
 *
 */
public class SMSFindDataRes extends BaseRes {

    /**
     * Holds a single SMSFindData, not a list. It is null until setResult is called.
     */
    private SMSFindData result;

    /**
     * @return the result
     */
    public SMSFindData getResult() {
        return result;
    }

    /**
     * @param result the result to set
     */
    public SMSFindDataRes setResult(SMSFindData result) {
        this.result = result;
        return this;
    }

}
