/*
 * Wraps one list row as an int type plus three payloads: an ArticleList.Article, an advert and an
 * album, the last two taken from AdvertisAndlbums. Nothing here ties the type value to which
 * payload is filled, or checks that the other payloads are null.
 */
package cn.belviria.mcb.bean;

import java.util.List;

public class ArticleAdvertis {
    //资讯和广告类的包装类

    //列表项类型
    private int type;



    private ArticleList.Article article;
    private AdvertisAndlbums.Adverts advertis;
    /**
     * Despite its name, this field holds an AdvertisAndlbums.Albums, not the nested GalleryImage
     * class declared below.
     */
    private AdvertisAndlbums.Albums galleryImage;

    /**
     * Each payload is stored as passed, and any of them may be null.
     */
    public ArticleAdvertis(int type, ArticleList.Article article, AdvertisAndlbums.Adverts advertis, AdvertisAndlbums.Albums galleryImage) {
        this.type = type;
        this.article = article;
        this.advertis = advertis;
        this.galleryImage = galleryImage;
    }

    public ArticleList.Article getArticle() {
        return article;
    }

    public void setArticle(ArticleList.Article article) {
        this.article = article;
    }

    public AdvertisAndlbums.Adverts getAdvertis() {
        return advertis;
    }

    public void setAdvertis(AdvertisAndlbums.Adverts advertis) {
        this.advertis = advertis;
    }

    public AdvertisAndlbums.Albums getGalleryImage() {
        return galleryImage;
    }

    public void setGalleryImage(AdvertisAndlbums.Albums galleryImage) {
        this.galleryImage = galleryImage;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Non-static inner class, so an instance needs an enclosing ArticleAdvertis; it pairs an int
     * id with a list of CarGallery entries.
     */
    public class GalleryImage {
        private int id;
        private List<CarGallery> galleries; //图片列表集合

        public GalleryImage(int id, List<CarGallery> galleries) {
            this.id = id;
            this.galleries = galleries;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public List<CarGallery> getGalleries() {
            return galleries;
        }

        public void setGalleries(List<CarGallery> galleries) {
            this.galleries = galleries;
        }

    }
}
