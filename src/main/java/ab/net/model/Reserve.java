/*
 * Holds a reservation's time, count and nickname with void setters; unlike HouseInfoGetReserve,
 * its fields have no initial value, so every getter returns null until set.
 */
package ab.net.model;

import java.io.Serializable;

public class Reserve implements Serializable {
    private String appoint_time;
    private String count;
    private String nickname;
    public void setAppoint_time(String appoint_time) {
        this.appoint_time = appoint_time;
    }
    public void setCount(String count) {
        this.count = count;
    }
    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
    public String getAppoint_time() {
        return appoint_time;
    }
    public String getCount() {
        return count;
    }
    public String getNickname() {
        return nickname;
    }

}
