/*
 * Holds one comment record tied to a house number, along with the author's details and several
 * counters. Every field is a String that starts empty, so a getter returns null only after a
 * setter has been passed null. No serialVersionUID is declared, so Java derives one from the class
 * structure. Adding or removing a member changes it, and streams serialized earlier will then fail
 * to read back.
 */
package ab.net.model;

import java.io.Serializable;

/**
 * 评论
 *
 */
public class Comment implements Serializable {

	private String id = "";
	private String house_no = "";
	private String house_comment_title = "";
	private String house_comment = "";
	/**
	 * The time is plain text. Sorting comments by it only follows the real order if the server
	 * sends the same fixed format every time.
	 */
	private String house_comment_time = "";
	private String nickname = "";
	private String image = "";
	private String uid = "";
	private String technical_name = "";
	private String username = "";
	private String reser = "";
	/**
	 * The counters count and callnum are strings too. Convert them before doing any arithmetic; an
	 * empty value will not parse as a number.
	 */
	private String count = "";
	private String phonenum = "";
	private String callnum = "";

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getHouse_no() {
		return house_no;
	}

	public void setHouse_no(String house_no) {
		this.house_no = house_no;
	}

	public String getHouse_comment_title() {
		return house_comment_title;
	}

	public void setHouse_comment_title(String house_comment_title) {
		this.house_comment_title = house_comment_title;
	}

	public String getHouse_comment() {
		return house_comment;
	}

	public void setHouse_comment(String house_comment) {
		this.house_comment = house_comment;
	}

	public String getHouse_comment_time() {
		return house_comment_time;
	}

	public void setHouse_comment_time(String house_comment_time) {
		this.house_comment_time = house_comment_time;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getTechnical_name() {
		return technical_name;
	}

	public void setTechnical_name(String technical_name) {
		this.technical_name = technical_name;
	}

	public String getReser() {
		return reser;
	}

	public void setReser(String reser) {
		this.reser = reser;
	}

	public String getCount() {
		return count;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public String getPhonenum() {
		return phonenum;
	}

	public void setPhonenum(String phonenum) {
		this.phonenum = phonenum;
	}

	public String getCallnum() {
		return callnum;
	}

	public void setCallnum(String callnum) {
		this.callnum = callnum;
	}

	/**
	 * Its field is declared with the others above, but its accessors come last; the order has no
	 * effect.
	 */
	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}
}
