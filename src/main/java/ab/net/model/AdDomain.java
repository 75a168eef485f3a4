/*
 * Serializable bean for one banner entry; its text fields start as empty strings and have setters
 * only, so imgUrl is the only value read back.
 */
package ab.net.model;

import java.io.Serializable;

/**
 * 首页 Banner 广告（本地图片）
 */
public class AdDomain implements Serializable {

    private static final long serialVersionUID = 1L;
    private String id = "";
    private String date = "";
    private String title = "";
    private String topicFrom = "";
    private String topic = "";
    /**
     * Holds an Android drawable resource id, not a URL; AdDomainView passes it to
     * setImageResource, and it stays 0 until set.
     */
    private int imgUrl;
    private boolean ad;

    public void setId(String id) {
        this.id = id;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopicFrom(String topicFrom) {
        this.topicFrom = topicFrom;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public int getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(int imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setAd(boolean ad) {
        this.ad = ad;
    }

}
