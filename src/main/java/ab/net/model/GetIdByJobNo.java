/*
 * Wraps a single id string that starts empty, with a setter that returns the object for chaining.
 */
package ab.net.model;

import java.io.Serializable;

public class GetIdByJobNo implements Serializable{
	private String id = "";

	public String getId() {
		return id;
	}
	public GetIdByJobNo setId(String id) {
		this.id = id;
		return this;
	}
	
}
