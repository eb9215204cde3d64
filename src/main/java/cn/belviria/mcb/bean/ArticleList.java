package cn.belviria.mcb.bean;

import java.util.List;

/**
 * Wraps one list of article summaries; getLists() returns the stored reference, which is null when
 * no list was set.
 */
public class ArticleList {

    private List<Article> lists;

    public List<Article> getLists() {
        return lists;
    }

    /**
     * Static nested class, so summaries can exist without an outer ArticleList; id is an int that
     * reads 0 when absent.
     */
    public static class Article {

        private int id;
        private String title;
        private String author;
        private int comment_count;
        private String cover_img;
        private String create_time;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getAuthor() {
            return author;
        }

        public int getComment_count() {
            return comment_count;
        }

        public String getCover_img() {
            return cover_img;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
