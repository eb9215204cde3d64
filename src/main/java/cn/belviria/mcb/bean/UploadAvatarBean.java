package cn.belviria.mcb.bean;

public class UploadAvatarBean {

    /**
     * Where the uploaded picture can be read; sent back as the avatar of api/Member/updateInfo.
     */
    private String url;

    public String getUrl() {
        return url;
    }
}
