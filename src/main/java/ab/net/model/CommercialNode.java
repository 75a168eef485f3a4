/*
 * Holds two lists of yearly rates, one commercial and one for the fund, plus a description. Each
 * list entry is an inner class with a year and a rate. The lists start null and are set as a
 * whole, not built up item by item.
 */
package ab.net.model;

import java.io.Serializable;
import java.util.List;

public class CommercialNode implements Serializable{
	/**
	 * Fixed at 1, so adding a field that stays compatible still lets older streams deserialize.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Null until setCommercial is called. Callers must check for null before reading it.
	 */
	private List<CommercialEntity> commercial;
	private List<FundEntity> fund;
	private String desc = "";
	
	public void setCommercial(List<CommercialEntity> commercial) {
		this.commercial = commercial;
	}
	public void setFund(List<FundEntity> fund) {
		this.fund = fund;
	}
	public void setDesc(String desc) {
		this.desc = desc;
	}
	
	public List<CommercialEntity> getCommercial() {
		return commercial;
	}
	public List<FundEntity> getFund() {
		return fund;
	}
	public String getDesc() {
		return desc;
	}
	
	/**
	 * A non-static inner class, so every instance holds a hidden reference to a CommercialNode and
	 * can only be created through one, as in outer.new FundEntity(). Serializing an entry also
	 * writes that enclosing node.
	 */
	public class FundEntity implements Serializable {
		private int year;
		private double rate;

		public void setYear(int year) {
			this.year = year;
		}
		public void setRate(double rate) {
			this.rate = rate;
		}
		public int getYear() {
			return year;
		}
		public double getRate() {
			return rate;
		}
	}
	
	/**
	 * Has the same shape as FundEntity: a year and a rate, both zero until set.
	 */
	public class CommercialEntity implements Serializable {
		private int year;
		private double rate;

		public void setYear(int year) {
			this.year = year;
		}
		public void setRate(double rate) {
			this.rate = rate;
		}

		public int getYear() {
			return year;
		}

		public double getRate() {
			return rate;
		}

	}
}
