/*
 * Holds two parallel string lists for home images, one of URLs and one of info text. It can move
 * between Android components either through Java serialization or through a Parcel. The Parcel
 * path writes the URL list first and then the info list, and the Parcel constructor reads them
 * back in that same order.
 */
package ab.net.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

public class CountNode implements Serializable, Parcelable {
	private static final long serialVersionUID = 1L;
	private ArrayList<String> HomeImageUrl;
	private ArrayList<String> HomeImageInfo;

	public ArrayList<String> getHomeImageUrl() {
		return HomeImageUrl;
	}

	public void setHomeImageUrl(ArrayList<String> homeImageUrl) {
		HomeImageUrl = homeImageUrl;
	}

	public ArrayList<String> getHomeImageInfo() {
		return HomeImageInfo;
	}

	public void setHomeImageInfo(ArrayList<String> homeImageInfo) {
		HomeImageInfo = homeImageInfo;
	}

	/**
	 * Returns the same static CREATOR the field below holds, as a getter.
	 */
	public static Parcelable.Creator<CountNode> getCREATOR() {
		return CREATOR;
	}

	@Override
	public int describeContents() {
		// Zero because the parcel carries no file descriptors, only strings.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order here must match the read order in the Parcel constructor. If you swap
		// one side only, the URLs and the info text trade places.
		dest.writeStringList(this.HomeImageUrl);
		dest.writeStringList(this.HomeImageInfo);
	}

	public CountNode() {
	}

	/**
	 * Called only by CREATOR. Each createStringArrayList call reads back one list that
	 * writeToParcel wrote.
	 */
	protected CountNode(Parcel in) {
		this.HomeImageUrl = in.createStringArrayList();
		this.HomeImageInfo = in.createStringArrayList();
	}

	/**
	 * Android finds this public static field by its name CREATOR when it rebuilds a CountNode from
	 * a Parcel, so the name must not change.
	 */
	public static final Parcelable.Creator<CountNode> CREATOR = new Parcelable.Creator<CountNode>() {
		public CountNode createFromParcel(Parcel source) {
			return new CountNode(source);
		}

		// Returns an array of the requested size with every slot null.
		public CountNode[] newArray(int size) {
			return new CountNode[size];
		}
	};
}
