/*
 * Holds one appointment row for a property as fifteen string fields, each starting empty. Every
 * setter returns this, so a row can be built in a single chained expression. No value is parsed or
 * checked, so numbers such as areas and room counts stay as the text they were given.
 */
package ab.net.model;

import java.io.Serializable;

public class JingJiRenDetailGetNewsAppoint implements Serializable {
    private String appoint_time = "";//预约时间
    private String appoint_obj_no = "";//预约对象编号
    private String house_no = "";//楼盘编号
    private String domain_name = "";//楼盘名
    /**
     * Area is text, so a value such as 89.5 must be parsed by the caller before any arithmetic.
     */
    private String structure_area = "";//建面
    /**
     * Room, hall and kitchen counts are strings; for a three-room, two-hall, one-kitchen unit they
     * hold 3, 2 and 1 as text.
     */
    private String room_num = "";//几房
    private String hall_num = "";//几厅
    private String kitchen_num = "";//几厨
    private String domain_address = "";//楼盘地址
    private String cons_structure = "";//构造
    /**
     * These five listing and trade fields carry no notes and are stored and returned unchanged.
     */
    private String rent_listing = "";
    private String sale_listing = "";
    private String trade_type = "";
    private String trade_id = "";
    private String house_application = "";
    public String getAppoint_time() {
        return appoint_time;
    }

    /**
     * Returns this, so new JingJiRenDetailGetNewsAppoint().setAppoint_time(t).setHouse_no(h) sets
     * both fields and yields the same object.
     */
    public JingJiRenDetailGetNewsAppoint setAppoint_time(String appoint_time) {
        this.appoint_time = appoint_time;
        return this;
    }

    public String getAppoint_obj_no() {
        return appoint_obj_no;
    }

    public JingJiRenDetailGetNewsAppoint setAppoint_obj_no(String appoint_obj_no) {
        this.appoint_obj_no = appoint_obj_no;
        return this;
    }

    public String getHouse_no() {
        return house_no;
    }

    /**
     * Stores the number as given; nothing ties it to domain_name or domain_address, so callers
     * must keep them consistent.
     */
    public JingJiRenDetailGetNewsAppoint setHouse_no(String house_no) {
        this.house_no = house_no;
        return this;
    }

    public String getDomain_name() {
        return domain_name;
    }

    public JingJiRenDetailGetNewsAppoint setDomain_name(String domain_name) {
        this.domain_name = domain_name;
        return this;
    }

    public String getStructure_area() {
        return structure_area;
    }

    public JingJiRenDetailGetNewsAppoint setStructure_area(String structure_area) {
        this.structure_area = structure_area;
        return this;
    }

    public String getRoom_num() {
        return room_num;
    }

    /**
     * Takes the count as text; passing null replaces the empty default, and getRoom_num then
     * returns null.
     */
    public JingJiRenDetailGetNewsAppoint setRoom_num(String room_num) {
        this.room_num = room_num;
        return this;
    }

    public String getHall_num() {
        return hall_num;
    }

    public JingJiRenDetailGetNewsAppoint setHall_num(String hall_num) {
        this.hall_num = hall_num;
        return this;
    }

    public String getKitchen_num() {
        return kitchen_num;
    }

    public JingJiRenDetailGetNewsAppoint setKitchen_num(String kitchen_num) {
        this.kitchen_num = kitchen_num;
        return this;
    }

    public String getDomain_address() {
        return domain_address;
    }

    public JingJiRenDetailGetNewsAppoint setDomain_address(String domain_address) {
        this.domain_address = domain_address;
        return this;
    }

    public String getCons_structure() {
        return cons_structure;
    }

    public JingJiRenDetailGetNewsAppoint setCons_structure(String cons_structure) {
        this.cons_structure = cons_structure;
        return this;
    }

    public String getRent_listing() {
        return rent_listing;
    }

    public JingJiRenDetailGetNewsAppoint setRent_listing(String rent_listing) {
        this.rent_listing = rent_listing;
        return this;
    }

    public String getSale_listing() {
        return sale_listing;
    }

    public JingJiRenDetailGetNewsAppoint setSale_listing(String sale_listing) {
        this.sale_listing = sale_listing;
        return this;
    }

    public String getTrade_type() {
        return trade_type;
    }

    public JingJiRenDetailGetNewsAppoint setTrade_type(String trade_type) {
        this.trade_type = trade_type;
        return this;
    }

    public String getTrade_id() {
        return trade_id;
    }

    public JingJiRenDetailGetNewsAppoint setTrade_id(String trade_id) {
        this.trade_id = trade_id;
        return this;
    }

    public String getHouse_application() {
        return house_application;
    }

    /**
     * Because each setter returns the same object, setters can be chained in any order; this one
     * need not come last.
     */
    public JingJiRenDetailGetNewsAppoint setHouse_application(String house_application) {
        this.house_application = house_application;
        return this;
    }
}
