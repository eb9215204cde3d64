/*
 * Holds a title and a content string; only the title has a setter.
 */
package cn.belviria.mcb.bean;

public class AdGetBean {

    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }
}
