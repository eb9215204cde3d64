/*
 * A comment with the author's avatar and nickname, text, time, like count and like flag, plus an
 * optional father comment that holds a nickname and content. The like count and flag are the only
 * mutable fields, so a caller can update both on an object it holds after a like changes.
 */
package cn.belviria.mcb.bean;

public class CommentBean {

    private int id;
    private String avatar;
    private String nickname;
    private String content;
    private String comment_time;
    private int zan_count;
    private boolean is_user_zan;
    /**
     * Null when absent; check it before calling getFather().getNickname().
     */
    private FatherBean father;

    public int getId() {
        return id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getContent() {
        return content;
    }

    public String getComment_time() {
        return comment_time;
    }

    public int getZan_count() {
        return zan_count;
    }

    public void setZan_count(int zan_count) {
        this.zan_count = zan_count;
    }

    public boolean isIs_user_zan() {
        return is_user_zan;
    }

    public void setIs_user_zan(boolean is_user_zan) {
        this.is_user_zan = is_user_zan;
    }

    public FatherBean getFather() {
        return father;
    }

    public static class FatherBean {

        private String nickname;
        private String content;

        public String getNickname() {
            return nickname;
        }

        public String getContent() {
            return content;
        }
    }
}
