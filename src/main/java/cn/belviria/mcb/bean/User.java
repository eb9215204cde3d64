/*
 * Holds a user's id, phone, nickname, real name, visitor flag and third-party avatar and nickname.
 * No constructor sets every field, and there is no no-argument constructor.
 */
package cn.belviria.mcb.bean;

public class User {

    private int uid;//用户id
    private String telePhone;//手机号
    private String nickName;//昵称
    private String realName;//真实姓名
    /**
     * Stored as an int, so the visitor state is read by comparing numbers rather than as a
     * boolean.
     */
    private int is_vistor;//是否游客
    private String imgThirdUrl;//第三方头像
    private String thirdName;//第三方昵称

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    /**
     * This constructor sets five fields and leaves realName and thirdName null.
     */
    public User(int uid, String telePhone, String nickName, int is_vistor, String imgThirdUrl) {
        this.uid = uid;
        this.telePhone = telePhone;
        this.nickName = nickName;
        this.is_vistor = is_vistor;
        this.imgThirdUrl = imgThirdUrl;
    }

    /**
     * This constructor leaves realName, imgThirdUrl and thirdName null, so those getters return
     * null until their setters are called.
     */
    public User(int uid, String telePhone, String nickName, int is_vistor) {
        this.uid = uid;
        this.telePhone = telePhone;
        this.nickName = nickName;
        this.is_vistor = is_vistor;
    }

    /**
     * Even this widest constructor leaves realName unset; only setRealName fills it.
     */
    public User(int uid, String telePhone, String nickName, int is_vistor, String imgThirdUrl, String thirdName) {
        this.uid = uid;
        this.telePhone = telePhone;
        this.nickName = nickName;
        this.is_vistor = is_vistor;
        this.imgThirdUrl = imgThirdUrl;
        this.thirdName = thirdName;
    }

    public String getThirdName() {
        return thirdName;
    }

    public void setThirdName(String thirdName) {
        this.thirdName = thirdName;
    }

    public String getImgThirdUrl() {
        return imgThirdUrl;
    }

    public void setImgThirdUrl(String imgThirdUrl) {
        this.imgThirdUrl = imgThirdUrl;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getTelePhone() {
        return telePhone;
    }

    public void setTelePhone(String telePhone) {
        this.telePhone = telePhone;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getIs_vistor() {
        return is_vistor;
    }

    public void setIs_vistor(int is_vistor) {
        this.is_vistor = is_vistor;
    }
}
