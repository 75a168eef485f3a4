/*
 * Holds one entry for an app list: a display name, an icon resource id, a package URL and a
 * package or activity name. Strings start empty and the id starts at 0. Three of the setters
 * return the node so calls can be chained.
 */
package ab.net.model;

import java.io.Serializable;

public class AppStoreNode implements Serializable {
	private String name = "";
	private int iconId = 0;
	private String packageUrl = "";
	/** 包名 */
    private String packageActivityName = "";
	public String getName() {
		return name;
	}
	public AppStoreNode setName(String name) {
		this.name = name;
		return this;
	}
	public int getIconId() {
		return iconId;
	}
	public AppStoreNode setIconId(int iconId) {
		this.iconId = iconId;
		return this;
	}
	public String getPackageUrl() {
		return packageUrl;
	}
	public AppStoreNode setPackageUrl(String packageUrl) {
		this.packageUrl = packageUrl;
		return this;
	}
	public String getPackageActivityName() {
		return packageActivityName;
	}
	/**
	 * Unlike the other setters, this one returns void, so it must end a chain or be called as its
	 * own statement.
	 */
	public void setPackageActivityName(String packageActivityName) {
		this.packageActivityName = packageActivityName;
	}
	
	
}
