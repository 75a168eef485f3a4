/*
 * Holds one completed-deal row for a property as thirteen string fields that start empty, with
 * every setter returning this for chaining. It shares the property columns with
 * JingJiRenDetailGetNewsAppoint but carries trade_no and contract_date in place of the appointment
 * time, object number, trade id and application fields.
 */
package ab.net.model;

import java.io.Serializable;

/**
 * 成交的TABLE
 */
public class JingJiRenDetailGetNewsDeal implements Serializable{

    /**
     * Kept as text, so a trade number with leading zeros keeps them.
     */
    private String trade_no = "";//交易号
    /**
     * Stored as given with no date parsing, so its format is whatever the setter received.
     */
    private String contract_date = "";//成交日期
    private String house_no = "";
    private String domain_name = "";//楼盘名称
    /**
     * Text, not a number; compare or sum areas only after parsing.
     */
    private String structure_area = "";//建造面积
    private String room_num = "";//房间数
    private String hall_num = "";//厅数
    /**
     * Like room_num and hall_num, a count stored as a string.
     */
    private String kitchen_num ="";//厨房数
    private String domain_address = "";//楼盘地址
    private String cons_structure = "";//构筑物
    private String rent_listing = "";
    private String sale_listing = "";
    private String trade_type = "";

    public String getTrade_no() {
        return trade_no;
    }

    /**
     * Returns this, so new JingJiRenDetailGetNewsDeal().setTrade_no(n).setContract_date(d) builds
     * a row in one expression.
     */
    public JingJiRenDetailGetNewsDeal setTrade_no(String trade_no) {
        this.trade_no = trade_no;
        return this;
    }

    public String getContract_date() {
        return contract_date;
    }

    public JingJiRenDetailGetNewsDeal setContract_date(String contract_date) {
        this.contract_date = contract_date;
        return this;
    }

    public String getHouse_no() {
        return house_no;
    }

    public JingJiRenDetailGetNewsDeal setHouse_no(String house_no) {
        this.house_no = house_no;
        return this;
    }

    public String getDomain_name() {
        return domain_name;
    }

    public JingJiRenDetailGetNewsDeal setDomain_name(String domain_name) {
        this.domain_name = domain_name;
        return this;
    }

    public String getStructure_area() {
        return structure_area;
    }

    public JingJiRenDetailGetNewsDeal setStructure_area(String structure_area) {
        this.structure_area = structure_area;
        return this;
    }

    public String getRoom_num() {
        return room_num;
    }

    public JingJiRenDetailGetNewsDeal setRoom_num(String room_num) {
        this.room_num = room_num;
        return this;
    }

    public String getHall_num() {
        return hall_num;
    }

    public JingJiRenDetailGetNewsDeal setHall_num(String hall_num) {
        this.hall_num = hall_num;
        return this;
    }

    public String getKitchen_num() {
        return kitchen_num;
    }

    public JingJiRenDetailGetNewsDeal setKitchen_num(String kitchen_num) {
        this.kitchen_num = kitchen_num;
        return this;
    }

    public String getDomain_address() {
        return domain_address;
    }

    /**
     * Replaces the address; passing null makes getDomain_address return null instead of the empty
     * default.
     */
    public JingJiRenDetailGetNewsDeal setDomain_address(String domain_address) {
        this.domain_address = domain_address;
        return this;
    }

    public String getCons_structure() {
        return cons_structure;
    }

    public JingJiRenDetailGetNewsDeal setCons_structure(String cons_structure) {
        this.cons_structure = cons_structure;
        return this;
    }

    public String getRent_listing() {
        return rent_listing;
    }

    public JingJiRenDetailGetNewsDeal setRent_listing(String rent_listing) {
        this.rent_listing = rent_listing;
        return this;
    }

    public String getSale_listing() {
        return sale_listing;
    }

    public JingJiRenDetailGetNewsDeal setSale_listing(String sale_listing) {
        this.sale_listing = sale_listing;
        return this;
    }

    public String getTrade_type() {
        return trade_type;
    }

    /**
     * Returns this like every other setter here, so it can end or sit inside a chain.
     */
    public JingJiRenDetailGetNewsDeal setTrade_type(String trade_type) {
        this.trade_type = trade_type;
        return this;
    }
}
