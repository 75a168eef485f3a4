/*
 * Serializable bean describing a residential community: descriptive, count, price, location and
 * media fields held as strings, plus an album list. Most string fields start empty, but thumb and
 * album_pno start null. Setters come in two styles: some return this and others return void. For
 * example, new Village().setDomain_no(n).setBuild_year(y) chains, but a setter such as setSale_avg
 * returning void can only be the last call in a chain.
 */
package ab.net.model;

import java.io.Serializable;
import java.util.ArrayList;

public class Village implements Serializable {
	
	private  String  house_application = "";
	
	
	private  String  house_area = "";
	
	
	private  String  house_urban = "" ;
	
	private  String  tene_type = "";

	private  String  deal_num = "";

	private  String deal_avg = "";
	/**
	 * single pic
	 */
	private String thumb;
	
	/**
	 * path
	 */
	private ArrayList<String>  album_pno;
	
	/**
	 * Unlike thumb and album_pno above, which stay null until set, this field and the strings
	 * after it start empty.
	 */
	private  String  domain_desc = "";

	/**
	 * Counts are strings, so a value such as "12" must be parsed before arithmetic; empty is the
	 * default when never set.
	 */
	private  String  builds_count = "";
	
	private  String  house_count = "";
	
	private  String  greening_rate = "";
	
	/**
	 * Stored as given; no unit or percentage conversion happens here.
	 */
	private  String  plot_ratio = "";
	
	private  String  tene_company = "";
	
	private  String  tene_cost = "";

	private  String  c_d_no= "";

	private  String  domain_no= "";

	private  String  bulid_developers = "";

	private  String  cons_structure = "" ;

	private  String domain_name = "";

	private  String  domain_address = "";
    private String   build_year = "";
    /**
     * Coordinates are kept as strings; a caller that needs numbers must parse them and handle the
     * empty default, which Double.parseDouble rejects with a NumberFormatException.
     */
    private String   longitude_x = "";
    private String   latitude_y = "";

	/**
	 * sale_avg and deal_avg are separate values with their own accessors; setting one does not
	 * change the other.
	 */
	private String sale_avg = "";

	/**
	 * saleNum is camel case while most of its neighbours use underscores; the accessor names
	 * follow the field name as written.
	 */
	private String saleNum = "";
	private String area_name = "";
	private String album_thumb_path = "";

	private String rentNum = "";

	public String getDomain_no() {
		return domain_no;
	}

	public Village setDomain_no(String domain_no) {
		this.domain_no = domain_no;
		return this;
	}

	public String getBulid_developers() {
		return bulid_developers;
	}

	public Village setBulid_developers(String bulid_developers) {
		this.bulid_developers = bulid_developers;
		return this;
	}

	public String getCons_structure() {
		return cons_structure;
	}

	public Village setCons_structure(String cons_structure) {
		this.cons_structure = cons_structure;
		return this;
	}

	public String getDomain_name() {
		return domain_name;
	}

	public Village setDomain_name(String domain_name) {
		this.domain_name = domain_name;
		return this;
	}

	public String getDomain_address() {
		return domain_address;
	}

	public Village setDomain_address(String domain_address) {
		this.domain_address = domain_address;
		return this;
	}


	/**
	 * Returns null until setThumb is called, unlike album_thumb_path, which starts empty.
	 */
	public String getThumb() {
		return thumb;
	}

	public Village setThumb(String thumb) {
		this.thumb = thumb;
		return this;
	}


	public String getHouse_application() {
		return house_application;
	}



	/**
	 * From here on, several setters return void, so they cannot appear in the middle of a chain
	 * after the fluent ones above.
	 */
	public void setHouse_application(String house_application) {
		this.house_application = house_application;
	}



	public String getHouse_area() {
		return house_area;
	}



	public void setHouse_area(String house_area) {
		this.house_area = house_area;
	}



	public String getHouse_urban() {
		return house_urban;
	}



	public void setHouse_urban(String house_urban) {
		this.house_urban = house_urban;
	}



	public String getTene_type() {
		return tene_type;
	}



	public void setTene_type(String tene_type) {
		this.tene_type = tene_type;
	}



	/**
	 * Returns the stored list itself, or null if setAlbum_pno was never called; adding to the
	 * returned list changes this Village.
	 */
	public ArrayList<String> getAlbum_pno() {
		return album_pno;
	}



	/**
	 * Stores the given reference without copying, so later changes to the caller's list show
	 * through getAlbum_pno.
	 */
	public void setAlbum_pno(ArrayList<String> album_pno) {
		this.album_pno = album_pno;
	}



	public String getDomain_desc() {
		return domain_desc;
	}



	public void setDomain_desc(String domain_desc) {
		this.domain_desc = domain_desc;
	}



	public String getBuilds_count() {
		return builds_count;
	}



	public void setBuilds_count(String builds_count) {
		this.builds_count = builds_count;
	}



	public String getHouse_count() {
		return house_count;
	}



	public void setHouse_count(String house_count) {
		this.house_count = house_count;
	}



	public String getGreening_rate() {
		return greening_rate;
	}



	public void setGreening_rate(String greening_rate) {
		this.greening_rate = greening_rate;
	}



	public String getPlot_ratio() {
		return plot_ratio;
	}



	public void setPlot_ratio(String plot_ratio) {
		this.plot_ratio = plot_ratio;
	}



	public String getTene_company() {
		return tene_company;
	}



	public void setTene_company(String tene_company) {
		this.tene_company = tene_company;
	}



	public String getTene_cost() {
		return tene_cost;
	}



	public void setTene_cost(String tene_cost) {
		this.tene_cost = tene_cost;
	}



	public String getC_d_no() {
		return c_d_no;
	}



	public void setC_d_no(String c_d_no) {
		this.c_d_no = c_d_no;
	}

	public String getBuild_year() {
		return build_year;
	}

	public Village setBuild_year(String build_year) {
		this.build_year = build_year;
		return this;
	}

	public String getLongitude_x() {
		return longitude_x;
	}

	public Village setLongitude_x(String longitude_x) {
		this.longitude_x = longitude_x;
		return this;
	}

	public String getLatitude_y() {
		return latitude_y;
	}

	public Village setLatitude_y(String latitude_y) {
		this.latitude_y = latitude_y;
		return this;
	}

	public String getSale_avg() {
		return sale_avg;
	}

	public void setSale_avg(String sale_avg) {
		this.sale_avg = sale_avg;
	}

	public String getSaleNum() {
		return saleNum;
	}

	public Village setSaleNum(String saleNum) {
		this.saleNum = saleNum;
		return this;
	}

	public String getArea_name() {
		return area_name;
	}

	public Village setArea_name(String area_name) {
		this.area_name = area_name;
		return this;
	}

	public String getAlbum_thumb_path() {
		return album_thumb_path;
	}

	public Village setAlbum_thumb_path(String album_thumb_path) {
		this.album_thumb_path = album_thumb_path;
		return this;
	}

	public String getRentNum() {
		return rentNum;
	}

	public Village setRentNum(String rentNum) {
		this.rentNum = rentNum;
		return this;
	}

	/**
	 * deal_num and deal_avg are declared near the top, but their accessors come last; both setters
	 * return void.
	 */
	public String getDeal_num() {
		return deal_num;
	}

	public void setDeal_num(String deal_num) {
		this.deal_num = deal_num;
	}

	public String getDeal_avg() {
		return deal_avg;
	}

	public void setDeal_avg(String deal_avg) {
		this.deal_avg = deal_avg;
	}

}
