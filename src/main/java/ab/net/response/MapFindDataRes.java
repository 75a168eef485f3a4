/*
 * Map-marker response on top of BaseRes; result starts null and stamp starts as an empty string.
 */
package ab.net.response;

import ab.net.model.MapNode;

import java.util.ArrayList;

/**
 * 地图找房的标注数据；stamp 是请求里 stamp 的回显，用来丢弃过期的回复
 */
public class MapFindDataRes extends BaseRes {

    private static final long serialVersionUID = 1L;

    private ArrayList<MapNode> result;
    private String stamp = "";

    public ArrayList<MapNode> getResult() {
        return result;
    }

    public String getStamp() {
        return stamp;
    }

}
