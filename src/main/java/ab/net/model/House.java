/*
 * Holds one property record as plain fields, mostly strings, which the inline notes tie to
 * listings, appointments, deals and staff. Every field except facility_others has an initial
 * value, mostly the empty string, so getters return non-null values until a setter is handed null.
 * Some setters return this and some return void, so a chain of calls ends at the first void
 * setter. Lists are stored and handed out by reference, never copied, so a caller that changes a
 * returned list changes this record.
 */
package ab.net.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class House implements Serializable {

    /**
     * Declared apart from the other fields; the order of fields in a Java class does not affect
     * the accessors, so members can be regrouped without changing behaviour.
     */
    private String comment_title = "";//预约评论内容

    /**
     * Returns the contract price exactly as stored, as text, with no numeric parsing or check; a
     * new record gives the empty string.
     */
    public String getContract_price() {
        return contract_price;
    }

    /**
     * Returns void, unlike setArea_pno or setId, so it cannot sit in the middle of a chained
     * setter call.
     */
    public void setContract_price(String contract_price) {
        this.contract_price = contract_price;
    }

    public String getContract_date() {
        return contract_date;
    }

    /**
     * Stores the date string as given; no format is checked, so any parsing is left to the caller.
     */
    public void setContract_date(String contract_date) {
        this.contract_date = contract_date;
    }

    private String staff_no = "";// 员工自己身份标识
    /**
     * Held as plain text; nothing here checks that it is a well-formed address.
     */
    private String url = "";//预约详情url
    private String appoint_time = "";//预约时间(成交详情)
    /**
     * Starts as the second of the three kinds listed in the note rather than empty, so a record
     * whose kind is never set reads as that kind.
     */
    private String house_type = "二手房";//新房/二手房/租房
    private String deptname = "";//部门名称(预约详情)
    private String phonenum = "";//(预约者)电话(预约详情)
    private String callnum = "";//呼叫号码
    private String username = "";//预约者名字
    /**
     * Kept as a String here, while ManagerInfoByJobNo keys its rows on an int id, so the two
     * cannot be exchanged without conversion.
     */
    private String id = "";
    private String structure_area = "";
    private String look_permit = "";
    private String room_num = "";
    private String fitment_type = "";
    private String kitchen_num = "";
    private String hall_num = "";
    private String house_no = "";
    private String house_driect = "";
    private String house_floor = "";
    private String cons_structure = "";//构筑物
    private String build_year = "";
    private String domain_name = "";
    private String domain_no = "";
    private String trade_id = "";
    private String trade_type = "";
    private String sale_single = "";
    private String total = "";
    private String house_application = "";
    private String area_name = "";
    private String sale_listing = "";
    private String tene_application = "";
    private String title = "";//楼盘名称
    private String floor_count = "";//楼层总数
    private String domain_address = "";//楼盘地址
    private String thumb = "";
    private String sale_state = "";//售卖状态
    private String rent_listing = "";
    private String num = "";
    private String area_cno = "";//区县编码
    /**
     * Coordinates are kept as text; a caller that needs numbers must parse them, and the empty
     * default makes Double.parseDouble throw a NumberFormatException.
     */
    private String longitude_x = "";//经度
    private String latitude_y = "";//纬度
    private String area_pno = "";//区域编码
    /**
     * Starts as CITY, not empty, so a reader of this field sees CITY until setHouse_type_level
     * replaces it.
     */
    private String house_type_level = "CITY";// 详细地址的类型
    private String nickname = "";//用户名字
    private String image = "";//用户头像
    private String uid = "";
    private String technical_name = "";
    /**
     * Starts as an empty ArrayList, so getAlbum_pno can be iterated at once; it becomes null only
     * if setAlbum_pno is passed null.
     */
    private ArrayList<String> album_pno = new ArrayList<String>();
    private String resever = "";
    private String del_count = "";//预约单id
    private String comment_count = "";
    private String c_h_no = "";
    private String contract_price = "";
    private String contract_date = "";

    public String getArea_pno() {
        return area_pno;
    }

    /**
     * Returns this so calls chain; for example new House().setArea_pno(p).setArea_cno(c).setId(i)
     * sets three fields and yields the same object.
     */
    public House setArea_pno(String area_pno) {
        this.area_pno = area_pno;
        return this;
    }

    public String getLongitude_x() {
        return longitude_x;
    }

    public House setLongitude_x(String longitude_x) {
        this.longitude_x = longitude_x;
        return this;
    }

    public String getLatitude_y() {
        return latitude_y;
    }

    public House setLatitude_y(String latitude_y) {
        this.latitude_y = latitude_y;
        return this;
    }

    public String getFitment_type() {
        return fitment_type;
    }

    /**
     * Returns void, so a chain such as setId(i).setFitment_type(f) compiles but nothing can be
     * chained after it.
     */
    public void setFitment_type(String fitment_type) {
        this.fitment_type = fitment_type;
    }

    public String getNum() {
        return num;
    }

    public House setNum(String num) {
        this.num = num;
        return this;
    }

    /**
     * Returns null on a new record, because facility_others is the only field here without an
     * initializer; callers must check before iterating.
     */
    public List<String> getFacility_others() {
        return facility_others;
    }

    /**
     * Keeps the caller's list itself, so later changes the caller makes to that list are seen
     * through getFacility_others.
     */
    public void setFacility_others(List<String> facility_others) {
        this.facility_others = facility_others;
    }

    /**
     * Declared after its accessors, which Java allows; it has no initial value and stays null
     * until set.
     */
    private List<String> facility_others;// 详情 特性标签

    public String getArea_cno() {
        return area_cno;
    }

    public House setArea_cno(String area_cno) {
        this.area_cno = area_cno;
        return this;
    }

    public String getId() {
        return id;
    }

    public House setId(String id) {
        this.id = id;
        return this;
    }

    public String getLook_permit() {
        return look_permit;
    }

    public House setLook_permit(String look_permit) {
        this.look_permit = look_permit;
        return this;
    }

    public String getKitchen_num() {
        return kitchen_num;
    }

    public House setKitchen_num(String kitchen_num) {
        this.kitchen_num = kitchen_num;
        return this;
    }

    public String getCons_structure() {
        return cons_structure;
    }

    public House setCons_structure(String cons_structure) {
        this.cons_structure = cons_structure;
        return this;
    }

    public String getDomain_no() {
        return domain_no;
    }

    public House setDomain_no(String domain_no) {
        this.domain_no = domain_no;
        return this;
    }

    public String getTotal() {
        return total;
    }

    /**
     * Takes the total as text with no check, so an empty string or a non-number is kept unchanged.
     */
    public House setTotal(String total) {
        this.total = total;
        return this;
    }

    public String getDomain_address() {
        return domain_address;
    }

    public House setDomain_address(String domain_address) {
        this.domain_address = domain_address;
        return this;
    }

    public String getHouse_type_level() {
        return house_type_level;
    }

    /**
     * Overwrites the CITY default and returns this for chaining.
     */
    public House setHouse_type_level(String house_type_level) {
        this.house_type_level = house_type_level;
        return this;
    }

    public String getHouse_floor() {
        return house_floor;
    }

    public void setHouse_floor(String house_floor) {
        this.house_floor = house_floor;
    }

    public String getStructure_area() {
        return structure_area;
    }

    public void setStructure_area(String structure_area) {
        this.structure_area = structure_area;
    }

    public String getRoom_num() {
        return room_num;
    }

    public void setRoom_num(String room_num) {
        this.room_num = room_num;
    }

    public String getHall_num() {
        return hall_num;
    }

    public void setHall_num(String hall_num) {
        this.hall_num = hall_num;
    }

    public String getHouse_no() {
        return house_no;
    }

    public void setHouse_no(String house_no) {
        this.house_no = house_no;
    }

    public String getHouse_driect() {
        return house_driect;
    }

    public void setHouse_driect(String house_driect) {
        this.house_driect = house_driect;
    }

    public String getBuild_year() {
        return build_year;
    }

    public void setBuild_year(String build_year) {
        this.build_year = build_year;
    }

    public String getDomain_name() {
        return domain_name;
    }

    public void setDomain_name(String domain_name) {
        this.domain_name = domain_name;
    }

    public String getTrade_id() {
        return trade_id;
    }

    public void setTrade_id(String trade_id) {
        this.trade_id = trade_id;
    }

    public String getTrade_type() {
        return trade_type;
    }

    public void setTrade_type(String trade_type) {
        this.trade_type = trade_type;
    }

    public String getSale_single() {
        return sale_single;
    }

    public void setSale_single(String sale_single) {
        this.sale_single = sale_single;
    }

    public String getHouse_application() {
        return house_application;
    }

    public void setHouse_application(String house_application) {
        this.house_application = house_application;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public String getSale_listing() {
        return sale_listing;
    }

    public void setSale_listing(String sale_listing) {
        this.sale_listing = sale_listing;
    }

    public String getTene_application() {
        return tene_application;
    }

    public void setTene_application(String tene_application) {
        this.tene_application = tene_application;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFloor_count() {
        return floor_count;
    }

    public void setFloor_count(String floor_count) {
        this.floor_count = floor_count;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getSale_state() {
        return sale_state;
    }

    public void setSale_state(String sale_state) {
        this.sale_state = sale_state;
    }

    public String getRent_listing() {
        return rent_listing;
    }

    public void setRent_listing(String rent_listing) {
        this.rent_listing = rent_listing;
    }

    /**
     * Returns the stored list, not a copy; adding or removing entries through it changes this
     * record.
     */
    public ArrayList<String> getAlbum_pno() {
        return album_pno;
    }

    /**
     * Requires an ArrayList rather than any List, and keeps the given instance as it is.
     */
    public void setAlbum_pno(ArrayList<String> album_pno) {
        this.album_pno = album_pno;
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

    public String getResever() {
        return resever;
    }

    public void setResever(String resever) {
        this.resever = resever;
    }

    public String getDel_count() {
        return del_count;
    }

    public void setDel_count(String del_count) {
        this.del_count = del_count;
    }

    public String getComment_count() {
        return comment_count;
    }

    public void setComment_count(String comment_count) {
        this.comment_count = comment_count;
    }

    public String getC_h_no() {
        return c_h_no;
    }

    /**
     * Stores the value as given; like the other plain fields it is neither validated nor trimmed.
     */
    public void setC_h_no(String c_h_no) {
        this.c_h_no = c_h_no;
    }

    public String getAppoint_time() {
        return appoint_time;
    }

    /**
     * Returns this, as do setDeptname, setPhonenum, setComment_title, setStaff_no and setUrl
     * below, while setUsername, setCallnum and setHouse_type return void.
     */
    public House setAppoint_time(String appoint_time) {
        this.appoint_time = appoint_time;
        return this;
    }

    public String getDeptname() {
        return deptname;
    }

    public House setDeptname(String deptname) {
        this.deptname = deptname;
        return this;
    }

    public String getPhonenum() {
        return phonenum;
    }

    public House setPhonenum(String phonenum) {
        this.phonenum = phonenum;
        return this;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getCallnum() {
        return callnum;
    }

    public void setCallnum(String callnum) {
        this.callnum = callnum;
    }

    public String getComment_title() {
        return comment_title;
    }

    public House setComment_title(String comment_title) {
        this.comment_title = comment_title;
        return this;
    }

    public String getStaff_no() {
        return staff_no;
    }

    public House setStaff_no(String staff_no) {
        this.staff_no = staff_no;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public House setUrl(String url) {
        this.url = url;
        return this;
    }

    /**
     * Gives the default kind set on the field until setHouse_type is called.
     */
    public String getHouse_type() {
        return house_type;
    }

    /**
     * Returns void, so it ends any chain of setters.
     */
    public void setHouse_type(String house_type) {
        this.house_type = house_type;
    }


}
