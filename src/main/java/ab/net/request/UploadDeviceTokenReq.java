/*
 * Adds one token string, empty by default, to the BaseReq password and device ID. Its setter
 * returns nothing, so it cannot be chained.
 */
package ab.net.request;

public class UploadDeviceTokenReq extends BaseReq {
	private static final long serialVersionUID = 1L;
	/**
	 * 推播ID
	 */
	private String DeviceToken = "";

	public String getDeviceToken() {
		return DeviceToken;
	}

	public void setDeviceToken(String deviceToken) {
		DeviceToken = deviceToken;
	}
}
