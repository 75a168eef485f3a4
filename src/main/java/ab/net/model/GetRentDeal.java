/*
 * Holds one row of rent statistics: a year-month label with average rent and average deal values,
 * all kept as strings.
 */
package ab.net.model;

import com.lidroid.xutils.db.annotation.Id;

import java.io.Serializable;

public class GetRentDeal implements Serializable{
	/**
	 * The xUtils Id annotation marks this field as the table's primary key when the class is
	 * stored through the xUtils database layer.
	 */
	@Id
	private int id = 0;
	private String y_m = "";
	private String rent_avg = "";
	private String deal_avg = "";
	
	public int getId() {
		return id;
	}
	public GetRentDeal setId(int id) {
		this.id = id;
		return this;
	}
	public String getY_m() {
		return y_m;
	}
	/**
	 * Only setId returns the object. This setter and the others return void, so they cannot be
	 * chained.
	 */
	public void setY_m(String y_m) {
		this.y_m = y_m;
	}
	public String getRent_avg() {
		return rent_avg;
	}
	public void setRent_avg(String rent_avg) {
		this.rent_avg = rent_avg;
	}
	public String getDeal_avg() {
		return deal_avg;
	}
	public void setDeal_avg(String deal_avg) {
		this.deal_avg = deal_avg;
	}
	
}
