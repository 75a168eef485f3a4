/*
 * Holds a title and value string pair, both empty by default, with setters that return the node so
 * calls can be chained.
 */
package ab.net.model;

import java.io.Serializable;

public class AreaNode implements Serializable{
	private String title = "";
	private String value = "";
	public String getTitle() {
		return title;
	}
	public AreaNode setTitle(String title) {
		this.title = title;
		return this;
	}
	public String getValue() {
		return value;
	}
	public AreaNode setValue(String value) {
		this.value = value;
		return this;
	}
	
}
