/*
 * Comment-list response on top of BaseRes; result stays null until set, while pageCount is text
 * defaulting to an empty string.
 */
package ab.net.response;

import ab.net.model.Comment;

import java.util.ArrayList;

/**
 * 房源评价列表
 */
public class GetCommentRes extends BaseRes {

    private static final long serialVersionUID = 1L;

    private ArrayList<Comment> result;
    private String pageCount = "";

    public ArrayList<Comment> getResult() {
        return result;
    }

    public String getPageCount() {
        return pageCount;
    }

}
