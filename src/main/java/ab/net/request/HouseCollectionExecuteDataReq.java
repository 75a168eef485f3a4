/*
 * Holds a user id, an HNO value and a trade id for a request built on BaseReq. Each starts empty,
 * and each setter returns this for chaining.
 */
package ab.net.request;

public class HouseCollectionExecuteDataReq extends BaseReq {
	/**
	 * uid 如果登入了 请填上用户识别码
	 */
	private String uid = "";
	/**
	 * HNO 网站内部的绑定识别码
	 */
	private String HNO = "";

	/**
	 * trade_id
	 */
	private String trade_id = "";

	public String getUid() {
		return uid;
	}

	public HouseCollectionExecuteDataReq setUid(String uid) {
		this.uid = uid;
		return this;
	}

	public String getHNO() {
		return HNO;
	}

	/**
	 * Assigns the field without this because the parameter name differs from it in case.
	 */
	public HouseCollectionExecuteDataReq setHNO(String hNO) {
		HNO = hNO;
		return this;
	}

	public String getTrade_id() {
		return trade_id;
	}

	public HouseCollectionExecuteDataReq setTrade_id(String trade_id) {
		this.trade_id = trade_id;
		return this;
	}
}
