package cn.belviria.mcb.bean;

/**
 * Read-only member profile made of seven Strings; sex and birthday each have their own documented
 * empty form.
 */
public class MemberDetailBean {

    private String nickname;
    private String avatar;
    private String telphone;
    private String realname;
    private String sex;
    private String birthday;
    /**
     * hobby is a single String, not a list.
     */
    private String hobby;

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getTelphone() {
        return telphone;
    }

    public String getRealname() {
        return realname;
    }

    /**
     * "男", "女" or "" when not set.
     */
    public String getSex() {
        return sex;
    }

    /**
     * yyyy-MM-dd, or "" when not set.
     */
    public String getBirthday() {
        return birthday;
    }

    public String getHobby() {
        return hobby;
    }
}
