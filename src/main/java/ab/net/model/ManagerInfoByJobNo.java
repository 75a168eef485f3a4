/*
 * Holds a staff member's row: an int key, phone, name and avatar strings, and an optional House.
 * The setters for those four fields return this, while setHouse returns void.
 */
package ab.net.model;

import com.lidroid.xutils.db.annotation.Id;

import java.io.Serializable;

/**
 * 通过工号获取员工信息
 */
public class ManagerInfoByJobNo implements Serializable {

	/**
	 * 序列号
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Null until setHouse is called; since House is Serializable, it is written out along with
	 * this object.
	 */
	private House house;
	/**
	 * Marks id as the primary key for xUtils database storage; it starts at 0.
	 */
	@Id
	private int id = 0; //唯一标识
	private String username = "";//员工电话
	private String nickname = "";//员工姓名
	private String image = "";//员工头像
	public int getId() {
		return id;
	}
	public ManagerInfoByJobNo setId(int id) {
		this.id = id;
		return this;
	}
	public String getUsername() {
		return username;
	}
	public ManagerInfoByJobNo setUsername(String username) {
		this.username = username;
		return this;
	}
	public String getNickname() {
		return nickname;
	}
	public ManagerInfoByJobNo setNickname(String nickname) {
		this.nickname = nickname;
		return this;
	}
	public String getImage() {
		return image;
	}
	public ManagerInfoByJobNo setImage(String image) {
		this.image = image;
		return this;
	}
	public House getHouse() {
		return house;
	}
	public void setHouse(House house) {
		this.house = house;
	}
	
	
}
