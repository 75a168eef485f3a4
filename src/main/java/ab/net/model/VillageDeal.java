/*
 * Serializable record of three strings, st_year_month, sale_deal_avg and sale_num, each empty
 * until set. Setters return void, and getters return the stored value unchanged.
 */
package ab.net.model;

import java.io.Serializable;

public class VillageDeal implements Serializable {
	
	/**
	 * Plain string; no date parsing happens here.
	 */
	private String st_year_month = "";
	
	private String sale_deal_avg = "";
	
	private String sale_num = "";

	public void setSale_deal_avg(String sale_deal_avg) {
		this.sale_deal_avg = sale_deal_avg;
	}

	public void setSale_num(String sale_num) {
		this.sale_num = sale_num;
	}

	public void setSt_year_month(String st_year_month) {
		this.st_year_month = st_year_month;
	}

	public String getSale_deal_avg() {
		return sale_deal_avg;
	}

	public String getSale_num() {
		return sale_num;
	}

	public String getSt_year_month() {
		return st_year_month;
	}
}
