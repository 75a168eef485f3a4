/*
 * Serializable bean of fifteen account, staff and login strings, all defaulting to empty, so a
 * getter returns null only after its setter was given null. Every setter returns void, so values
 * are assigned one statement at a time rather than chained. No method derives or validates
 * anything; each getter returns exactly what the matching setter stored.
 */
package ab.net.model;

import java.io.Serializable;

public class Userinfo  implements Serializable{

	/**
	 * Keep this fixed so that instances serialized earlier can still be read back.
	 */
	private static final long serialVersionUID = 1L;
	
	
	
	private  String  job_no = "";
	
	/**
	 * Held as a plain string exactly as set; this class applies no transformation to it.
	 */
	private  String acc_password = "";
	
	private  String name_full  =   "";
	
	private  String company_name = "";
	
	private  String department_name = "";
	
	private  String job_name = "";
	
	private  String obj_mobile = "" ;
	
	
	private  String acc_remarks = "";
	
	private  String acc_content ="";
	
	/**
	 * Stored as a string like the other fields; nothing here loads or checks what it refers to.
	 */
	private  String photo = "";
	
	private  String acc_login_ip = "";
	
	
	private  String role_name = "";
	
	/**
	 * Kept as a string with no date parsing, so a caller that needs to order or compare dates must
	 * parse it first.
	 */
	private  String last_login_date = "";
	
	private  String acc_name = "";

    /**
     * Stored independently of department_name; nothing keeps the two consistent.
     */
    private  String department_no = "";

   

    public String getDepartment_no() {
        return department_no;
    }

    public void setDepartment_no(String department_no) {
        this.department_no = department_no;
    }

    public String getJob_no() {
		return job_no;
	}

	public void setJob_no(String job_no) {
		this.job_no = job_no;
	}



	public String getAcc_password() {
		return acc_password;
	}



	public void setAcc_password(String acc_password) {
		this.acc_password = acc_password;
	}



	public String getName_full() {
		return name_full;
	}



	public void setName_full(String name_full) {
		this.name_full = name_full;
	}



	public String getCompany_name() {
		return company_name;
	}



	public void setCompany_name(String company_name) {
		this.company_name = company_name;
	}



	public String getDepartment_name() {
		return department_name;
	}



	public void setDepartment_name(String department_name) {
		this.department_name = department_name;
	}



	public String getJob_name() {
		return job_name;
	}



	public void setJob_name(String job_name) {
		this.job_name = job_name;
	}



	public String getObj_mobile() {
		return obj_mobile;
	}



	public void setObj_mobile(String obj_mobile) {
		this.obj_mobile = obj_mobile;
	}



	public String getAcc_remarks() {
		return acc_remarks;
	}



	public void setAcc_remarks(String acc_remarks) {
		this.acc_remarks = acc_remarks;
	}



	public String getAcc_content() {
		return acc_content;
	}



	public void setAcc_content(String acc_content) {
		this.acc_content = acc_content;
	}



	public String getPhoto() {
		return photo;
	}



	public void setPhoto(String photo) {
		this.photo = photo;
	}



	public String getAcc_login_ip() {
		return acc_login_ip;
	}



	public void setAcc_login_ip(String acc_login_ip) {
		this.acc_login_ip = acc_login_ip;
	}



	public String getRole_name() {
		return role_name;
	}



	public void setRole_name(String role_name) {
		this.role_name = role_name;
	}



	public String getLast_login_date() {
		return last_login_date;
	}



	public void setLast_login_date(String last_login_date) {
		this.last_login_date = last_login_date;
	}



	public String getAcc_name() {
		return acc_name;
	}



	public void setAcc_name(String acc_name) {
		this.acc_name = acc_name;
	}

}
