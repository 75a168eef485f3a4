/*
 * Holds a job number, a phone number and a user id for a request on top of BaseReq, each empty
 * until set. The setters return this, so the three can be filled in one chain.
 */
package ab.net.request;

public class UpdateIsBindingReq extends BaseReq {
	// job_no 经纪人识别码
	private String job_no = "";
	// phonenum 用户电话
	private String phonenum = "";
	// uid 用户识别码(未登入都为空)
	private String uid = "";

	public String getUid() {
		return uid;
	}

	public UpdateIsBindingReq setUid(String uid) {
		this.uid = uid;
		return this;
	}

	public String getJob_no() {
		return job_no;
	}

	public UpdateIsBindingReq setJob_no(String job_no) {
		this.job_no = job_no;
		return this;
	}

	public String getPhonenum() {
		return phonenum;
	}

	public UpdateIsBindingReq setPhonenum(String phonenum) {
		this.phonenum = phonenum;
		return this;
	}
}
