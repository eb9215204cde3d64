package cn.belviria.mcb.bean;

public class MemberDetailBean {

    private String nickname;
    private String avatar;
    private String telphone;
    private String realname;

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
}
