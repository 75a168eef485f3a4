package ab.net.response;

public class UserExcuteDataRes extends BaseRes {
    /**
     * Defaults to "", so getRes returns empty text until a value is set.
     */
    private String res = "";

    /**
     * @return the res
     */
    public String getRes() {
        return res;
    }

    /**
     * @param res the res to set
     */
    public UserExcuteDataRes setRes(String res) {
        this.res = res;
        return this;
    }
}
