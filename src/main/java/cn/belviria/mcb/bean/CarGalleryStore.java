/*
 * Has the same fields as CarGallery in a separate type, so the two cannot be assigned to each
 * other or mixed in one typed List.
 */
package cn.belviria.mcb.bean;

import java.util.List;

public class CarGalleryStore {

    private String title;
    private List<GalleryItem> medias;

    public String getTitle() {
        return title;
    }

    public List<GalleryItem> getMedias() {
        return medias;
    }

    public static class GalleryItem {

        private int part_id;
        private String big_img;

        public int getPart_id() {
            return part_id;
        }

        public String getBig_img() {
            return big_img;
        }
    }
}
