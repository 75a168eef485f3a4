/*
 * Serializable bean with only a username getter; the field starts empty and has no setter.
 */
package ab.net.model;

import java.io.Serializable;

/**
 * 用户绑定的经纪人
 */
public class Manager implements Serializable {

    private static final long serialVersionUID = 1L;
    private String username = "";

    public String getUsername() {
        return username;
    }

}
