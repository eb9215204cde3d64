/*
 * Read-only entry with id, title, author, avatar, creation time and content, none of them settable
 * from code; create_time is kept as text, not as a date.
 */
package cn.belviria.mcb.bean;

public class BaikeReadBean {

    private int id;
    private String title;
    private String author;
    private String author_avatar;
    private String create_time;
    private String content;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public String getAuthor_avatar() {
        return author_avatar;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getContent() {
        return content;
    }
}
