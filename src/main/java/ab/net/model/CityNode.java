/*
 * Describes one area in a tree of areas. It has its own code, a parent code, a level, a name and
 * coordinates stored as strings, plus a list of child CityNode objects. Two boolean flags and a
 * separate name and code pair sit beside the area fields. Only the name and code setters return
 * the node for chaining; the rest return void.
 */
package ab.net.model;

import java.io.Serializable;
import java.util.ArrayList;

public class CityNode implements Serializable{
	private String area_cno = "";
	/**
	 * The parent's code, stored as text. Nothing here links it to a parent object; the tree
	 * downward is held only through childs.
	 */
	private String area_pno = "";
	private String area_level = "";
	private String area_name = "";
	/**
	 * The coordinates stay as strings, so callers must parse them before doing any math on them.
	 */
	private String longitude_x = "";
	private String latitude_y = "";
	/**
	 * Has no initializer, so it stays null until setChilds is called. Callers must check for null
	 * before iterating, even on a node that has no children.
	 */
	private ArrayList<CityNode> childs;
	/**
	 * Both flags start false and change only through their setters. Nothing in this class sets
	 * them for child nodes.
	 */
	private boolean changed = false;
	private boolean checked = false;
	/**
	 * These two fields are separate from area_name and area_cno. Setting one pair never updates
	 * the other.
	 */
	private String name = "";
	private String code = "";
	
	public String getName() {
		return name;
	}
	public CityNode setName(String name) {
		this.name = name;
		return this;
	}
	public String getCode() {
		return code;
	}
	public CityNode setCode(String code) {
		this.code = code;
		return this;
	}
	public String getArea_cno() {
		return area_cno;
	}
	public void setArea_cno(String area_cno) {
		this.area_cno = area_cno;
	}
	public String getArea_pno() {
		return area_pno;
	}
	public void setArea_pno(String area_pno) {
		this.area_pno = area_pno;
	}
	public String getArea_name() {
		return area_name;
	}
	public void setArea_name(String area_name) {
		this.area_name = area_name;
	}
	public String getLongitude_x() {
		return longitude_x;
	}
	public void setLongitude_x(String longitude_x) {
		this.longitude_x = longitude_x;
	}
	public String getLatitude_y() {
		return latitude_y;
	}
	public void setLatitude_y(String latitude_y) {
		this.latitude_y = latitude_y;
	}
	public ArrayList<CityNode> getChilds() {
		return childs;
	}
	public void setChilds(ArrayList<CityNode> childs) {
		this.childs = childs;
	}
	public String getArea_level() {
		return area_level;
	}
	public void setArea_level(String area_level) {
		this.area_level = area_level;
	}
	public boolean isChanged() {
		return changed;
	}
	public void setChanged(boolean changed) {
		this.changed = changed;
	}
	public boolean isChecked() {
		return checked;
	}
	public void setChecked(boolean checked) {
		this.checked = checked;
	}
}
