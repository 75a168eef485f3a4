/*
 * Holds one reservation entry as four string fields, each starting as the empty string; every
 * setter returns this, so a record can be filled in one chained call.
 */
package ab.net.model;

import java.io.Serializable;

public class HouseInfoGetReserve implements Serializable{
private String count ="";//预约标识
private String appoint_time ="";//预约时间
private String phonenum ="";//用户号码
	private String nickname ="";//用户昵称

	public String getCount() {
		return count;
	}

	/**
	 * For example new HouseInfoGetReserve().setCount(c).setNickname(n) fills two fields and
	 * returns the same object.
	 */
	public HouseInfoGetReserve setCount(String count) {
		this.count = count;
		return this;
	}

	public String getAppoint_time() {
		return appoint_time;
	}

	public HouseInfoGetReserve setAppoint_time(String appoint_time) {
		this.appoint_time = appoint_time;
		return this;
	}

	public String getPhonenum() {
		return phonenum;
	}

	public HouseInfoGetReserve setPhonenum(String phonenum) {
		this.phonenum = phonenum;
		return this;
	}

	public String getNickname() {
		return nickname;
	}

	public HouseInfoGetReserve setNickname(String nickname) {
		this.nickname = nickname;
		return this;
	}
}
