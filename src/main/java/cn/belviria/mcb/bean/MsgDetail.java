/*
 * Holds one message in full: id, title, desc, content and send time, all read-only since the class
 * assigns none of them and send_time stays unparsed text.
 */
package cn.belviria.mcb.bean;

public class MsgDetail {

    private int id;
    private String title;
    private String desc;
    private String content;
    private String send_time;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getContent() {
        return content;
    }

    public String getSend_time() {
        return send_time;
    }
}
