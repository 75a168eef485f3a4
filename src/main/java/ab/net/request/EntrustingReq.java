/*
 * Holds the fields of an entrustment request on top of the password and device ID from BaseReq.
 * Every field starts as an empty string, so an unset value is sent or serialized as "" rather than
 * null. Each setter returns this, so a request can be built in one chained expression. Parcel
 * transport comes from BaseReq writing the object as a Serializable.
 */
package ab.net.request;

// 请求去委托
public class EntrustingReq extends BaseReq{
	private String user_id = "";
	private String domain_name = "";
	private String layout_type = "";
	private String contact_name = "";
	private String contact_no = "";
	private String area = "";
	private String entrust_type = "";
	public String getUser_id() {
		return user_id;
	}
	/**
	 * Returns this for chaining. Passing null replaces the empty-string default with null.
	 */
	public EntrustingReq setUser_id(String user_id) {
		this.user_id = user_id;
		return this;
	}
	public String getDomain_name() {
		return domain_name;
	}
	public EntrustingReq setDomain_name(String domain_name) {
		this.domain_name = domain_name;
		return this;
	}
	public String getLayout_type() {
		return layout_type;
	}
	public EntrustingReq setLayout_type(String layout_type) {
		this.layout_type = layout_type;
		return this;
	}
	public String getContact_name() {
		return contact_name;
	}
	public EntrustingReq setContact_name(String contact_name) {
		this.contact_name = contact_name;
		return this;
	}
	public String getContact_no() {
		return contact_no;
	}
	public EntrustingReq setContact_no(String contact_no) {
		this.contact_no = contact_no;
		return this;
	}
	public String getArea() {
		return area;
	}
	public EntrustingReq setArea(String area) {
		this.area = area;
		return this;
	}
	public String getEntrust_type() {
		return entrust_type;
	}
	public EntrustingReq setEntrust_type(String entrust_type) {
		this.entrust_type = entrust_type;
		return this;
	}
	
}
