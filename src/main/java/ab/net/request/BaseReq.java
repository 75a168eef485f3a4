/*
 * A base request that holds a password and a device ID, both empty strings until set. It becomes
 * Parcelable by writing the whole object as one Serializable. Subclasses inherit this, so they
 * pass through a Parcel with no Parcel code of their own.
 */
package ab.net.request;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class BaseReq implements Serializable, Parcelable {

	public static final Creator<BaseReq> CREATOR = new Creator<BaseReq>() {
		@Override
		public BaseReq createFromParcel(Parcel source) {
			// The whole object, so a subclass comes back as itself with its own fields.
			return (BaseReq) source.readSerializable();
		}

		@Override
		public BaseReq[] newArray(int size) {
			return new BaseReq[size];
		}
	};
	private static final long serialVersionUID = 1L;
	/** 口令 **/
	private String acc_password = "";
	/** 设备ID **/
	private String DeviceID = "";
	
	public BaseReq() {
		super();
	}

	public String getAcc_password() {
		return acc_password;
	}
	
	public void setAcc_password(String acc_password) {
		this.acc_password = acc_password;
	}

	public String getDeviceID() {
		return DeviceID;
	}

	public void setDeviceID(String deviceID) {
		DeviceID = deviceID;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeSerializable(this);
	}
	
}
