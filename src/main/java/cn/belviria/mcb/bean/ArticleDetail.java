/*
 * Read-only article record of text fields, counters and a like flag. It has getters but no setters
 * or constructor, so values can arrive only through reflection, and unset fields stay null, 0 or
 * false.
 */
package cn.belviria.mcb.bean;

public class ArticleDetail {

    private String title;
    private String desc;
    private String author;
    private String author_avatar;
    private String cover_img;
    private String create_time;
    private String content;
    /**
     * The share link is kept as a raw String; nothing here checks or parses it.
     */
    private String share_url;
    /**
     * The five counts are plain ints, so a missing count reads as 0 rather than as unknown.
     */
    private int comment_count;
    private int view_count;
    private int zan_count;
    private int word_count;
    private int pic_count;
    private int read_finish_time;
    /**
     * Defaults to false when absent; read it through isIs_user_zan().
     */
    private boolean is_user_zan;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getAuthor() {
        return author;
    }

    public String getAuthor_avatar() {
        return author_avatar;
    }

    public String getCover_img() {
        return cover_img;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getContent() {
        return content;
    }

    public String getShare_url() {
        return share_url;
    }

    public int getComment_count() {
        return comment_count;
    }

    public int getView_count() {
        return view_count;
    }

    public int getZan_count() {
        return zan_count;
    }

    public int getWord_count() {
        return word_count;
    }

    public int getPic_count() {
        return pic_count;
    }

    public int getRead_finish_time() {
        return read_finish_time;
    }

    public boolean isIs_user_zan() {
        return is_user_zan;
    }
}
