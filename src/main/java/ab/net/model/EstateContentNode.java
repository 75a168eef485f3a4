/*
 * Holds a set of selection indices plus an area number, starting at 0 and empty. Every setter
 * returns the node for chaining. The class does no range checks, so the caller must keep each
 * index valid for whatever list it points into.
 */
package ab.net.model;

import java.io.Serializable;

public class EstateContentNode implements Serializable{
	/**
	 * Fixed at 1, so streams written before a compatible field change still deserialize.
	 */
	private static final long serialVersionUID = 1L;
	private int cityIndex = 0;
	private String area_no = "";
	private int saleAvgIndex = 0;
	/**
	 * sortIndex is declared before nearIndex, but their accessors come in the reverse order; this
	 * makes no difference.
	 */
	private int sortIndex = 0;
	private int nearIndex = 0;
	private int backListIndex = 0;
	
	public int getCityIndex() {
		return cityIndex;
	}
	public EstateContentNode setCityIndex(int cityIndex) {
		this.cityIndex = cityIndex;
		return this;
	}
	public String getArea_no() {
		return area_no;
	}
	public EstateContentNode setArea_no(String area_no) {
		this.area_no = area_no;
		return this;
	}
	public int getSaleAvgIndex() {
		return saleAvgIndex;
	}
	public EstateContentNode setSaleAvgIndex(int saleAvgIndex) {
		this.saleAvgIndex = saleAvgIndex;
		return this;
	}
	public int getNearIndex() {
		return nearIndex;
	}
	public EstateContentNode setNearIndex(int nearIndex) {
		this.nearIndex = nearIndex;
		return this;
	}
	public int getSortIndex() {
		return sortIndex;
	}
	public EstateContentNode setSortIndex(int sortIndex) {
		this.sortIndex = sortIndex;
		return this;
	}
	public int getBackListIndex() {
		return backListIndex;
	}
	public EstateContentNode setBackListIndex(int backListIndex) {
		this.backListIndex = backListIndex;
		return this;
	}
	
}
