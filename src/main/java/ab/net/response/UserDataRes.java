package ab.net.response;

import ab.net.model.UserDataNode;

/**
 * 用户登录数据
 */
public class UserDataRes extends BaseRes {

    /**
     * Holds a single UserDataNode rather than a list. It is null until setResult is called.
     */
    private UserDataNode result;

    /**
     * @return the result
     */
    public UserDataNode getResult() {
        return result;
    }

    /**
     * @param result the result to set
     */
    public UserDataRes setResult(UserDataNode result) {
        this.result = result;
        return this;
    }

}
