/*
 * Holds a name, a contact, feedback text and a from value for a request on top of the BaseReq
 * credentials. Unlike the other fields, name and from start with preset values: name with a fixed
 * label and from with "3". A request sent without setting them still carries both, and every
 * setter returns this.
 */
package ab.net.request;

public class SundryExecuteDataReq extends BaseReq {
    // name 名字
    private String name = "Android用户";
    // contact 联络方式
    private String contact = "";
    // feedback 回馈内容
    private String feedback = "";
    // from 来源，有默认值无需赋值
    private String from = "3";

    public String getName() {
        return name;
    }

    public SundryExecuteDataReq setName(String name) {
        this.name = name;
        return this;
    }

    public String getContact() {
        return contact;
    }

    public SundryExecuteDataReq setContact(String contact) {
        this.contact = contact;
        return this;
    }

    public String getFeedback() {
        return feedback;
    }

    public SundryExecuteDataReq setFeedback(String feedback) {
        this.feedback = feedback;
        return this;
    }

    public String getFrom() {
        return from;
    }

    public SundryExecuteDataReq setFrom(String from) {
        this.from = from;
        return this;
    }
}
